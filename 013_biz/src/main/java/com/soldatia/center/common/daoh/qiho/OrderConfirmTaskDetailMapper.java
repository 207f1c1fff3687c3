/*
 * Lists the detail lines of one order confirm task, ordered by line_num, with id breaking ties.
 */
package com.soldatia.center.common.daoh.qiho;

import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskDetailEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface OrderConfirmTaskDetailMapper {

    @Select("SELECT * FROM tb_qiho_order_confirm_task_detail WHERE order_confirm_task_id = #{taskId} ORDER BY line_num, id")
    List<OrderConfirmTaskDetailEntity> selectByTaskId(Long taskId);
}
