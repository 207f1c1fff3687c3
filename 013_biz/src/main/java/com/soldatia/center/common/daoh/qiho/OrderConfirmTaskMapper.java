/*
 * Reads order confirm tasks from tb_qiho_order_confirm_task: a paged list and a matching count
 * that share WHERE, and a lookup by the task_id string, optionally scoped to a merchant.
 */
package com.soldatia.center.common.daoh.qiho;

import com.soldatia.center.api.params.task.OrderConfirmTaskPageParams;
import com.soldatia.center.common.entityd.qiho.OrderConfirmTaskEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface OrderConfirmTaskMapper {

    String WHERE = "<where><if test='merchantId != null'>merchant_id = #{merchantId}</if>"
            + "<if test='taskType != null'> AND task_type = #{taskType}</if></where>";

    /**
     * OFFSET is nested inside the max check, so it is ignored without max and left out when offset
     * is null.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_confirm_task " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<OrderConfirmTaskEntity> selectPage(OrderConfirmTaskPageParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_confirm_task " + WHERE + "</script>")
    int countPage(OrderConfirmTaskPageParams params);

    /**
     * With merchantId null, the task is found whichever merchant owns it.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_confirm_task WHERE task_id = #{taskId}"
            + "<if test='merchantId != null'> AND merchant_id = #{merchantId}</if></script>")
    OrderConfirmTaskEntity selectByTaskId(@Param("taskId") String taskId, @Param("merchantId") Long merchantId);
}
