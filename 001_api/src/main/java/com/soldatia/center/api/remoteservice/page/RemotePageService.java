/*
 * Remote read of a single page's URL by its page id.
 */
package com.soldatia.center.api.remoteservice.page;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

/**
 * 单页查询
 */
@AdvancedFeignClient
public interface RemotePageService {

    String findPageUrl(Long pageId);
}
