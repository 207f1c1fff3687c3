/*
 * Remote contract for orders awaiting receipt confirmation. A query param yields either a page or
 * a count, and a sign param marks a batch as signed. Every call may throw BizException.
 */
package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.ConfirmOrderListDto;
import com.soldatia.center.api.dto.order.param.ConfirmOrderQueryParam;
import com.soldatia.center.api.dto.order.param.ConfirmOrderSignParam;

@AdvancedFeignClient
public interface RemoteConfirmOrderService {

    /**
     * Shares ConfirmOrderQueryParam with countConfirmOrderList, so one filter object can serve
     * both the page and its total.
     */
    PagenationDto<ConfirmOrderListDto> confirmOrderList(ConfirmOrderQueryParam param) throws BizException;

    /**
     * 批量签收
     *
     * @param confirmOrderSignParam
     * @return
     * @throws BizException
     */
    Boolean signExpress(ConfirmOrderSignParam confirmOrderSignParam) throws BizException;

    /**
     * 确认收货订单数量
     *
     * @param param
     * @return
     * @throws BizException
     */
    Integer countConfirmOrderList(ConfirmOrderQueryParam param) throws BizException;
}
