package com.soldatia.center.biz.service.task;

import com.soldatia.center.api.dto.task.OrderConfirmTaskDetailDto;

import java.util.List;

/**
 *
 * 确认操作日志
 *
 */
public interface OrderConfirmTaskDetailService {

	/**
	 * 根据任务ID查找任务日志记录
	 * 
	 * @param taskId
	 * @return
	 */
	List<OrderConfirmTaskDetailDto> selectByTaskId(Long taskId);
}
