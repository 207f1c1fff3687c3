package com.soldatia.center.api.constant;

/**
 * 趣活订单消息
 */
public abstract class QihoMqTopicConstant {
    /**
     * 进入出货单状态
     */
    public static final String DELIVER_DATA_TOPIC = "deliverDataTopic";

    /**
     * 快递100消息
     */
    public static final String KUAIDI100_EVENT_TOPIC = "kuaiDi100EventTopic";

    /**
     * 趣活业务各种日志
     */
    public static final String QIHO_LOG_TOPIC = "qihoLogTopic";
}
