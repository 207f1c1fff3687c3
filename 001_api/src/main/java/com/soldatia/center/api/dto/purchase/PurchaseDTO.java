package com.soldatia.center.api.dto.purchase;

import java.io.Serializable;

import lombok.Data;

@Data
public class PurchaseDTO implements Serializable {

    /**
     * Keep unchanged so that serialized instances stay compatible.
     */
    private static final long serialVersionUID = 2943180224762602266L;

    /**
     * 大图购买 or 积分兑换
     * 大图-背景
     * PurchaseConstant.BIG_BG_KEY
     *
     * 大图-按钮
     * PurchaseConstant.BIG_BUTTON_KEY
     *
     * 大图-文案
     * PurchaseConstant.BIG_TEXT_KEY
     *
     * 大图-素材ID
     * PurchaseConstant.BIG_MEDIA_KEY
     *
     * 积分兑换-背景
     * PurchaseConstant.JF_BG_KEY
     *
     * 积分兑换-按钮
     * PurchaseConstant.JF_BUTTON_KEY
     *
     * 积分兑换-文案
     * PurchaseConstant.JF_TEXT_KEY
     *
     * 积分兑换-素材ID
     * PurchaseConstant.JF_MEDIA_KEY
     */
    private String purchaseType;

    /**
     * 背景大图
     */
    private String bgImgUrl;

    /**
     * 按钮大图
     */
    private String buttonImgUrl;

    /**
     * 文案
     */
    private String txt;
}
