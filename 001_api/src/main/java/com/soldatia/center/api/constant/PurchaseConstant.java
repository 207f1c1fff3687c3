/*
 * String keys for the big screen (大屏) and 集福 screens, each with background, button, text and media
 * entries, plus the keys for the problem-order blacklist and duration. Some keys are literals, and
 * others are read from OverallConfigEnum descriptions when the class loads.
 */
package com.soldatia.center.api.constant;

import com.soldatia.center.api.enums.OverallConfigEnum;

public class PurchaseConstant {
    /*大屏*/
    public static final String BIG_BG_KEY = "BIG_BG";
    public static final String BIG_BUTTON_KEY = "BIG_BUTTON";
    public static final String BIG_TEXT_KEY = "BIG_TEXT";
    /**
     * The media key comes from the enum's description, so editing that description changes this
     * key.
     */
    public static final String BIG_MEDIA_KEY = OverallConfigEnum.BIG_MEDIA_KEY.getDesc();
    
    /*集福*/
    public static final String JF_BG_KEY = "JF_BG";
    public static final String JF_BUTTON_KEY = "JF_BUTTON";
    public static final String JF_TEXT_KEY = "JF_TEXT";
    public static final String JF_MEDIA_KEY = OverallConfigEnum.JF_MEDIA_KEY.getDesc();
    
    /*问题单黑名单*/
	public static final String AUTO_CANCEL_BLACK_KEY = OverallConfigEnum.AUTO_CANCEL_BLACK.getDesc();
	
	/*问题单持续时间*/
	public static final String AUTO_CANCEL_TIME_KEY = OverallConfigEnum.AUTO_CANCEL_TIME.getDesc();
}
