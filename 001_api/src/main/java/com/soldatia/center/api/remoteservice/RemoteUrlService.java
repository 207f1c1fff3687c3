/*
 * Remote contract with one call that takes a URL string and returns a String wrapped in
 * DubboResult.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

@AdvancedFeignClient
public interface RemoteUrlService {

    /**
     * 获取长链接
     *
     * @param url
     * @return
     */
    DubboResult<String> getLongUrl(String url);

}
