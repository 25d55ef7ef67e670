package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): the Aliyun OSS bucket the app uploads images to
// (utils.selectImage.ALiUploadManager). The OSS client takes the backend's host as its (CNAME) endpoint,
// so an object is PUT to https://<host>/<key> and read back from the same URL. Objects (keys under
// app/) are kept in memory for one run; a PUT answers the ETag (the body's MD5) OSS clients read.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectStore {
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();   // key -> body

    static void serve(HttpServer server) {
        server.createContext("/app/", ObjectStore::handle);
    }

    /** Stores an object as an upload would (documents the operator's pages link to). */
    public static void put(String key, byte[] body) {
        objects.put(key, body);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        String method = ex.getRequestMethod();
        int status = 200;
        byte[] body = new byte[0];
        if (method.equals("PUT")) {
            objects.put(key, ex.getRequestBody().readAllBytes());
            ex.getResponseHeaders().set("ETag", etag(objects.get(key)));
        } else if (method.equals("GET") && objects.containsKey(key)) {
            body = objects.get(key);
            String name = key.toLowerCase();
            ex.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream");
            ex.getResponseHeaders().set("ETag", etag(body));
        } else {
            status = objects.containsKey(key) ? 405 : 404;
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
        System.out.println("[backend] " + method + " " + ex.getRequestHeaders().getFirst("Host") + "/" + key + " -> " + status);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String etag(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02X", b));
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
