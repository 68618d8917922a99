// Stands in for the 4399 payment server (m.payment.example): pay notify and its captcha check. A billing stand-in:
// it answers unpaid unless a test's own call queues another answer with answerNext.
package cn.m4399.recharge.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import javax.imageio.ImageIO;

public class PaymentServer {
    private static final String NOTIFY_PATH = "/pay/sdk_pay_notify.php";
    private static final Queue<String[]> answers = new LinkedList<String[]>();
    private static final Random random = new Random();
    private static HttpServer server;
    private static String captcha;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(NOTIFY_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    PaymentServer.handle(exchange);
                } catch (JSONException e) {
                    send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
                }
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Queues the answer to a later pay notify: stat ("success", "error", "mark_repeat", "request_unusual" ...) and the
     * payer's uid (null: none).
     */
    public static synchronized void answerNext(String stat, String uid) {
        answers.add(new String[]{stat, uid});
    }

    /**
     * @return the code shown on the last captcha image
     */
    public static synchronized String captcha() {
        return captcha;
    }

    private static void handle(HttpExchange exchange) throws IOException, JSONException {
        String query = exchange.getRequestURI().getRawQuery();
        JSONObject form = parseForm(readAll(exchange.getRequestBody()));
        if ("ac=captcha".equals(query)) {
            send(exchange, 200, "image/png", newCaptchaImage());
            return;
        }
        JSONObject answer = new JSONObject();
        if ("ac=checkcap".equals(query)) {
            synchronized (PaymentServer.class) {
                boolean passed = captcha != null && captcha.equals(form.optString("captcha"));
                answer.put("stat", passed ? "success" : "error");
                answer.put("msg", passed ? "captcha passed" : "captcha wrong");
            }
        } else {
            String[] next;
            synchronized (PaymentServer.class) {
                next = answers.poll();
            }
            answer = form;
            answer.remove("uid");
            answer.put("stat", next == null ? "unpaid" : next[0]);
            answer.put("msg", next == null ? "order not paid" : next[0]);
            if (next != null && next[1] != null) {
                answer.put("uid", next[1]);
            }
        }
        send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes("UTF-8"));
    }

    private static byte[] newCaptchaImage() throws IOException {
        StringBuilder code = new StringBuilder();
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        synchronized (PaymentServer.class) {
            for (int i = 0; i < 4; i++) {
                code.append(random.nextInt(10));
            }
            captcha = code.toString();
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, random.nextInt(0xffffff));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JSONObject parseForm(String body) throws IOException, JSONException {
        JSONObject form = new JSONObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
