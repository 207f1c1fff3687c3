/*
 * Holds nullable filter values for a paged listing: order, item, merchant and mobile keys, created
 * and modified time bounds, type and status codes, and three lists of levels and channels, added
 * on top of the paging fields inherited from PageQueryParams. Callers fill it through setters, and
 * nothing here checks or links the fields, so a start date after its end date, or an empty list,
 * is kept exactly as given. The equals, hashCode and toString methods read the same fourteen
 * fields in the same order, and none of them consults the inherited fields.
 */
package com.soldatia.center.api.params.ordertmpauto;

import com.soldatia.center.api.params.PageQueryParams;

import java.util.Date;
import java.util.List;

public class OrderTmpAutoPageParam extends PageQueryParams{

    private String orderId;
    private Long itemId;
    private String mobile;
    private Long merchantId;
    /**
     * The create-time bounds are independent nullable values; this class neither checks that the
     * start precedes the end nor fills one bound from the other.
     */
    private Date startTimeOfCreate;
    private Date endTimeOfCreate;
    /**
     * The last-modified bounds work the same way, and either one may be left null without the
     * other.
     */
    private Date startTimeOfModified;
    private Date endTimeOfModified;

    private Integer orderType;
    private Long relevantAeId;
    private Integer orderStatus;
    /**
     * Level codes are passed through untouched, and equals compares these lists element by element
     * in order.
     */
    private List<Integer> deliveryIndustryDcvrLevelList;
    private List<Integer> signRateLevelList;
    /**
     * Channel strings are compared case-sensitively and in order by List.equals, so the same
     * channels listed differently make two params unequal.
     */
    private List<String> trafficChannelList;

    public String getOrderId() {
        return orderId;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this object's
     * filter and its hashCode.
     */
    public Date getStartTimeOfCreate() {
        return startTimeOfCreate;
    }

    public Date getEndTimeOfCreate() {
        return endTimeOfCreate;
    }

    public Date getStartTimeOfModified() {
        return startTimeOfModified;
    }

    public Date getEndTimeOfModified() {
        return endTimeOfModified;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Long getRelevantAeId() {
        return relevantAeId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public List<Integer> getDeliveryIndustryDcvrLevelList() {
        return deliveryIndustryDcvrLevelList;
    }

    public List<Integer> getSignRateLevelList() {
        return signRateLevelList;
    }

    public List<String> getTrafficChannelList() {
        return trafficChannelList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Keeps the caller's Date reference, so mutating that Date afterwards also changes the bound
     * held here.
     */
    public void setStartTimeOfCreate(Date startTimeOfCreate) {
        this.startTimeOfCreate = startTimeOfCreate;
    }

    public void setEndTimeOfCreate(Date endTimeOfCreate) {
        this.endTimeOfCreate = endTimeOfCreate;
    }

    public void setStartTimeOfModified(Date startTimeOfModified) {
        this.startTimeOfModified = startTimeOfModified;
    }

    public void setEndTimeOfModified(Date endTimeOfModified) {
        this.endTimeOfModified = endTimeOfModified;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setRelevantAeId(Long relevantAeId) {
        this.relevantAeId = relevantAeId;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Keeps the caller's list reference rather than a copy; adding to that list later alters this
     * filter and its hash.
     */
    public void setDeliveryIndustryDcvrLevelList(List<Integer> deliveryIndustryDcvrLevelList) {
        this.deliveryIndustryDcvrLevelList = deliveryIndustryDcvrLevelList;
    }

    public void setSignRateLevelList(List<Integer> signRateLevelList) {
        this.signRateLevelList = signRateLevelList;
    }

    public void setTrafficChannelList(List<String> trafficChannelList) {
        this.trafficChannelList = trafficChannelList;
    }

    /**
     * Walks the fourteen fields in declaration order and returns false at the first mismatch, with
     * nulls matching only nulls. It never calls super.equals, so two objects holding the same
     * filters but different inherited paging values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderTmpAutoPageParam)) return false;
        final OrderTmpAutoPageParam other = (OrderTmpAutoPageParam) o;
        // The symmetric check lets a subclass that overrides canEqual refuse equality with a plain
        // instance from both sides, not just one.
        if (!other.canEqual(this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$itemId = this.getItemId();
        final Object other$itemId = other.getItemId();
        if (this$itemId == null ? other$itemId != null : !this$itemId.equals(other$itemId)) return false;
        final Object this$mobile = this.getMobile();
        final Object other$mobile = other.getMobile();
        if (this$mobile == null ? other$mobile != null : !this$mobile.equals(other$mobile)) return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        // Date.equals compares millisecond instants, so two distinct Date objects for the same
        // moment match here.
        final Object this$startTimeOfCreate = this.getStartTimeOfCreate();
        final Object other$startTimeOfCreate = other.getStartTimeOfCreate();
        if (this$startTimeOfCreate == null ? other$startTimeOfCreate != null : !this$startTimeOfCreate.equals(other$startTimeOfCreate))
            return false;
        final Object this$endTimeOfCreate = this.getEndTimeOfCreate();
        final Object other$endTimeOfCreate = other.getEndTimeOfCreate();
        if (this$endTimeOfCreate == null ? other$endTimeOfCreate != null : !this$endTimeOfCreate.equals(other$endTimeOfCreate))
            return false;
        final Object this$startTimeOfModified = this.getStartTimeOfModified();
        final Object other$startTimeOfModified = other.getStartTimeOfModified();
        if (this$startTimeOfModified == null ? other$startTimeOfModified != null : !this$startTimeOfModified.equals(other$startTimeOfModified))
            return false;
        final Object this$endTimeOfModified = this.getEndTimeOfModified();
        final Object other$endTimeOfModified = other.getEndTimeOfModified();
        if (this$endTimeOfModified == null ? other$endTimeOfModified != null : !this$endTimeOfModified.equals(other$endTimeOfModified))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        final Object this$relevantAeId = this.getRelevantAeId();
        final Object other$relevantAeId = other.getRelevantAeId();
        if (this$relevantAeId == null ? other$relevantAeId != null : !this$relevantAeId.equals(other$relevantAeId))
            return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus))
            return false;
        // List equality is positional: [1, 2] against [2, 1] fails, and an empty list against null
        // also fails.
        final Object this$deliveryIndustryDcvrLevelList = this.getDeliveryIndustryDcvrLevelList();
        final Object other$deliveryIndustryDcvrLevelList = other.getDeliveryIndustryDcvrLevelList();
        if (this$deliveryIndustryDcvrLevelList == null ? other$deliveryIndustryDcvrLevelList != null : !this$deliveryIndustryDcvrLevelList.equals(other$deliveryIndustryDcvrLevelList))
            return false;
        final Object this$signRateLevelList = this.getSignRateLevelList();
        final Object other$signRateLevelList = other.getSignRateLevelList();
        if (this$signRateLevelList == null ? other$signRateLevelList != null : !this$signRateLevelList.equals(other$signRateLevelList))
            return false;
        final Object this$trafficChannelList = this.getTrafficChannelList();
        final Object other$trafficChannelList = other.getTrafficChannelList();
        if (this$trafficChannelList == null ? other$trafficChannelList != null : !this$trafficChannelList.equals(other$trafficChannelList))
            return false;
        return true;
    }

    /**
     * Returns true for this type and any subclass; a subclass with extra fields would override it
     * so equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OrderTmpAutoPageParam;
    }

    /**
     * Folds each field in as result*59 plus that field's hash, using 43 for null; with every field
     * null the value runs 1, 102, 6061 and onward, wrapping silently on int overflow. Leaving out
     * the inherited paging fields matches equals, so objects that are equal still hash alike.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $itemId = this.getItemId();
        result = result * PRIME + ($itemId == null ? 43 : $itemId.hashCode());
        final Object $mobile = this.getMobile();
        result = result * PRIME + ($mobile == null ? 43 : $mobile.hashCode());
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $startTimeOfCreate = this.getStartTimeOfCreate();
        result = result * PRIME + ($startTimeOfCreate == null ? 43 : $startTimeOfCreate.hashCode());
        final Object $endTimeOfCreate = this.getEndTimeOfCreate();
        result = result * PRIME + ($endTimeOfCreate == null ? 43 : $endTimeOfCreate.hashCode());
        final Object $startTimeOfModified = this.getStartTimeOfModified();
        result = result * PRIME + ($startTimeOfModified == null ? 43 : $startTimeOfModified.hashCode());
        final Object $endTimeOfModified = this.getEndTimeOfModified();
        result = result * PRIME + ($endTimeOfModified == null ? 43 : $endTimeOfModified.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $relevantAeId = this.getRelevantAeId();
        result = result * PRIME + ($relevantAeId == null ? 43 : $relevantAeId.hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        // A list's hash depends on its current elements, so changing one of these lists while this
        // object is a hash-map key leaves the entry under a stale hash.
        final Object $deliveryIndustryDcvrLevelList = this.getDeliveryIndustryDcvrLevelList();
        result = result * PRIME + ($deliveryIndustryDcvrLevelList == null ? 43 : $deliveryIndustryDcvrLevelList.hashCode());
        final Object $signRateLevelList = this.getSignRateLevelList();
        result = result * PRIME + ($signRateLevelList == null ? 43 : $signRateLevelList.hashCode());
        final Object $trafficChannelList = this.getTrafficChannelList();
        result = result * PRIME + ($trafficChannelList == null ? 43 : $trafficChannelList.hashCode());
        return result;
    }

    /**
     * Includes the mobile value exactly as stored, prints Dates through Date.toString in the JVM
     * default time zone, and omits the inherited paging fields.
     */
    public String toString() {
        return "OrderTmpAutoPageParam(orderId=" + this.getOrderId() + ", itemId=" + this.getItemId() + ", mobile=" + this.getMobile() + ", merchantId=" + this.getMerchantId() + ", startTimeOfCreate=" + this.getStartTimeOfCreate() + ", endTimeOfCreate=" + this.getEndTimeOfCreate() + ", startTimeOfModified=" + this.getStartTimeOfModified() + ", endTimeOfModified=" + this.getEndTimeOfModified() + ", orderType=" + this.getOrderType() + ", relevantAeId=" + this.getRelevantAeId() + ", orderStatus=" + this.getOrderStatus() + ", deliveryIndustryDcvrLevelList=" + this.getDeliveryIndustryDcvrLevelList() + ", signRateLevelList=" + this.getSignRateLevelList() + ", trafficChannelList=" + this.getTrafficChannelList() + ")";
    }
}
