/*
 * Reads and writes each item's ext row, holding its detail text and ext params, always matched by
 * item_id. The query-by-ids methods wrap the ids in IN (NULL, ...), so an empty list returns
 * nothing. updateByItemId writes only the non-null detail and ext params and always stamps
 * gmt_modified, so its SET is never empty.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.common.entity.item.QihoItemExtEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoItemExtDAO {

    /**
     * Full rows, detail text included.
     */
    @Select("<script>SELECT * FROM tb_qiho_item_ext WHERE item_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>)</script>")
    List<QihoItemExtEntity> queryAllItemExt(List<Long> itemIds);

    /** The ext params of the items, without their detail text. */
    @Select("<script>SELECT id, item_id, ext_param FROM tb_qiho_item_ext "
            + "WHERE item_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>)</script>")
    List<QihoItemExtEntity> queryAllExtParam(List<Long> itemIds);

    /**
     * Returns the whole row with detail, or null when the item has no ext row.
     */
    @Select("SELECT * FROM tb_qiho_item_ext WHERE item_id = #{itemId}")
    QihoItemExtEntity queryExtParamByItemId(Long itemId);

    /**
     * The generated key goes into the entity's id.
     */
    @Insert("INSERT INTO tb_qiho_item_ext (item_id, detail, ext_param, gmt_create, gmt_modified) "
            + "VALUES (#{itemId}, #{detail}, #{extParam}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoItemExtEntity ext);

    /** Writes the detail and the ext params that are set. */
    @Update("<script>UPDATE tb_qiho_item_ext <set><if test='detail != null'>detail = #{detail},</if>"
            + "<if test='extParam != null'>ext_param = #{extParam},</if>gmt_modified = NOW()</set> WHERE item_id = #{itemId}</script>")
    int updateByItemId(QihoItemExtEntity ext);
}
