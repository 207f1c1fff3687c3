package com.soldatia.center.biz.service.task;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.task.OrderConfirmTaskDto;
import com.soldatia.center.api.params.task.OrderConfirmTaskPageParams;

/**
 *
 * 订单确认
 *
 */
public interface OrderConfirmTaskService {

	/**
	 * 查询任务列表
	 * 
	 * @param parameters
	 * @return
	 */
	PagenationDto<OrderConfirmTaskDto> selectForPage(OrderConfirmTaskPageParams parameters);

	/**
	 * 根据taskNo
	 * 
	 * @param taskNo
	 * @param taskId
	 * @return
	 */
	OrderConfirmTaskDto selectTaskByTaskId(String taskNo, Long taskId);
}
