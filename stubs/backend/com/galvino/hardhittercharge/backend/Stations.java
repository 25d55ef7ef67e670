package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): stations, guns, prices, charging sessions and the
// station endpoints, all computed from the data file's stations and sessions.

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Stations {
    private static final String[] RATE_NAMES = {"", "尖", "峰", "平", "谷"};
    private final Backend b;

    Stations(Backend b) {
        this.b = b;
    }

    JSONObject station(String stationId) {
        for (JSONObject s : b.list("stations")) {
            if (s.getString("stationId").equals(stationId)) return s;
        }
        return null;
    }

    private static List<JSONObject> items(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    /** The station's guns, each with the status of a session running on it. */
    private List<JSONObject> guns(JSONObject s) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : items(s.getJSONArray("guns"))) {
            JSONObject c = g.clone();
            for (JSONObject se : b.list("sessions")) {
                if (se.getString("chargerId").equals(g.getString("chargerId")) && se.getIntValue("gunId") == g.getIntValue("gunId")) {
                    c.put("status", se.getIntValue("status"));
                }
            }
            l.add(c);
        }
        return l;
    }

    /** "08:30" as seconds of the day; "24:00" is 86400. */
    private static int seconds(String hm) {
        String[] p = hm.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60;
    }

    private String defaultOperator(Backend.Req r) {
        return r.p("operatorId", b.operators().getJSONObject(0).getString("operatorId"));
    }

    /** A station as the app's station beans read it; detail adds the rate periods and the guns. */
    private JSONObject view(JSONObject s, Backend.Req r, boolean detail) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"stationId", "operatorId", "name", "address", "phone", "parkCost", "stationNotice",
                "stationTags", "useType", "latitude", "longitude"}) {
            v.put(k, s.get(k));
        }
        double lat = s.getLongValue("latitude") / 1e6, lng = s.getLongValue("longitude") / 1e6;
        JSONObject coordinate = new JSONObject(true);
        coordinate.put("latitude", lat);
        coordinate.put("longitude", lng);
        v.put("coordinate", coordinate);
        v.put("isUnion", s.getString("operatorId").equals(defaultOperator(r)) ? 0 : 1);
        JSONArray open = s.getJSONArray("open");
        v.put("startOpenTime", seconds(open.getString(0)));
        v.put("endOpenTime", seconds(open.getString(1)));

        // gun counts; 0 idle, 1 plugged, 2-5 charging, 6 maintenance, 7 offline
        int dc = 0, ac = 0, idleDc = 0, idleAc = 0, workDc = 0, workAc = 0, down = 0, power = 0;
        List<JSONObject> guns = guns(s);
        for (JSONObject g : guns) {
            boolean fast = "fast".equals(g.getString("type"));
            int st = g.getIntValue("status");
            power += g.getIntValue("power");
            if (fast) dc++; else ac++;
            if (st <= 1) {
                if (fast) idleDc++; else idleAc++;
            } else if (st <= 5) {
                if (fast) workDc++; else workAc++;
            } else {
                down++;
            }
        }
        v.put("totalGunCount", guns.size());
        v.put("dcGunCount", dc);
        v.put("acGunCount", ac);
        v.put("idleDcGunCount", idleDc);
        v.put("idleAcGunCount", idleAc);
        v.put("idleGunCount", idleDc + idleAc);
        v.put("chargingDcGunCount", workDc);
        v.put("chargingAcGunCount", workAc);
        v.put("workingGunCount", workDc + workAc);
        v.put("totalPower", power);
        // 0 has an idle gun, 1 all guns busy, 2 all guns out of service
        v.put("stationStatus", idleDc + idleAc > 0 ? 0 : down == guns.size() ? 2 : 1);

        // prices: the period of the current time and the next one
        List<JSONObject> prices = items(s.getJSONArray("prices"));
        int t = LocalTime.now(b.zone).toSecondOfDay(), cur = 0;
        for (int i = 0; i < prices.size(); i++) {
            if (seconds(prices.get(i).getString("begin")) <= t && t < seconds(prices.get(i).getString("end"))) cur = i;
        }
        JSONObject now = prices.get(cur), next = prices.get((cur + 1) % prices.size());
        double nowRate = now.getDoubleValue("elec") + now.getDoubleValue("service");
        double nextRate = next.getDoubleValue("elec") + next.getDoubleValue("service");
        double discount = s.getDoubleValue("discount");
        boolean special = discount > 0;
        v.put("nowRate", Backend.round(nowRate, 4));
        v.put("showRate", special ? Backend.round(nowRate * discount, 4) : 0);
        v.put("showRateType", special ? s.getIntValue("showRateType") : -1);
        v.put("nextRate", Backend.round(nextRate, 4));
        v.put("nextShowRate", Backend.round(special ? nextRate * discount : nextRate, 4));
        v.put("nextBeginTime", seconds(next.getString("begin")));
        v.put("nextEndTime", seconds(next.getString("end")));

        long last = 0;
        for (JSONObject o : b.list("chargeOrders")) {
            if (s.getString("stationId").equals(o.getString("stationId"))) last = Math.max(last, o.getLongValue("endTime"));
        }
        v.put("lastChargeTime", last == 0 ? 0 : b.now() - last);

        String latitude = r.p("latitude"), longitude = r.p("longitude");
        if (latitude != null && longitude != null) {
            v.put("distanceFloat", Backend.round(km(Double.parseDouble(latitude), Double.parseDouble(longitude), lat, lng), 2));
        }
        JSONObject u = r.userOrNull();
        v.put("collection", u != null && b.collections.getOrDefault(u.getString("userId"), new HashSet<>())
                .contains(s.getString("stationId")) ? 1 : 2);

        if (detail) {
            List<JSONObject> rates = new ArrayList<>();
            for (int i = 0; i < prices.size(); i++) {
                JSONObject p = prices.get(i);
                JSONObject rate = new JSONObject(true);
                rate.put("rateId", s.getString("stationId") + "-" + (i + 1));
                rate.put("rateItemId", i + 1);
                rate.put("rateType", p.getIntValue("type"));
                rate.put("rateName", RATE_NAMES[p.getIntValue("type")]);
                rate.put("iBeginTime", seconds(p.getString("begin")));
                rate.put("iEndTime", seconds(p.getString("end")));
                rate.put("beginTime", seconds(p.getString("begin")));
                rate.put("elecRate", p.getDoubleValue("elec"));
                rate.put("serviceRate", p.getDoubleValue("service"));
                rates.add(rate);
            }
            v.put("rates", rates);
            v.put("guns", guns);
        }
        return v;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(a));
    }

    /**
     * All stations, filtered by keyword (name or address), charge type and distance, nearest first when a
     * position is sent. distance and chargeType are the filter popup's numbers, mapped by the data file's
     * settings (distanceFilterKm, chargeTypeFilter); a larger distance number is taken as km.
     */
    private List<JSONObject> filtered(Backend.Req r) {
        JSONArray kms = b.settings.getJSONArray("distanceFilterKm");
        JSONArray types = b.settings.getJSONArray("chargeTypeFilter");
        int d = r.num("distance", 0), c = r.num("chargeType", 0);
        double limit = d < kms.size() ? kms.getDoubleValue(d) : d;
        String type = c < types.size() ? types.getString(c) : "";
        String keyword = r.p("keyword", "");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : b.list("stations")) {
            JSONObject v = view(s, r, false);
            if (!keyword.isEmpty() && !v.getString("name").contains(keyword) && !v.getString("address").contains(keyword)) continue;
            if ("fast".equals(type) && v.getIntValue("dcGunCount") == 0 || "slow".equals(type) && v.getIntValue("acGunCount") == 0) continue;
            if (limit > 0 && v.containsKey("distanceFloat") && v.getDoubleValue("distanceFloat") > limit) continue;
            l.add(v);
        }
        l.sort(Comparator.comparingDouble(v -> v.getDoubleValue("distanceFloat")));
        return l;
    }

    Object forMap(Backend.Req r) {
        return filtered(r);
    }

    Object search(Backend.Req r) {
        return filtered(r);
    }

    Object detail(Backend.Req r) throws Backend.Fail {
        JSONObject s = station(r.need("stationId"));
        if (s == null) throw new Backend.Fail(1007, "电站不存在");
        return view(s, r, true);
    }

    Object collect(Backend.Req r, boolean on) throws Backend.Fail {
        String userId = r.user().getString("userId");
        String stationId = r.need("stationId");
        if (station(stationId) == null) throw new Backend.Fail(1007, "电站不存在");
        Set<String> set = b.collections.computeIfAbsent(userId, k -> new HashSet<>());
        if (on) set.add(stationId); else set.remove(stationId);
        r.message = on ? "收藏成功" : "取消成功";
        return null;
    }

    /** A gun's state as the scan and lock screens read it. */
    Object chargerStatus(Backend.Req r) throws Backend.Fail {
        String chargerId = r.need("chargerId");
        int gunId = r.num("gunId", -1);
        for (JSONObject s : b.list("stations")) {
            for (JSONObject g : guns(s)) {
                if (!chargerId.equals(g.getString("chargerId")) || g.getIntValue("gunId") != gunId) continue;
                int st = g.getIntValue("status");
                JSONObject link = new JSONObject(true);
                link.put("id", gunId);
                link.put("status", st == 7 ? 0 : 1);
                JSONObject d = new JSONObject(true);
                d.put("chargeStatus", st);
                d.put("controllerStatus", st == 7 ? 0 : 1);
                d.put("deviceStatus", st < 6);
                d.put("linkChecker", link);
                d.put("openOutside", s.getIntValue("useType") == 1 ? "1" : "0");
                return d;
            }
        }
        throw new Backend.Fail(1007, "设备不存在");
    }

    /** A record with its station's name and address, union flag, gun label and total cost. */
    JSONObject withStation(JSONObject rec, Backend.Req r) {
        JSONObject c = rec.clone();
        String chargerId = rec.getString("chargerId");
        String stationId = rec.getString("stationId") != null ? rec.getString("stationId")
                : chargerId == null ? null : chargerId.substring(0, 4);
        JSONObject s = stationId == null ? null : station(stationId);
        if (s != null) {
            c.put("stationId", stationId);
            c.put("stationName", s.getString("name"));
            c.put("address", s.getString("address"));
            c.put("operatorId", s.getString("operatorId"));
            c.put("isUnion", s.getString("operatorId").equals(defaultOperator(r)) ? 0 : 1);
        }
        if (chargerId != null) c.put("gunIdStr", chargerId + String.format("%02d", rec.getIntValue("gunId")));
        if (rec.containsKey("totalElecCost")) {
            c.put("totalCost", Backend.round(rec.getDoubleValue("totalElecCost") + rec.getDoubleValue("totalServiceCost"), 2));
        }
        return c;
    }

    /** The user's running sessions; cost (fen) is the energy so far (power, Wh) at the station's current price. */
    List<JSONObject> sessions(String userId, Backend.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject se : b.list("sessions")) {
            if (!userId.equals(se.getString("userId"))) continue;
            JSONObject c = withStation(se, r);
            JSONObject s = station(c.getString("stationId"));
            double rate = s == null ? 0 : view(s, r, false).getDoubleValue("nowRate");
            c.put("cost", (int) Math.round(se.getIntValue("power") / 1000.0 * rate * 100));
            l.add(c);
        }
        return l;
    }

    Object charging(Backend.Req r) throws Backend.Fail {
        JSONObject process = new JSONObject(true);
        process.put("dataList", sessions(r.user().getString("userId"), r));
        process.put("type", 1);
        JSONObject d = new JSONObject();
        d.put("chargerProcess", process);
        return d;
    }

    /**
     * The older station detail endpoint (web-station/station/findStationDetail) read by the native
     * station detail screen: the station view of detail with its prices as whole li (0.001 yuan)
     * per kWh, the unit of that screen's int price fields.
     */
    static Object detail(Stations st, Backend.Req r) throws Backend.Fail {
        JSONObject v = (JSONObject) st.detail(r);
        toLi(v, "nowRate", "nextRate", "showRate", "nextShowRate");
        JSONArray rates = v.getJSONArray("rates");
        for (int i = 0; i < rates.size(); i++) toLi(rates.getJSONObject(i), "elecRate", "serviceRate");
        return v;
    }

    private static void toLi(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.containsKey(k)) o.put(k, Math.round(o.getDoubleValue(k) * 1000));
        }
    }
}
