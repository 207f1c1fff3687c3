/*
 * Reads, copies and removes the links between items and tags in tb_qiho_item_tag.
 */
package com.soldatia.center.common.daoh.qiho.tag;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.tag.QihoItemTagEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoItemTagMapper {

    /**
     * The leading NULL keeps the IN list valid when the list is empty: IN (NULL) matches no row,
     * so an empty list gives an empty result. MyBatis names the single unannotated List parameter
     * "list".
     */
    @Select("<script>SELECT * FROM tb_qiho_item_tag WHERE item_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) ORDER BY id</script>")
    List<QihoItemTagEntity> findByItemIds(List<Long> itemIds);

    /** Puts the tags of one item on another. */
    @Insert("INSERT INTO tb_qiho_item_tag (item_id, tag_id, gmt_create, gmt_modified) "
            + "SELECT #{toItemId}, tag_id, NOW(), NOW() FROM tb_qiho_item_tag WHERE item_id = #{fromItemId}")
    int copy(@Param("fromItemId") Long fromItemId, @Param("toItemId") Long toItemId);

    /**
     * copy only adds rows. Removing the target's links with this method first therefore leaves the
     * target with exactly the source's tags after a copy.
     */
    @Delete("DELETE FROM tb_qiho_item_tag WHERE item_id = #{itemId}")
    int deleteByItemId(Long itemId);
}
