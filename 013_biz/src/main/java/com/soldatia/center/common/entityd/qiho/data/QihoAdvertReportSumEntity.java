package com.soldatia.center.common.entityd.qiho.data;

import lombok.Data;

/**
 * One item's sums over the rows of tb_qiho_advert_report since a day.
 */
@Data
public class QihoAdvertReportSumEntity {

    private Long itemId;

    private Long issueCouponsSum;

    private Long orderCountSum;
}
