/*
 * Serves order-confirmation task reads over REST using two services: detail rows come from
 * OrderConfirmTaskDetailService by numeric task id, and the task itself from
 * OrderConfirmTaskService by string task id and merchant id.
 */
package com.soldatia.center.biz.remoteservice.impl.task;

import com.soldatia.center.api.dto.task.OrderConfirmTaskDetailDto;
import com.soldatia.center.api.dto.task.OrderConfirmTaskDto;
import com.soldatia.center.api.remoteservice.task.RemoteOrderConfirmTaskDetailService;
import com.soldatia.center.biz.service.task.OrderConfirmTaskDetailService;
import com.soldatia.center.biz.service.task.OrderConfirmTaskService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderConfirmTaskDetailServiceImpl implements RemoteOrderConfirmTaskDetailService {

    /**
     * Package-private field injected by Spring; it backs only selectByTaskId.
     */
    @Autowired
    OrderConfirmTaskDetailService detailService;

    @Autowired
    private OrderConfirmTaskService confirmTaskService;
    @Override
    public List<OrderConfirmTaskDetailDto> selectByTaskId(Long taskId) {
        return detailService.selectByTaskId(taskId);
    }

    @Override
    public OrderConfirmTaskDto selectTaskByTaskId(String taskId, Long merchantId) {
        // The task lookup takes the merchant id along with the task id.
        return confirmTaskService.selectTaskByTaskId(taskId,merchantId);
    }
}
