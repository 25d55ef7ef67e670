package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): the charging socket server that the app's
// socket.SocketService talks to, and the rates endpoint of the charging screens. A plain TCP server
// on the hosts file's address (as Backend) and the port FlavorsManager.getSocketPort gives; the app
// reaches it through its "socketHost" setting (HOST, a name the hosts file maps there).
// Frames: 1 byte 0x80|message id, a 4-byte length, a UTF-8 JSON body. It answers handshake (96),
// heartbeat (0), gun check (39), start (44) and stop (46) of a charge, booking (109) and its cancel
// (46 with a chargeId); a running charge moves its gun to status 5 in the data and gets charge
// info (52) pushed every "pushMillis", computed from the gun's power, the station's price and the
// time, until its stop condition or a stop ends it (54, then the order 56). Settings are the data
// file's "chargingSocket". Each frame is logged to System.out.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvino.hardhittercharge.flavors.FlavorsManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargingSocket {
    /** The host name the app's "socketHost" setting names. */
    public static final String HOST = "charging.example";
    static final String SERVER_PROPERTY = "chargingSocket.server";

    private static ChargingSocket instance;

    private final Backend b;
    private final JSONObject conf;
    private final ServerSocket server;
    private final Map<String, Charge> charges = new HashMap<>();   // by chargerId#gunId
    private final Map<String, JSONObject> bookings = new HashMap<>(); // by userId
    private int orders;

    /** A client connection and the user its handshake named. */
    private static class Conn {
        final Socket socket;
        final DataOutputStream out;
        JSONObject user;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(socket.getOutputStream());
        }
    }

    private static class Charge {
        Conn conn;
        JSONObject user, station, gun;
        String orderId;
        long begin;
        int chargeType, chargeNum;
        JSONObject info;
    }

    /** Adds the rates route and starts the socket server (again, if another sandbox's copy runs). */
    static void start(Backend b, Map<String, Backend.Api> routes) {
        try {
            instance = new ChargingSocket(b);
        } catch (Exception e) {
            throw new IllegalStateException("charging socket stand-in did not start", e);
        }
        routes.put("web-payv2/payv2/charger/rates", instance::rates);
    }

    private ChargingSocket(Backend b) throws Exception {
        this.b = b;
        conf = b.data.getJSONObject("chargingSocket");
        String address = "127.0.0.1";
        for (String line : Files.readAllLines(Paths.get(Backend.HOSTS_FILE))) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                address = line.trim().split("\\s+")[0];
                break;
            }
        }
        Object other = System.getProperties().get(SERVER_PROPERTY);
        if (other instanceof ServerSocket) ((ServerSocket) other).close();
        int port = FlavorsManager.getInstance().getSocketPort();
        // a closed server frees its port a moment later (when its accepting thread has left)
        ServerSocket created = null;
        for (int tries = 0; created == null; tries++) {
            ServerSocket s = new ServerSocket();
            try {
                s.bind(new InetSocketAddress(InetAddress.getByName(address), port));
                created = s;
            } catch (java.net.BindException e) {
                s.close();
                if (tries == 50) throw e;
                Thread.sleep(100);
            }
        }
        server = created;
        System.getProperties().put(SERVER_PROPERTY, server);
        daemon(this::accept);
        daemon(this::push);
        System.out.println("[charging] listening on " + address + ":" + port);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "charging-socket");
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                daemon(() -> read(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Conn c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (!server.isClosed()) {
                int head = in.readByte();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if ((head & 0x80) == 0) continue;
                JSONObject m = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                System.out.println("[charging] <- " + (head & 0x7F) + " " + m);
                synchronized (b) {
                    handle(c, head & 0x7F, m);
                }
            }
        } catch (IOException e) {
            // the client closed the connection
        } finally {
            try {
                c.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void send(Conn c, int id, JSONObject body) {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        System.out.println("[charging] -> " + id + " " + body);
        synchronized (c) {
            try {
                c.out.writeByte(0x80 | id);
                c.out.writeInt(bytes.length);
                c.out.write(bytes);
                c.out.flush();
            } catch (IOException e) {
                System.out.println("[charging] send failed: " + e);
            }
        }
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private void handle(Conn c, int id, JSONObject m) {
        switch (id) {
            case 0:
                send(c, 0, new JSONObject());
                break;
            case 96:
                handshake(c, m);
                break;
            case 39: {
                JSONObject gun = gun(m.getString("pileCode"), m.getIntValue("gunId"));
                ack(c, m, gun == null ? 1 : 0);
                if (gun != null) send(c, 40, obj("status", status(gun)));
                break;
            }
            case 44:
                startCharge(c, m);
                break;
            case 46:
                if (m.getString("chargeId") != null) cancelBooking(c, m);
                else stopCharge(c, m);
                break;
            case 109:
                book(c, m);
                break;
            default:
                break; // acks and unknown messages need no answer
        }
    }

    private void ack(Conn c, JSONObject m, int result) {
        if (m.getIntValue("type") == 1) send(c, 1, obj("requestId", m.getIntValue("index"), "resultCode", result));
    }

    private void handshake(Conn c, JSONObject m) {
        Backend.Req r = b.new Req();
        r.params.put("token", m.getString("token") == null ? "" : m.getString("token"));
        JSONObject user = r.userOrNull();
        int reason = m.getIntValue("version") != conf.getIntValue("protocolVersion") ? 1 : user == null ? 3 : 0;
        if (reason == 0) {
            c.user = user;
            for (Charge ch : charges.values()) {
                if (ch.user == user) ch.conn = c;
            }
        }
        send(c, 97, obj("result", reason == 0 ? 0 : 1, "reason", reason));
    }

    private JSONObject gun(String chargerId, int gunId) {
        for (JSONObject s : b.list("stations")) {
            for (int i = 0; i < s.getJSONArray("guns").size(); i++) {
                JSONObject g = s.getJSONArray("guns").getJSONObject(i);
                if (g.getString("chargerId").equals(chargerId) && g.getIntValue("gunId") == gunId) return g;
            }
        }
        return null;
    }

    /** The socket's gun status for each HTTP status (idle, plugged, starting, charging, stopping, done, maintenance, offline). */
    private static final int[] SOCKET_STATUS = {0, 0, 4, 5, 6, 7, 8, 8};

    /** The gun's status, or that of a charging session the data file runs on it, as the socket numbers them. */
    private int status(JSONObject gun) {
        for (JSONObject se : b.list("sessions")) {
            if (se.getString("chargerId").equals(gun.getString("chargerId")) && se.getIntValue("gunId") == gun.getIntValue("gunId")) {
                return SOCKET_STATUS[se.getIntValue("status")];
            }
        }
        return SOCKET_STATUS[gun.getIntValue("status")];
    }

    private JSONObject stationOf(JSONObject gun) {
        for (JSONObject s : b.list("stations")) {
            if (s.getJSONArray("guns").contains(gun)) return s;
        }
        return null;
    }

    /** The booking of a user other than this one on the gun (expired bookings are dropped first). */
    private JSONObject bookingOfOther(JSONObject user, String chargerId, int gunId) {
        bookings.values().removeIf(k -> k.getLongValue("expireTime") <= b.now());
        for (Map.Entry<String, JSONObject> e : bookings.entrySet()) {
            JSONObject k = e.getValue();
            if (!e.getKey().equals(user.getString("userId")) && k.getString("chargeId").equals(chargerId)
                    && k.getIntValue("gunNo") == gunId) return k;
        }
        return null;
    }

    /** Result codes as the app reads them: 1 not logged in, 2 balance short, 3 gun busy, 4 no such gun, 5 booked by another. */
    private void startCharge(Conn c, JSONObject m) {
        String chargerId = m.getString("pileCode");
        int gunId = m.getIntValue("gunId");
        JSONObject gun = gun(chargerId, gunId);
        double balance = c.user == null ? 0 : c.user.getDoubleValue("balance");
        int result = c.user == null ? 1 : gun == null ? 4 : status(gun) != 0 ? 3 : bookingOfOther(c.user, chargerId, gunId) != null ? 5
                : balance <= 0 || (m.getIntValue("chargeType") == 2 && m.getIntValue("chargeNum") > balance * 100) ? 2 : 0;
        if (result != 0) {
            send(c, 45, obj("result", result, "reason", "启动失败"));
            return;
        }
        Charge ch = new Charge();
        ch.conn = c;
        ch.user = c.user;
        ch.gun = gun;
        ch.station = stationOf(gun);
        ch.chargeType = m.getIntValue("chargeType");
        ch.chargeNum = m.getIntValue("chargeNum");
        ch.begin = System.currentTimeMillis();
        ch.orderId = "S" + chargerId + String.format("%02d", gunId) + String.format("%04d", ++orders);
        ch.info = info(ch);
        charges.put(chargerId + "#" + gunId, ch);
        bookings.remove(c.user.getString("userId"));
        gun.put("status", 3); // charging, as the HTTP side numbers it
        send(c, 51, obj("orderId", ch.orderId));
        send(c, 40, obj("status", 5));
        send(c, 45, obj("result", 0, "reason", ""));
    }

    private void stopCharge(Conn c, JSONObject m) {
        Charge ch = charges.get(m.getString("pileCode") + "#" + m.getIntValue("gunId"));
        if (ch == null || ch.user != c.user) {
            send(c, 45, obj("result", 1, "reason", "该枪上没有您的充电"));
            return;
        }
        send(c, 45, obj("result", 0, "reason", ""));
        finish(ch);
    }

    /** The charge so far: energy from the gun's power and the time, cost at the station's price now. */
    private JSONObject info(Charge ch) {
        long seconds = (System.currentTimeMillis() - ch.begin) / 1000;
        double kw = ch.gun.getDoubleValue("power");
        int energy = (int) (kw * seconds / 3600 * 100);                       // 0.01 kWh
        int soc = Math.min(100, conf.getIntValue("startSoc") + (int) (energy / conf.getDoubleValue("batteryKWh")));
        double price = 0;
        int now = LocalTime.now(b.zone).toSecondOfDay();
        for (int i = 0; i < ch.station.getJSONArray("prices").size(); i++) {
            JSONObject p = ch.station.getJSONArray("prices").getJSONObject(i);
            if (daySeconds(p.getString("begin")) <= now && now < daySeconds(p.getString("end"))) {
                price = p.getDoubleValue("elec") + p.getDoubleValue("service");
            }
        }
        return obj("pileCode", ch.gun.getString("chargerId"), "gunId", ch.gun.getIntValue("gunId"), "soc", soc,
                "money", (int) Math.round(energy * price), "energy", energy, "chargeTime", (int) (seconds / 60),
                "seconds", (int) seconds, "outputPower", (int) (kw * 1000000), "auxPower", 0,
                "accumulatedPower", energy * 10);
    }

    private static int daySeconds(String hm) {
        String[] p = hm.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60;
    }

    private boolean reached(Charge ch) {
        JSONObject i = ch.info;
        switch (ch.chargeType) {
            case 1:
                return i.getIntValue("energy") >= ch.chargeNum;
            case 2:
                return i.getIntValue("money") >= ch.chargeNum;
            case 3:
                return i.getIntValue("chargeTime") >= ch.chargeNum;
            case 4:
                return i.getIntValue("soc") >= ch.chargeNum;
            default:
                return i.getIntValue("soc") >= 100;
        }
    }

    private void push() {
        while (!server.isClosed()) {
            try {
                Thread.sleep(conf.getLongValue("pushMillis"));
            } catch (InterruptedException e) {
                return;
            }
            synchronized (b) {
                for (Charge ch : new ArrayList<>(charges.values())) {
                    ch.info = info(ch);
                    send(ch.conn, 52, ch.info);
                    if (reached(ch)) finish(ch);
                }
            }
        }
    }

    private void finish(Charge ch) {
        ch.info = info(ch);
        charges.values().remove(ch);
        ch.gun.put("status", 0);
        send(ch.conn, 54, ch.info);
        send(ch.conn, 56, obj("orderId", ch.orderId, "totalCost", ch.info.getIntValue("money"),
                "stopSoc", ch.info.getIntValue("soc"), "beginTime", ch.begin / 1000,
                "endTime", System.currentTimeMillis() / 1000, "totalEnergy", ch.info.getIntValue("energy")));
    }

    /** Result codes: 1 user not the connection's, 2 no such station, 3 bad times, 4 already booked, 5 no free gun. */
    private void book(Conn c, JSONObject m) {
        JSONObject s = null;
        for (JSONObject st : b.list("stations")) {
            if (st.getString("stationId").equals(m.getString("stationCode"))) s = st;
        }
        long arrive = m.getLongValue("arriveTime"), out = m.getLongValue("outTime");
        JSONObject free = null;
        for (int i = 0; s != null && i < s.getJSONArray("guns").size() && free == null; i++) {
            JSONObject g = s.getJSONArray("guns").getJSONObject(i);
            if (status(g) == 0 && c.user != null
                    && bookingOfOther(c.user, g.getString("chargerId"), g.getIntValue("gunId")) == null) free = g;
        }
        int result;
        String message;
        if (c.user == null || !c.user.getString("userId").equals(m.getString("userId"))) {
            result = 1;
            message = "用户不符，请重新登录";
        } else if (s == null) {
            result = 2;
            message = "充电站不存在";
        } else if (arrive >= out || out <= b.now()) {
            result = 3;
            message = "预约时间不正确";
        } else if (bookings.containsKey(c.user.getString("userId"))) {
            result = 4;
            message = "您已有预约";
        } else if (free == null) {
            result = 5;
            message = "暂无空闲充电枪";
        } else {
            JSONObject k = obj("result", 0, "message", "预约成功", "stationName", s.getString("name"),
                    "chargeId", free.getString("chargerId"), "gunNo", free.getIntValue("gunId"),
                    "systemName", conf.getJSONObject("systemNames").getString(free.getString("type")),
                    "expireTime", out);
            bookings.put(c.user.getString("userId"), k);
            send(c, 110, k);
            return;
        }
        send(c, 110, obj("result", result, "message", message));
    }

    private void cancelBooking(Conn c, JSONObject m) {
        JSONObject k = c.user == null ? null : bookings.get(c.user.getString("userId"));
        boolean mine = k != null && k.getString("chargeId").equals(m.getString("chargeId"));
        if (mine) bookings.remove(c.user.getString("userId"));
        ack(c, m, mine ? 0 : 1);
    }

    /** The booking the user holds, or null. */
    public static JSONObject booking(String userId) {
        synchronized (Backend.start()) {
            return instance.bookings.get(userId);
        }
    }

    /** The rate periods of the charger's station: seconds of the day, prices in li (0.001 yuan). */
    private Object rates(Backend.Req r) throws Backend.Fail {
        r.user();
        String chargerId = r.need("chargerId");
        for (JSONObject s : b.list("stations")) {
            for (int i = 0; i < s.getJSONArray("guns").size(); i++) {
                if (!s.getJSONArray("guns").getJSONObject(i).getString("chargerId").equals(chargerId)) continue;
                List<JSONObject> l = new ArrayList<>();
                for (int j = 0; j < s.getJSONArray("prices").size(); j++) {
                    JSONObject p = s.getJSONArray("prices").getJSONObject(j);
                    l.add(obj("charger_id", chargerId, "begin_time", daySeconds(p.getString("begin")),
                            "end_time", daySeconds(p.getString("end")),
                            "elec_rate", (int) Math.round(p.getDoubleValue("elec") * 1000),
                            "service_rate", (int) Math.round(p.getDoubleValue("service") * 1000),
                            "rate_type", p.getIntValue("type")));
                }
                return l;
            }
        }
        throw new Backend.Fail(1007, "设备不存在");
    }
}
