/*
 * Remote service contract that lets callers store a log entry for an order export.
 */
package com.soldatia.center.api.remoteservice.log;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.log.BaiqiOrderExportDto;

/**
 * Marks the interface as a Feign client, so its calls run on a remote service.
 */
@AdvancedFeignClient
public interface RemoteBaiqiOrderExportLogService {

    /**
     * 保存导出日志
     */
    boolean saveOrderExportLog(BaiqiOrderExportDto baiqiOrderExportDto);

}
