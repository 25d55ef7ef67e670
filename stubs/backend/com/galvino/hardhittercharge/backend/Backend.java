/*
 * Answers the app's API from one in-memory object. start() builds it once per JVM from the seed
 * data, sets up TLS from a PKCS12 key and binds an HTTPS server to the first address in the hosts
 * file. The synchronized handle first offers each request to ObjectStore, then parses query, form
 * or JSON parameters into a Req and picks the handler by the path after "/api/", including routes
 * that other classes add. It wraps the handler's result or Fail in an errorcode/message/data
 * object, or sends a returned byte array as a PDF. The login, code, registration and cancellation
 * handlers share the users, tokens, codes and verified maps, and registering or resetting a
 * password needs a recent successful checkCode for that phone first. Public methods such as
 * lastCode, user and expireTokens let callers read or change that state.
 */
package com.galvino.hardhittercharge.backend;

// Stand-in for the app's backend: the REST API under request.Config.baseHttpUrl
// (https://www.backend.example/api/), a server that commands charging posts. It serves HTTPS on
// 127.0.0.1:443 with the key made by stubs/backend/keys.sh, answers
// {"errorcode":0,"message":...,"data":...} computed from the request and from stubs/backend/data.json
// (state kept in memory, seeded from that file), and logs one line per request and every SMS code it
// "sends" to System.out.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final String DATA_FILE = "stubs/backend/data.json";
    static final String KEY_FILE = "target/backend/backend.p12";
    static final String HOSTS_FILE = "stubs/backend/hosts";
    static final String SERVER_PROPERTY = "backend.server";
    static final char[] KEY_PASSWORD = "changeit".toCharArray();

    private static Backend instance;

    private final HttpsServer server;
    private final Map<String, Api> routes = new HashMap<>();
    private final Random random = new Random();
    private final Stations st = new Stations(this);
    private int nextUserId;

    final JSONObject data;
    final JSONObject settings;
    final ZoneId zone;
    final Map<String, JSONObject> users = new LinkedHashMap<>();      // by phone
    private final Set<String> cancelled = new HashSet<>();             // phones of cancelled accounts
    private final Map<String, Map<String, String>> cancelReasons = new HashMap<>(); // phone -> what userCancel was sent
    private final Map<String, Object[]> tokens = new HashMap<>();     // token -> {phone, expiry ms}
    private final Map<String, Object[]> codes = new HashMap<>();      // phone#type -> {code, sent ms}
    private final Map<String, String> lastCodes = new HashMap<>();    // phone -> last code sent
    private final Map<String, Long> verified = new HashMap<>();       // phone -> time its code was checked
    private final Map<String, Set<Object>> noticesShown = new HashMap<>();
    final Map<String, Set<String>> collections = new HashMap<>();     // userId -> collected stationIds

    interface Api {
        Object call(Req r) throws Fail;
    }

    /** An answer with a non-zero errorcode. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query string, form or JSON body) and the user its token names. */
    class Req {
        final Map<String, String> params = new TreeMap<>();
        byte[] body = new byte[0];
        String message = "操作成功";

        String p(String key) {
            return params.get(key);
        }

        String p(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        String need(String key) throws Fail {
            String v = params.get(key);
            if (v == null || v.isEmpty()) throw new Fail(1006, "缺少参数: " + key);
            return v;
        }

        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(params.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The user the token names; 2002 when the token is missing, unknown or expired. */
        JSONObject user() throws Fail {
            JSONObject u = userOrNull();
            if (u == null) throw new Fail(2002, "登录已过期，请重新登录");
            return u;
        }

        JSONObject userOrNull() {
            Object[] t = tokens.get(p("token", ""));
            if (t == null) return null;
            if ((Long) t[1] < System.currentTimeMillis()) {
                tokens.remove(p("token"));
                return null;
            }
            return users.get((String) t[0]);
        }

        JSONObject operator() throws Fail {
            String id = p("operatorId", operators().getJSONObject(0).getString("operatorId"));
            for (JSONObject o : list("operators")) {
                if (id.equals(o.getString("operatorId"))) return o;
            }
            throw new Fail(1009, "运营商不存在: " + id);
        }
    }

    /** Starts the stand-in once per JVM and returns it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            System.getProperties().remove(SERVER_PROPERTY);
            instance = null;
        }
    }

    /** The last SMS code sent to this phone (any type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The pending code of this phone and type (0 register, 1 reset password, 2 cancel account, 3 login), or null. */
    public synchronized String lastCode(String phone, int type) {
        Object[] c = codes.get(phone + "#" + type);
        return c == null ? null : (String) c[0];
    }

    /** What the cancellation of this phone's account was sent (reason, append, concatType, imgs), or null. */
    public synchronized Map<String, String> cancelReason(String phone) {
        return cancelReasons.get(phone);
    }

    /** A copy of the user record of this phone (password included), or null. */
    public synchronized JSONObject user(String phone) {
        JSONObject u = users.get(phone);
        return u == null ? null : u.clone();
    }

    /** Makes every token of this phone expired, so the next call with one of them gets 2002. */
    public synchronized void expireTokens(String phone) {
        for (Object[] t : tokens.values()) {
            if (phone.equals(t[0])) t[1] = 0L;
        }
    }

    private Backend() throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        settings = data.getJSONObject("settings");
        zone = ZoneId.of(settings.getString("timeZone"));
        nextUserId = settings.getIntValue("firstNewUserId");
        for (JSONObject u : list("users")) users.put(u.getString("phone"), u);
        routes();

        if (!Files.exists(Paths.get(KEY_FILE))) {
            new ProcessBuilder("bash", "stubs/backend/keys.sh").inheritIO().start().waitFor();
        }
        // The JDK's TLS classes must set up without Conscrypt (which Robolectric puts first): its EC
        // parameters fail on binary curves and its XDH generator fails, so it is set aside meanwhile,
        // and key exchange keeps to the groups below.
        if (System.getProperty("jdk.tls.namedGroups") == null) {
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,ffdhe2048");
        }
        Provider[] providers = Security.getProviders();
        Map<Integer, Provider> setAside = new TreeMap<>();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) setAside.put(i + 1, providers[i]);
        }
        for (Provider p : setAside.values()) Security.removeProvider(p.getName());
        SSLContext ssl;
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_FILE)) {
                keyStore.load(in, KEY_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore, KEY_PASSWORD);
            ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            ssl.createSSLEngine();
        } finally {
            for (Map.Entry<Integer, Provider> e : setAside.entrySet()) Security.insertProviderAt(e.getValue(), e.getKey());
        }

        // It listens where the hosts file that the app's JVM reads sends the backend's names.
        String address = "127.0.0.1";
        for (String line : Files.readAllLines(Paths.get(HOSTS_FILE))) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                address = line.trim().split("\\s+")[0];
                break;
            }
        }
        // Robolectric loads this class again for each sandbox (each test configuration), so a server that
        // another copy of the class started is found through the system properties and stopped first.
        Object other = System.getProperties().get(SERVER_PROPERTY);
        if (other instanceof HttpsServer) ((HttpsServer) other).stop(0);
        // A stopped server frees its port a moment later: a restart waits for it.
        HttpsServer created = null;
        for (int tries = 0; created == null; tries++) {
            try {
                created = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 0);
            } catch (java.net.BindException e) {
                if (tries == 50) throw e;
                Thread.sleep(100);
            }
        }
        server = created;
        System.getProperties().put(SERVER_PROPERTY, server);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[backend] listening on https://" + address + ":443, data from " + DATA_FILE);
    }

    private void routes() {
        // login, codes and accounts
        routes.put("web-auth/auth/getTokenByMobile", this::tokenByMobile);
        routes.put("web-auth/auth/getTokenByCode", this::tokenByCode);
        routes.put("web-auth/auth/getTokenByAuto", this::tokenByAuto);
        routes.put("web-auth/auth/logout", this::logout);
        routes.put("web-auth/auth/password/reset", this::changePassword);
        routes.put("web-payv2/payv2/app/getRegisterCode", this::sendCode);
        routes.put("web-payv2/payv2/app/checkRegisterCode", this::checkCode);
        routes.put("web-payv2/payv2/app/checkUserExist", this::checkUserExist);
        routes.put("web-auth/auth/app/registerUser", this::register);
        routes.put("web-payv2/payv2/app/registerUser", this::register);
        routes.put("user", this::register);
        routes.put("web-payv2/payv2/app/resetPassword", this::resetPassword);
        routes.put("web-pay/pay/app/resetPassword", this::resetPassword);
        routes.put("web-payv2/payv2/user/userCancel", this::cancelAccount);
        // user
        routes.put("web-payv2/payv2/user/information", this::information);
        routes.put("web-payv2/payv2/user/getAccountStatus", this::accountStatus);
        routes.put("web-user/user/updateUserPortrait", this::updatePortrait);
        routes.put("coupon/pool/queryNotShowRecordList", this::couponsNotShown);
        routes.put("web-payv2/payv2/order/charge/list", r -> records(r, "chargeOrders", "endTime"));
        routes.put("web-barrier/parking/order/getParkingOrderPageListByUserId", r -> records(r, "parkingLotRecords", "entryTime"));
        routes.put("web-payv2/payv2/parking/order/list", r -> records(r, "parkLockRecords", "beginTime"));
        routes.put("roadgate/placeholder/gun/getOrderListByUserId", r -> records(r, "occupyRecords", "chargeCompleteTime"));
        routes.put("web-applets/applets/chargeing/order", st::charging);
        // operator
        routes.put("web-payv2/payv2/operator/information", r -> r.operator().clone());
        routes.put("web-payv2/payv2/operator/info", r -> r.operator().clone());
        routes.put("payv2/operator/getContactInformation", this::contact);
        routes.put("web-payv2/payv2/app/getLastVersion", this::lastVersion);
        routes.put("activity/findActivityList", this::activities);
        routes.put("points/menu/setting/myMenu", this::menus);
        routes.put("web-message/message/queryNoticeInfoByOperatorId", this::notice);
        // stations
        routes.put("station/findUnionStationsForMap", st::forMap);
        routes.put("station/findUnionStations", st::search);
        routes.put("station/findStationDetailForMap", st::detail);
        routes.put("web-station/station/findStationDetail", r -> Stations.detail(st, r));
        routes.put("web-station/station/stationCollect", r -> st.collect(r, true));
        routes.put("web-station/station/cancleStationCollect", r -> st.collect(r, false));
        routes.put("web-payv2/payv2/charger/status", st::chargerStatus);
        Charging.routes(this, routes);
        Payments.routes(this, routes);
        Account.routes(this, routes);
        Profile.routes(this, routes);
        routes.put("user/active", r -> Verification.active(this, r));
        Invoices.routes(this, routes);
        ChargingSocket.start(this, routes);
    }

    private synchronized void handle(HttpExchange ex) {
        if (ObjectStore.serve(ex)) return;
        Req r = new Req();
        int status = 200;
        JSONObject out = new JSONObject(true);
        byte[] file = null;                                            // an answer that is a file (a PDF)
        String path = ex.getRequestURI().getRawPath();
        try {
            parse(ex, r);
            int i = path.indexOf("/api/");
            Api api = i < 0 ? null : routes.get(path.substring(i + 5));
            if (api == null) {
                status = 404;
                reply(out, 404, "接口不存在: " + path, null);
            } else {
                try {
                    Object d = api.call(r);
                    if (d instanceof byte[]) file = (byte[]) d;
                    else reply(out, 0, r.message, d);
                } catch (Fail f) {
                    reply(out, f.code, f.getMessage(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply(out, 500, "服务器错误: " + e, null);
        }
        Map<String, String> shown = new TreeMap<>(r.params);
        for (String k : shown.keySet()) {
            if (k.toLowerCase().contains("password")) shown.put(k, "***");
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path
                + " " + shown + " -> " + status + " " + (file != null ? file.length + " bytes" : out.get("errorcode") + " " + out.get("message")));
        try {
            byte[] body = file != null ? file : JSON.toJSONString(out, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", file != null ? "application/pdf" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Query string for every method; a POST body is form-encoded, or JSON (an object's keys, or an array under "body") when sent as application/json. */
    private void parse(HttpExchange ex, Req r) throws Exception {
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        r.body = raw;
        if (raw.length == 0) return;
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("application/json") && body.trim().startsWith("[")) {
            r.params.put("body", body);                                // a JSON array is kept whole
        } else if (type != null && type.contains("application/json")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                r.params.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
            }
        } else if (type == null || !type.startsWith("multipart/")) {
            form(body, r.params);
        }
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void reply(JSONObject out, int code, String message, Object data) {
        out.put("errorcode", code);
        out.put("message", message);
        out.put("data", data);
    }

    // ---- data helpers ----

    List<JSONObject> list(String name) {
        JSONArray a = data.getJSONArray(name);
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    JSONArray operators() {
        return data.getJSONArray("operators");
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    private boolean active(JSONObject o) {
        long t = now();
        return o.getLongValue("beginTime") <= t && t <= o.getLongValue("endTime");
    }

    private JSONObject knownUser(String phone) throws Fail {
        JSONObject u = users.get(phone);
        if (u != null) return u;
        if (cancelled.contains(phone)) throw new Fail(1005, "该账号已注销");
        throw new Fail(1002, "用户不存在");
    }

    // ---- login and accounts ----

    private Object login(JSONObject u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long seconds = settings.getLongValue("tokenSeconds");
        tokens.put(token, new Object[]{u.getString("phone"), System.currentTimeMillis() + seconds * 1000});
        r.message = "登录成功";
        JSONObject d = new JSONObject(true);
        d.put("token", token);
        d.put("expired", seconds);
        d.put("userId", u.getString("userId"));
        return d;
    }

    private Object tokenByMobile(Req r) throws Fail {
        JSONObject u = knownUser(r.need("mobile"));
        if (!u.getString("password").equals(r.need("password"))) throw new Fail(1001, "密码错误");
        return login(u, r);
    }

    private Object tokenByCode(Req r) throws Fail {
        JSONObject u = knownUser(r.need("mobile"));
        useCode(u.getString("phone"), "3", r.need("code"));
        return login(u, r);
    }

    /** code = 3DES(phone + System.currentTimeMillis()) as welcome.SplishAct makes it; accepted while recent. */
    private Object tokenByAuto(Req r) throws Fail {
        String phone = r.need("mobile");
        JSONObject u = knownUser(phone);
        String plain = des3Decode(r.need("code"), phone);
        if (plain == null) throw new Fail(1008, "自动登录校验失败");
        long age = Math.abs(System.currentTimeMillis() - Long.parseLong(plain.substring(phone.length())));
        if (age > settings.getJSONObject("autoLogin").getLongValue("maxAgeSeconds") * 1000) {
            throw new Fail(1008, "自动登录已过期，请重新登录");
        }
        return login(u, r);
    }

    /** Tries DESede CBC (with the configured IV) and ECB, on Base64 or hex text; keeps the result that reads phone + digits. */
    private String des3Decode(String code, String phone) {
        JSONObject cfg = settings.getJSONObject("autoLogin");
        SecretKeySpec key = new SecretKeySpec(cfg.getString("key").getBytes(StandardCharsets.UTF_8), "DESede");
        IvParameterSpec iv = new IvParameterSpec(cfg.getString("iv").getBytes(StandardCharsets.UTF_8));
        List<byte[]> inputs = new ArrayList<>();
        if (code.matches("([0-9a-fA-F]{2})+")) inputs.add(hex(code));
        try {
            inputs.add(Base64.getMimeDecoder().decode(code.replace(' ', '+').replace('-', '+').replace('_', '/')));
        } catch (IllegalArgumentException ignored) {
        }
        for (byte[] in : inputs) {
            for (String mode : new String[]{"DESede/CBC/PKCS5Padding", "DESede/ECB/PKCS5Padding"}) {
                try {
                    Cipher c = Cipher.getInstance(mode);
                    if (mode.contains("CBC")) c.init(Cipher.DECRYPT_MODE, key, iv);
                    else c.init(Cipher.DECRYPT_MODE, key);
                    String s = new String(c.doFinal(in), StandardCharsets.UTF_8);
                    if (s.startsWith(phone) && s.substring(phone.length()).matches("\\d{10,}")) return s;
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private Object logout(Req r) throws Fail {
        r.user();
        tokens.remove(r.p("token"));
        r.message = "已退出登录";
        return null;
    }

    private Object changePassword(Req r) throws Fail {
        JSONObject u = r.user();
        if (!u.getString("password").equals(r.need("oldPassword"))) throw new Fail(1001, "原密码错误");
        u.put("password", r.need("newPassword"));
        r.message = "密码修改成功";
        return null;
    }

    /** type: 0 register, 1 reset password, 2 cancel account, 3 login by code. */
    private Object sendCode(Req r) throws Fail {
        String phone = r.need("to");
        String type = r.p("type", "0");
        if (!phone.matches("1\\d{10}")) throw new Fail(1006, "手机号格式错误");
        if ("0".equals(type) && users.containsKey(phone)) throw new Fail(1004, "该手机号已注册");
        if (!"0".equals(type)) knownUser(phone);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, new Object[]{code, System.currentTimeMillis()});
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): verification code " + code);
        r.message = "验证码已发送";
        return null;
    }

    private boolean codeMatches(String phone, String type, String code) {
        Object[] c = codes.get(phone + "#" + type);
        return c != null && c[0].equals(code)
                && System.currentTimeMillis() - (Long) c[1] <= settings.getLongValue("codeSeconds") * 1000;
    }

    private void useCode(String phone, String type, String code) throws Fail {
        if (!codeMatches(phone, type, code)) throw new Fail(1003, "验证码错误或已过期");
        codes.remove(phone + "#" + type);
    }

    /** Checks the code against the codes pending for the phone (any type); registering or resetting then needs this check. */
    private Object checkCode(Req r) throws Fail {
        String phone = r.need("to");
        String code = r.need("code");
        for (String type : new String[]{"0", "1", "2", "3"}) {
            if (codeMatches(phone, type, code)) {
                codes.remove(phone + "#" + type);
                verified.put(phone, System.currentTimeMillis());
                r.message = "验证成功";
                JSONObject d = new JSONObject();
                d.put("token", UUID.randomUUID().toString().replace("-", ""));
                return d;
            }
        }
        throw new Fail(1003, "验证码错误或已过期");
    }

    private void needVerified(String phone) throws Fail {
        Long t = verified.get(phone);
        if (t == null || System.currentTimeMillis() - t > settings.getLongValue("verifySeconds") * 1000) {
            throw new Fail(1003, "请先完成短信验证");
        }
        verified.remove(phone);
    }

    private Object checkUserExist(Req r) throws Fail {
        if (!users.containsKey(r.need("user"))) throw new Fail(1002, "未注册");
        r.message = "已注册";
        return null;
    }

    private Object register(Req r) throws Fail {
        String phone = r.need("userName");
        String password = r.need("password");
        if (users.containsKey(phone)) throw new Fail(1004, "该手机号已注册");
        needVerified(phone);
        JSONObject u = data.getJSONObject("newUser").clone();
        u.put("phone", phone);
        u.put("password", password);
        u.put("userId", "U" + nextUserId++);
        u.put("nickName", "用户" + phone.substring(phone.length() - 4));
        u.put("operatorId", r.p("operatorId", ""));
        u.put("createTime", now());
        users.put(phone, u);
        cancelled.remove(phone);
        r.message = "注册成功";
        JSONObject d = new JSONObject();
        d.put("userId", u.getString("userId"));
        return d;
    }

    private Object resetPassword(Req r) throws Fail {
        JSONObject u = knownUser(r.need("user"));
        String password = r.need("password");
        needVerified(u.getString("phone"));
        u.put("password", password);
        r.message = "密码重置成功";
        return null;
    }

    /** Needs the type-2 code sent to the user's phone; afterwards the account is gone and cannot log in. */
    private Object cancelAccount(Req r) throws Fail {
        JSONObject u = r.user();
        String phone = u.getString("phone");
        useCode(phone, "2", r.need("code"));
        users.remove(phone);
        cancelled.add(phone);
        cancelReasons.put(phone, new TreeMap<>(r.params));
        tokens.values().removeIf(t -> phone.equals(t[0]));
        r.message = "账号已注销";
        return null;
    }

    // ---- user ----

    /** The balance held for the user's running charging sessions, in yuan. */
    private double transit(JSONObject u, Req r) {
        double sum = 0;
        for (JSONObject s : st.sessions(u.getString("userId"), r)) sum += s.getIntValue("cost") / 100.0;
        return sum;
    }

    private int unusedCoupons(String userId) {
        int n = 0;
        for (JSONObject c : list("couponRecords")) {
            if (userId.equals(c.getString("userId")) && c.getIntValue("status") == 0) n++;
        }
        return n;
    }

    private Object information(Req r) throws Fail {
        JSONObject u = r.user();
        JSONObject d = u.clone();
        d.remove("password");
        d.put("couponNum", unusedCoupons(u.getString("userId")));
        d.put("balance", round(u.getDoubleValue("balance") - transit(u, r), 2));
        return d;
    }

    private Object accountStatus(Req r) throws Fail {
        JSONObject u = r.user();
        double transit = transit(u, r);
        JSONObject d = new JSONObject(true);
        d.put("accountId", u.getString("userId"));
        d.put("name", u.getString("name"));
        d.put("balance", round(u.getDoubleValue("balance") - transit, 2));
        d.put("transitAmount", round(transit, 2));
        d.put("presentBalance", u.getDoubleValue("presentBalance"));
        d.put("payBalance", round(Math.max(0, d.getDoubleValue("balance") - d.getDoubleValue("presentBalance")), 2));
        d.put("pointsBalance", round(u.getIntValue("remainPoints") / Math.max(1.0, u.getIntValue("exchangeRatio")), 2));
        d.put("status", 1);
        d.put("type", 1);
        d.put("createTime", u.getLongValue("createTime"));
        return d;
    }

    private Object updatePortrait(Req r) throws Fail {
        r.user().put("portrait", r.need("portrait"));
        return null;
    }

    /** The user's coupon records not yet shown, grouped by coupon; they count as shown afterwards. */
    private Object couponsNotShown(Req r) throws Fail {
        String userId = r.user().getString("userId");
        Map<String, JSONObject> byCoupon = new LinkedHashMap<>();
        for (JSONObject rec : list("couponRecords")) {
            if (!userId.equals(rec.getString("userId")) || rec.getBooleanValue("shown")) continue;
            rec.put("shown", true);
            JSONObject item = byCoupon.get(rec.getString("couponId"));
            if (item == null) {
                for (JSONObject c : list("coupons")) {
                    if (c.getString("couponId").equals(rec.getString("couponId"))) item = c.clone();
                }
                item.put("recordCount", 0);
                byCoupon.put(rec.getString("couponId"), item);
            }
            item.put("recordCount", item.getIntValue("recordCount") + 1);
        }
        return new ArrayList<>(byCoupon.values());
    }

    /** One page (page from 1, size) of the user's records from the data list, newest first. */
    private Object records(Req r, String name, String timeField) throws Fail {
        JSONObject u = r.user();
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject rec : list(name)) {
            if (u.getString("userId").equals(rec.getString("userId"))) all.add(st.withStation(rec, r));
        }
        all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeField)).reversed());
        return page(all, r);
    }

    /** The page that the request's page (from 1) and size ask for, in the paged form the app reads. */
    static JSONObject page(List<JSONObject> all, Req r) {
        int size = Math.max(1, r.num("size", 10));
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        int totalPage = (all.size() + size - 1) / size;
        JSONObject d = new JSONObject(true);
        d.put("content", all.subList(from, to));
        d.put("contentSize", to - from);
        d.put("pageNo", page);
        d.put("pageSize", size);
        d.put("total", all.size());
        d.put("totalPage", totalPage);
        d.put("first", page == 1);
        d.put("last", page >= totalPage);
        return d;
    }

    // ---- operator ----

    private Object contact(Req r) throws Fail {
        JSONObject o = r.operator();
        JSONObject d = new JSONObject(true);
        d.put("phone", o.getString("phone"));
        d.put("phonetwo", o.getString("phoneTwo"));
        return d;
    }

    private Object lastVersion(Req r) throws Fail {
        String id = r.operator().getString("operatorId");
        JSONObject best = null;
        for (JSONObject v : list("versions")) {
            if (id.equals(v.getString("operatorId")) && (best == null || v.getIntValue("id") > best.getIntValue("id"))) best = v;
        }
        return best;
    }

    /** Running activities of the operator; one granted to listed users only shows to those users. */
    private Object activities(Req r) throws Fail {
        String id = r.operator().getString("operatorId");
        JSONObject u = r.userOrNull();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : list("activities")) {
            if (!id.equals(a.getString("operatorId")) || !active(a)) continue;
            if (a.getIntValue("grantUserType") == 1
                    && (u == null || !("," + a.getString("userIds") + ",").contains("," + u.getString("userId") + ","))) continue;
            l.add(a);
        }
        return l;
    }

    private Object menus(Req r) throws Fail {
        String id = r.operator().getString("operatorId");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject m : list("menus")) {
            if (id.equals(m.getString("operatorId"))) l.add(m);
        }
        l.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("segment")).thenComparingInt(m -> m.getIntValue("sort")));
        return l;
    }

    /** The operator's current notice; a logged-in user gets each notice once. */
    private Object notice(Req r) throws Fail {
        String id = r.operator().getString("operatorId");
        JSONObject u = r.userOrNull();
        Set<Object> shown = u == null ? new HashSet<>() : noticesShown.computeIfAbsent(u.getString("userId"), k -> new HashSet<>());
        for (JSONObject n : list("notices")) {
            if (id.equals(n.getString("operatorId")) && n.getIntValue("status") == 1 && active(n) && shown.add(n.get("noticeLogId"))) {
                return n;
            }
        }
        return null;
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }
}
