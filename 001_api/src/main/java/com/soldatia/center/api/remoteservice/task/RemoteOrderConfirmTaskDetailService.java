package com.soldatia.center.api.remoteservice.task;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.task.OrderConfirmTaskDetailDto;
import com.soldatia.center.api.dto.task.OrderConfirmTaskDto;

import java.util.List;

/**
 * 订单批量任务的失败明细
 */
@AdvancedFeignClient
public interface RemoteOrderConfirmTaskDetailService {

    /**
     * 任务（主键）的失败明细，按行号
     */
    List<OrderConfirmTaskDetailDto> selectByTaskId(Long taskId);

    /**
     * 按任务编号查任务；merchantId 为空时不限商家
     */
    OrderConfirmTaskDto selectTaskByTaskId(String taskId, Long merchantId);
}
