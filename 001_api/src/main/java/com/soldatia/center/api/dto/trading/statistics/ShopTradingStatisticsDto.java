/*
 * Holds a shop's trading record: its ids and names, the order count, payment and fee totals, and
 * refund, settlement and withdrawal amounts, plus creation and modification times kept as text. It
 * only stores values through getters and setters, with no checks, so each field stays null until
 * its setter runs.
 */
package com.soldatia.center.api.dto.trading.statistics;

import lombok.Data;

import java.io.Serializable;

/**
 * With no EqualsAndHashCode setting and no superclass, Lombok's equals and hashCode cover every
 * field here, including id and both timestamps, so two records with identical figures but
 * different ids are not equal; the hand-written accessors below replace the ones Lombok would
 * generate.
 */
@Data
public class ShopTradingStatisticsDto implements Serializable {
    private Long id;
    /**
     * 经销商id
     */
    private Long shopId;
    /**
     * 当日订单量
     */
    private Long orderCount;
    /**
     * 当日累计成交金额
     */
    private Long paymentDaysTotalAmount;
    /**
     * 当日累计经销商手续费
     */
    private Integer poundageAmt;
    /**
     * 退货总金额
     */
    private Integer refundTotalAmt;
    /**
     * 结算总金额
     */
    private Integer settledAmount;
    /**
     * 待结算金额
     */
    private Integer waitSettleAmount;
    /**
     * 已提现金额
     */
    private Integer alreadyWithdrawalAmount;
    /**
     * 待提现金额
     */
    private Integer waitWithdrawalAmount;

    /**
     * Both timestamps are plain strings: nothing here parses or formats them, so their format is
     * whatever the code filling this object uses.
     */
    private String gmtCreate;
    private String gmtModified;
    /** 经销商门店名称 */
    private String shopName;

    private String companyName;


    public Long getId() {
        return id;
    }

    public Long getShopId() {
        return shopId;
    }

    public Long getOrderCount() {
        return orderCount;
    }

    /**
     * This total is a Long while the fee, refund, settlement and withdrawal amounts are Integer,
     * so only it can hold values beyond the Integer range; copying it into an Integer field needs
     * an explicit conversion.
     */
    public Long getPaymentDaysTotalAmount() {
        return paymentDaysTotalAmount;
    }

    public Integer getPoundageAmt() {
        return poundageAmt;
    }

    public Integer getRefundTotalAmt() {
        return refundTotalAmt;
    }

    public Integer getSettledAmount() {
        return settledAmount;
    }

    public Integer getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public Integer getAlreadyWithdrawalAmount() {
        return alreadyWithdrawalAmount;
    }

    public Integer getWaitWithdrawalAmount() {
        return waitWithdrawalAmount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setOrderCount(Long orderCount) {
        this.orderCount = orderCount;
    }

    public void setPaymentDaysTotalAmount(Long paymentDaysTotalAmount) {
        this.paymentDaysTotalAmount = paymentDaysTotalAmount;
    }

    public void setPoundageAmt(Integer poundageAmt) {
        this.poundageAmt = poundageAmt;
    }

    public void setRefundTotalAmt(Integer refundTotalAmt) {
        this.refundTotalAmt = refundTotalAmt;
    }

    public void setSettledAmount(Integer settledAmount) {
        this.settledAmount = settledAmount;
    }

    public void setWaitSettleAmount(Integer waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    public void setAlreadyWithdrawalAmount(Integer alreadyWithdrawalAmount) {
        this.alreadyWithdrawalAmount = alreadyWithdrawalAmount;
    }

    public void setWaitWithdrawalAmount(Integer waitWithdrawalAmount) {
        this.waitWithdrawalAmount = waitWithdrawalAmount;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Like every setter here it stores the argument unchanged, including null or an empty string.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
