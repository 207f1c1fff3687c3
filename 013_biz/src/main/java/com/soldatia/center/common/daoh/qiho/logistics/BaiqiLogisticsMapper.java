/*
 * Maintains the list of logistics companies in tb_baiqi_logistics, each with a code and a name.
 * findPage and count share the WHERE fragment, so the total matches the filtered pages. delete
 * removes the row for good rather than flagging it.
 */
package com.soldatia.center.common.daoh.qiho.logistics;

import com.soldatia.center.api.params.logitics.LogisticsQueryParam;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface BaiqiLogisticsMapper {

    /**
     * A null or empty code or name is not filtered on. The code is matched exactly and the name as
     * a substring, and the where tag drops the leading AND when only the name is given.
     */
    String WHERE = "<where><if test='logisticsCode != null and logisticsCode != \"\"'>logistics_code = #{logisticsCode}</if>"
            + "<if test='logisticsName != null and logisticsName != \"\"'> AND logistics_name LIKE CONCAT('%', #{logisticsName}, '%')</if></where>";

    @Select("SELECT * FROM tb_baiqi_logistics ORDER BY id")
    List<BaiqiLogisticsEntity> findAll();

    /**
     * OFFSET always follows LIMIT here and defaults to 0. For example, max 10 with no offset gives
     * the first 10 rows, and without max every matching row comes back.
     */
    @Select("<script>SELECT * FROM tb_baiqi_logistics " + WHERE + " ORDER BY id"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<BaiqiLogisticsEntity> findPage(LogisticsQueryParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_logistics " + WHERE + "</script>")
    int count(LogisticsQueryParam param);

    /**
     * When a code is stored twice, the lowest id wins.
     */
    @Select("SELECT * FROM tb_baiqi_logistics WHERE logistics_code = #{logisticsCode} ORDER BY id LIMIT 1")
    BaiqiLogisticsEntity findByCode(String logisticsCode);

    @Select("SELECT * FROM tb_baiqi_logistics WHERE id = #{id}")
    BaiqiLogisticsEntity findById(Long id);

    @Insert("INSERT INTO tb_baiqi_logistics (logistics_code, logistics_name, gmt_create, gmt_modified) "
            + "VALUES (#{logisticsCode}, #{logisticsName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiLogisticsEntity entity);

    /**
     * Physical delete; returns the number of rows removed, 0 when no row has the id.
     */
    @Delete("DELETE FROM tb_baiqi_logistics WHERE id = #{id}")
    int delete(Long id);
}
