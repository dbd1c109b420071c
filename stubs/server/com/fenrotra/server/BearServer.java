/*
 * Stand-in for the app's HTTP server, which can't be had: the endpoints the app calls, over an in-memory store.
 */
package com.fenrotra.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's HTTP server (its real host can't be had): the endpoints the app's
 * Service interfaces call, worked out from their callers, over an in-memory store seeded from
 * seed.json beside this file, plus the object uploads of the OSS SDK.
 * <p>
 * It listens on 127.0.0.1 (port from -Dbear.server.port, else a free one) and answers each endpoint
 * with 200 and the envelope {success, msg, obj, result}; an unknown path gets 404. The app reaches
 * it through the user-defined host of the environment screen, which BaseHttpBuilder reads.
 * Run alone: {@code java -cp <test class path> com.fenrotra.server.BearServer [port]}.
 */
public class BearServer {

    /**
     * One endpoint: reads the request and answers with an envelope (or, for getGifs, a bare list).
     */
    interface Endpoint {
        Object answer(Req req);
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /**
     * Uploaded OSS objects by key.
     */
    private final Map<String, byte[]> objects = new HashMap<>();
    /**
     * The method and URL (path and query, as sent) of each request since the last reset.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Paths that answer a failure with the given msg until the next reset.
     */
    private final Map<String, String> refusals = new HashMap<>();
    private Store store;

    private BearServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "bear-server");
            thread.setDaemon(true);
            return thread;
        }));
        reset();
        new Accounts(this);
        new Mall(this);
        new Orders(this);
        new Wallet(this);
        http.start();
    }

    /**
     * Starts a server on the port of -Dbear.server.port, or a free one.
     */
    public static BearServer start() {
        try {
            return new BearServer(Integer.getInteger("bear.server.port", 0));
        } catch (IOException e) {
            throw new IllegalStateException("The stand-in server can't listen", e);
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("bear.server.port", args[0]);
        }
        System.out.println("Bear stand-in server at " + start().url());
    }

    /**
     * The base URL the app's environment setting takes, e.g. http://127.0.0.1:41234/.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Drops everything the requests changed: the store is seeded anew and the uploads are gone.
     */
    public synchronized void reset() {
        store = new Store(url());
        objects.clear();
        requests.clear();
        refusals.clear();
    }

    /**
     * For tests: the endpoint at path (e.g. "bearApp_customer/item_collect_list") answers
     * {success: false, msg} until the next reset.
     */
    public synchronized void refuse(String path, String msg) {
        refusals.put(path, msg);
    }

    /**
     * For tests: the requests since the last reset, each as "METHOD /path?query".
     */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The security code last "sent" by SMS to the phone, or null.
     */
    public synchronized String securityCode(String phone) {
        Store.Code code = store.codes.get(phone);
        return code == null ? null : code.code;
    }

    /**
     * A copy of the stored order (status, orderCommentStatus, items...), or null.
     */
    public synchronized JSONObject order(String orderId) {
        JSONObject order = store.order(orderId);
        return order == null ? null : JSONObject.parseObject(order.toJSONString());
    }

    Store store() {
        return store;
    }

    /**
     * For tests: a copy of one table of the store as it is now (a list field of Store by name,
     * e.g. "cart", "orders", "addresses", "collections").
     */
    @SuppressWarnings("unchecked")
    public synchronized List<JSONObject> rows(String table) {
        try {
            return new ArrayList<>((List<JSONObject>) Store.class.getDeclaredField(table).get(store));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(table, e);
        }
    }

    void on(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // The SDK's "//objectKey" parses as an authority and a path: joined back, it is the key.
            URI uri = exchange.getRequestURI();
            String path = ((uri.getRawAuthority() == null ? "" : uri.getRawAuthority()) + uri.getRawPath())
                    .replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            Endpoint endpoint;
            synchronized (this) {
                requests.add(method + " " + uri);
                String refusal = refusals.get(path);
                endpoint = refusal != null ? req -> fail(refusal) : endpoints.get(method + " " + path);
            }
            if (endpoint != null) {
                byte[] json;
                synchronized (this) {
                    // Rows shared by several answers are written out each time, never as "$ref".
                    json = JSON.toJSONString(endpoint.answer(new Req(exchange, body)),
                            SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                send(exchange, 200, json);
            } else if (method.equals("PUT") && !path.isEmpty()) {
                putObject(exchange, URLDecoder.decode(path, "UTF-8"), body);
            } else if (method.equals("GET") && objects.containsKey(URLDecoder.decode(path, "UTF-8"))) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                send(exchange, 200, objects.get(URLDecoder.decode(path, "UTF-8")));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * OSS PutObject as the SDK (2.9.5) sends it to an IP endpoint: PUT //objectKey, the bucket
     * only in the Host header it takes from ClientConfiguration.setIpWithHeader (to localhost:
     * PUT /objectKey). Stores the bytes under objectKey, served by GET /objectKey, and answers
     * with their ETag, which is all the SDK reads.
     */
    private void putObject(HttpExchange exchange, String key, byte[] bytes) throws IOException {
        synchronized (this) {
            objects.put(key, bytes);
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        send(exchange, 200, new byte[0]);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------------
    // Envelopes

    static JSONObject ok(Object obj) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("msg", "成功");
        answer.put("obj", obj);
        return answer;
    }

    static JSONObject ok() {
        return ok(null);
    }

    static JSONObject okResult(List<?> result) {
        JSONObject answer = ok(null);
        answer.put("result", result);
        return answer;
    }

    static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", false);
        answer.put("msg", msg);
        return answer;
    }

    /**
     * obj.list paging: one page of the rows, with the numbers of the page.
     */
    static JSONObject okPage(List<?> rows, int pageNum, int pageSize) {
        JSONObject page = new JSONObject(true);
        page.put("list", page(rows, pageNum, pageSize));
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("total", rows.size());
        return ok(page);
    }

    /**
     * Rows of a 1-based page; past the end, none. A size of 0 or less means all rows.
     */
    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            return rows;
        }
        int from = (Math.max(pageNum, 1) - 1) * pageSize;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    // ---------------------------------------------------------------------------------------
    // Requests

    /**
     * A request's parameters (query and form fields; repeated keys kept) and JSON body.
     */
    static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final JSONObject body;
        final String ip;

        Req(HttpExchange exchange, byte[] bytes) {
            parse(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(text);
                body = new JSONObject();
            } else if (type.startsWith("application/json") && !text.trim().isEmpty()) {
                body = JSON.parseObject(text);
            } else {
                body = new JSONObject();
            }
            ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The parameter, or null when it is absent or empty (both mean "no filter").
         */
        String str(String name) {
            List<String> values = params.get(name);
            if (values == null || values.isEmpty() || values.get(0).trim().isEmpty()) {
                return null;
            }
            return values.get(0).trim();
        }

        List<String> list(String name) {
            List<String> values = new ArrayList<>();
            for (String value : params.getOrDefault(name, Collections.emptyList())) {
                if (!value.trim().isEmpty()) {
                    values.add(value.trim());
                }
            }
            return values;
        }

        Integer integer(String name) {
            BigDecimal value = num(name);
            return value == null ? null : value.intValue();
        }

        int integer(String name, int absent) {
            Integer value = integer(name);
            return value == null ? absent : value;
        }

        BigDecimal num(String name) {
            String value = str(name);
            if (value == null) {
                return null;
            }
            try {
                return new BigDecimal(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
