package com.soldatia.center.api.remoteservice.task;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.task.OrderConfirmTaskDto;
import com.soldatia.center.api.params.task.OrderConfirmTaskPageParams;

/**
 * 订单批量任务
 */
@AdvancedFeignClient
public interface RemoteOrderConfirmTaskService {

    /**
     * 分页查询任务列表，新任务在前
     */
    PagenationDto<OrderConfirmTaskDto> selectForPage(OrderConfirmTaskPageParams pageParams);
}
