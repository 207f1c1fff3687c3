package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.order.PushOrderThirdPartyFailDto;

import java.util.Date;
import java.util.List;

/**
 * Orders whose push to a third party failed.
 */
@AdvancedFeignClient
public interface RemoteQihoOrderPushThirdPartyFailService {

    /**
     * 查询时间段内推送第三方失败的订单
     *
     * @param startTime  起始时间
     * @param endTime    结束时间
     * @param merchantId 商家id，为空时查询全部商家
     * @return 订单列表
     */
    List<PushOrderThirdPartyFailDto> findAllByDate(Date startTime, Date endTime, Long merchantId);
}
