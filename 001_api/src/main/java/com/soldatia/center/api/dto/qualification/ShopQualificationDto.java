/*
 * Holds one shop's qualification-review record: the shop's identity, its licence and company
 * details, its category ids, and the review outcome with reviewer, rejection reason and time.
 * Callers fill it through setters and read it through getters. equals, hashCode and toString all
 * read fields through the getters rather than directly, so a subclass that overrides a getter
 * changes all three. auditType starts preset from ShopAuditEnum.SHOP_QUALIFICATION_AUDIT, so a new
 * instance already carries that audit type until setAuditType replaces it. No serialVersionUID is
 * declared, so Java derives one from the class structure, and adding or removing a field changes
 * the serialized identity.
 */
package com.soldatia.center.api.dto.qualification;

import com.soldatia.center.api.enums.shop.ShopAuditEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 商家资质DTO
 */
public class ShopQualificationDto implements Serializable {

    /** 商铺ID */
    private Long shopId;

    /** 审批状态**/
    private Integer auditStatus;

    /** 审批账号**/
    private String  ssoAuditName;

    /** 审批失败原因**/
    private String  rejectReason;

    /** 在商家入驻时的提交的入驻模式 */
    private Integer businessModel;

    /** 营业执照 */
    private String  businessLicense;

    /** 其他证照 */
    private String otherBusinessLicense;

    /** 公司名称 */
    private String companyName;

    /** 商品类目 */
    private List<Long> categoryIdList;

    /**
     * Shop display name; like every other field it is compared in equals, hashed in hashCode and
     * printed by toString.
     */
    private String  shopName;

    /** 商家归属AE */
    private String ownerAeName;

    /** 审核时间 */
    private String auditTime;

    /** 审核类型 */
    private String auditType = ShopAuditEnum.SHOP_QUALIFICATION_AUDIT.getAuditType();

    public Long getShopId() {
        return shopId;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getSsoAuditName() {
        return ssoAuditName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Returns the entry mode submitted at onboarding as a raw Integer; the values are not checked
     * here, so any number or null can come back.
     */
    public Integer getBusinessModel() {
        return businessModel;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getOtherBusinessLicense() {
        return otherBusinessLicense;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes ids changes this
     * object's equals result and hash code from then on.
     */
    public List<Long> getCategoryIdList() {
        return categoryIdList;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOwnerAeName() {
        return ownerAeName;
    }

    /**
     * The audit time is kept as text and never parsed, so equals compares strings: the same moment
     * written in two formats makes two records unequal.
     */
    public String getAuditTime() {
        return auditTime;
    }

    /**
     * Returns the preset audit type unless setAuditType replaced it; because equals and hashCode
     * include it, two records that differ only in audit type are unequal.
     */
    public String getAuditType() {
        return auditType;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setSsoAuditName(String ssoAuditName) {
        this.ssoAuditName = ssoAuditName;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setBusinessModel(Integer businessModel) {
        this.businessModel = businessModel;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setOtherBusinessLicense(String otherBusinessLicense) {
        this.otherBusinessLicense = otherBusinessLicense;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up in this object.
     */
    public void setCategoryIdList(List<Long> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setOwnerAeName(String ownerAeName) {
        this.ownerAeName = ownerAeName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Overwrites the preset audit type, and null is accepted; equals and hashCode treat null as a
     * normal value that matches only another null.
     */
    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String toString() {
        // Prints all thirteen fields in declaration order, including licence strings and the
        // rejection reason, and shows unset fields as the text null.
        return "ShopQualificationDto(shopId=" + this.getShopId() + ", auditStatus=" + this.getAuditStatus() + ", ssoAuditName=" + this.getSsoAuditName() + ", rejectReason=" + this.getRejectReason() + ", businessModel=" + this.getBusinessModel() + ", businessLicense=" + this.getBusinessLicense() + ", otherBusinessLicense=" + this.getOtherBusinessLicense() + ", companyName=" + this.getCompanyName() + ", categoryIdList=" + this.getCategoryIdList() + ", shopName=" + this.getShopName() + ", ownerAeName=" + this.getOwnerAeName() + ", auditTime=" + this.getAuditTime() + ", auditType=" + this.getAuditType() + ")";
    }

    /**
     * Two records are equal only when all thirteen fields match pairwise, where null matches only
     * null. The method returns false at the first field that differs.
     */
    public boolean equals(Object o) {
        // Identity shortcut: an object is always equal to itself without comparing any fields.
        if (o == this) {
            return true;
        } else if (!(o instanceof ShopQualificationDto)) {
            return false;
        } else {
            ShopQualificationDto other = (ShopQualificationDto) o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual can refuse equality with a plain instance, which keeps equals symmetric in
            // both directions.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // In each labelled block, reaching the break means the field matched: both values
                // are null, or they are equal by equals. Falling through to the return below means
                // a mismatch. The unlabelled checks that follow do the same test in inverted form.
                label155:
                {
                    Object this$shopId = this.getShopId();
                    Object other$shopId = other.getShopId();
                    if (this$shopId == null) {
                        if (other$shopId == null) {
                            break label155;
                        }
                    } else if (this$shopId.equals(other$shopId)) {
                        break label155;
                    }

                    return false;
                }

                Object this$auditStatus = this.getAuditStatus();
                Object other$auditStatus = other.getAuditStatus();
                if (this$auditStatus == null) {
                    if (other$auditStatus != null) {
                        return false;
                    }
                } else if (!this$auditStatus.equals(other$auditStatus)) {
                    return false;
                }

                label141:
                {
                    Object this$ssoAuditName = this.getSsoAuditName();
                    Object other$ssoAuditName = other.getSsoAuditName();
                    if (this$ssoAuditName == null) {
                        if (other$ssoAuditName == null) {
                            break label141;
                        }
                    } else if (this$ssoAuditName.equals(other$ssoAuditName)) {
                        break label141;
                    }

                    return false;
                }

                Object this$rejectReason = this.getRejectReason();
                Object other$rejectReason = other.getRejectReason();
                if (this$rejectReason == null) {
                    if (other$rejectReason != null) {
                        return false;
                    }
                } else if (!this$rejectReason.equals(other$rejectReason)) {
                    return false;
                }

                label127:
                {
                    Object this$businessModel = this.getBusinessModel();
                    Object other$businessModel = other.getBusinessModel();
                    if (this$businessModel == null) {
                        if (other$businessModel == null) {
                            break label127;
                        }
                    } else if (this$businessModel.equals(other$businessModel)) {
                        break label127;
                    }

                    return false;
                }

                Object this$businessLicense = this.getBusinessLicense();
                Object other$businessLicense = other.getBusinessLicense();
                if (this$businessLicense == null) {
                    if (other$businessLicense != null) {
                        return false;
                    }
                } else if (!this$businessLicense.equals(other$businessLicense)) {
                    return false;
                }

                label113:
                {
                    Object this$otherBusinessLicense = this.getOtherBusinessLicense();
                    Object other$otherBusinessLicense = other.getOtherBusinessLicense();
                    if (this$otherBusinessLicense == null) {
                        if (other$otherBusinessLicense == null) {
                            break label113;
                        }
                    } else if (this$otherBusinessLicense.equals(other$otherBusinessLicense)) {
                        break label113;
                    }

                    return false;
                }

                label106:
                {
                    Object this$companyName = this.getCompanyName();
                    Object other$companyName = other.getCompanyName();
                    if (this$companyName == null) {
                        if (other$companyName == null) {
                            break label106;
                        }
                    } else if (this$companyName.equals(other$companyName)) {
                        break label106;
                    }

                    return false;
                }

                // List equality needs the same elements in the same order, so [1, 2] and [2, 1]
                // make two records unequal.
                Object this$categoryIdList = this.getCategoryIdList();
                Object other$categoryIdList = other.getCategoryIdList();
                if (this$categoryIdList == null) {
                    if (other$categoryIdList != null) {
                        return false;
                    }
                } else if (!this$categoryIdList.equals(other$categoryIdList)) {
                    return false;
                }

                Object this$shopName = this.getShopName();
                Object other$shopName = other.getShopName();
                if (this$shopName == null) {
                    if (other$shopName != null) {
                        return false;
                    }
                } else if (!this$shopName.equals(other$shopName)) {
                    return false;
                }

                Object this$ownerAeName = this.getOwnerAeName();
                Object other$ownerAeName = other.getOwnerAeName();
                if (this$ownerAeName == null) {
                    if (other$ownerAeName != null) {
                        return false;
                    }
                } else if (!this$ownerAeName.equals(other$ownerAeName)) {
                    return false;
                }

                label78:
                {
                    Object this$auditTime = this.getAuditTime();
                    Object other$auditTime = other.getAuditTime();
                    if (this$auditTime == null) {
                        if (other$auditTime == null) {
                            break label78;
                        }
                    } else if (this$auditTime.equals(other$auditTime)) {
                        break label78;
                    }

                    return false;
                }

                Object this$auditType = this.getAuditType();
                Object other$auditType = other.getAuditType();
                if (this$auditType == null) {
                    if (other$auditType != null) {
                        return false;
                    }
                } else if (!this$auditType.equals(other$auditType)) {
                    return false;
                }

                // Reached only when every one of the thirteen fields matched.
                return true;
            }
        }
    }

    /**
     * Lets a subclass narrow which objects it will be equal to; equals calls it on the other
     * object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ShopQualificationDto;
    }

    /**
     * Folds the same thirteen fields that equals compares into one int, so equal records always
     * get equal hashes. Mutating a field changes the hash, which would strand the record if it is
     * in a hash-based set.
     */
    public int hashCode() {
        int PRIME = 59;
        byte result = 1;
        Object $shopId = this.getShopId();
        // Each step computes result * 59 plus the field's hash, or plus 43 when the field is null.
        // Starting from 1 with a null shopId gives 1 * 59 + 43 = 102; a null auditStatus then
        // gives 102 * 59 + 43 = 6061. int overflow wraps without error.
        int result1 = result * 59 + ($shopId == null ? 43 : $shopId.hashCode());
        Object $auditStatus = this.getAuditStatus();
        result1 = result1 * 59 + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        Object $ssoAuditName = this.getSsoAuditName();
        result1 = result1 * 59 + ($ssoAuditName == null ? 43 : $ssoAuditName.hashCode());
        Object $rejectReason = this.getRejectReason();
        result1 = result1 * 59 + ($rejectReason == null ? 43 : $rejectReason.hashCode());
        Object $businessModel = this.getBusinessModel();
        result1 = result1 * 59 + ($businessModel == null ? 43 : $businessModel.hashCode());
        Object $businessLicense = this.getBusinessLicense();
        result1 = result1 * 59 + ($businessLicense == null ? 43 : $businessLicense.hashCode());
        Object $otherBusinessLicense = this.getOtherBusinessLicense();
        result1 = result1 * 59 + ($otherBusinessLicense == null ? 43 : $otherBusinessLicense.hashCode());
        Object $companyName = this.getCompanyName();
        result1 = result1 * 59 + ($companyName == null ? 43 : $companyName.hashCode());
        Object $categoryIdList = this.getCategoryIdList();
        // A list's hash depends on element order, matching the order-sensitive list check in
        // equals.
        result1 = result1 * 59 + ($categoryIdList == null ? 43 : $categoryIdList.hashCode());
        Object $shopName = this.getShopName();
        result1 = result1 * 59 + ($shopName == null ? 43 : $shopName.hashCode());
        Object $ownerAeName = this.getOwnerAeName();
        result1 = result1 * 59 + ($ownerAeName == null ? 43 : $ownerAeName.hashCode());
        Object $auditTime = this.getAuditTime();
        result1 = result1 * 59 + ($auditTime == null ? 43 : $auditTime.hashCode());
        Object $auditType = this.getAuditType();
        result1 = result1 * 59 + ($auditType == null ? 43 : $auditType.hashCode());
        // Field order matters here: swapping two fields' positions in this chain changes the hash
        // values that the method produces.
        return result1;
    }


}
