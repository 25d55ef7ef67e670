package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): the account and money endpoints (deposit and refund
// config, coupons, refunds, the fund journal, charge order detail, station and gun favourites),
// computed from the data file's depositConfigs, refundConfigs, coupons, couponOffers, couponRecords,
// deposits, refunds, journalFilter, chargeOrders, stations and gunCollections, and from what the
// user did in this run.

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Account {
    private final Backend b;
    private final Stations st;
    private final Map<String, Backend.Api> routes;
    private final Map<String, Set<String>> guns = new HashMap<>();   // userId -> collected gun codes
    private int nextId = 1;

    private Account(Backend b, Map<String, Backend.Api> routes) {
        this.b = b;
        this.st = new Stations(b);
        this.routes = routes;
        // the data file's collected guns, each with its station collected
        for (JSONObject g : b.list("gunCollections")) {
            gunsOf(g).add(g.getString("gunId"));
            b.collections.computeIfAbsent(g.getString("userId"), k -> new HashSet<>()).add(stationOf(g.getString("gunId")));
        }
    }

    static void routes(Backend b, Map<String, Backend.Api> routes) {
        Account a = new Account(b, routes);
        routes.put("web-payv2/payv2/config/getDepositConfig", r -> a.ofOperator(r, "depositConfigs"));
        routes.put("web-payv2/payv2/operator/getAccountRefundConfig", r -> a.ofOperator(r, "refundConfigs"));
        routes.put("web-coupon/coupon/rule/findCouponRecordList", a::couponRecords);
        routes.put("web-coupon/coupon/rule/findAvailableCouponList", r -> a.offers(r.user(), r));
        routes.put("web-coupon/coupon/rule/receiveCoupon", a::receiveCoupon);
        routes.put("web-payv2/payv2/app/order/refund", a::applyRefund);
        routes.put("web-payv2/payv2/app/order/refund/cancel", a::cancelRefund);
        routes.put("web-payv2/payv2/order/refund/list", r -> a.page(r, a.mine(r.user(), "refunds", "createTime")));
        routes.put("web-payv2/payv2/order/refund/getDetail", r -> a.refund(r).clone());
        routes.put("web-payv2/payv2/order/journal/list", a::journal);
        routes.put("web-payv2/payv2/order/getChargeDetail", a::chargeDetail);
        routes.put("web-station/station/stationCollections", a::stationCollections);
        routes.put("web-station/station/gunCollections", a::gunCollections);
        routes.put("web-station/station/gunCollect", a::gunCollect);
        routes.put("web-station/station/cancleGunCollect", a::cancelGunCollect);
    }

    private JSONObject find(String list, String key, String value) {
        for (JSONObject o : b.list(list)) {
            if (value != null && value.equals(o.getString(key))) return o;
        }
        return null;
    }

    private Object ofOperator(Backend.Req r, String list) throws Backend.Fail {
        JSONObject c = find(list, "operatorId", r.operator().getString("operatorId"));
        if (c == null) throw new Backend.Fail(1009, "运营商未配置");
        return c.clone();
    }

    /** The user's entries of a data list, newest first. */
    private List<JSONObject> mine(JSONObject u, String list, String timeField) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : b.list(list)) {
            if (u.getString("userId").equals(o.getString("userId"))) l.add(o);
        }
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeField)).reversed());
        return l;
    }

    /** One page (page from 1, size) in the paged form the list beans read. */
    private Object page(Backend.Req r, List<JSONObject> all) {
        int size = Math.max(1, r.num("size", 10));
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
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

    // ---- coupons ----

    /** status 1 usable, 2 used, 3 expired: the records whose status is 0, 1, 2. */
    private Object couponRecords(Backend.Req r) throws Backend.Fail {
        int status = r.num("status", 1) - 1;
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject rec : mine(r.user(), "couponRecords", "receiveTime")) {
            if (rec.getIntValue("status") != status) continue;
            JSONObject c = find("coupons", "couponId", rec.getString("couponId")).clone();
            c.putAll(rec);
            l.add(c);
        }
        return l;
    }

    /** The operator's offers still open, not used up, that the user has not received up to its limit. */
    private List<JSONObject> offers(JSONObject u, Backend.Req r) throws Backend.Fail {
        String operatorId = r.operator().getString("operatorId");
        long now = b.now();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : b.list("couponOffers")) {
            int had = 0;
            for (JSONObject rec : mine(u, "couponRecords", "receiveTime")) {
                if (o.getString("couponId").equals(rec.getString("couponId"))) had++;
            }
            if (!operatorId.equals(o.getString("operatorId")) || o.getLongValue("receiveBeginTime") > now
                    || now > o.getLongValue("receiveEndTime") || o.getIntValue("receivedQuantity") >= o.getIntValue("quantity")
                    || had >= o.getIntValue("limitPerUser")) continue;
            JSONObject c = find("coupons", "couponId", o.getString("couponId")).clone();
            c.putAll(o);
            l.add(c);
        }
        return l;
    }

    private Object receiveCoupon(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        String couponId = r.need("couponId");
        for (JSONObject c : offers(u, r)) {
            if (!couponId.equals(c.getString("couponId"))) continue;
            JSONObject offer = find("couponOffers", "couponId", couponId);
            offer.put("receivedQuantity", offer.getIntValue("receivedQuantity") + 1);
            JSONObject rec = new JSONObject(true);
            rec.put("recordId", "RC" + nextId++);
            rec.put("couponId", couponId);
            rec.put("userId", u.getString("userId"));
            rec.put("status", 0);
            rec.put("shown", true);
            rec.put("receiveTime", b.now());
            b.data.getJSONArray("couponRecords").add(rec);
            r.message = "领取成功";
            return null;
        }
        throw new Backend.Fail(1010, "优惠券已领完或已达领取上限");
    }

    // ---- refunds ----

    /** A refund of the refundable balance (the account status' payBalance), held until audited unless the operator audits automatically. */
    private Object applyRefund(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        double amount;
        try {
            amount = Double.parseDouble(r.need("amount"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(1006, "退款金额格式错误");
        }
        JSONObject status = (JSONObject) routes.get("web-payv2/payv2/user/getAccountStatus").call(r);
        if (amount <= 0 || amount > status.getDoubleValue("payBalance")) throw new Backend.Fail(1011, "退款金额不可大于当前可退金额");
        JSONObject config = (JSONObject) ofOperator(r, "refundConfigs");
        boolean auto = config.getIntValue("autoAudit") == 1;
        double fee = config.getIntValue("payer") == 1 ? Backend.round(amount * config.getDoubleValue("rate") / 100, 2) : 0;
        String id = "RF" + (100 + nextId++);
        JSONObject item = new JSONObject(true);
        item.put("refundDetailId", id + "-1");
        item.put("refundId", id);
        item.put("applyAmount", amount);
        item.put("applyPrincalAmount", amount);
        item.put("applyPrincalRatioAmount", Backend.round(amount - fee, 2));
        item.put("refundPrincalRatioAmount", auto ? Backend.round(amount - fee, 2) : 0);
        item.put("refundType", 1);
        item.put("resultCode", auto ? 1 : 0);
        item.put("resultTime", auto ? b.now() : 0);
        JSONObject rec = new JSONObject(true);
        rec.put("refundId", id);
        rec.put("userId", u.getString("userId"));
        rec.put("operatorId", config.getString("operatorId"));
        rec.put("applyAmount", amount);
        rec.put("amount", amount);
        rec.put("applyPayAmount", amount);
        rec.put("refundPayAmount", auto ? Backend.round(amount - fee, 2) : 0);
        rec.put("reason", r.p("reason", ""));
        rec.put("status", auto ? 3 : 0);
        rec.put("createTime", b.now());
        rec.put("completeTime", auto ? b.now() : 0);
        rec.put("items", new JSONArray(Arrays.asList(item)));
        b.data.getJSONArray("refunds").add(rec);
        u.put("balance", Backend.round(u.getDoubleValue("balance") - amount, 2));
        r.message = auto ? "退款成功" : "退款申请已提交";
        return null;
    }

    private JSONObject refund(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        JSONObject rec = find("refunds", "refundId", r.need("refundId"));
        if (rec == null || !u.getString("userId").equals(rec.getString("userId"))) throw new Backend.Fail(1013, "退款记录不存在");
        return rec;
    }

    /** Only a refund still in audit (status 0) can be cancelled (status 5); its amount goes back to the balance. */
    private Object cancelRefund(Backend.Req r) throws Backend.Fail {
        JSONObject rec = refund(r);
        if (rec.getIntValue("status") != 0) throw new Backend.Fail(1012, "该退款已处理，不可取消");
        rec.put("status", 5);
        JSONObject u = r.user();
        u.put("balance", Backend.round(u.getDoubleValue("balance") + rec.getDoubleValue("applyAmount"), 2));
        r.message = "取消退款成功";
        return null;
    }

    // ---- fund journal ----

    private static JSONObject entry(int type, String id, double amount, long time) {
        JSONObject e = new JSONObject(true);
        e.put("journalId", "J" + type + "-" + id);
        e.put("type", type);
        e.put("bussinessId", id);
        e.put("amount", amount);
        e.put("payAmount", amount);
        e.put("reportTime", time);
        return e;
    }

    /**
     * Charges (type 1), recharges (2) and refunds (4), newest first, each with the balance after it
     * (worked back from the current balance); type picks the data file's journalFilter entry.
     */
    private Object journal(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject o : mine(u, "chargeOrders", "reportTime")) {
            if (o.getDoubleValue("journalAmount") > 0) all.add(entry(1, o.getString("sessionId"), o.getDoubleValue("journalAmount"), o.getLongValue("reportTime")));
        }
        for (JSONObject o : mine(u, "deposits", "reportTime")) {
            JSONObject e = entry(2, o.getString("depositId"), o.getDoubleValue("amount"), o.getLongValue("reportTime"));
            for (String k : new String[]{"payAmount", "couponAmount", "pointsAmount"}) e.put(k, o.getDoubleValue(k));
            all.add(e);
        }
        for (JSONObject o : mine(u, "refunds", "createTime")) {
            JSONObject e = entry(4, o.getString("refundId"), o.getDoubleValue("applyAmount"), o.getLongValue("createTime"));
            e.put("status", o.getIntValue("status"));
            all.add(e);
        }
        all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("reportTime")).reversed());
        double balance = u.getDoubleValue("balance");
        JSONArray filter = b.data.getJSONArray("journalFilter").getJSONArray(Math.max(0, r.num("type", 0)));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject e : all) {
            e.put("accountId", u.getString("userId"));
            e.put("userId", u.getString("userId"));
            e.put("balance", Backend.round(balance, 2));
            int type = e.getIntValue("type");
            boolean returned = type == 4 && Arrays.asList(2, 4, 5).contains(e.getIntValue("status"));
            balance += type == 2 ? -e.getDoubleValue("amount") : returned ? 0 : e.getDoubleValue("amount");
            if (filter.isEmpty() || filter.contains(type)) shown.add(e);
        }
        return page(r, shown);
    }

    // ---- charge orders and favourites ----

    private static String gunCode(JSONObject g) {
        return g.getString("chargerId") + String.format("%02d", g.getIntValue("gunId"));
    }

    private Set<String> gunsOf(JSONObject u) {
        return guns.computeIfAbsent(u.getString("userId"), k -> new HashSet<>());
    }

    private Object chargeDetail(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        JSONObject o = find("chargeOrders", "sessionId", r.need("orderId"));
        if (o == null || !u.getString("userId").equals(o.getString("userId"))) throw new Backend.Fail(1014, "订单不存在");
        JSONObject d = st.withStation(o, r);
        JSONObject op = find("operators", "operatorId", d.getString("operatorId"));
        d.put("operatorName", op == null ? "" : op.getString("name"));
        d.put("gunName", o.getIntValue("gunId") + "号枪");
        d.put("gunCollected", gunsOf(u).contains(gunCode(o)) ? 1 : 0);
        return d;
    }

    /** The collected stations as the station list shows them; collected guns of stations no longer collected are dropped. */
    private Object stationCollections(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        Set<String> stations = b.collections.getOrDefault(u.getString("userId"), new HashSet<>());
        gunsOf(u).removeIf(code -> !stations.contains(stationOf(code)));
        List<JSONObject> l = new ArrayList<>();
        for (Object v : (List<?>) st.forMap(r)) {
            if (stations.contains(((JSONObject) v).getString("stationId"))) l.add((JSONObject) v);
        }
        return l;
    }

    private String stationOf(String gunCode) {
        for (JSONObject s : b.list("stations")) {
            for (int i = 0; i < s.getJSONArray("guns").size(); i++) {
                if (gunCode(s.getJSONArray("guns").getJSONObject(i)).equals(gunCode)) return s.getString("stationId");
            }
        }
        return null;
    }

    /** The station's collected guns grouped by charger. */
    private Object gunCollections(Backend.Req r) throws Backend.Fail {
        Set<String> mine = gunsOf(r.user());
        JSONObject s = find("stations", "stationId", r.need("stationId"));
        if (s == null) throw new Backend.Fail(1007, "电站不存在");
        Map<String, JSONObject> chargers = new java.util.LinkedHashMap<>();
        for (int i = 0; i < s.getJSONArray("guns").size(); i++) {
            JSONObject g = s.getJSONArray("guns").getJSONObject(i);
            if (!mine.contains(gunCode(g))) continue;
            JSONObject c = chargers.computeIfAbsent(g.getString("chargerId"), id -> {
                JSONObject n = new JSONObject(true);
                n.put("chargerId", id);
                n.put("name", "充电桩" + id);
                n.put("guns", new JSONArray());
                return n;
            });
            JSONObject gun = new JSONObject(true);
            gun.put("gunId", gunCode(g));
            gun.put("name", g.getIntValue("gunId") + "号枪");
            c.getJSONArray("guns").add(gun);
        }
        return new ArrayList<>(chargers.values());
    }

    /** Collecting a gun also collects its station, where the collections list shows it. */
    private Object gunCollect(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        String code = r.need("gunId");
        String stationId = stationOf(code);
        if (stationId == null) throw new Backend.Fail(1007, "设备不存在");
        gunsOf(u).add(code);
        b.collections.computeIfAbsent(u.getString("userId"), k -> new HashSet<>()).add(stationId);
        r.message = "收藏成功";
        return null;
    }

    private Object cancelGunCollect(Backend.Req r) throws Backend.Fail {
        gunsOf(r.user()).removeAll(Arrays.asList(r.need("gunIds").split(",")));
        r.message = "取消成功";
        return null;
    }
}
