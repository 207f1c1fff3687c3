/*
 * Carries three Boolean flags that tell callers whether to hide a payment channel. Each flag
 * starts as FALSE, so a freshly built object hides nothing.
 */
package com.soldatia.center.api.dto.blackList;

import java.io.Serializable;

public class OnlinePayCheckDto implements Serializable {

    //隐藏COD支付渠道
    private Boolean hiddenCODChannel = Boolean.FALSE;
    //隐藏支付宝支付渠道
    private Boolean hiddenAliPayChannel = Boolean.FALSE;
    //隐藏iNow支付宝支付渠道
    private Boolean hiddenINowPayChannel = Boolean.FALSE;

    /**
     * Passing null to the setter replaces the FALSE default, and this getter then returns null.
     */
    public Boolean getHiddenCODChannel() {
        return hiddenCODChannel;
    }

    public void setHiddenCODChannel(Boolean hiddenCODChannel) {
        this.hiddenCODChannel = hiddenCODChannel;
    }

    public Boolean getHiddenAliPayChannel() {
        return hiddenAliPayChannel;
    }

    public void setHiddenAliPayChannel(Boolean hiddenAliPayChannel) {
        this.hiddenAliPayChannel = hiddenAliPayChannel;
    }


    public Boolean getHiddenINowPayChannel() {
        return hiddenINowPayChannel;
    }

    public void setHiddenINowPayChannel(Boolean hiddenINowPayChannel) {
        this.hiddenINowPayChannel = hiddenINowPayChannel;
    }
}
