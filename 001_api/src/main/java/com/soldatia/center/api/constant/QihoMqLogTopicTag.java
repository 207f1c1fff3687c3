/*
 * Defines one public string constant for use as a tag.
 */
package com.soldatia.center.api.constant;

public class QihoMqLogTopicTag {
    /**
     * The value is identical to the constant's own name.
     */
    public final static String ORDER_STATUS_LOG_TAG = "ORDER_STATUS_LOG_TAG";
}
