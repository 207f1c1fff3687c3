/*
 * Reads daily goods data in two ways: one item's days, with paging and a count, and per-item sums
 * for a merchant and date range, with paging and a count. Each list method shares its WHERE
 * fragment with its count.
 */
package com.soldatia.center.common.daoh.qihostatistics.data;

import java.util.List;

import com.soldatia.center.api.dto.advert.ItemCostDto;
import com.soldatia.center.api.params.data.GoodsQueryParam;
import com.soldatia.center.api.params.data.ItemDataQueryParam;
import com.soldatia.center.common.entityd.qihostatistics.data.BaiqiGoodsDataEntity;
import org.apache.ibatis.annotations.Select;

public interface BaiqiGoodsDataMapper {

    /**
     * item_id is always compared, so a null itemId matches no row. The date bounds are optional
     * and inclusive.
     */
    String ITEM_WHERE = " FROM baiqi_goods_data WHERE item_id = #{itemId}"
            + "<if test='startDate != null'> AND cur_date &gt;= #{startDate}</if>"
            + "<if test='endDate != null'> AND cur_date &lt;= #{endDate}</if>";

    /**
     * WHERE 1 = 1 lets each optional test start with AND.
     */
    String MERCHANT_WHERE = " FROM baiqi_goods_data WHERE 1 = 1"
            + "<if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + "<if test='startDate != null'> AND cur_date &gt;= #{startDate}</if>"
            + "<if test='endDate != null'> AND cur_date &lt;= #{endDate}</if>";

    /**
     * OFFSET appears only inside LIMIT: max 10 and offset 30 give rows 31 to 40, and an offset
     * without max is ignored.
     */
    String PAGE = "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if>";

    @Select("<script>SELECT *" + ITEM_WHERE + " ORDER BY cur_date DESC" + PAGE + "</script>")
    List<BaiqiGoodsDataEntity> findByItem(GoodsQueryParam param);

    @Select("<script>SELECT COUNT(*)" + ITEM_WHERE + "</script>")
    int countByItem(GoodsQueryParam param);

    /**
     * Ties on summed ad_consume fall back to item_id, which is unique per group, so the row order
     * is fixed.
     */
    @Select("<script>SELECT item_id, SUM(ad_consume) AS ad_consume, SUM(order_count) AS order_count" + MERCHANT_WHERE
            + " GROUP BY item_id ORDER BY ad_consume DESC, item_id" + PAGE + "</script>")
    List<ItemCostDto> sumByItem(ItemDataQueryParam param);

    /**
     * Counts the groups that sumByItem would return without paging.
     */
    @Select("<script>SELECT COUNT(DISTINCT item_id)" + MERCHANT_WHERE + "</script>")
    int countItems(ItemDataQueryParam param);
}
