// Stand-in for the app's shop backend (the HTTP server behind net/ApiService.kt): a local server on 127.0.0.1.
package com.bralavan.warehouse.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Serves the routes of {@link Shop}; an unknown method+path gets HTTP 404. */
public final class Backend {
    private final HttpServer server;
    private final Shop shop;

    private Backend(Reader seed) throws IOException {
        shop = new Shop(JsonParser.parseReader(seed).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port with the seed /seed.json from the class path. */
    public static Backend start() {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        return start(in);
    }

    public static Backend start(InputStream seed) {
        try (Reader r = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
            return new Backend(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 404;
        byte[] out = "{\"error\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
        try {
            Req r = new Req(ex);
            Shop.H h = shop.routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            if (h != null) {
                JsonElement answer;
                synchronized (shop) {
                    answer = h.on(r);
                }
                status = 200;
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = Shop.obj("error", e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: its headers, its query/form/multipart fields in one map, and its JSON body. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final JsonObject json;
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            fields(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject j = null;
            if (type != null && type.startsWith("application/json") && !text.isBlank()) {
                j = JsonParser.parseString(text).getAsJsonObject();
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                fields(text);
            } else if (type != null && type.startsWith("multipart/")) {
                parts(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            }
            json = j == null ? new JsonObject() : j;
        }

        private void fields(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private void parts(String body, String boundary) {
            for (String part : body.split("--" + boundary.replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                int n = part.indexOf("name=\"");
                if (head < 0 || n < 0 || n > head) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** A field of the JSON body, else of the query/form/multipart fields; "" when absent. */
        String get(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
