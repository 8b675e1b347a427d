// Stand-in for the ads config server (not the real server).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Listens on 127.0.0.1 at the port of ADS_CONFIG_URL (the URL native-lib hands the app; default
 * port 8765) and answers GET /config?package=PKG&device_id=..&app_version=.. with
 * config/PKG.json, or "[]\r\n" for a package it has no file for, and GET /icons/NAME with
 * icons/NAME.
 * Run from the project root: java stubs/server/ConfigServer.java [dir, default stubs/server]
 */
public final class ConfigServer {

    public static final String DEFAULT_CONFIG_URL = "http://127.0.0.1:8765/config?package=";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args.length > 0 ? args[0] : "stubs/server"));
        System.out.println("config stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static int port() {
        String url = System.getenv("ADS_CONFIG_URL");
        int port = URI.create(url == null || url.isEmpty() ? DEFAULT_CONFIG_URL : url).getPort();
        return port > 0 ? port : 80;
    }

    public static HttpServer start(File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        server.createContext("/config", exchange -> {
            String pkg = query(exchange, "package");
            File file = new File(dir, "config/" + pkg + ".json");
            boolean known = pkg != null && !pkg.contains("/") && file.isFile();
            send(exchange, 200, known ? Files.readAllBytes(file.toPath()) : "[]\r\n".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icons/".length());
            File file = new File(dir, "icons/" + name);
            if (name.contains("/") || !file.isFile()) {
                send(exchange, 404, new byte[0]);
            } else {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            }
        });
        server.start();
        return server;
    }

    private static String query(HttpExchange exchange, String key) {
        String q = exchange.getRequestURI().getQuery();
        if (q != null) {
            for (String part : q.split("&")) {
                if (part.startsWith(key + "=")) {
                    return part.substring(key.length() + 1);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
