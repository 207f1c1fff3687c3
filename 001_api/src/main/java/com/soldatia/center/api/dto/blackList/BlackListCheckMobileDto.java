/*
 * Holds the result of checking a mobile number against the blacklist, with a deal type and a
 * nullable Boolean check flag.
 */
package com.soldatia.center.api.dto.blackList;

import com.soldatia.center.api.dto.BaseDto;

public class BlackListCheckMobileDto extends BaseDto{

    private static final long serialVersionUID = 7180143599680132936L;

    private Integer dealType;

    private Boolean checkResult;
    
    public Integer getDealType() {
        return dealType;
    }

    public void setDealType(Integer dealType) {
        this.dealType = dealType;
    }

    public Boolean getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Boolean checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * Sets checkResult to TRUE and returns this same instance, so a passing result can be built in
     * one expression, e.g. new BlackListCheckMobileDto().successCheckResult().
     */
    public BlackListCheckMobileDto successCheckResult() {
        this.setCheckResult(Boolean.TRUE);
        return this;
    }
    
}
