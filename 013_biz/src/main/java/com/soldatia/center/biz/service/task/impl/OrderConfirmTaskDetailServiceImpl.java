/*
 * Looks up the log records of one order confirmation task through the detail mapper and returns
 * them as DTOs, copying matching properties from each entity with the bean-copy utility; the class
 * keeps no state beyond the injected mapper.
 */
package com.soldatia.center.biz.service.task.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.task.OrderConfirmTaskDetailDto;
import com.soldatia.center.biz.service.task.OrderConfirmTaskDetailService;
import com.soldatia.center.common.daoh.qiho.OrderConfirmTaskDetailMapper;
import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskDetailEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 订单确认任务日志
 *
 */
@Service
public class OrderConfirmTaskDetailServiceImpl implements OrderConfirmTaskDetailService {

	@Autowired
	private OrderConfirmTaskDetailMapper detailMapper;

	@Override
	public List<OrderConfirmTaskDetailDto> selectByTaskId(Long taskId) {
		List<OrderConfirmTaskDetailEntity> entities = detailMapper.selectByTaskId(taskId);
		// The mapper entities are converted into DTOs, so callers get API objects rather than
		// mapper entities.
		return BeanUtils.copyList(entities, OrderConfirmTaskDetailDto.class);
	}
}
