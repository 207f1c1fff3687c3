// Stand-in for the answer of the shield (risk control) service's blacklist check, another
// company's service that no registry serves: the members the program calls.
package com.baiqi.shield.center.api.dto;

import java.io.Serializable;

public class BlackListCheckDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** True when the order passes: none of its keys is blacklisted. */
    private Boolean checkResult;

    public Boolean getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Boolean checkResult) {
        this.checkResult = checkResult;
    }
}
