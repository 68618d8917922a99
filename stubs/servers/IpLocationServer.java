// Stand-in for the IP location service (GetIPLoction's /GetIPLoction on port 10026): a small replacement on
// 127.0.0.1 that looks the posted ip (or the caller's address when it is empty) up in the range table
// stubs/iprange.txt ("first-ip last-ip province-id city" a line).
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class IpLocationServer implements HttpHandler {
    private final List<String[]> ranges = new ArrayList<>();

    public static HttpServer start(String rangeFile) throws IOException {
        IpLocationServer handler = new IpLocationServer();
        for (String line : Files.readAllLines(Paths.get(rangeFile), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 4) {
                handler.ranges.add(parts);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 10026), 0);
        server.createContext("/GetIPLoction", handler);
        server.start();
        return server;
    }

    static long toNumber(String ip) {
        long value = 0;
        for (String part : ip.split("\\.")) {
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String ip = GiftCodeServer.readForm(exchange).get("ip");
        if (ip == null || ip.isEmpty()) {
            ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        }
        long value = toNumber(ip);
        for (String[] range : ranges) {
            if (value >= toNumber(range[0]) && value <= toNumber(range[1])) {
                String message = "{\"province\":\"" + range[2] + "\",\"city\":\"" + range[3] + "\",\"ip\":\"" + ip + "\"}";
                GiftCodeServer.answer(exchange, "{\"ret\":0,\"message\":\"" + message.replace("\"", "\\\"") + "\"}");
                return;
            }
        }
        GiftCodeServer.answer(exchange, "{\"ret\":1,\"message\":\"unknown ip\"}");
    }
}
