// Stand-in for the parameter of the shield (risk control) service's blacklist check, another
// company's service that no registry serves: the members the program calls.
package com.baiqi.shield.center.api.param;

import java.io.Serializable;

public class BlackListCheckParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long itemId;
    private String mobile;
    private Long merchantId;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
