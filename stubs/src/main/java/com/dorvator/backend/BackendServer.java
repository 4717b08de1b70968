package com.dorvator.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands for the app's HTTP backend (api, heartbeat and activity hosts): an in-process server on
 * 127.0.0.1 that keeps its state in memory and speaks the app's wire format. The areas register
 * their paths in {@link #ENDPOINTS}.
 */
public final class BackendServer {
    /** Base URL the app's ApiHelper reads for its api, heartbeat and activity endpoints. */
    public static final String PROPERTY = "dorvator.api.base";
    static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static final String COOKIE = "SESSION";
    private static String base;

    private BackendServer() {}

    /**
     * Starts the server once (port from -Ddorvator.backend.port, else ephemeral), sets
     * {@link #PROPERTY} and returns the base URL.
     */
    public static synchronized String start() {
        if (base == null) {
            try {
                UserApi.register(ENDPOINTS);
                VideoApi.register(ENDPOINTS);
                RoomApi.register(ENDPOINTS);
                WalletApi.register(ENDPOINTS);
                ContentApi.register(ENDPOINTS);
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                        Integer.getInteger("dorvator.backend.port", 0)), 0);
                server.createContext("/", BackendServer::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes the daemon flag of the thread that starts it.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("backend: listening on " + base);
        }
        System.setProperty(PROPERTY, base);
        System.setProperty(Oss.PROPERTY, Oss.start());
        return base;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JSONObject body = new JSONObject();
        form(ex.getRequestURI().getRawQuery(), body);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(text, body);
        } else if (text.trim().startsWith("{")) {
            body.putAll(unwrap(JSON.parseObject(text)));
        }
        Call call = new Call(body, cookie(ex.getRequestHeaders().get("Cookie")));
        Endpoint endpoint = ENDPOINTS.get(name);
        int status = 200;
        Map<String, Object> reply = new HashMap<>();
        if (endpoint == null) {
            status = 404;
            reply.put("message", "no endpoint " + path);
        } else {
            try {
                synchronized (Store.class) {
                    reply.put("data", endpoint.handle(call));
                }
            } catch (ApiError e) {
                reply.put("exception", e.exception);
                reply.put("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply.put("message", String.valueOf(e));
            }
        }
        if (call.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.setCookie + "; Path=/; Max-Age="
                    + ("".equals(call.setCookie) ? 0 : 2592000) + "; HttpOnly");
        }
        // one object may sit in a reply twice (a room's two game lists): written out, not as a "$ref" the app cannot resolve
        byte[] out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (reply.get("data") instanceof byte[]) {
            out = (byte[]) reply.get("data");
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** A body the app's converter may have wrapped as {"data": ...} or {"param": ...}. */
    private static JSONObject unwrap(JSONObject o) {
        for (String k : new String[]{"data", "param"}) {
            Object inner = o.get(k);
            if (inner instanceof JSONObject && o.size() <= 2
                    && (o.size() == 1 || o.containsKey("reqDataBaseModelTag"))) {
                return (JSONObject) inner;
            }
        }
        return o;
    }

    private static void form(String text, JSONObject into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String cookie(List<String> headers) {
        if (headers == null) return null;
        for (String h : headers) {
            for (String c : h.split(";")) {
                String t = c.trim();
                if (t.startsWith(COOKIE + "=")) return t.substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
