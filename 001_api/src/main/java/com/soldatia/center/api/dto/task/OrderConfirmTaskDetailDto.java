package com.soldatia.center.api.dto.task;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A failed row of an order task: its line, order, tracking number and why it failed.
 */
@Data
public class OrderConfirmTaskDetailDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderConfirmTaskId;
    private String orderId;
    private String postId;
    private Integer lineNum;
    private String failMsg;
    private Date gmtCreate;
    private Date gmtModified;
}
