/*
 * Keeps every invoice fact in memory for the run: titles are copied from the data file, orders are
 * generated per invoiceOrders group (for user "u1", order i=0 is "u1001", beginning firstDaysAgo
 * days before now, each next one everyHours earlier, costs taken in turn), and invoices live in a
 * list beside the set of invoiced order ids. Creating an invoice, whether a seed one or one
 * applied for, adds its order ids to that set, so later order lists and applications leave those
 * orders out. Seed invoices are built only after the titles load, since each must find its title;
 * a missing one makes the route setup throw IllegalStateException. A seed invoice with status 1
 * gets its PDF registered as a route, keyed by the part of its URL after "/api/".
 */
package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): the invoice endpoints (web-payv2/payv2/invoice/...): a user's
// invoice titles (list, save, update, delete), the operator's invoice contact, the charge orders not yet
// invoiced (paged, or all of a date window), applying for an invoice over some of them, the applied invoices
// (paged) and one invoice's detail, and the PDF of a completed invoice, made here as a one-page PDF.
// Computed from the data file's invoicing, invoiceTitles, invoiceOrders (orders made relative to the time the
// stand-in starts), invoices and operators, and from what the user did in this run.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Invoices {
    private static final String P = "web-payv2/payv2/invoice/";

    private final Backend b;
    private final Map<String, Backend.Api> routes;
    private final List<JSONObject> titles = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();    // {userId, orderId, beginTime, reportTime, totalCost}
    private final List<JSONObject> invoices = new ArrayList<>();  // as getInvoiceDetail answers, plus userId
    private final Set<String> invoiced = new HashSet<>();         // orderIds already on an invoice
    private int nextInfoId = 1;
    private int nextInvoiceNo;

    private Invoices(Backend b, Map<String, Backend.Api> routes) throws Backend.Fail {
        this.b = b;
        this.routes = routes;
        nextInvoiceNo = b.data.getJSONObject("invoicing").getIntValue("firstInvoiceNo");
        for (JSONObject t : b.list("invoiceTitles")) {
            titles.add(t.clone());
            nextInfoId = Math.max(nextInfoId, t.getIntValue("infoId") + 1);
        }
        long now = b.now();
        for (JSONObject g : b.list("invoiceOrders")) {
            JSONArray costs = g.getJSONArray("costs");
            for (int i = 0; i < g.getIntValue("count"); i++) {
                JSONObject o = new JSONObject(true);
                o.put("userId", g.getString("userId"));
                o.put("orderId", String.format("%s%03d", g.getString("userId"), i + 1));
                long begin = now - g.getLongValue("firstDaysAgo") * 86400 - i * g.getLongValue("everyHours") * 3600;
                o.put("beginTime", begin);
                o.put("reportTime", begin + g.getLongValue("minutes") * 60);
                o.put("totalCost", costs.getDoubleValue(i % costs.size()));
                orders.add(o);
            }
        }
        for (JSONObject inv : b.list("invoices")) {
            JSONObject d = invoice(inv.getString("invoiceId"), title(inv.getString("userId"), inv.getString("infoId")),
                    inv.getString("operatorId"), inv.getString("email"), inv.getJSONArray("items"), inv.getLongValue("applyTime"));
            d.put("status", inv.getIntValue("status"));
            d.put("complete_time", inv.getLongValue("completeTime"));
            d.put("append", inv.getString("append"));
            if (d.getIntValue("status") == 1) publish(d);
        }
    }

    static void routes(Backend b, Map<String, Backend.Api> routes) {
        Invoices v;
        try {
            v = new Invoices(b, routes);
        } catch (Backend.Fail f) {
            throw new IllegalStateException("invoice data: " + f.getMessage());
        }
        routes.put(P + "getInvoiceInfoList", v::titleList);
        routes.put(P + "saveInvoiceInfo", v::saveTitle);
        routes.put(P + "updateInvoiceInfo", v::saveTitle);
        routes.put(P + "deleteInvoiceInfo", v::deleteTitle);
        routes.put(P + "getAccountInvoiceConfig", v::config);
        routes.put(P + "getUnInvoiceOrderList", r -> v.page(r, v.unInvoiced(r)));
        routes.put(P + "getAllUnInvoiceOrderList", v::unInvoiced);
        routes.put(P + "applyInvoice", v::apply);
        routes.put(P + "getInvoiceList", v::invoiceList);
        routes.put(P + "getInvoiceDetail", r -> v.mine(r.user(), r.need("invoiceId")));
    }

    // ---- titles ----

    /** The title as the app reads it: the bank fields under both their names. */
    private static JSONObject out(JSONObject t) {
        JSONObject d = t.clone();
        d.put("account_bank", t.getString("accountBank"));
        d.put("account_no", t.getString("accountNo"));
        d.put("bank_no", t.getString("bankNo"));
        return d;
    }

    private JSONObject title(String userId, String infoId) throws Backend.Fail {
        for (JSONObject t : titles) {
            if (t.getString("userId").equals(userId) && t.getString("infoId").equals(infoId)) return t;
        }
        throw new Backend.Fail(1020, "开票信息不存在");
    }

    private Object titleList(Backend.Req r) throws Backend.Fail {
        String userId = r.user().getString("userId");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : titles) {
            if (t.getString("userId").equals(userId) && l.size() < r.num("max", 30)) l.add(out(t));
        }
        return l;
    }

    /** Saves a new title, or the one infoId names; a default title of a type takes the default from the others of that type. */
    private Object saveTitle(Backend.Req r) throws Backend.Fail {
        String userId = r.user().getString("userId");
        r.need("name");
        int type = r.num("type", 2);
        if (type == 1) {
            for (String k : new String[]{"tax", "address", "phone", "fax", "accountBank", "accountNo", "bankNo"}) r.need(k);
        }
        JSONObject t;
        if (r.p("infoId", "").isEmpty()) {
            t = new JSONObject(true);
            t.put("infoId", nextInfoId++);
            t.put("userId", userId);
            titles.add(t);
        } else {
            t = title(userId, r.p("infoId"));
        }
        t.put("title", r.num("title", 1));
        t.put("type", type);
        for (String k : new String[]{"name", "tax", "address", "phone", "fax", "accountBank", "accountNo", "bankNo"}) {
            t.put(k, r.p(k, ""));
        }
        t.put("defaultTitle", r.num("defaultTitle", 0));
        t.put("createTime", r.num("createTime", (int) b.now()));
        if (t.getIntValue("defaultTitle") == 1) {
            for (JSONObject o : titles) {
                if (o != t && o.getString("userId").equals(userId) && o.getIntValue("type") == type) o.put("defaultTitle", 0);
            }
        }
        r.message = "保存成功";
        return out(t);
    }

    private Object deleteTitle(Backend.Req r) throws Backend.Fail {
        titles.remove(title(r.user().getString("userId"), r.need("infoId")));
        r.message = "删除成功";
        return null;
    }

    /** The operator's invoice contact. */
    private Object config(Backend.Req r) throws Backend.Fail {
        r.user();
        JSONObject o = r.operator();
        JSONObject d = new JSONObject(true);
        d.put("operatorId", o.getString("operatorId"));
        d.put("name", o.getString("name"));
        d.put("phone", o.getString("phone"));
        return d;
    }

    // ---- orders ----

    /** The user's orders not yet invoiced that began in [startBeginTime, endBeginTime), newest first. */
    private List<JSONObject> unInvoiced(Backend.Req r) throws Backend.Fail {
        String userId = r.user().getString("userId");
        long from = Long.parseLong(r.need("startBeginTime"));
        long to = Long.parseLong(r.need("endBeginTime"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : orders) {
            long begin = o.getLongValue("beginTime");
            if (o.getString("userId").equals(userId) && !invoiced.contains(o.getString("orderId")) && begin >= from && begin < to) {
                JSONObject d = o.clone();
                d.remove("userId");
                l.add(d);
            }
        }
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("beginTime")).reversed());
        return l;
    }

    private Object page(Backend.Req r, List<JSONObject> all) {
        int size = Math.max(1, r.num("size", 30));
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONObject d = new JSONObject(true);
        d.put("content", all.subList(from, to));
        d.put("pageNo", page);
        d.put("pageSize", size);
        d.put("total", all.size());
        d.put("last", to >= all.size());
        return d;
    }

    // ---- invoices ----

    /** A new invoice over the items (orderId, amount, beginTime, reportTime) with the title's fields, not yet completed. */
    private JSONObject invoice(String id, JSONObject title, String operatorId, String email, JSONArray items, long applyTime) {
        JSONObject d = out(title);
        d.put("invoiceId", id);
        d.put("user_id", title.getString("userId"));
        d.put("operator_id", operatorId);
        d.put("email", email);
        d.put("status", 0);
        d.put("apply_time", applyTime);
        d.put("complete_time", 0);
        d.put("create_time", applyTime);
        d.put("pdfUrl", null);
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("invoiceItemId", id + "-" + (i + 1));
            o.put("invoiceId", id);
            o.put("orderId", it.getString("orderId"));
            o.put("status", 0);
            o.put("amount", it.getString("amount"));
            o.put("beginTime", it.getLongValue("beginTime"));
            o.put("reportTime", it.getLongValue("reportTime"));
            o.put("createTime", applyTime);
            out.add(o);
            amount = amount.add(new BigDecimal(it.getString("amount")));
            invoiced.add(it.getString("orderId"));
        }
        d.put("invoiceItems", out);
        d.put("amount", amount.doubleValue());
        invoices.add(d);
        return d;
    }

    /** Query: the title (invoiceId = its infoId), operatorId, amount, email; body: the items, each one of the user's orders not yet invoiced. */
    private Object apply(Backend.Req r) throws Backend.Fail {
        String userId = r.user().getString("userId");
        JSONObject title = title(userId, r.need("invoiceId"));
        r.need("email");
        JSONArray items = JSON.parseArray(r.p("body", "[]"));
        if (items.isEmpty()) throw new Backend.Fail(1021, "请选择开票订单");
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject order = null;
            for (JSONObject o : orders) {
                if (o.getString("orderId").equals(it.getString("orderId")) && o.getString("userId").equals(userId)) order = o;
            }
            if (order == null || invoiced.contains(order.getString("orderId"))) {
                throw new Backend.Fail(1021, "订单不可开票: " + it.getString("orderId"));
            }
            it.put("amount", BigDecimal.valueOf(order.getDoubleValue("totalCost")).setScale(2).toPlainString());
            sum = sum.add(new BigDecimal(it.getString("amount")));
        }
        if (sum.compareTo(new BigDecimal(r.need("amount")).setScale(2, RoundingMode.HALF_UP)) != 0) {
            throw new Backend.Fail(1022, "开票金额与订单金额不符");
        }
        JSONObject d = invoice("INV" + nextInvoiceNo++, title, r.operator().getString("operatorId"), r.p("email"), items, b.now());
        r.message = "已提交开票申请";
        return d.getString("invoiceId");
    }

    private JSONObject mine(JSONObject user, String invoiceId) throws Backend.Fail {
        for (JSONObject d : invoices) {
            if (d.getString("invoiceId").equals(invoiceId) && d.getString("user_id").equals(user.getString("userId"))) return d;
        }
        throw new Backend.Fail(1023, "发票不存在");
    }

    /** The user's invoices, newest application first, paged. */
    private Object invoiceList(Backend.Req r) throws Backend.Fail {
        String userId = r.user().getString("userId");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : invoices) {
            if (d.getString("user_id").equals(userId)) l.add(d);
        }
        l.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("apply_time")).reversed());
        return page(r, l);
    }

    /** A completed invoice gets its PDF at invoicing.pdfUrl + invoiceId + ".pdf". */
    private void publish(JSONObject d) {
        String url = b.data.getJSONObject("invoicing").getString("pdfUrl") + d.getString("invoiceId") + ".pdf";
        d.put("pdfUrl", url);
        routes.put(url.substring(url.indexOf("/api/") + 5), r -> pdf(d));
    }

    /** A one-page PDF (Helvetica, so ASCII only) naming the invoice, its tax number, amount, date and orders. */
    static byte[] pdf(JSONObject d) {
        List<String> lines = new ArrayList<>();
        lines.add("Invoice " + d.getString("invoiceId"));
        lines.add("Tax number: " + d.getString("tax"));
        lines.add(String.format("Amount: %.2f CNY", d.getDoubleValue("amount")));
        lines.add("Completed: " + java.time.Instant.ofEpochSecond(d.getLongValue("complete_time")));
        JSONArray items = d.getJSONArray("invoiceItems");
        for (int i = 0; i < items.size(); i++) {
            lines.add("Order " + items.getJSONObject(i).getString("orderId") + "  " + items.getJSONObject(i).getString("amount"));
        }
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
