/*
 * Stores the SKUs of items with their prices and stock id, flagging rows deleted rather than
 * removing them. getSkuByItemIds skips flagged SKUs and returns the rest in id order. deleteOthers
 * flags every live SKU of the item whose id is not in keepIds. With an empty keepIds the NOT IN
 * clause is dropped and all of the item's live SKUs are flagged. The writes other than insert also
 * match item_id, so an id from another item changes nothing.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.common.entity.item.QihoItemSkuEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoItemSkuDAO {

    /** The SKUs of the items that are not deleted, in the order they were made. */
    @Select("<script>SELECT * FROM tb_qiho_item_sku WHERE deleted = FALSE "
            + "AND item_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) ORDER BY id</script>")
    List<QihoItemSkuEntity> getSkuByItemIds(List<Long> itemIds);

    /**
     * No deleted filter here, so a flagged SKU is still found by its id.
     */
    @Select("SELECT * FROM tb_qiho_item_sku WHERE id = #{id}")
    QihoItemSkuEntity findById(Long id);

    /**
     * A new SKU always starts live, and the generated key goes into the entity's id.
     */
    @Insert("INSERT INTO tb_qiho_item_sku (item_id, sku_no, sku_name, stock_id, selling_price, original_price, cost_price, "
            + "sku_enable, deleted, gmt_create, gmt_modified) VALUES (#{itemId}, #{skuNo}, #{skuName}, #{stockId}, #{sellingPrice}, "
            + "#{originalPrice}, #{costPrice}, #{skuEnable}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoItemSkuEntity sku);

    /**
     * Overwrites every listed field, nulls included, and returns 0 when the SKU is not under that
     * item.
     */
    @Update("UPDATE tb_qiho_item_sku SET sku_no = #{skuNo}, sku_name = #{skuName}, stock_id = #{stockId}, selling_price = #{sellingPrice}, "
            + "original_price = #{originalPrice}, cost_price = #{costPrice}, sku_enable = #{skuEnable}, gmt_modified = NOW() "
            + "WHERE id = #{id} AND item_id = #{itemId}")
    int update(QihoItemSkuEntity sku);

    /** Marks deleted the item's SKUs other than the ones kept. */
    @Update("<script>UPDATE tb_qiho_item_sku SET deleted = TRUE, gmt_modified = NOW() WHERE item_id = #{itemId} AND deleted = FALSE "
            + "<if test='!keepIds.isEmpty()'>AND id NOT IN <foreach collection='keepIds' item='id' open='(' separator=',' close=')'>#{id}</foreach></if></script>")
    int deleteOthers(@Param("itemId") Long itemId, @Param("keepIds") List<Long> keepIds);

    /**
     * Changes only the selling price, again returning 0 when the SKU is not under that item.
     */
    @Update("UPDATE tb_qiho_item_sku SET selling_price = #{sellingPrice}, gmt_modified = NOW() "
            + "WHERE id = #{id} AND item_id = #{itemId}")
    int updateSellingPrice(@Param("id") Long id, @Param("itemId") Long itemId, @Param("sellingPrice") Integer sellingPrice);
}
