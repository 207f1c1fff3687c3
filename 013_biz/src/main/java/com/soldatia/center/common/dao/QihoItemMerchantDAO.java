/*
 * Links items to merchants, where removing a link flags it deleted instead of removing the row.
 * Reads and the ERP check see only live links. findErpOrderMerchant joins ERP orders to live links
 * and counts those whose item the given merchant holds, so a count above 0 ties that ERP order to
 * the merchant. deleteByItemIds flags only links still live, so it returns how many it newly
 * flagged and leaves earlier deletions' modifier as it was. An empty collection changes nothing.
 */
package com.soldatia.center.common.dao;

import java.util.Collection;
import java.util.List;

import com.soldatia.center.common.entity.merchant.QihoItemMerchantEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoItemMerchantDAO {

    /**
     * The merchant's live links, in creation order.
     */
    @Select("SELECT * FROM tb_qiho_item_merchant WHERE merchant_id = #{merchantId} AND deleted = FALSE ORDER BY id")
    List<QihoItemMerchantEntity> findByMerchantId(Long merchantId);

    /** The item's latest link that is not deleted. */
    @Select("SELECT * FROM tb_qiho_item_merchant WHERE item_id = #{itemId} AND deleted = FALSE ORDER BY id DESC LIMIT 1")
    QihoItemMerchantEntity findByItemId(Long itemId);

    /** How many ERP orders of that ERP id are of an item the merchant holds. */
    @Select("SELECT COUNT(*) FROM tb_qiho_erp_order e JOIN tb_qiho_item_merchant m ON m.item_id = e.item_id "
            + "AND m.deleted = FALSE WHERE e.erp_id = #{erpId} AND m.merchant_id = #{merchantId}")
    int findErpOrderMerchant(@Param("erpId") String erpId, @Param("merchantId") String merchantId);

    /**
     * A new link always starts live, and the generated key goes into the entity's id.
     */
    @Insert("INSERT INTO tb_qiho_item_merchant (item_id, merchant_id, gmt_creator, gmt_modifier, deleted, gmt_create, gmt_modified) "
            + "VALUES (#{itemId}, #{merchantId}, #{gmtCreator}, #{gmtModifier}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoItemMerchantEntity entity);

    /** Marks deleted the links of the items, recording who did it. */
    @Update("<script>UPDATE tb_qiho_item_merchant SET deleted = TRUE, gmt_modifier = #{gmtModifier}, gmt_modified = NOW() "
            + "WHERE deleted = FALSE AND item_id IN (NULL<foreach collection='itemIds' item='id'>, #{id}</foreach>)</script>")
    int deleteByItemIds(@Param("itemIds") Collection<Long> itemIds, @Param("gmtModifier") Long gmtModifier);
}
