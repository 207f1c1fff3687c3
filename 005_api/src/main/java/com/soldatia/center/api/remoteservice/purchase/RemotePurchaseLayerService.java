package com.soldatia.center.api.remoteservice.purchase;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.purchase.PurchaseLayerDTO;

/**
 * Feign client; getLayer needs all three ids: app, item and purchase.
 */
@AdvancedFeignClient
public interface RemotePurchaseLayerService {


    /**
     * 查询purchase layer
     * @param appId
     * @param itemId
     * @param purchaseId
     * @return
     * @throws BizException
     */
    PurchaseLayerDTO getLayer(Long appId, Long itemId, Long purchaseId) throws BizException;
}
