package com.soldatia.center.common.entityd.qiho;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_confirm_task_detail: a failed line of an order task.
 */
@Data
public class OrderConfirmTaskDetailEntity {

    private Long id;
    private Long orderConfirmTaskId;
    private String orderId;
    private String postId;
    private Integer lineNum;
    private String failMsg;
    private Date gmtCreate;
    private Date gmtModified;
}
