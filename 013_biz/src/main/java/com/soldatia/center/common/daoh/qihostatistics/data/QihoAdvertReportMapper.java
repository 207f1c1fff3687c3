package com.soldatia.center.common.daoh.qihostatistics.data;

import java.util.Date;
import java.util.List;

import com.soldatia.center.common.entityd.qiho.data.QihoAdvertReportSumEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoAdvertReportMapper {

    /** Each item's coupons issued and orders, summed over the report days from curDate on. */
    @Select("SELECT item_id, SUM(issue_coupons) AS issue_coupons_sum, SUM(order_count) AS order_count_sum "
            + "FROM tb_qiho_advert_report WHERE cur_date >= #{curDate} GROUP BY item_id ORDER BY item_id")
    List<QihoAdvertReportSumEntity> findByCurDate(Date curDate);
}
