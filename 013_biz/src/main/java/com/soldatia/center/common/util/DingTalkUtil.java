package com.soldatia.center.common.util;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends text messages to a chat robot's webhook.
 */
public final class DingTalkUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(DingTalkUtil.class);

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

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
            HttpRequest request = HttpRequest.newBuilder(URI.create(robotUrl)).timeout(Duration.ofSeconds(10))
                    .header("Content-Type", "application/json;charset=utf-8")
                    .POST(HttpRequest.BodyPublishers.ofString(message.toJSONString())).build();
            String body = CLIENT.send(request, HttpResponse.BodyHandlers.ofString()).body();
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
