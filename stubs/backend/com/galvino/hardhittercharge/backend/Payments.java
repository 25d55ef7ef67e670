/*
 * Sends two pay endpoints to one Payments instance. Its counter `next` numbers the pay orders
 * across calls, so within one millisecond the ids still differ. Both handlers end in payOrder,
 * which rejects any channel but 1, 2 and 4, builds that channel's parameters from the data file's
 * keys, and sets the success message on the request.
 */
package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): pay orders. app/pay/recharge makes a pay order from the
// amounts sent (the pay of a charge order when orderId is sent, else a recharge), order/deposite/delay
// one for a deposit of the data file's "chargeDeposits"; each answers the parameters the chosen channel's
// SDK takes (WeChat 1, Alipay 2, UnionPay 4), signed with the data file's "payments" keys. Nothing is
// ever paid here: every pay order stays unpaid.

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class Payments {
    private final Backend b;
    private int next = 1;

    private Payments(Backend b) {
        this.b = b;
    }

    static void routes(Backend b, Map<String, Backend.Api> routes) {
        Payments p = new Payments(b);
        routes.put("web-payv2/payv2/app/pay/recharge", p::recharge);
        routes.put("web-payv2/payv2/app/order/deposite/delay", p::depositDelay);
    }

    private Object recharge(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        int channel = r.num("channel", 0);
        int amount = r.num("amount", -1);
        if (amount < 0) throw new Backend.Fail(1006, "支付金额错误");
        String orderId = r.p("orderId", "");
        if (!orderId.isEmpty()) {
            boolean own = false;
            for (JSONObject o : b.list("chargeOrders")) {
                own |= orderId.equals(o.getString("sessionId")) && u.getString("userId").equals(o.getString("userId"));
            }
            if (!own) throw new Backend.Fail(1010, "订单不存在: " + orderId);
        }
        return payOrder(r, channel, amount, orderId.isEmpty() ? "recharge" : "order " + orderId);
    }

    /** The deposit's pay channel as the pages name it: 4 WeChat, 14 Alipay, any other UnionPay. */
    private Object depositDelay(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        String id = r.need("depositId");
        for (JSONObject d : b.list("chargeDeposits")) {
            if (id.equals(d.getString("depositId")) && u.getString("userId").equals(d.getString("userId"))) {
                int type = d.getIntValue("payType");
                return payOrder(r, type == 4 ? 1 : type == 14 ? 2 : 4, d.getIntValue("amount"), "deposit " + id);
            }
        }
        throw new Backend.Fail(1010, "押金记录不存在: " + id);
    }

    private Object payOrder(Backend.Req r, int channel, int amount, String subject) throws Backend.Fail {
        if (channel != 1 && channel != 2 && channel != 4) throw new Backend.Fail(1006, "不支持的支付方式: " + channel);
        JSONObject keys = b.data.getJSONObject("payments");
        long now = b.now();
        String payOrderId = String.format("P%d%04d", now, next++);
        int isZero = amount == 0 ? 1 : 0;

        JSONObject d = new JSONObject(true);
        if (channel == 1) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", keys.getString("wxAppId"));
            p.put("partnerid", keys.getString("wxMchId"));
            p.put("prepayid", "wx" + now + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(now));
            p.put("package", "Sign=WXPay");
            p.put("sign", digest("MD5", query(p, false) + "&key=" + keys.getString("wxKey")).toUpperCase());
            p.remove("package");
            d.put("isZero", isZero);
            d.put("orderId", payOrderId);
            d.put("result", p);
        } else if (channel == 2) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", payOrderId);
            biz.put("total_amount", String.format("%.2f", amount / 100.0));
            biz.put("subject", subject);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", keys.getString("alipayAppId"));
            p.put("biz_content", biz.toJSONString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", String.valueOf(now));
            p.put("version", "1.0");
            // Alipay's RSA2 sign is an RSA signature over the sorted string, made with the app's
            // private key. This stub instead Base64-encodes the hex SHA-256 of that string with
            // alipayKey appended, so Alipay could not verify it.
            String sign = Base64.getEncoder().encodeToString(digest("SHA-256", query(p, false) + keys.getString("alipayKey")).getBytes(StandardCharsets.UTF_8));
            p.put("sign", sign);
            d.put("isZero", isZero);
            d.put("orderId", payOrderId);
            d.put("result", query(p, true));
            d.put("timestamp", now);
        } else {
            JSONObject result = new JSONObject(true);
            result.put("isZero", isZero);
            result.put("mode", keys.getString("unionPayMode"));
            result.put("orderId", payOrderId);
            result.put("timestamp", now);
            // the UnionPay transaction number the plug-in takes
            d.put("orderId", String.format("%d%08d", now, Math.abs(payOrderId.hashCode()) % 100000000));
            d.put("result", result);
        }
        r.message = "下单成功";
        return d;
    }

    private static String query(Map<String, String> p, boolean encode) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (s.length() > 0) s.append('&');
            try {
                s.append(e.getKey()).append('=').append(encode ? java.net.URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            } catch (java.io.UnsupportedEncodingException x) {
                throw new IllegalStateException(x);
            }
        }
        return s.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
