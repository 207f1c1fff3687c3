/*
 * Exposes paged queries of order-confirmation tasks over REST; the paging parameters go unchanged
 * to OrderConfirmTaskService and its PagenationDto comes back as is.
 */
package com.soldatia.center.biz.remoteservice.impl.task;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.task.OrderConfirmTaskDto;
import com.soldatia.center.api.params.task.OrderConfirmTaskPageParams;
import com.soldatia.center.api.remoteservice.task.RemoteOrderConfirmTaskService;
import com.soldatia.center.biz.service.task.OrderConfirmTaskService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderConfirmTaskServiceImpl implements RemoteOrderConfirmTaskService {

    /**
     * Injected by Spring into a package-private field; it is the only collaborator of this
     * controller.
     */
    @Autowired
    OrderConfirmTaskService orderConfirmTaskService;

    @Override
    public PagenationDto<OrderConfirmTaskDto> selectForPage(OrderConfirmTaskPageParams pageParams) {
        return orderConfirmTaskService.selectForPage(pageParams);
    }
}
