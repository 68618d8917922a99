package com.calretro.http;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JHttpUtilsTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postAndGetReturnTheAnswerAndOtherCodesGiveNull() {
        assertEquals("POST null a=1\n", JHttpUtils.http_Post(base + "/echo", Collections.singletonMap("a", "1")));
        assertEquals("GET a=1 \n", JHttpUtils.http_Get(base + "/echo", Collections.singletonMap("a", "1")));
        assertNull(JHttpUtils.http_Post(base + "/missing", "a=1"));
        assertNull(JHttpUtils.http_Get(base + "/missing"));
    }
}
