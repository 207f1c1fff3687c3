/*
 * Serializable record of one after-sale order, with its type, status, reason, refund, payment and
 * return logistics fields; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.soldatia.center.api.dto.order;

import java.io.Serializable;

import lombok.Data;

@Data
public class AfterSaleOrderDetailDto implements Serializable {

  private static final long serialVersionUID = -7793866934148835056L;
  private String afterSaleId;
  private String afterSaleType;
  private String afterSaleStatus;
  private String afterSaleSubStatus;
  private String remark;
  /**
   * Both amounts are boxed Long, so null means the value was not set.
   */
  private Long orderAmt;
  private Long refundAmount;
  private String payType;
  private String merchantAddress;
  private String payRecordUrl;
  private String afterSaleReason;
  private String merchantDesc;
  private String postId;
  private String logisticCode;
}
