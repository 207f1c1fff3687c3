/*
 * Holds one trading record for a shop order: identifiers, payment type, order and fee amounts,
 * closing status, time and amount, timestamps, an external serial number, the shop and company
 * names, and a reason the record was not closed. Setters store values as given and getters return
 * them, with no validation or derived fields. equals, hashCode and toString each walk all twenty
 * fields in the same declared order, so two records are equal only when every field matches.
 * Adding or removing a field means updating its accessors and all three of these methods together.
 */
package com.soldatia.center.api.dto.trading.record;

import java.io.Serializable;
import java.util.Date;

/**
 * Unlike ShopTradingDailyRecordDto, this class extends only Object and declares shopId and
 * shopName itself, so all of its data lives in the fields below.
 */
public class ShopTradingRecordDto implements Serializable{
	
	/**
	 * id is the first field compared in equals and hashed in hashCode; two records with the same
	 * id but any other differing field are still unequal.
	 */
	private Long id;
	private Long shopId;
	/**
	 * orderId is text while id, shopId and itemId are Long, so it compares by exact characters,
	 * including case and leading zeros.
	 */
	private String orderId;
	private Long itemId;
	private String payType;
	/**
	 * orderAmt, orderFundAmt, poundageAmt and closeAmt are boxed Integer values, so any of them
	 * may be null, and equality on them goes through Integer.equals rather than ==.
	 */
	private Integer orderAmt;
	private String orderStatus;
	private Integer orderFundAmt;
	private Integer poundageAmt;
	/**
	 * The rate is kept as text, so equals treats "0.6" and "0.60" as different values; any
	 * arithmetic with it needs the caller to parse it first.
	 */
	private String poundageRate;
	private String closeStatus;
	/**
	 * closeTime is the only Date field; the other times are Strings. Date equality compares the
	 * millisecond instant, while the String times compare by exact text, so the same moment
	 * written in two formats is unequal.
	 */
	private Date closeTime;
	private Integer closeAmt;
	private String orderCreateTime;
	private String gmtCreate;
	private String gmtModified;
	private String externalSerialNumber;
	private String shopName;
	private String companyName;
	private String notCloseReason;
	public Long getId() {
		return id;
	}
	public Long getShopId() {
		return shopId;
	}
	public String getOrderId() {
		return orderId;
	}
	public Long getItemId() {
		return itemId;
	}
	public String getPayType() {
		return payType;
	}
	public Integer getOrderAmt() {
		return orderAmt;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public Integer getOrderFundAmt() {
		return orderFundAmt;
	}
	public Integer getPoundageAmt() {
		return poundageAmt;
	}
	public String getPoundageRate() {
		return poundageRate;
	}
	public String getCloseStatus() {
		return closeStatus;
	}
	/**
	 * Returns the stored Date object itself; changing it through this reference changes this
	 * record's equals and hashCode results, which breaks lookups if the record is held in a
	 * HashSet or used as a HashMap key.
	 */
	public Date getCloseTime() {
		return closeTime;
	}
	public Integer getCloseAmt() {
		return closeAmt;
	}
	public String getOrderCreateTime() {
		return orderCreateTime;
	}
	public String getGmtCreate() {
		return gmtCreate;
	}
	public String getGmtModified() {
		return gmtModified;
	}
	
	public String getExternalSerialNumber() {
		return externalSerialNumber;
	}
	public String getShopName() {
		return shopName;
	}
	public String getCompanyName() {
		return companyName;
	}
	
	public String getNotCloseReason() {
		return notCloseReason;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setOrderAmt(Integer orderAmt) {
		this.orderAmt = orderAmt;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setOrderFundAmt(Integer orderFundAmt) {
		this.orderFundAmt = orderFundAmt;
	}
	public void setPoundageAmt(Integer poundageAmt) {
		this.poundageAmt = poundageAmt;
	}
	public void setPoundageRate(String poundageRate) {
		this.poundageRate = poundageRate;
	}
	public void setCloseStatus(String closeStatus) {
		this.closeStatus = closeStatus;
	}
	/**
	 * Keeps the caller's Date reference as is, so later changes the caller makes to that Date show
	 * up in this record.
	 */
	public void setCloseTime(Date closeTime) {
		this.closeTime = closeTime;
	}
	public void setCloseAmt(Integer closeAmt) {
		this.closeAmt = closeAmt;
	}
	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}
	public void setExternalSerialNumber(String externalSerialNumber) {
		this.externalSerialNumber = externalSerialNumber;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public void setNotCloseReason(String notCloseReason) {
		this.notCloseReason = notCloseReason;
	}
	/**
	 * Checks the twenty fields one by one in declared order and returns false at the first
	 * mismatch; a field null on both sides counts as a match, null on one side only as a mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ShopTradingRecordDto)) return false;
		ShopTradingRecordDto other = (ShopTradingRecordDto) o;
		// Calling canEqual on the other object keeps the relation symmetric when a subclass
		// overrides canEqual to accept only its own type.
		if (!other.canEqual(this)) return false;
		java.lang.Object this$id = this.getId(),
				other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		java.lang.Object this$shopId = this.getShopId(),
				other$shopId = other.getShopId();
		if (this$shopId == null ? other$shopId != null
				: !this$shopId.equals(other$shopId))
			return false;
		java.lang.Object this$orderId = this.getOrderId(),
				other$orderId = other.getOrderId();
		if (this$orderId == null ? other$orderId != null
				: !this$orderId.equals(other$orderId))
			return false;
		java.lang.Object this$itemId = this.getItemId(),
				other$itemId = other.getItemId();
		if (this$itemId == null ? other$itemId != null
				: !this$itemId.equals(other$itemId))
			return false;
		java.lang.Object this$payType = this.getPayType(),
				other$payType = other.getPayType();
		if (this$payType == null ? other$payType != null
				: !this$payType.equals(other$payType))
			return false;
		java.lang.Object this$orderAmt = this.getOrderAmt(),
				other$orderAmt = other.getOrderAmt();
		if (this$orderAmt == null ? other$orderAmt != null
				: !this$orderAmt.equals(other$orderAmt))
			return false;
		java.lang.Object this$orderStatus = this.getOrderStatus(),
				other$orderStatus = other.getOrderStatus();
		if (this$orderStatus == null ? other$orderStatus != null
				: !this$orderStatus.equals(other$orderStatus))
			return false;
		java.lang.Object this$orderFundAmt = this.getOrderFundAmt(),
				other$orderFundAmt = other.getOrderFundAmt();
		if (this$orderFundAmt == null ? other$orderFundAmt != null
				: !this$orderFundAmt.equals(other$orderFundAmt))
			return false;
		java.lang.Object this$poundageAmt = this.getPoundageAmt(),
				other$poundageAmt = other.getPoundageAmt();
		if (this$poundageAmt == null ? other$poundageAmt != null
				: !this$poundageAmt.equals(other$poundageAmt))
			return false;
		java.lang.Object this$poundageRate = this.getPoundageRate(),
				other$poundageRate = other.getPoundageRate();
		if (this$poundageRate == null ? other$poundageRate != null
				: !this$poundageRate.equals(other$poundageRate))
			return false;
		java.lang.Object this$closeStatus = this.getCloseStatus(),
				other$closeStatus = other.getCloseStatus();
		if (this$closeStatus == null ? other$closeStatus != null
				: !this$closeStatus.equals(other$closeStatus))
			return false;
		java.lang.Object this$closeTime = this.getCloseTime(),
				other$closeTime = other.getCloseTime();
		// Date.equals compares the millisecond values, so two distinct Date objects for the same
		// millisecond match here.
		if (this$closeTime == null ? other$closeTime != null
				: !this$closeTime.equals(other$closeTime))
			return false;
		java.lang.Object this$closeAmt = this.getCloseAmt(),
				other$closeAmt = other.getCloseAmt();
		if (this$closeAmt == null ? other$closeAmt != null
				: !this$closeAmt.equals(other$closeAmt))
			return false;
		java.lang.Object this$orderCreateTime = this.getOrderCreateTime(),
				other$orderCreateTime = other.getOrderCreateTime();
		if (this$orderCreateTime == null ? other$orderCreateTime != null
				: !this$orderCreateTime.equals(other$orderCreateTime))
			return false;
		java.lang.Object this$gmtCreate = this.getGmtCreate(),
				other$gmtCreate = other.getGmtCreate();
		if (this$gmtCreate == null ? other$gmtCreate != null
				: !this$gmtCreate.equals(other$gmtCreate))
			return false;
		java.lang.Object this$gmtModified = this.getGmtModified(),
				other$gmtModified = other.getGmtModified();
		if (this$gmtModified == null ? other$gmtModified != null
				: !this$gmtModified.equals(other$gmtModified))
			return false;
		java.lang.Object this$externalSerialNumber = this
				.getExternalSerialNumber(),
				other$externalSerialNumber = other.getExternalSerialNumber();
		if (this$externalSerialNumber == null ? other$externalSerialNumber != null
				: !this$externalSerialNumber.equals(other$externalSerialNumber))
			return false;
		java.lang.Object this$shopName = this.getShopName(),
				other$shopName = other.getShopName();
		if (this$shopName == null ? other$shopName != null
				: !this$shopName.equals(other$shopName))
			return false;
		java.lang.Object this$companyName = this.getCompanyName(),
				other$companyName = other.getCompanyName();
		if (this$companyName == null ? other$companyName != null
				: !this$companyName.equals(other$companyName))
			return false;
	
		// notCloseReason takes part in equality like every other field, so two otherwise identical
		// records with different reasons are unequal.
		java.lang.Object this$notReason = this.getNotCloseReason(), other$notReason = other.getNotCloseReason();
		if (this$notReason == null ? other$notReason != null : !this$notReason.equals(other$notReason))  return false;
		
		return true;
	}
	protected boolean canEqual(java.lang.Object other) {
		return other instanceof ShopTradingRecordDto;
	}
	/**
	 * Folds the same twenty fields as equals in the same order, so equal records get equal hashes.
	 * Each step is result * 59 plus the field's hash, or 43 for null: with id = 7L and every other
	 * field null, the first step gives 1*59 + 7 = 66, since Long.hashCode of 7 is 7, and the next
	 * gives 66*59 + 43 = 3937. Later steps keep multiplying and wrap silently on int overflow.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		java.lang.Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		java.lang.Object $shopId = this.getShopId();
		result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
		java.lang.Object $orderId = this.getOrderId();
		result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
		java.lang.Object $itemId = this.getItemId();
		result = result * PRIME + ($itemId == null ? 43 : $itemId.hashCode());
		java.lang.Object $payType = this.getPayType();
		result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
		java.lang.Object $orderAmt = this.getOrderAmt();
		result = result * PRIME + ($orderAmt == null ? 43 : $orderAmt.hashCode());
		java.lang.Object $orderStatus = this.getOrderStatus();
		result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
		java.lang.Object $orderFundAmt = this.getOrderFundAmt();
		result = result * PRIME + ($orderFundAmt == null ? 43 : $orderFundAmt.hashCode());
		java.lang.Object $poundageAmt = this.getPoundageAmt();
		result = result * PRIME + ($poundageAmt == null ? 43 : $poundageAmt.hashCode());
		java.lang.Object $poundageRate = this.getPoundageRate();
		result = result * PRIME + ($poundageRate == null ? 43 : $poundageRate.hashCode());
		java.lang.Object $closeStatus = this.getCloseStatus();
		result = result * PRIME + ($closeStatus == null ? 43 : $closeStatus.hashCode());
		// Date.hashCode is derived from the millisecond value, which keeps it in line with the
		// Date comparison in equals.
		java.lang.Object $closeTime = this.getCloseTime();
		result = result * PRIME + ($closeTime == null ? 43 : $closeTime.hashCode());
		java.lang.Object $closeAmt = this.getCloseAmt();
		result = result * PRIME + ($closeAmt == null ? 43 : $closeAmt.hashCode());
		java.lang.Object $orderCreateTime = this.getOrderCreateTime();
		result = result * PRIME + ($orderCreateTime == null ? 43 : $orderCreateTime.hashCode());
		java.lang.Object $gmtCreate = this.getGmtCreate();
		result = result * PRIME + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
		java.lang.Object $gmtModified = this.getGmtModified();
		result = result * PRIME + ($gmtModified == null ? 43 : $gmtModified.hashCode());
		java.lang.Object $externalSerialNumber = this.getExternalSerialNumber();
		result = result * PRIME + ($externalSerialNumber == null ? 43 : $externalSerialNumber.hashCode());
		java.lang.Object $shopName = this.getShopName();
		result = result * PRIME + ($shopName == null ? 43 : $shopName.hashCode());
		java.lang.Object $companyName = this.getCompanyName();
		result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
		java.lang.Object $reason = this.getNotCloseReason();
		result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
		return result;
	}
	/**
	 * Prints all twenty fields with their names in declared order; null fields appear as null, and
	 * closeTime uses Date.toString, so its text depends on the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "ShopTradingRecordDto(id=" + this.getId() + ", shopId=" + this.getShopId() + ", orderId=" + this.getOrderId() + ", itemId=" + this.getItemId() + ", payType=" + this.getPayType() + ", orderAmt=" + this.getOrderAmt() + ", orderStatus=" + this.getOrderStatus() + ", orderFundAmt=" + this.getOrderFundAmt()
				+ ", poundageAmt=" + this.getPoundageAmt() + ", poundageRate=" + this.getPoundageRate() + ", closeStatus=" + this.getCloseStatus() + ", closeTime=" + this.getCloseTime() + ", closeAmt=" + this.getCloseAmt() + ", orderCreateTime=" + this.getOrderCreateTime() + ", gmtCreate=" + this.getGmtCreate() + ", gmtModified=" 
				+ this.getGmtModified() + ", externalSerialNumber=" + this.getExternalSerialNumber()
				+ ", shopName=" + this.getShopName()
				+ ", companyName=" + this.getCompanyName()+ ", notCloseReason=" + this.getNotCloseReason() + ")";
	}

}
