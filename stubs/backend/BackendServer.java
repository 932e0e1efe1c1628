/*
 * Replacement for the app's backend server, which can't be had here: an in-memory HTTP JSON
 * server on the JDK's HttpServer, answering the endpoints the app calls with the
 * {"code","message","msg","result"} envelope. Start: java backend.BackendServer [port].
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: reads the request, returns the result or throws Fail. */
    public interface Api {
        Object handle(Call call) throws Exception;
    }

    /** A refusal the app shows: its code and message. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this("500", message);
        }
    }

    /** The request's parameters (query, form and multipart text) and uploaded files. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String method;

        Call(String method) {
            this.method = method;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public String need(String key) throws Fail {
            String value = params.get(key);
            if (value == null || value.isEmpty()) throw new Fail("缺少参数 " + key);
            return value;
        }

        public int num(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private HttpServer http;
    public final Store store;
    public PrintStream log = System.out;

    public BackendServer() {
        store = new Store();
        new Accounts(this).register();
        new Shop(this).register();
        new Orders(this).register();
        new Props(this).register();
        new Boxes(this).register();
        new Team(this).register();
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    /** A plain HTML page that the app opens on this server by its path: a title and its lines. */
    void page(String path, String title, String... lines) {
        pages.put(path, html(title, lines));
    }

    private static String html(String title, String... lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (String line : lines) html.append("<p>").append(line).append("</p>");
        return html.append("</body></html>").toString();
    }

    /** A registered page, or a product's description page /view/product/{id}.html for any product in the store. */
    private String page(String path) {
        if (pages.containsKey(path)) return pages.get(path);
        if (!path.startsWith("/view/product/") || !path.endsWith(".html")) return null;
        synchronized (store) {
            Map<String, Object> product = store.products.get(path.substring("/view/product/".length(), path.length() - ".html".length()));
            return product == null ? null : html(String.valueOf(product.get("productName")), String.valueOf(product.get("productIntro")));
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
        log.println("backend listening on " + base());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        String page;
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                out = store.uploads.containsKey(name) ? store.uploads.get(name) : Placeholder.png(name);
                type = name.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if ((page = page(path)) != null) {
                out = page.getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else {
                Api api = routes.get(path);
                if (api == null) {
                    log.println("no endpoint " + exchange.getRequestMethod() + " " + path);
                    status = 404;
                    out = envelope("404", "no such endpoint " + path, null);
                } else {
                    Call call = parse(exchange);
                    log.println(exchange.getRequestMethod() + " " + path + " " + call.params);
                    if (call.files.size() > 0) log.println("  files " + call.files.keySet());
                    Object result;
                    synchronized (store) {
                        result = api.handle(call);
                    }
                    out = envelope("200", "操作成功", result);
                }
            }
        } catch (Fail fail) {
            out = envelope(fail.code, fail.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace(log);
            out = envelope("500", String.valueOf(e), null);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private byte[] envelope(String code, String message, Object result) {
        String base = base();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("msg", message);
        map.put("result", result);
        return GSON.toJson(map).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestMethod());
        decodeForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType.substring(contentType.indexOf("boundary=") + 9), call);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
