package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): what a scan to charge asks before charging: the
// operator check, the parking locks at the guns (data file "groundLocks": a lowered lock reports
// "lowering" for its lowerPolls status polls, then down, or failed when it jams) and the
// stations' parking rates ("parkingRates").

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class Charging {
    private final Backend b;

    private Charging(Backend b) {
        this.b = b;
    }

    static void routes(Backend b, Map<String, Backend.Api> routes) {
        Charging c = new Charging(b);
        routes.put("web-payv2/payv2/operator/sameOrigin", c::sameOrigin);
        routes.put("web-payv2/payv2/parking/userScaned", c::userScanned);
        routes.put("web-applets/applets/upOrDownGroundLock", c::upOrDown);
        routes.put("web-applets/applets/getGroundLockStatus", c::lockStatus);
        routes.put("web-payv2/payv2/parking/parkingRate", c::parkingRate);
    }

    /** How often the app has asked for the status of this gun's lock. */
    public static int statusPolls(String chargerId, int gunId) {
        Backend b = Backend.start();
        synchronized (b) {
            JSONObject lock = new Charging(b).lock(chargerId, gunId);
            return lock == null ? 0 : lock.getIntValue("polls");
        }
    }

    private JSONObject lock(String chargerId, int gunId) {
        for (JSONObject l : b.list("groundLocks")) {
            if (l.getString("chargerId").equals(chargerId) && l.getIntValue("gunId") == gunId) return l;
        }
        return null;
    }

    private JSONObject needLock(Backend.Req r) throws Backend.Fail {
        JSONObject l = lock(r.need("chargerId"), r.num("gunId", -1));
        if (l == null) throw new Backend.Fail(1011, "该车位没有地锁");
        return l;
    }

    private String operatorOf(String chargerId) {
        for (JSONObject s : b.list("stations")) {
            for (int i = 0; i < s.getJSONArray("guns").size(); i++) {
                if (s.getJSONArray("guns").getJSONObject(i).getString("chargerId").equals(chargerId)) return s.getString("operatorId");
            }
        }
        return null;
    }

    private JSONObject operator(String id) {
        for (JSONObject o : b.list("operators")) {
            if (o.getString("operatorId").equals(id)) return o;
        }
        return new JSONObject();
    }

    /** chargerGunId = charger (8) + gun (2): the user's own operator, or another one in the union when the user's operator has joined it. */
    private Object sameOrigin(Backend.Req r) throws Backend.Fail {
        String mine = r.user().getString("operatorId");
        String id = r.need("chargerGunId");
        String theirs = id.length() < 8 ? null : operatorOf(id.substring(0, 8));
        if (theirs == null) throw new Backend.Fail(1007, "设备不存在");
        if (!theirs.equals(mine) && (operator(mine).getIntValue("honoraryAllianceEnable") != 1
                || operator(theirs).getIntValue("unionFlag") != 1)) {
            throw new Backend.Fail(1010, "该充电桩属于其他运营商，暂不支持跨运营商充电");
        }
        return null;
    }

    /** The lock at the scanned gun: -1 none, 0 up (lower it first), 2 down, 3 fault, 6 rising. */
    private Object userScanned(Backend.Req r) throws Backend.Fail {
        r.user();
        JSONObject l = lock(r.need("chargerId"), r.num("gunId", -1));
        if (l == null) return "-1";
        switch (l.getString("state")) {
            case "down": return "2";
            case "fault": return "3";
            case "rising": return "6";
            default: return "0";
        }
    }

    /** type 1 lowers the lock; it takes lowerPolls status polls. */
    private Object upOrDown(Backend.Req r) throws Backend.Fail {
        r.user();
        JSONObject l = needLock(r);
        if (r.num("type", -1) != 1) throw new Backend.Fail(1006, "不支持的操作类型");
        if ("fault".equals(l.getString("state"))) throw new Backend.Fail(1012, "地锁故障，请联系客服");
        if (!"down".equals(l.getString("state"))) {
            l.put("state", "lowering");
            l.put("left", l.getIntValue("lowerPolls"));
        }
        r.message = "降锁指令已下发";
        return null;
    }

    /** 1 up, 4 lowering, 2 down, 5 lowering failed, 3 fault, 6 rising. */
    private Object lockStatus(Backend.Req r) throws Backend.Fail {
        r.user();
        JSONObject l = needLock(r);
        l.put("polls", l.getIntValue("polls") + 1);
        if ("lowering".equals(l.getString("state"))) {
            l.put("left", l.getIntValue("left") - 1);
            if (l.getIntValue("left") > 0) return "4";
            l.put("state", l.getBooleanValue("jams") ? "failed" : "down");
        }
        switch (l.getString("state")) {
            case "down": return "2";
            case "failed": return "5";
            case "fault": return "3";
            case "rising": return "6";
            default: return "1";
        }
    }

    /** The station's parking rate, or none. */
    private Object parkingRate(Backend.Req r) throws Backend.Fail {
        r.user();
        String stationId = r.need("stationId");
        boolean known = false;
        for (JSONObject s : b.list("stations")) known |= s.getString("stationId").equals(stationId);
        if (!known) throw new Backend.Fail(1007, "电站不存在");
        for (JSONObject rate : b.list("parkingRates")) {
            if (rate.getString("stationId").equals(stationId)) return rate.clone();
        }
        return null;
    }
}
