package com.galvino.hardhittercharge.backend;

// Stand-in for the object store (Aliyun OSS) that the app uploads files to with the OSS SDK. The
// SDK's endpoint is a backend host used as the bucket's own domain, so an object is PUT to and read
// from https://<host>/<key>. It keeps what is put in memory (with its content type), answers a PUT
// with the object's ETag (quoted MD5 hex), serves GET of what was put, and answers OSS's XML error
// otherwise. Backend.handle passes it every request whose path is not under /api/.

import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectStore {
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();

    private ObjectStore() {
    }

    /** What was put under this key (the path without its leading "/"), or null. */
    public static byte[] object(String key) {
        return objects.get(key);
    }

    /** Stores an object as an upload would (documents the operator's pages link to, files sent to the upload API). */
    public static void put(String key, byte[] body) {
        objects.put(key, body);
        types.put(key, key.endsWith(".pdf") ? "application/pdf" : key.endsWith(".png") ? "image/png"
                : key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
    }

    /** Answers the request and returns true, unless it is a backend API call. */
    static boolean serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (path.contains("/api/")) return false;
        String key = path.substring(1);
        String method = ex.getRequestMethod();
        int status;
        try {
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
            if ("PUT".equals(method) && !key.isEmpty()) {
                byte[] body = ex.getRequestBody().readAllBytes();
                objects.put(key, body);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                types.put(key, type == null ? "application/octet-stream" : type);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.sendResponseHeaders(status = 200, -1);
            } else if ("GET".equals(method) && objects.containsKey(key)) {
                byte[] body = objects.get(key);
                ex.getResponseHeaders().set("Content-Type", types.get(key));
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.sendResponseHeaders(status = 200, body.length);
                ex.getResponseBody().write(body);
            } else {
                boolean get = "GET".equals(method);
                status = get ? 404 : 405;
                byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>"
                        + (get ? "NoSuchKey" : "MethodNotAllowed") + "</Code><Message>"
                        + (get ? "The specified key does not exist." : "The specified method is not allowed.")
                        + "</Message><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/xml");
                ex.sendResponseHeaders(status, body.length);
                ex.getResponseBody().write(body);
            }
            System.out.println("[backend] " + method + " " + ex.getRequestHeaders().getFirst("Host") + path
                    + " (object store) -> " + status);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
        return true;
    }

    private static String md5(byte[] b) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
    }
}
