package com.dorvator.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands for Aliyun OSS at an IP endpoint: a plain socket server on 127.0.0.1, because the OSS
 * SDK addresses an IP endpoint as http://ip:port//key, a request line the JDK's HttpServer
 * refuses. PUT keeps the bytes in memory (answered with ETag and x-oss-request-id), GET
 * serves them back at http://127.0.0.1:port/key.
 */
final class Oss {
    /** Endpoint the app's UploadAvatarBiz uses instead of region.aliyuncs.com. */
    static final String PROPERTY = "dorvator.oss.base";
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static String base;

    private Oss() {}

    static synchronized String start() {
        if (base == null) {
            try {
                ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread t = new Thread(() -> {
                    while (true) {
                        try (Socket s = server.accept()) {
                            serve(s);
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }, "backend-oss");
                t.setDaemon(true);
                t.start();
                base = "http://127.0.0.1:" + server.getLocalPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return base;
    }

    private static void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        String[] request = line(in).split(" ");
        int length = 0;
        for (String h; !(h = line(in)).isEmpty(); ) {
            if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
        }
        byte[] body = new byte[length];
        in.readFully(body);
        // Any query string is dropped, so subresource calls such as ?acl act on the bare key,
        // where OSS treats them as separate operations.
        String key = request[1].split("\\?")[0].replaceFirst("^/+", "");
        String head = "HTTP/1.1 200 OK\r\n";
        if ("PUT".equals(request[0])) {
            objects.put(key, body);
            try {
                head += String.format("ETag: \"%032X\"\r\n", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            body = new byte[0];
        } else if ((body = objects.get(key)) == null) {
            head = "HTTP/1.1 404 Not Found\r\n";
            body = new byte[0];
        }
        OutputStream out = s.getOutputStream();
        out.write((head + "x-oss-request-id: " + Long.toHexString(System.nanoTime()) + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n' && c != -1; ) {
            if (c != '\r') b.write(c);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
