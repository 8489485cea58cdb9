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
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the routes of {@link Shop}; an unknown method+path gets HTTP 404. A route ending in "/*" serves
 * every path below it. In an answer, "{base}/" stands for this server's own URL.
 */
public final class Backend {
    /** The areas whose seed/NAME.json, when present, adds its top-level keys to seed.json. */
    static final String[] AREAS = {"members", "mall", "orders", "money", "datacentre", "seller", "campaigns", "buyerlists"};
    private final HttpServer server;
    private volatile Shop shop;

    private Backend() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port with the seed /seed.json (and /seed/AREA.json) from the class path. */
    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops everything written since the start: the store is the seed again, with no one logged in. */
    public void reset() {
        JsonObject seed = read("/seed.json");
        if (seed == null) throw new IllegalStateException("seed.json is not on the class path");
        for (String area : AREAS) {
            JsonObject more = read("/seed/" + area + ".json");
            if (more != null) for (Map.Entry<String, JsonElement> e : more.entrySet()) seed.add(e.getKey(), e.getValue());
        }
        shop = new Shop(seed);
    }

    private static JsonObject read(String resource) {
        InputStream in = Backend.class.getResourceAsStream(resource);
        if (in == null) return null;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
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
        String type = "application/json;charset=utf-8";
        try {
            Req r = new Req(ex);
            Shop s = shop;
            String path = ex.getRequestURI().getPath();
            Shop.H h = s.routes.get(ex.getRequestMethod() + " " + path);
            for (int i = path.lastIndexOf('/'); h == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
                h = s.routes.get(ex.getRequestMethod() + " " + path.substring(0, i) + "/*");
            }
            if (h != null) {
                Object answer;
                synchronized (s) {
                    answer = h.on(r);
                }
                if (answer instanceof Shop.Raw) {
                    Shop.Raw raw = (Shop.Raw) answer;
                    status = raw.status;
                    type = raw.type;
                    out = raw.type.startsWith("text/") ? text(new String(raw.bytes, StandardCharsets.UTF_8), r) : raw.bytes;
                } else {
                    status = 200;
                    out = text(answer.toString(), r);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = Shop.obj("error", e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] text(String s, Req r) {
        return s.replace("{base}/", r.base()).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * One request: its headers, its query/form/multipart fields in one map, the files of a multipart
     * body by field name, and its JSON body.
     */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        private final Map<String, String> fileNames = new HashMap<>();
        final JsonObject json;
        /** The raw body (an OSS object that the app PUTs). */
        final byte[] body;
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            fields(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            body = ex.getRequestBody().readAllBytes();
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
                int f = part.indexOf("filename=\"");
                if (f >= 0 && f < head) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name, part.substring(f + 10, part.indexOf('"', f + 10)));
                }
                else params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** This server's URL as the client called it, ending in "/". */
        String base() {
            return "http://" + header("Host") + "/";
        }

        /** The file name that a multipart file field was sent under; "" when absent. */
        String fileName(String field) {
            return fileNames.getOrDefault(field, "");
        }

        String path() {
            return ex.getRequestURI().getPath();
        }

        /** The path as sent: "//KEY" (the OSS SDK's path to an IP address) is read by URI as an authority and a path. */
        String target() {
            URI u = ex.getRequestURI();
            return u.getScheme() == null && u.getRawAuthority() != null ? "//" + u.getRawAuthority() + u.getRawPath() : u.getRawPath();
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
