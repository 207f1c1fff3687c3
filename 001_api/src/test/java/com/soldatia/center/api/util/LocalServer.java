package com.soldatia.center.api.util;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A server on a free local port for the http tests: it keeps each request and answers it with
 * {@link #answer}.
 */
class LocalServer implements AutoCloseable {

    /** One request as received: method, Content-Type and body. */
    static class Request {
        String method;
        String contentType;
        String body;
    }

    /**
     * The handler thread adds to this list under its monitor, and last() reads it under the same
     * lock.
     */
    final List<Request> requests = new ArrayList<>();
    /**
     * Volatile so that a value the test sets is seen by the handler thread.
     */
    volatile String answer = "";
    private final HttpServer server;

    LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, and url() reads the chosen one back; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(request);
            }
            // The length is the byte count of the UTF-8 encoding, not the character count. For an
            // empty answer it is 0, which HttpServer treats as a body of any length, and closing
            // the stream ends that body at once.
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Throws IndexOutOfBoundsException when no request has arrived yet.
     */
    Request last() {
        synchronized (requests) {
            return requests.get(requests.size() - 1);
        }
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges still running.
        server.stop(0);
    }
}
