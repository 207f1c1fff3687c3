/*
 * Reads the SKU properties of an item along with their values, and reassigns or enables properties
 * in bulk. Each IN list starts with NULL, which keeps the SQL valid when a list is empty; NULL
 * never equals an id, so it adds no match.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.common.entity.item.QihoSkuPropertyEntity;
import com.soldatia.center.common.entity.item.QihoSkuPropertyValueEntity;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoSkuPropertyDAO {

    /**
     * Only enabled properties are returned, oldest id first.
     */
    @Select("SELECT * FROM tb_qiho_sku_property WHERE item_id = #{itemId} AND enable = TRUE ORDER BY id")
    List<QihoSkuPropertyEntity> findEnabledByItemId(Long itemId);

    /**
     * The list is bound under MyBatis's default name list. An empty list yields IN (NULL), which
     * returns no values.
     */
    @Select("<script>SELECT * FROM tb_qiho_sku_property_value WHERE prop_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) "
            + "ORDER BY id</script>")
    List<QihoSkuPropertyValueEntity> findValuesByPropIds(List<Long> propIds);

    /**
     * Moves the listed properties to itemId. An empty ids list updates nothing and returns 0.
     */
    @Update("<script>UPDATE tb_qiho_sku_property SET item_id = #{itemId}, gmt_modified = NOW() "
            + "WHERE id IN (NULL<foreach collection='ids' item='id'>, #{id}</foreach>)</script>")
    int updateItemId(@Param("ids") List<Long> ids, @Param("itemId") Long itemId);

    /** Enables the item's properties among the ids and disables its others. */
    @Update("<script>UPDATE tb_qiho_sku_property SET enable = CASE WHEN id IN (NULL<foreach collection='ids' item='id'>, #{id}</foreach>) "
            + "THEN TRUE ELSE FALSE END, gmt_modified = NOW() WHERE item_id = #{itemId}</script>")
    int enable(@Param("ids") List<Long> ids, @Param("itemId") Long itemId);
}
