/*
 * Holds one security-fund change application and its outcome: the application id, the merchant and
 * the applicant, the changed amount and resulting balance as Long values, the status and operation
 * type as raw Integers, a comment, and the apply and finish times. Callers fill it through setters
 * and read it through getters. equals, hashCode and toString use all twelve fields through the
 * getters, so two records are equal only when every field matches. Date fields are stored and
 * returned by reference.
 */
package com.soldatia.center.api.dto.security;

import java.io.Serializable;
import java.util.Date;

/**
 * 保证金流水信息
 */
public class SecurityFundApplyDto implements Serializable {
    /**
     * The explicit version id decouples serialized compatibility from the class shape; changing it
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 598308441543483632L;

    /** 申请ID */
    private Long id;

    /** 商家ID */
    private Long merchantId;

    /** 商家名称 */
    private String merchantName;

    /** 申请人 */
    private Long applyCreator;

    /** 保证金变动金额 */
    private Long securityFundCash;

    /** 保证金余额 */
    private Long securityFundBalance;

    /** 申请状态 */
    private Integer applyStatus;

    /** 申请时间 */
    private Date applyTime;

    /** 申请理由 */
    private String applyComment;

    /** 商家公司名称 */
    private String companyName;

    /** 完结时间   */
    private Date finishTime;

    /** 操作类型  */
    private Integer operateType;

    public Long getId() {
        return this.id;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public Long getApplyCreator() {
        return this.applyCreator;
    }

    /**
     * Returns the changed amount as stored; the sign and unit are not checked or converted here.
     */
    public Long getSecurityFundCash() {
        return this.securityFundCash;
    }

    public Long getSecurityFundBalance() {
        return this.securityFundBalance;
    }

    public Integer getApplyStatus() {
        return this.applyStatus;
    }

    /**
     * Returns the stored Date itself, so calling setTime on it changes this record's equality and
     * hash code.
     */
    public Date getApplyTime() {
        return this.applyTime;
    }

    public String getApplyComment() {
        return this.applyComment;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    /**
     * Returns the finish time exactly as set; a null value takes part in equals as a value that
     * matches only another null.
     */
    public Date getFinishTime() {
        return this.finishTime;
    }

    public Integer getOperateType() {
        return this.operateType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setApplyCreator(Long applyCreator) {
        this.applyCreator = applyCreator;
    }

    public void setSecurityFundCash(Long securityFundCash) {
        this.securityFundCash = securityFundCash;
    }

    public void setSecurityFundBalance(Long securityFundBalance) {
        this.securityFundBalance = securityFundBalance;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Stores the caller's Date reference, so later changes to that Date by the caller also change
     * this record.
     */
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyComment(String applyComment) {
        this.applyComment = applyComment;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public String toString() {
        // Prints all twelve fields in order; Date fields use Date.toString in the JVM's default
        // time zone, and unset fields show as null.
        return "SecurityFundApplyDto(id=" + this.getId() + ", merchantId=" + this.getMerchantId() + ", merchantName=" + this.getMerchantName() + ", applyCreator=" + this.getApplyCreator() + ", securityFundCash=" + this.getSecurityFundCash() + ", securityFundBalance=" + this.getSecurityFundBalance() + ", applyStatus=" + this.getApplyStatus() + ", applyTime=" + this.getApplyTime() + ", applyComment=" + this.getApplyComment() + ", companyName=" + this.getCompanyName() + ", finishTime=" + this.getFinishTime() + ", operateType=" + this.getOperateType() + ")";
    }

    /**
     * Compares all twelve fields pairwise and returns false at the first mismatch; null equals
     * only null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SecurityFundApplyDto)) {
            return false;
        } else {
            SecurityFundApplyDto other = (SecurityFundApplyDto) o;
            // Asks the other object through canEqual, so a subclass that narrows canEqual is
            // refused in both directions.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled blocks break out when a field matches and fall through to return
                // false when it does not; the unlabelled checks do the same test inverted.
                label119:
                {
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break label119;
                        }
                    } else if (this$id.equals(other$id)) {
                        break label119;
                    }

                    return false;
                }

                Object this$merchantId = this.getMerchantId();
                Object other$merchantId = other.getMerchantId();
                if (this$merchantId == null) {
                    if (other$merchantId != null) {
                        return false;
                    }
                } else if (!this$merchantId.equals(other$merchantId)) {
                    return false;
                }

                label105:
                {
                    Object this$merchantName = this.getMerchantName();
                    Object other$merchantName = other.getMerchantName();
                    if (this$merchantName == null) {
                        if (other$merchantName == null) {
                            break label105;
                        }
                    } else if (this$merchantName.equals(other$merchantName)) {
                        break label105;
                    }

                    return false;
                }

                Object this$applyCreator = this.getApplyCreator();
                Object other$applyCreator = other.getApplyCreator();
                if (this$applyCreator == null) {
                    if (other$applyCreator != null) {
                        return false;
                    }
                } else if (!this$applyCreator.equals(other$applyCreator)) {
                    return false;
                }

                label91:
                {
                    Object this$securityFundCash = this.getSecurityFundCash();
                    Object other$securityFundCash = other.getSecurityFundCash();
                    if (this$securityFundCash == null) {
                        if (other$securityFundCash == null) {
                            break label91;
                        }
                    } else if (this$securityFundCash.equals(other$securityFundCash)) {
                        break label91;
                    }

                    return false;
                }

                label84:
                {
                    Object this$securityFundBalance = this.getSecurityFundBalance();
                    Object other$securityFundBalance = other.getSecurityFundBalance();
                    if (this$securityFundBalance == null) {
                        if (other$securityFundBalance == null) {
                            break label84;
                        }
                    } else if (this$securityFundBalance.equals(other$securityFundBalance)) {
                        break label84;
                    }

                    return false;
                }

                Object this$applyStatus = this.getApplyStatus();
                Object other$applyStatus = other.getApplyStatus();
                if (this$applyStatus == null) {
                    if (other$applyStatus != null) {
                        return false;
                    }
                } else if (!this$applyStatus.equals(other$applyStatus)) {
                    return false;
                }

                label70:
                {
                    // Date.equals compares the millisecond instant, so two separate Date objects
                    // for the same instant match.
                    Object this$applyTime = this.getApplyTime();
                    Object other$applyTime = other.getApplyTime();
                    if (this$applyTime == null) {
                        if (other$applyTime == null) {
                            break label70;
                        }
                    } else if (this$applyTime.equals(other$applyTime)) {
                        break label70;
                    }

                    return false;
                }

                Object this$applyComment = this.getApplyComment();
                Object other$applyComment = other.getApplyComment();
                if (this$applyComment == null) {
                    if (other$applyComment != null) {
                        return false;
                    }
                } else if (!this$applyComment.equals(other$applyComment)) {
                    return false;
                }

                Object this$companyName = this.getCompanyName();
                Object other$companyName = other.getCompanyName();
                if (this$companyName == null) {
                    if (other$companyName != null) {
                        return false;
                    }
                } else if (!this$companyName.equals(other$companyName)) {
                    return false;
                }

                label49:
                {
                    Object this$finishTime = this.getFinishTime();
                    Object other$finishTime = other.getFinishTime();
                    if (this$finishTime == null) {
                        if (other$finishTime == null) {
                            break label49;
                        }
                    } else if (this$finishTime.equals(other$finishTime)) {
                        break label49;
                    }

                    return false;
                }

                Object this$operateType = this.getOperateType();
                Object other$operateType = other.getOperateType();
                if (this$operateType == null) {
                    if (other$operateType != null) {
                        return false;
                    }
                } else if (!this$operateType.equals(other$operateType)) {
                    return false;
                }

                // Reached only when all twelve fields matched.
                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof SecurityFundApplyDto;
    }

    /**
     * Builds the hash from the same twelve fields that equals compares, so equal records hash
     * alike. Each step multiplies by 59 and adds the field hash, or adds 43 for null. With id null
     * and merchantId null the result is (1 * 59 + 43) * 59 + 43 = 6061, and overflow wraps
     * silently.
     */
    public int hashCode() {
        int PRIME = 59;
        byte result = 1;
        Object $id = this.getId();
        int result1 = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $merchantId = this.getMerchantId();
        result1 = result1 * 59 + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $merchantName = this.getMerchantName();
        result1 = result1 * 59 + ($merchantName == null ? 43 : $merchantName.hashCode());
        Object $applyCreator = this.getApplyCreator();
        result1 = result1 * 59 + ($applyCreator == null ? 43 : $applyCreator.hashCode());
        Object $securityFundCash = this.getSecurityFundCash();
        result1 = result1 * 59 + ($securityFundCash == null ? 43 : $securityFundCash.hashCode());
        Object $securityFundBalance = this.getSecurityFundBalance();
        result1 = result1 * 59 + ($securityFundBalance == null ? 43 : $securityFundBalance.hashCode());
        Object $applyStatus = this.getApplyStatus();
        result1 = result1 * 59 + ($applyStatus == null ? 43 : $applyStatus.hashCode());
        Object $applyTime = this.getApplyTime();
        // A Date's hash derives from its millisecond value, matching the instant comparison in
        // equals.
        result1 = result1 * 59 + ($applyTime == null ? 43 : $applyTime.hashCode());
        Object $applyComment = this.getApplyComment();
        result1 = result1 * 59 + ($applyComment == null ? 43 : $applyComment.hashCode());
        Object $companyName = this.getCompanyName();
        result1 = result1 * 59 + ($companyName == null ? 43 : $companyName.hashCode());
        Object $finishTime = this.getFinishTime();
        result1 = result1 * 59 + ($finishTime == null ? 43 : $finishTime.hashCode());
        Object $operateType = this.getOperateType();
        result1 = result1 * 59 + ($operateType == null ? 43 : $operateType.hashCode());
        // Moving a field within this chain changes every resulting hash value, so any change here
        // should keep the same order as equals.
        return result1;
    }
}
