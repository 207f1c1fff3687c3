/*
 * Remote client that appends a domain to a WuKongApp and reads an app by its key.
 */
package com.soldatia.center.api.remoteservice.wukong;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.params.WuKongApp;

@AdvancedFeignClient
public interface RemoteWuKongClient {

    void appendDomain(WuKongApp app);

    WuKongApp getApp(String appKey);

}
