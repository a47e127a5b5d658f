// Stand-in for the maker's switch-key (ad switch) service: it serves, on this machine, the entry
// of the asking app id from a small JSON file.
package com.zaltabex.switchkey;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /switchkey?appId=…&channel=…&versionCode=… answers {"adStatus":…,"versionCode":…} for a
 * known app id and 404 otherwise. The file is read on every request.
 */
public class SwitchKeyServer {

    public static HttpServer start(int port, final File answers) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/switchkey", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String appId = null;
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    String[] parts = pair.split("=", 2);
                    if (parts.length == 2 && parts[0].equals("appId")) {
                        appId = URLDecoder.decode(parts[1], "UTF-8");
                    }
                }
                String text = new String(Files.readAllBytes(answers.toPath()), StandardCharsets.UTF_8);
                JsonElement entry = appId == null ? null : JsonParser.parseString(text).getAsJsonObject().get(appId);
                byte[] body = (entry == null ? "{\"error\":\"unknown app\"}" : entry.toString()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(entry == null ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    /** Serves stubs/switchkey.json on the port given, until stopped. */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File("stubs/switchkey.json"));
    }
}
