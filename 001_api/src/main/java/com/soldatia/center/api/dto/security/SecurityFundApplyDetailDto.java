/*
 * Pairs one merchant-info object with one application-info object so that both travel together as
 * a single detail result. They are set either through the two-argument constructor or through
 * setters after the no-argument constructor. equals, hashCode and toString delegate entirely to
 * how SecurityMerchantInfoDto and SecurityFundApplyInfoDto define those methods. Null is allowed
 * for either part.
 */
package com.soldatia.center.api.dto.security;

import java.io.Serializable;

public class SecurityFundApplyDetailDto implements Serializable {

    /**
     * The fixed version id keeps serialized instances readable after the class changes; change it
     * only to deliberately reject data serialized by earlier builds.
     */
    private static final long serialVersionUID = 8859030129986342502L;

    /** 商家信息 */
    private SecurityMerchantInfoDto merchantInfo;

    /** 申请信息 */
    private SecurityFundApplyInfoDto apply;

    /**
     * Stores both references as given, without copying or checking them; either one may be null.
     */
    public SecurityFundApplyDetailDto(SecurityMerchantInfoDto merchantInfo, SecurityFundApplyInfoDto apply){
        this.merchantInfo = merchantInfo;
        this.apply = apply;
    }

    /**
     * Leaves both parts null until the setters are called.
     */
    public SecurityFundApplyDetailDto(){}

    public SecurityMerchantInfoDto getMerchantInfo() {
        return merchantInfo;
    }

    public SecurityFundApplyInfoDto getApply() {
        return apply;
    }

    public void setMerchantInfo(SecurityMerchantInfoDto merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setApply(SecurityFundApplyInfoDto apply) {
        this.apply = apply;
    }

    public String toString() {
        // Relies on each nested object's own toString; a null part prints as the text null.
        return "SecurityFundApplyDetailDto(merchantInfo=" + this.getMerchantInfo() + ", apply=" + this.getApply() + ")";
    }

    /**
     * Equal only when both nested parts are equal by their own equals, or are both null. The
     * canEqual call lets a subclass refuse to be equal to a plain instance.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SecurityFundApplyDetailDto)) {
            return false;
        } else {
            SecurityFundApplyDetailDto other = (SecurityFundApplyDetailDto) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$merchantInfo = this.getMerchantInfo();
                Object other$merchantInfo = other.getMerchantInfo();
                if (this$merchantInfo == null) {
                    if (other$merchantInfo != null) {
                        return false;
                    }
                } else if (!this$merchantInfo.equals(other$merchantInfo)) {
                    return false;
                }

                Object this$apply = this.getApply();
                Object other$apply = other.getApply();
                if (this$apply == null) {
                    if (other$apply != null) {
                        return false;
                    }
                } else if (!this$apply.equals(other$apply)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof SecurityFundApplyDetailDto;
    }

    /**
     * Uses the same 59 and 43 folding as equals' two fields. With both parts null the result is (1
     * * 59 + 43) * 59 + 43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        byte result = 1;
        Object $merchantInfo = this.getMerchantInfo();
        int result1 = result * 59 + ($merchantInfo == null ? 43 : $merchantInfo.hashCode());
        Object $apply = this.getApply();
        result1 = result1 * 59 + ($apply == null ? 43 : $apply.hashCode());
        return result1;
    }
}
