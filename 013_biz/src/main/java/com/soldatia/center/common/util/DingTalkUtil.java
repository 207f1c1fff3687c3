package com.soldatia.center.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.util.HttpClientUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends text messages to a chat robot's webhook.
 */
public final class DingTalkUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(DingTalkUtil.class);

    private DingTalkUtil() {
    }

    /**
     * Posts the text to the robot at robotUrl, mentioning everyone when atAll; true when the robot
     * answered errcode 0. A failure is logged, not thrown.
     */
    public static boolean sendTextMessageWith(String content, String robotUrl, boolean atAll) {
        JSONObject message = new JSONObject();
        message.put("msgtype", "text");
        message.put("text", new JSONObject().fluentPut("content", content));
        message.put("at", new JSONObject().fluentPut("isAtAll", atAll));
        try {
            String body = HttpClientUtil.sendPostJson(robotUrl, message.toJSONString());
            JSONObject answer = JSON.parseObject(body);
            if (answer != null && answer.getIntValue("errcode") == 0 && answer.containsKey("errcode")) {
                return true;
            }
            LOGGER.error("钉钉消息发送失败 answer={}", body);
        } catch (Exception e) {
            LOGGER.error("钉钉消息发送异常 url={}", robotUrl, e);
        }
        return false;
    }
}
