/*
 * Remote interface for reading purchase display data by a type string and for saving it.
 */
package com.soldatia.center.api.remoteservice.purchase;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.purchase.PurchaseDTO;

/**
 * savePurchase can report failure either by returning false or by throwing BizException.
 */
@AdvancedFeignClient
public interface RemotePurchaseService {

    /**
     * 根据类型取数据
     * @param type 类型
     * @return 对应数据
     */
    PurchaseDTO findByType(String type);

    /**
     * 保存数据
     */
    boolean savePurchase(PurchaseDTO purchaseDTO) throws BizException;
}
