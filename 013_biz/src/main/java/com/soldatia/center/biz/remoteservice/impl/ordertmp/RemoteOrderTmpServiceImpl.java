/*
 * Handles temporary orders, forwarding submission, paging, counting, detail lookup and validation
 * to OrderTmpService. The two submit methods call the same submitTmpOrder, so this class treats
 * ordinary and activity submissions the same way. Only the operator variant of validation adds
 * work of its own: after a successful validation it writes an operation-log entry through
 * BaiqiOperateLogService.
 */
package com.soldatia.center.biz.remoteservice.impl.ordertmp;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;
import com.soldatia.center.api.remoteservice.ordertmp.RemoteOrderTmpService;
import com.soldatia.center.biz.service.operatelog.BaiqiOperateLogService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;
import com.soldatia.center.common.entityd.qiho.operatelog.BaiqiOperateLogEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderTmpServiceImpl implements RemoteOrderTmpService {

    @Autowired
    private OrderTmpService orderTmpService;

    @Autowired
    private BaiqiOperateLogService baiqiOperateLogService;

    @Override
    public String submitOrderTmp(OrderTmpDetailDto orderDeatil) {
        return orderTmpService.submitTmpOrder(orderDeatil);
    }

    /**
     * Same call as submitOrderTmp; this method adds no handling specific to activity orders.
     */
    @Override
    public String activitySubmitOrderTmp(OrderTmpDetailDto orderTmpDetailDto) {
        return orderTmpService.submitTmpOrder(orderTmpDetailDto);
    }

    @Override
    public PagenationDto<OrderTmpDetailDto> queryOrderTmpPage(OrderTmpPageParam pageParam) {
        return orderTmpService.queryPage(pageParam);
    }

    @Override
    public ResultDto<Boolean> toValid(String orderId) {
        return orderTmpService.toValid(orderId);
    }

    /**
     * As toValid; an order made valid is written to the operation log under the operator.
     */
    @Override
    public ResultDto<Boolean> toValidWithOperator(String orderId, Integer operatorId, String operatorName) {
        ResultDto<Boolean> result = orderTmpService.toValid(orderId);
        // The log is written only when toValid reports success, and the result is returned
        // unchanged either way. If insertLog throws, the exception propagates after the order has
        // already been made valid.
        if (result.isSuccess()) {
            BaiqiOperateLogEntity log = new BaiqiOperateLogEntity();
            // A null operator id stays null instead of failing on unboxing; a non-null Integer is
            // widened to the log's long account id.
            log.setAccountId(operatorId == null ? null : operatorId.longValue());
            log.setAccount(operatorName);
            log.setContent("临时订单置为有效，orderId：" + orderId);
            baiqiOperateLogService.insertLog(log);
        }
        return result;
    }

    @Override
    public OrderTmpDetailDto findByOrderId(String orderId) {
        return orderTmpService.findDetailByOrderId(orderId);
    }

    /**
     * Takes the same params as queryOrderTmpPage, so a caller can get the total count for the same
     * filter.
     */
    @Override
    public int countPageQuery(OrderTmpPageParam pageParam) {
        return orderTmpService.countPageQuery(pageParam);
    }

}
