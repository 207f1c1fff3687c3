/*
 * Holds short JSON key strings used for page platform fields.
 */
package com.soldatia.center.api.constant;

public class PageInfoJsonKeyConstant {
    // 页面信息字段
    public final static String JS_PLATFORM = "jp";
    public final static String JS_PLATFORM_ID = "jpId";

}
