/*
 * Lists merchant daily order rows with paging, counts them, and aggregates them. All three use the
 * same WHERE filter on merchant and an inclusive date range.
 */
package com.soldatia.center.common.daoh.qihostatistics.data;

import java.util.List;

import com.soldatia.center.api.dto.data.MerchantOrderStatisticsDto;
import com.soldatia.center.api.params.data.MerchantOrderQueryParam;
import com.soldatia.center.common.entityd.qihostatistics.data.BaiqiMerchantDaliyOrderEntity;
import org.apache.ibatis.annotations.Select;

public interface BaiqiMerchantDaliyOrderMapper {

    String WHERE = " FROM baiqi_merchant_daliy_order WHERE 1 = 1"
            + "<if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + "<if test='startDate != null'> AND cur_date &gt;= #{startDate}</if>"
            + "<if test='endDate != null'> AND cur_date &lt;= #{endDate}</if>";

    /**
     * merchant_id gives rows of the same date a fixed order. offset takes effect only when max is
     * set.
     */
    @Select("<script>SELECT *" + WHERE + " ORDER BY cur_date DESC, merchant_id"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<BaiqiMerchantDaliyOrderEntity> findPage(MerchantOrderQueryParam param);

    @Select("<script>SELECT COUNT(*)" + WHERE + "</script>")
    int count(MerchantOrderQueryParam param);

    /**
     * Rates and cost are plain averages of the daily values, not weighted by orders: days with
     * rates 0.5 and 0.1 give 0.3. When no day matches, every sum and average is NULL.
     */
    @Select("<script>SELECT SUM(ad_consume) AS ad_consume_sum, SUM(order_ct) AS order_ct_sum, "
            + "SUM(order_sd_ct) AS order_sd_ct_sum, AVG(order_sd_rate) AS order_sd_rate_avg, "
            + "SUM(order_sng_ct) AS order_sng_ct_sum, AVG(order_sng_rate) AS order_sng_rate_avg, "
            + "AVG(order_cost) AS order_cost_avg" + WHERE + "</script>")
    MerchantOrderStatisticsDto statistics(MerchantOrderQueryParam param);
}
