/*
 * Checks that HttpHeaderGet.fetchHeaderStatus gives its callback the HTTP status of a URL, or -1
 * when nothing accepts the connection. Each test gets a fresh local JDK HttpServer that answers
 * 200 for /page and 404 for every other path, in both cases with no body. The status helper blocks
 * on a one-slot queue until the callback delivers a code.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpHeaderGetTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, so the base URL is built from getAddress only
        // after the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body, so only the status line reaches the client.
            exchange.sendResponseHeaders("/page".equals(exchange.getRequestURI().getPath()) ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static int status(String url) throws InterruptedException {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(1);
        HttpHeaderGet.fetchHeaderStatus(url, codes::add);
        // poll returns null after ten seconds, and unboxing that null into int throws
        // NullPointerException, so a callback that never fires fails the test instead of hanging
        // it.
        return codes.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void reportsTheServersStatusOrMinusOneWhenNothingListens() throws Exception {
        assertEquals(200, status(base + "/page"));
        assertEquals(404, status(base + "/missing"));
        int closedPort;
        // Binding port 0 and closing the socket straight away gives a port with no listener, which
        // is the refused-connection case that must report -1.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(-1, status("http://127.0.0.1:" + closedPort + "/page"));
    }
}
