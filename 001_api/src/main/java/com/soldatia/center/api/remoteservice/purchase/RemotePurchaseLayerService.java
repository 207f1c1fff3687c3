package com.soldatia.center.api.remoteservice.purchase;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.purchase.PurchaseLayerDTO;

/**
 * Feign client served remotely. getLayer declares BizException for business failures.
 */
@AdvancedFeignClient
public interface RemotePurchaseLayerService {

    /**
     * 取展示数据
     * @param activityId 活动ID
     * @param layerType 展示类型
     * @return 展示数据
     */
    PurchaseLayerDTO getLayer(Long activityId, Long layerType) throws BizException;
}
