// Stand-in for the game's gift-code server (GameInterface.GIFT_CODE_URL, /cdkey/checkCdkey on port 8090):
// a plain server on 127.0.0.1 that checks the posted cdkey against stubs/giftcodes.txt ("code reward" a line)
// and answers a JSON status: "0" with the reward, "1" for an unknown code, "2" for a code this uid has used.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class GiftCodeServer implements HttpHandler {
    private final Map<String, String> rewards = new HashMap<>();
    private final Set<String> used = new HashSet<>();

    public static HttpServer start(String codesFile) throws IOException {
        GiftCodeServer handler = new GiftCodeServer();
        for (String line : Files.readAllLines(Paths.get(codesFile), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts.length == 2) {
                handler.rewards.put(parts[0], parts[1]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
        server.createContext("/cdkey/checkCdkey", handler);
        server.start();
        return server;
    }

    static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String code = form.get("cdkey");
        String reward = code == null ? null : rewards.get(code);
        if (reward == null) {
            answer(exchange, "{\"status\":\"1\"}");
        } else if (!used.add(code + "/" + form.get("uid"))) {
            answer(exchange, "{\"status\":\"2\"}");
        } else {
            answer(exchange, "{\"status\":\"0\",\"cdkey\":\"" + code + "\",\"reward\":\"" + reward + "\"}");
        }
    }
}
