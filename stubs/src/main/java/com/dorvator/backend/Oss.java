package com.dorvator.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands for the Aliyun OSS bucket the upload credentials name, addressed path style as the OSS
 * SDK does for an IP endpoint: PUT /bucket/key keeps the bytes in memory, GET serves them back.
 */
final class Oss {
    static final String BUCKET = "dorvator";
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private Oss() {}

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out = new byte[0];
        int status = 200;
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] in = BackendServer.readAll(ex.getRequestBody());
            objects.put(path, in);
            try {
                ex.getResponseHeaders().set("ETag", String.format("\"%032X\"",
                        new BigInteger(1, MessageDigest.getInstance("MD5").digest(in))));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        } else if (objects.containsKey(path)) {
            out = objects.get(path);
        } else {
            status = 404;
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }
}
