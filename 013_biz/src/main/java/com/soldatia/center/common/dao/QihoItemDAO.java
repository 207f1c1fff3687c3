/*
 * Reads and writes items in tb_qiho_item, left-joining each item's ext row for detail and ext
 * params wherever detail entities are returned. Admin queries share the WHERE and PAGE fragments,
 * so each page query and its count apply the same conditions. Merchant-centre queries share
 * MERCHANT_WHERE, which keeps only items with a live link to the merchant and hides deleted items.
 * Deleting only sets a flag; several list queries filter on it, but the id lookups do not. Id
 * lists go into IN (NULL, ...), so an empty list still gives valid SQL that matches no rows.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.api.params.item.ItemPageParams;
import com.soldatia.center.common.entity.item.QihoItemDetailEntity;
import com.soldatia.center.common.entity.item.QihoItemEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoItemDAO {

    /** Item columns with the ext row's detail and ext params. */
    String DETAIL = "SELECT i.*, e.detail, e.ext_param FROM tb_qiho_item i LEFT JOIN tb_qiho_item_ext e ON e.item_id = i.id ";

    /** The conditions of an item query: every set field of param narrows it. */
    String WHERE = "<where>"
            + "<if test='param.id != null'>AND i.id = #{param.id}</if>"
            + "<if test='param.itemName != null and param.itemName != \"\"'>AND i.item_name LIKE CONCAT('%', #{param.itemName}, '%')</if>"
            + "<if test='param.itemNo != null and param.itemNo != \"\"'>AND i.item_no = #{param.itemNo}</if>"
            + "<if test='param.itemStatus != null and param.itemStatus != \"\"'>AND i.item_status = #{param.itemStatus}</if>"
            + "<if test='param.topCategoryId != null'>AND i.top_category_id = #{param.topCategoryId}</if>"
            + "<if test='param.deleted != null'>AND i.deleted = #{param.deleted}</if>"
            + "<if test='itemIds != null'>AND i.id IN (NULL<foreach collection='itemIds' item='id'>, #{id}</foreach>)</if>"
            + "</where>";

    /**
     * Adds paging only when pageSize is set, with offset = (pageNum - 1) * pageSize and a null or
     * below-1 pageNum treated as page 1. For example, pageNum 3 with pageSize 20 gives LIMIT 20
     * OFFSET 40.
     */
    String PAGE = "<if test='pageSize != null'><bind name='offset' value='(pageNum == null || pageNum &lt; 1 ? 0 : pageNum - 1) * pageSize'/>"
            + "LIMIT #{pageSize} OFFSET #{offset}</if>";

    /** The merchant centre's conditions: the merchant's linked items, by name and status when set. */
    String MERCHANT_WHERE = "JOIN tb_qiho_item_merchant m ON m.item_id = i.id AND m.deleted = FALSE "
            + "WHERE m.merchant_id = #{merchantId} AND i.deleted = FALSE "
            + "<if test='itemName != null and itemName != \"\"'>AND i.item_name LIKE CONCAT('%', #{itemName}, '%')</if>"
            + "<if test='itemStatus != null and itemStatus != \"\"'>AND i.item_status = #{itemStatus}</if>";

    /**
     * itemIds is bound to null because the shared WHERE tests it and this method takes no such
     * parameter, so the id-list condition is left out.
     */
    @Select("<script>" + DETAIL + "<bind name='itemIds' value='null'/>" + WHERE + " ORDER BY i.id DESC " + PAGE + "</script>")
    List<QihoItemDetailEntity> queryByParam(@Param("param") QihoItemEntity param, @Param("pageNum") Integer pageNum,
                                            @Param("pageSize") Integer pageSize);

    /**
     * Counts under the same WHERE as queryByParam, giving the total behind its pages.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_item i <bind name='itemIds' value='null'/>" + WHERE + "</script>")
    int countByParam(@Param("param") QihoItemEntity param);

    /**
     * A null itemIds drops the id condition, while an empty list yields IN (NULL) and so returns
     * no rows.
     */
    @Select("<script>" + DETAIL + WHERE + " ORDER BY i.id DESC " + PAGE + "</script>")
    List<QihoItemDetailEntity> queryByParamAndItemIds(@Param("param") QihoItemEntity param, @Param("itemIds") List<Long> itemIds,
                                                      @Param("pageNum") Integer pageNum, @Param("pageSize") Integer pageSize);

    /**
     * The total for queryByParamAndItemIds, with the same handling of null and empty itemIds.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_item i " + WHERE + "</script>")
    int countByParamAndItemIds(@Param("param") QihoItemEntity param, @Param("itemIds") List<Long> itemIds);

    /**
     * The merchant-centre page: paging applies only when max is set, starting at offset or at 0
     * when offset is null.
     */
    @Select("<script>" + DETAIL + MERCHANT_WHERE + " ORDER BY i.id DESC <if test='max != null'>LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<QihoItemDetailEntity> queryByPageParams(ItemPageParams params);

    /** The items not deleted, of the entity's status when it has one. */
    @Select("<script>" + DETAIL + "WHERE i.deleted = FALSE<if test='itemStatus != null and itemStatus != \"\"'> AND i.item_status = #{itemStatus}</if>"
            + " ORDER BY i.id</script>")
    List<QihoItemDetailEntity> queryItemByStatus(QihoItemEntity param);

    /** The merchant centre's page of items. */
    default List<QihoItemDetailEntity> queryByParam(ItemPageParams params) {
        // This overload of queryByParam runs the merchant-centre SQL, not the admin query.
        return queryByPageParams(params);
    }

    /**
     * Counts under the same MERCHANT_WHERE as the page query, ignoring max and offset.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_item i " + MERCHANT_WHERE + "</script>")
    int countSizeByparam(ItemPageParams params);

    /**
     * Bare item rows in no set order, deleted ones included.
     */
    @Select("<script>SELECT * FROM tb_qiho_item WHERE id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>)</script>")
    List<QihoItemEntity> selectByIds(List<Long> itemIds);

    /**
     * The same query as selectByIds.
     */
    default List<QihoItemEntity> selectByIdList(List<Long> itemIds) {
        return selectByIds(itemIds);
    }

    /**
     * Like selectByIds but with detail and ext params from the joined ext row, in id order.
     */
    @Select("<script>" + DETAIL + "WHERE i.id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) ORDER BY i.id</script>")
    List<QihoItemDetailEntity> findByIds(List<Long> itemIds);

    /**
     * Returns the item even when it is flagged deleted; detail and ext_param are null when it has
     * no ext row.
     */
    @Select(DETAIL + "WHERE i.id = #{id}")
    QihoItemDetailEntity findById(Long id);

    /**
     * Item columns only, with no ext row joined.
     */
    @Select("SELECT * FROM tb_qiho_item WHERE id = #{id}")
    QihoItemEntity findSimpleById(Long id);

    /** Items on the home page's recommend list that are on sale, in the list's order. */
    @Select(DETAIL + "JOIN tb_qiho_item_recommend r ON r.item_id = i.id "
            + "WHERE i.deleted = FALSE AND i.item_status = 'ON' ORDER BY r.payload, r.id")
    List<QihoItemDetailEntity> findRecommendIndex();

    /**
     * Same WHERE as queryByParam with no paging, and only item columns are selected, so the detail
     * fields of the returned entities are not read.
     */
    @Select("<script>SELECT * FROM tb_qiho_item i <bind name='itemIds' value='null'/>" + WHERE + " ORDER BY i.id DESC</script>")
    List<QihoItemDetailEntity> querySimpleListByParam(@Param("param") QihoItemEntity param);

    /**
     * The deleted flag is taken from the entity, and the generated key goes into its id.
     */
    @Insert("INSERT INTO tb_qiho_item (item_name, item_short_name, item_no, item_status, top_category_id, delivery, price_text, "
            + "deleted, gmt_creator, gmt_modifier, gmt_create, gmt_modified) VALUES (#{itemName}, #{itemShortName}, #{itemNo}, "
            + "#{itemStatus}, #{topCategoryId}, #{delivery}, #{priceText}, #{deleted}, #{gmtCreator}, #{gmtModifier}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoItemEntity item);

    /** Writes the set fields of the item. */
    @Update("<script>UPDATE tb_qiho_item <set>"
            + "<if test='itemName != null'>item_name = #{itemName},</if>"
            + "<if test='itemShortName != null'>item_short_name = #{itemShortName},</if>"
            + "<if test='itemNo != null'>item_no = #{itemNo},</if>"
            + "<if test='itemStatus != null'>item_status = #{itemStatus},</if>"
            + "<if test='topCategoryId != null'>top_category_id = #{topCategoryId},</if>"
            + "<if test='delivery != null'>delivery = #{delivery},</if>"
            + "<if test='priceText != null'>price_text = #{priceText},</if>"
            + "<if test='gmtModifier != null'>gmt_modifier = #{gmtModifier},</if>"
            + "gmt_modified = NOW()</set> WHERE id = #{id}</script>")
    int update(QihoItemEntity item);

    /**
     * Gives every listed item the same status, whether or not it is flagged deleted.
     */
    @Update("<script>UPDATE tb_qiho_item SET item_status = #{status}, gmt_modifier = #{gmtModifier}, gmt_modified = NOW() "
            + "WHERE id IN (NULL<foreach collection='itemIds' item='id'>, #{id}</foreach>)</script>")
    int updateStatus(@Param("itemIds") List<Long> itemIds, @Param("status") String status, @Param("gmtModifier") Long gmtModifier);

    /**
     * The rows stay and are only flagged, so queries that filter deleted = FALSE stop returning
     * them.
     */
    @Update("<script>UPDATE tb_qiho_item SET deleted = TRUE, gmt_modifier = #{gmtModifier}, gmt_modified = NOW() "
            + "WHERE id IN (NULL<foreach collection='itemIds' item='id'>, #{id}</foreach>)</script>")
    int deleteBatch(@Param("itemIds") List<Long> itemIds, @Param("gmtModifier") Long gmtModifier);
}
