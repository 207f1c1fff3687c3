/*
 * Delivery-record REST facade that inserts a record, pages records and counts a merchant's records
 * for today through DeliveryRecordService. It also lets a remote caller trigger
 * OrderFileDeliveryJob on demand, and that trigger is the only method with its own error handling.
 */
package com.soldatia.center.biz.remoteservice.impl.order;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.params.DeliveryRecordQueryParams;
import com.soldatia.center.api.remoteservice.order.RemoteDeliveryRecordService;
import com.soldatia.center.biz.job.OrderFileDeliveryJob;
import com.soldatia.center.biz.service.order.DeliveryRecordService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteDeliveryRecordServiceImpl implements RemoteDeliveryRecordService {
  /**
   * Used only to log failures of the job trigger.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(RemoteDeliveryRecordServiceImpl.class);

  @Autowired
  private OrderFileDeliveryJob orderFileDeliveryJob;
  @Autowired
  private DeliveryRecordService deliveryRecordService;

  @Override
  public Boolean insertDeliveryRecord(DeliveryRecordDto deliveryRecordDto) throws BizException {
    return deliveryRecordService.insertDeliveryRecord(deliveryRecordDto);
  }

  @Override
  public PagenationDto<DeliveryRecordDto> deliveryRecordPageQuery(DeliveryRecordQueryParams queryParams) {
    return deliveryRecordService.deliveryRecordPageQuery(queryParams);
  }

  @Override
  public int findTodayCount(Long merchantId) {
    return deliveryRecordService.findTodayCount(merchantId);
  }

  /**
   * Calls doStart directly, and any exception it throws is logged and swallowed, so the void
   * return tells the caller nothing about success or failure.
   */
  @Override
  public void doOrderFileDeliveryJob() {
    try {
      orderFileDeliveryJob.doStart();
    } catch (Exception e) {
      LOGGER.error("执行任务错误", e);
    }
  }
}
