/*
 * Carries a mobile number, selling price, purchase quantity, a WeChat flag and an activity id
 * together as one serializable bean.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

public class AstrictCouponParams implements Serializable {
    private String mobile;
    private Integer sellingPrice;
    private Integer buyNum;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean inWechat;
    private Long activeId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Integer sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Boolean getInWechat() {
        return inWechat;
    }

    public void setInWechat(Boolean inWechat) {
        this.inWechat = inWechat;
    }

    public Long getActiveId() {
        return activeId;
    }

    public void setActiveId(Long activeId) {
        this.activeId = activeId;
    }
}
