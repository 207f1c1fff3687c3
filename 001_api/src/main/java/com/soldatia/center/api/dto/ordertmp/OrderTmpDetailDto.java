package com.soldatia.center.api.dto.ordertmp;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.dto.discount.OrderDiscountDto;
import com.soldatia.center.api.enums.DeliveryEnum;
import com.soldatia.center.api.enums.ordertmp.OrderTmpStatusEnum;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A temporary order as submitted, before the anti-spam checks make it a formal order: the order and
 * its item (tb_baiqi_order_tmp), where it came from (tb_baiqi_order_tmp_ext), and the filter rules
 * it hit. Amounts are in cents; orderStatus is an OrderTmpStatusEnum num, riskCheck the
 * OrderTmpRiskCheckFailEnum num of the check that failed.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderTmpDetailDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String orderId;
    private Long merchantId;
    private String merchantName;
    private Long itemId;
    private String itemName;
    private String itemShortName;
    private String itemNo;
    private Long skuId;
    private String skuNo;
    private String skuName;
    private Integer quantity;
    private Integer sellingPrice;
    private Integer itemCost;
    private Integer orderAmt;
    private String consumerName;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String areaNum;
    private String idCard;
    private String message;
    private String payType;
    private String delivery;
    private Integer orderStatus;
    private Integer riskCheck;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;

    private String ip;
    private String userAgent;
    private String url;
    private String tuiaId;
    private String tuiaCid;
    private Long appId;
    private Long skinId;
    private String planCode;
    private String tokenId;
    private Integer remainTime;
    private Long userId;

    private OrderDiscountDto orderDiscountDto;
    private List<String> anticheatRules;
    private DeliveryEnum deliveryEnum;
    private OrderTmpStatusEnum orderStatusEnum;
}
