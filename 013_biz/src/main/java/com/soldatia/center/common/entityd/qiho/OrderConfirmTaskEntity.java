package com.soldatia.center.common.entityd.qiho;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_confirm_task: a batch task over orders (taskStatus 0 running, 1 done).
 */
@Data
public class OrderConfirmTaskEntity {

    private Long id;
    private String taskId;
    private Long merchantId;
    private Integer taskType;
    private String logisticsCode;
    private Integer allNum;
    private Integer failNum;
    private Integer taskStatus;
    private Long consumeTime;
    private Date gmtCreate;
    private Date gmtModified;
}
