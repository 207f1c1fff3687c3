/*
 * Declares one remote call that runs an item similarity job with no arguments or result.
 */
package com.soldatia.center.api.remoteservice.item;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

@AdvancedFeignClient
public interface RemoteItemSimilartyService {

    void doItemSimilarityJob();
}
