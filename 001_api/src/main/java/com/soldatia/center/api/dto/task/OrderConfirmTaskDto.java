package com.soldatia.center.api.dto.task;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A batch task over orders (confirm, update or cancel, from a file or an open-api call): its
 * counts, its state (taskStatus 0 running, 1 done) and how long it took.
 */
@Data
public class OrderConfirmTaskDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    /** the task number given to the caller (also the key of its progress in Redis) */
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
