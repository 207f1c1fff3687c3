/*
 * Checks what BizLog writes to the logger named "innerLog" by attaching an in-memory appender
 * around each test and reading the captured events. The tests show two shapes of output: a
 * formatted message wrapped as one JSON object, and an order written as JSON with a fixed type and
 * group, a time and an id.
 */
package com.soldatia.center.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class BizLogTest {

    /**
     * Logback's own Logger type is needed here, not the SLF4J interface, because only it can
     * attach and detach appenders.
     */
    private final Logger logger = (Logger) LoggerFactory.getLogger("innerLog");
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();

    @BeforeEach
    void attach() {
        // A ListAppender keeps events only after start(). JUnit builds a new test instance for
        // each method, so each test begins with an empty list.
        appender.start();
        logger.addAppender(appender);
    }

    @AfterEach
    void detach() {
        logger.detachAppender(appender);
    }

    @Test
    void logWritesTheFormattedMessageAsOneJsonLine() {
        // With two placeholders and a trailing exception, the exception is dropped, so no
        // throwable proxy is kept. The quote and newline in the filled text are escaped inside the
        // JSON string.
        BizLog.log("[确认发货]成功 {} id:{}\n", "a\"b", 7, new IllegalStateException("x"));
        ILoggingEvent event = appender.list.get(0);
        assertEquals("{\"message\":\"[确认发货]成功 a\\\"b id:7\\n\"}", event.getFormattedMessage());
        assertNull(event.getThrowableProxy());
    }

    @Test
    void orderLogWritesTheOrderJsonWithTypeGroupTimeAndId() {
        // A null order writes nothing at all.
        BizLog.orderLog(null);
        assertTrue(appender.list.isEmpty());

        JSONObject order = new JSONObject();
        order.put("orderId", "O1");
        BizLog.orderLog(order);
        JSONObject line = JSON.parseObject(appender.list.get(0).getFormattedMessage());
        assertEquals("{\"orderId\":\"O1\"}", line.getString("json"));
        assertEquals("8", line.getString("type"));
        assertEquals("5", line.getString("group"));
        assertTrue(line.getString("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(line.getString("uuid").matches("[0-9a-f]{32}"));
    }

    @Test
    void logWithAThrowableKeepsTheMessageAndTheTrace() {
        IllegalStateException error = new IllegalStateException("x");
        // With a throwable and no other arguments, the message stays unformatted and is not
        // wrapped in JSON, and the very same throwable is attached to the event.
        BizLog.log("plain {}", error);
        ILoggingEvent event = appender.list.get(0);
        assertEquals("plain {}", event.getFormattedMessage());
        assertSame(error, ((ch.qos.logback.classic.spi.ThrowableProxy) event.getThrowableProxy()).getThrowable());
    }
}
