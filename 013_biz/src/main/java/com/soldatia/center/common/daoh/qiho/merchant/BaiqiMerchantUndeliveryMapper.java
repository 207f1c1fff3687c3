/*
 * Keeps the areas each merchant does not deliver to. findByParams and countByParams share the
 * WHERE fragment, so a page and its total apply the same filters. findAreaNums lists one
 * merchant's area numbers, and rows are added in batches and removed by id.
 */
package com.soldatia.center.common.daoh.qiho.merchant;

import java.util.List;

import com.soldatia.center.api.params.merchant.MerchantUndeliveryQueryParams;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantUndeliveryEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface BaiqiMerchantUndeliveryMapper {

    /**
     * <where> strips the leading AND of whichever condition comes first and omits WHERE when
     * neither filter is set. An empty areaNum counts as no filter.
     */
    String WHERE = "<where><if test='merchantId != null'>AND merchant_id = #{merchantId}</if>"
            + "<if test='areaNum != null and areaNum != \"\"'>AND area_num = #{areaNum}</if></where>";

    /**
     * Paging applies only when max is set, and offset then defaults to 0. Example: max 20 with
     * offset null gives LIMIT 20 OFFSET 0.
     */
    @Select("<script>SELECT * FROM tb_baiqi_merchant_undelivery " + WHERE + " ORDER BY id "
            + "<if test='max != null'>LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<BaiqiMerchantUndeliveryEntity> findByParams(MerchantUndeliveryQueryParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_merchant_undelivery " + WHERE + "</script>")
    int countByParams(MerchantUndeliveryQueryParams params);

    @Select("SELECT area_num FROM tb_baiqi_merchant_undelivery WHERE merchant_id = #{merchantId} ORDER BY id")
    List<String> findAreaNums(Long merchantId);

    /**
     * The leading NULL keeps the IN list valid when ids is empty. NULL never equals an id, so an
     * empty list deletes nothing and returns 0.
     */
    @Delete("<script>DELETE FROM tb_baiqi_merchant_undelivery WHERE id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>)</script>")
    int deleteByIds(List<Long> ids);

    @Insert("<script>INSERT INTO tb_baiqi_merchant_undelivery (merchant_id, area_num, area_name, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.merchantId}, #{e.areaNum}, #{e.areaName}, NOW(), NOW())</foreach></script>")
    int batchInsert(List<BaiqiMerchantUndeliveryEntity> entities);
}
