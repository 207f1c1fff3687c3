package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单埋点日志: one line of BizLog.orderLog, the order's JSON with the log's type, group, time and id.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderLogDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String json;

    private String type;

    private String group;

    private String time;

    private String uuid;
}
