package com.soldatia.center.biz.service.logistics;

import com.soldatia.center.api.dto.logistics.LogisticsProcessDto;

import java.util.List;

/**
 * 物流第三方接口查询处理类
 */
public interface LogisticsQueryProcessor {

    /**
     * 根据物流单号，查询物流接口的物流流程相关信息
     * @param postId
     * @return
     */
    List<LogisticsProcessDto> queryWaybillTrace(String postId);
}
