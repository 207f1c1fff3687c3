/*
 * Serializable input for an after-sale request on an existing order. It carries the refund and
 * return-freight amounts, the consumer's contact details, the reason and type, a status operation
 * code, return logistics, the merchant's address and reason, a payment receipt link, the operator
 * and a list of stage details. Lombok generates getters, setters, equality and toString. Only the
 * implicit no-argument constructor exists, so callers fill the object through setters.
 */
package com.soldatia.center.api.dto.order.param;

import com.soldatia.center.api.dto.AfterSaleStageDto;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Equality and hash code cover every instance field, detailStage included, so the stage lists' own
 * equals decides that part. toString prints the mobile number and consumer name as well.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class AfterSaleOrderParam implements Serializable {

    /**
     * A fixed serial version keeps serialized forms matching while the fields stay the same.
     */
    private static final long serialVersionUID = -6434484130272126979L;
    /**
     * 原订单ID
     */
    private String orderId;
    /**
     * C端用户名
     */
    private String account;
    /**
     * 退运费
     */
    private Integer refreightAmt;
    /**
     * 退款总金额
     */
    private Integer refundAmt;
    /**
     * C端收货人姓名
     */
    private String consumerName;
    /**
     * C端收货人手机号
     */
    private String mobile;
    /**
     * 售后原因
     */
    private String afterSaleReason;
    /**
     * 原订单支付方式
     */
    private String payType;
    /**
     * 售后类型
     */
    private String afterSaleType;
    /**
     * 备注
     */
    private String remark;
    /**
     * 售后编号
     */
    private String afterSaleId;
    /**
     * 售后状态操作类型
     */
    private Integer operateType;
    /**
     * 物流单号
     */
    private String postId;
    /**
     * 物流code
     */
    private String logisticCode;

    /**
     * 明细列表
     */
    private List<AfterSaleStageDto> detailStage;

    /**
     * 商家地址ID
     */
    private Long merchantAddressId;

    /**
     * 商家售后原因
     */
    private String merchantDesc;

    /**
     * 支付渠道回单地址
     */
    private String payRecordUrl;

    /**
     *商家ID
     */
    private Long merchantId;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 操作人
     */
    private String operator;

    /**
     * 操作人类型
     */
    private Integer operatorType;

}
