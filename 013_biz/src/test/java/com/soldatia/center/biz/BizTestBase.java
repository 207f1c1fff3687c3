package com.soldatia.center.biz;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.dangdang.ddframe.job.internal.schedule.JobRegistry;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Base of the tests that start the program: one context for all of them, on a free port that is
 * known before the start (so settings may point at stand-ins served by the program itself), with
 * its own ZooKeeper namespace for the jobs.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = "elastic.job.namespace=qiho-center-test-${random.uuid}")
public abstract class BizTestBase {

    private static final int PORT = freePort();

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected ObjectMapper objectMapper;

    @DynamicPropertySource
    static void serverPort(DynamicPropertyRegistry registry) {
        registry.add("server.port", () -> PORT);
    }

    /** Calls a remote service the way a caller does, and returns the JSON answer. */
    protected JsonNode call(String service, String method, Object... args) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        try {
            String body = rest.postForObject("/" + service + "/" + method,
                    new HttpEntity<>(objectMapper.writeValueAsString(args), headers), String.class);
            return objectMapper.readTree(body == null ? "null" : body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Fires a registered job now, as its cron would; it runs on the scheduler's thread. */
    protected void triggerJob(String jobName) {
        JobRegistry.getInstance().getJobScheduleController(jobName).triggerJob();
    }

    /** A number below a billion, new in every call: ids and keys of the data a test writes. */
    protected static long uniqueNumber() {
        return Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L);
    }

    /** Waits up to ten seconds for what a job or a worker does on another thread. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
