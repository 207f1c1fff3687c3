/*
 * Carries a share URL and an Integer exclusive discount amount for an item's config, with plain
 * accessors.
 */
package com.soldatia.center.api.dto.config;

import java.io.Serializable;

public class WechatItemConfigDto implements Serializable {

    private static final long serialVersionUID = 830165358951613351L;
    private String shareUrl;
    /**
     * 独享优惠金额
     * */
    private Integer discountAmt;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns null until the amount is set.
     */
    public Integer getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(Integer discountAmt) {
        this.discountAmt = discountAmt;
    }
}
