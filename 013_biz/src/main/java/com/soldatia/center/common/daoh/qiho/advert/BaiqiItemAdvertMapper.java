/*
 * Stores links between an item and an advert in tb_baiqi_item_advert, using soft deletion. delete
 * sets the deleted flag instead of removing the row, and every other statement here filters on
 * deleted = FALSE, so a deleted link drops out of reads, updates and counts. count and findPage
 * share that filter, so count gives the total behind the pages.
 */
package com.soldatia.center.common.daoh.qiho.advert;

import java.util.List;

import com.soldatia.center.api.params.advert.ItemAdvertQueryParams;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiItemAdvertEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiItemAdvertMapper {

    @Insert("INSERT INTO tb_baiqi_item_advert (item_id, advert_id, advert_status, opeartor, deleted, gmt_create, gmt_modified) "
            + "VALUES (#{itemId}, #{advertId}, #{advertStatus}, #{opeartor}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiItemAdvertEntity entity);

    /**
     * Only non-null itemId, advertId and advertStatus are written, but opeartor is written even
     * when null. A row that is already deleted matches nothing, and the call returns 0.
     */
    @Update("<script>UPDATE tb_baiqi_item_advert <set><if test='itemId != null'>item_id = #{itemId}, </if>"
            + "<if test='advertId != null'>advert_id = #{advertId}, </if><if test='advertStatus != null'>advert_status = #{advertStatus}, </if>"
            + "opeartor = #{opeartor}, gmt_modified = NOW()</set> WHERE id = #{id} AND deleted = FALSE</script>")
    int update(BaiqiItemAdvertEntity entity);

    /**
     * A second call on the same id returns 0, because the row no longer passes deleted = FALSE.
     */
    @Update("UPDATE tb_baiqi_item_advert SET deleted = TRUE, gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int delete(Long id);

    @Select("SELECT * FROM tb_baiqi_item_advert WHERE id = #{id} AND deleted = FALSE")
    BaiqiItemAdvertEntity findById(Long id);

    /**
     * When an item has several live links, the one with the highest id is returned.
     */
    @Select("SELECT * FROM tb_baiqi_item_advert WHERE item_id = #{itemId} AND deleted = FALSE ORDER BY id DESC LIMIT 1")
    BaiqiItemAdvertEntity findByItemId(Long itemId);

    @Select("SELECT COUNT(*) FROM tb_baiqi_item_advert WHERE deleted = FALSE")
    int count();

    /**
     * OFFSET is emitted only inside the max branch, so an offset without max is ignored. For
     * example, max 20 with offset 40 returns the third page of 20, newest first.
     */
    @Select("<script>SELECT * FROM tb_baiqi_item_advert WHERE deleted = FALSE ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<BaiqiItemAdvertEntity> findPage(ItemAdvertQueryParams params);
}
