package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.params.DeliveryRecordQueryParams;

/**
 * Delivery files uploaded by merchants: stored here as records that OrderFileDeliveryJob works off.
 */
@AdvancedFeignClient
public interface RemoteDeliveryRecordService {

    /**
     * 新增批量发货记录，等待任务处理
     */
    Boolean insertDeliveryRecord(DeliveryRecordDto deliveryRecordDto) throws BizException;

    /**
     * 分页查询批量发货记录
     */
    PagenationDto<DeliveryRecordDto> deliveryRecordPageQuery(DeliveryRecordQueryParams queryParams);

    /**
     * 商家今天上传的记录数
     */
    int findTodayCount(Long merchantId);

    /**
     * 立即执行批量发货任务
     */
    void doOrderFileDeliveryJob();
}
