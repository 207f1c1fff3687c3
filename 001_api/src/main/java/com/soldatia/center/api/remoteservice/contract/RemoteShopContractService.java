/*
 * Feign-style remote contract: saveShopContract stores a ShopContractDto and reports success, and
 * findContractByShopId loads it back by shop id. Both may throw BizException.
 */
package com.soldatia.center.api.remoteservice.contract;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.contract.ShopContractDto;

@AdvancedFeignClient
public interface RemoteShopContractService {


    boolean saveShopContract(ShopContractDto shopContractDto) throws BizException;

    ShopContractDto findContractByShopId(Long shopId) throws BizException;

}
