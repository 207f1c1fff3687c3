package com.soldatia.center.biz.bo.domain;

import lombok.Data;

/**
 * A waybill to be tracked: its number and our company's code.
 */
@Data
public class LogisticsOrderDo {

    private String logisticsCode;

    private String postId;
}
