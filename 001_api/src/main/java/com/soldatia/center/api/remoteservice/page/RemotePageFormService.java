/*
 * Remote service contract that returns a page's form as a String, looked up by page id and form
 * number.
 */
package com.soldatia.center.api.remoteservice.page;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

@AdvancedFeignClient
public interface RemotePageFormService {
    /**
     * 获取单页表单
     */
    String getByPageIdAndFormNumber(Long pageId,Integer formNumber);
}
