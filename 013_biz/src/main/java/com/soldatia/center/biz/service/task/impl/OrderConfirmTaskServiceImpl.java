/*
 * Reads order confirmation tasks through OrderConfirmTaskMapper and copies the rows into
 * OrderConfirmTaskDto. A page is put together from a separate count and select over the same
 * params, and a single task is looked up by its task number.
 */
package com.soldatia.center.biz.service.task.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.task.OrderConfirmTaskDto;
import com.soldatia.center.api.params.task.OrderConfirmTaskPageParams;
import com.soldatia.center.biz.service.task.OrderConfirmTaskService;
import com.soldatia.center.common.daoh.qiho.OrderConfirmTaskMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单确认任务
 */
@Service
public class OrderConfirmTaskServiceImpl implements OrderConfirmTaskService {

    @Autowired
    private OrderConfirmTaskMapper taskMapper;

    @Override
    public PagenationDto<OrderConfirmTaskDto> selectForPage(OrderConfirmTaskPageParams parameters) {
        PagenationDto<OrderConfirmTaskDto> page = new PagenationDto<>();
        // The total comes from its own count query, so it covers every matching row, not only the
        // rows of this page.
        page.setTotal(taskMapper.countPage(parameters));
        page.setList(BeanUtils.copyList(taskMapper.selectPage(parameters), OrderConfirmTaskDto.class));
        return page;
    }

    /**
     * The second argument is the merchant the task must belong to; null matches any merchant.
     */
    @Override
    public OrderConfirmTaskDto selectTaskByTaskId(String taskNo, Long merchantId) {
        return BeanUtils.copy(taskMapper.selectByTaskId(taskNo, merchantId), OrderConfirmTaskDto.class);
    }
}
