/*
 * Looks up merchants in tb_qiho_merchant, either directly by id, name or a full list, or through
 * the item-to-merchant link table.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.common.entity.merchant.QihoMerchantEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * findByItemId skips deleted links and takes the link with the highest id, returning null when the
 * item has no live link.
 */
public interface QihoMerchantDAO {

    /** The merchant of the item's latest link that is not deleted. */
    @Select("SELECT m.* FROM tb_qiho_merchant m JOIN tb_qiho_item_merchant im ON im.merchant_id = m.id "
            + "WHERE im.item_id = #{itemId} AND im.deleted = FALSE ORDER BY im.id DESC LIMIT 1")
    QihoMerchantEntity findByItemId(Long itemId);

    /**
     * An empty ids list gives an IN clause with no values, which is invalid SQL. Results come in
     * id order, and ids with no row are simply absent.
     */
    @Select("<script>SELECT * FROM tb_qiho_merchant WHERE id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoMerchantEntity> findByIds(@Param("ids") List<Long> ids);

    /**
     * Only the id and the name are selected, and they are mapped onto MerchantSimpleDto.
     */
    @Select("SELECT id, merchant_name FROM tb_qiho_merchant ORDER BY id")
    List<MerchantSimpleDto> findAllIdAndNames();

    /**
     * Finds merchants whose name contains the given text anywhere, in id order.
     */
    @Select("SELECT * FROM tb_qiho_merchant WHERE merchant_name LIKE CONCAT('%', #{merchantName}, '%') ORDER BY id")
    List<QihoMerchantEntity> listByMerchantName(String merchantName);
}
