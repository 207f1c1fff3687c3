package com.soldatia.center.biz.service.order;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.params.DeliveryRecordQueryParams;

/**
 * 批量发货记录
 */
public interface DeliveryRecordService {

    /**
     * Stores the record as waiting for OrderFileDeliveryJob.
     */
    Boolean insertDeliveryRecord(DeliveryRecordDto deliveryRecordDto) throws BizException;

    /**
     * Newest first.
     */
    PagenationDto<DeliveryRecordDto> deliveryRecordPageQuery(DeliveryRecordQueryParams queryParams);

    /**
     * The records the merchant added since midnight.
     */
    int findTodayCount(Long merchantId);
}
