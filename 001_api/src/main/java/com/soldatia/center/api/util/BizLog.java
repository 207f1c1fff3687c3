/*
 * Writes business tracking records as JSON text to the logger named innerLog, all at info level.
 * The varargs log fills an slf4j-style message and wraps it as a single message field. orderLog
 * wraps the caller's JSON in an OrderLogDto envelope with type, group, time and a fresh UUID.
 */
package com.soldatia.center.api.util;

import cn.com.duiba.wolf.utils.DateUtils;
import cn.com.duiba.wolf.utils.UUIDUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.dto.OrderLogDto;

import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * 业务埋点日志
 *
 * @see BizLog#log(String, Object...)
 */
public class BizLog {

    private BizLog() {
        // 私有构造方法，防止实例化工具类
        throw new IllegalStateException("Utility class");
    }

    private static final Logger LOGGER = LoggerFactory.getLogger("innerLog");

    private static final String CLICK_GROUP = "5";
    private static final String CLICK_TYPE = "2";

    /***
     *
     * @param format 同slf4j规范
     * @param arguments 同slf4j规范
     */
    public static void log(String format, Object... arguments) {
        // Placeholders are filled in order, so log("order {} paid {}", 7, 30) yields the message
        // "order 7 paid 30".
        FormattingTuple formattingTuple = MessageFormatter.arrayFormat(format, arguments);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message", formattingTuple.getMessage());

        // Going through JSONObject escapes quotes and line breaks in the message, so each record
        // stays one JSON string.
        LOGGER.info(jsonObject.toJSONString());
    }

    /***
     *打印订单相关日志
     * @param jsonObject
     */
    public static void orderLog(JSONObject jsonObject){
        // A null object is dropped silently and produces no record.
        if (Objects.isNull(jsonObject)) {
            return;
        }
        OrderLogDto log=new OrderLogDto();
        log.setJson(jsonObject.toJSONString());
        // The caller's object sits inside the envelope as a string in json, not as a nested
        // object.
        log.setType("8");
        log.setGroup(CLICK_GROUP);
        log.setTime(DateUtils.getSecondStr(new Date()));
        // A new lower-cased UUID is drawn on every call, so records stay distinct even when their
        // time strings match.
        log.setUuid(UUIDUtils.createUUID().toLowerCase());
        LOGGER.info(JSON.toJSONString(log));
    }

    /***
     * 打印日志简单带有Throwable
     * @param msg
     * @param t
     */
    public static void log(String msg, Throwable t) {
        LOGGER.info(msg, t);
    }
}
