/*
 * A serializable advert-linked coupon record whose accessors, equality and toString are generated
 * by Lombok's @Data.
 */
package com.soldatia.center.api.dto.consumer;

import lombok.Data;

import java.io.Serializable;

@Data
public class VirtualItemDTO implements Serializable {

  private static final long serialVersionUID = 1L;
  private Long advertId;
  private String couponName;
  private String thumbnailPng;
  private String promoteUrl;
}
