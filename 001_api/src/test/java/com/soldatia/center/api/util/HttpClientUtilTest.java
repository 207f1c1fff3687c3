/*
 * Runs HttpClientUtil's calls against a LocalServer opened for each test, setting its answer and
 * checking the method, body and content type it received. Last, it checks what each call returns
 * once the server is closed.
 */
package com.soldatia.center.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class HttpClientUtilTest {

    @Test
    void sendPostSendsTheParamsAsAFormAndReturnsTheAnswer() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "ok";
            assertEquals("ok", HttpClientUtil.sendPost(server.url() + "form", Collections.singletonMap("name", "张三 a")));
            LocalServer.Request request = server.last();
            assertEquals("POST", request.method);
            // Form parameters are sent URL-encoded in UTF-8: the two Chinese characters become
            // percent escapes of their UTF-8 bytes, and the space becomes '+'.
            assertEquals("name=%E5%BC%A0%E4%B8%89+a", request.body);
        }
    }

    @Test
    void rawPostsDeclareTheirTypeAndTrimTheAnswer() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "  done \n";
            assertEquals("done", HttpClientUtil.postData(server.url(), "a=1&b=2"));
            assertEquals("application/x-www-form-urlencoded", server.last().contentType);
            assertEquals("a=1&b=2", server.last().body);
            assertEquals("done", HttpClientUtil.sendPostJson(server.url(), "{\"a\":1}"));
            assertEquals("application/json", server.last().contentType);
            assertEquals("{\"a\":1}", server.last().body);
            // postData and sendPostJson trim the answer, while sendGet returns it untouched,
            // spaces and newline included.
            assertEquals("  done \n", HttpClientUtil.sendGet(server.url() + "q?x=1"));
            assertEquals("GET", server.last().method);
        }
    }

    @Test
    void aFailedCallGivesEmptyTextFromTheFormCallsAndNullFromTheRawOnes() throws Exception {
        String url;
        // The server is closed before any call, so each request goes to a server that is no longer
        // running; none of the four calls throws.
        try (LocalServer server = new LocalServer()) {
            url = server.url();
        }
        assertEquals("", HttpClientUtil.sendPost(url, Collections.singletonMap("a", "1")));
        assertEquals("", HttpClientUtil.sendGet(url));
        assertNull(HttpClientUtil.postData(url, "a=1"));
        assertNull(HttpClientUtil.sendPostJson(url, "{}"));
    }
}
