/*
 * Defines string keys for two groups of display items, big image and points exchange, where each
 * value is its constant name without the _KEY suffix.
 */
package com.soldatia.center.api.constant;

/**
 * Each group has four keys: background, button, text and media ID.
 */
public class PurchaseConstant {

    /**
     * 大图-背景
     */
    public static final String BIG_BG_KEY = "BIG_BG";

    /**
     * 大图-按钮
     */
    public static final String BIG_BUTTON_KEY = "BIG_BUTTON";

    /**
     * 大图-文案
     */
    public static final String BIG_TEXT_KEY = "BIG_TEXT";

    /**
     * 大图-素材ID
     */
    public static final String BIG_MEDIA_KEY = "BIG_MEDIA";

    /**
     * 积分兑换-背景
     */
    public static final String JF_BG_KEY = "JF_BG";

    /**
     * 积分兑换-按钮
     */
    public static final String JF_BUTTON_KEY = "JF_BUTTON";

    /**
     * 积分兑换-文案
     */
    public static final String JF_TEXT_KEY = "JF_TEXT";

    /**
     * 积分兑换-素材ID
     */
    public static final String JF_MEDIA_KEY = "JF_MEDIA";
}
