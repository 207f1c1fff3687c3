/**
 * Package-level Feign client settings: client name qiho-center and Hystrix thread pool coreSize
 * 50.
 */
@AdvancedFeignClient("qiho-center")
@FeignHystrixProperty(name = "coreSize", value = "50")
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.boot.netflix.feign.hystrix.FeignHystrixProperty;
