/*
 * Wraps the handler already registered for user/information and adds its own routes on one Profile
 * over the shared Backend. So routes must run after that route is in the map: if it is not there,
 * `information` is null and every call to the wrapped route fails. Handlers pick the user's
 * entries out of the data lists by userId through mine and change those JSON objects in place.
 * array and files create a missing list or map before the first add. upload stores each file part
 * in ObjectStore under a files/F<n>.jpg key. The public uploaded resolves that key after locking
 * the started Backend, as lastAdvice does.
 */
package com.galvino.hardhittercharge.backend;

// The backend stand-in's profile endpoints: the user's addresses and vehicles (with the brand and model
// lists, and the single vehicle user/information shows), points (journal, tasks, sign-in log, sign in,
// rules), profile updates, feedback and the file upload. Answers come from the request and the data
// lists seeded from data.json (addresses, vehicleModels, vehicles, pointsConfigs, pointsJournal,
// signIns); changes stay in memory for the run.

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Profile {
    /** Plate province abbreviations with their region codes, as the app's ProvinceCodeUtil has them. */
    private static final String PROVINCES = "京11津12冀13晋14蒙15辽21吉22黑23沪31苏32浙33皖34闽35赣36鲁37豫41鄂42湘43粤44"
            + "桂45琼46渝50川51贵52云53藏54陕61甘62青63宁64新65";

    private final Backend b;

    private Profile(Backend b) {
        this.b = b;
    }

    static void routes(Backend b, Map<String, Backend.Api> routes) {
        Profile p = new Profile(b);
        Backend.Api information = routes.get("web-payv2/payv2/user/information");
        routes.put("web-payv2/payv2/user/information", r -> p.withVehicle((JSONObject) information.call(r), r));
        String a = "web-payv2/payv2/address/";
        routes.put(a + "getAddressList", p::addresses);
        routes.put(a + "addAddress", r -> p.saveAddress(r, false));
        routes.put(a + "updateAddress", r -> p.saveAddress(r, true));
        routes.put(a + "setDefaultAddress", r -> p.setDefault(r, 1));
        routes.put(a + "cancleDefaultAddress", r -> p.setDefault(r, 0));
        routes.put(a + "deleteAddress", p::deleteAddress);
        String v = "web-payv2/payv2/vehicle/";
        routes.put(v + "getUserVehicleList", p::vehicles);
        routes.put(v + "getVehicleBrandList", p::brands);
        routes.put(v + "getVehicleModelList", p::models);
        routes.put(v + "addVehicle", p::addVehicle);
        routes.put(v + "updateVehicle", p::updateVehicle);
        String pt = "web-payv2/payv2/points/user/";
        routes.put(pt + "findPointsJournalPageList", p::journal);
        routes.put(pt + "getPointsTask", p::tasks);
        routes.put(pt + "getUserSignInLogs3", p::signLogs);
        routes.put(pt + "userSignIn", p::signIn);
        routes.put("web-payv2/payv2/config/getPointsConfig", r -> p.config(r.operator().getString("operatorId")).clone());
        routes.put("web-pay/pay/app/updateUserInfo", p::updateUserInfo);
        routes.put("web-payv2/payv2/user/updateBirthday", p::updateBirthday);
        routes.put("web-payv2/payv2/user/updateTrueName", r -> p.setField(r, "name", "姓名"));
        routes.put("web-payv2/payv2/user/updateNickName", r -> p.setField(r, "nickName", "昵称"));
        routes.put("web-fdfs/fdfs/upload", p::upload);
        routes.put("web-payv2/payv2/advise/saveUserAdvise", p::saveAdvice);
    }

    /** The last feedback saved (content, phone, imgIds, userId), or null. */
    public static JSONObject lastAdvice() {
        Backend backend = Backend.start();
        synchronized (backend) {
            List<JSONObject> l = backend.list("advices");
            return l.isEmpty() ? null : l.get(l.size() - 1).clone();
        }
    }

    /** The bytes of an uploaded file, or null. */
    public static byte[] uploaded(String fileId) {
        Backend backend = Backend.start();
        synchronized (backend) {
            String key = new Profile(backend).files().getString(fileId);
            return key == null ? null : ObjectStore.object(key);
        }
    }

    private List<JSONObject> mine(String name, JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : b.list(name)) {
            if (u.getString("userId").equals(o.getString("userId"))) l.add(o);
        }
        return l;
    }

    /** The object store keys of the uploaded files, by fileId. */
    private JSONObject files() {
        if (!b.data.containsKey("files")) b.data.put("files", new JSONObject());
        return b.data.getJSONObject("files");
    }

    private JSONArray array(String name) {
        if (!b.data.containsKey(name)) b.data.put(name, new JSONArray());
        return b.data.getJSONArray(name);
    }

    // ---- addresses ----

    private Object addresses(Backend.Req r) throws Backend.Fail {
        List<JSONObject> l = mine("addresses", r.user());
        l.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue("defaultFlag")).thenComparingInt(o -> o.getIntValue("id")));
        return l;
    }

    private JSONObject address(Backend.Req r, JSONObject u) throws Backend.Fail {
        String id = r.need("id");
        for (JSONObject o : mine("addresses", u)) {
            if (o.getIntValue("id") == (int) Double.parseDouble(id)) return o;
        }
        throw new Backend.Fail(1011, "地址不存在");
    }

    /** Adds an address, or (update) changes the one the id names; a default address makes the others not default. */
    private Object saveAddress(Backend.Req r, boolean update) throws Backend.Fail {
        JSONObject u = r.user();
        JSONObject o = update ? address(r, u) : new JSONObject(true);
        for (String k : new String[]{"addressInfo", "addressMore", "consignee", "phone"}) o.put(k, r.need(k));
        if (!o.getString("phone").matches("1\\d{10}")) throw new Backend.Fail(1006, "手机号格式错误");
        o.put("label", r.p("label", ""));
        o.put("latitude", Double.parseDouble(r.need("latitude")));
        o.put("longitude", Double.parseDouble(r.need("longitude")));
        o.put("updateTime", b.now());
        int isDefault = r.num("defaultFlag", 0);
        if (isDefault == 1) {
            for (JSONObject other : mine("addresses", u)) other.put("defaultFlag", 0);
        }
        o.put("defaultFlag", isDefault);
        if (!update) {
            int id = 0;
            for (JSONObject other : b.list("addresses")) id = Math.max(id, other.getIntValue("id"));
            o.put("id", id + 1);
            o.put("userId", u.getString("userId"));
            o.put("createTime", b.now());
            array("addresses").add(o);
        }
        r.message = update ? "地址已更新" : "地址已保存";
        return null;
    }

    private Object setDefault(Backend.Req r, int flag) throws Backend.Fail {
        JSONObject u = r.user();
        JSONObject o = address(r, u);
        if (flag == 1) {
            for (JSONObject other : mine("addresses", u)) other.put("defaultFlag", 0);
        }
        o.put("defaultFlag", flag);
        return null;
    }

    private Object deleteAddress(Backend.Req r) throws Backend.Fail {
        array("addresses").remove(address(r, r.user()));
        r.message = "删除成功";
        return null;
    }

    // ---- vehicles ----

    private JSONObject model(int modelId) {
        for (JSONObject m : b.list("vehicleModels")) {
            if (m.getIntValue("modelId") == modelId) return m;
        }
        return null;
    }

    private JSONObject vehicleItem(JSONObject v) {
        JSONObject d = v.clone();
        JSONObject m = model(v.getIntValue("modelId"));
        d.put("brand", m == null ? "" : m.getString("brand"));
        d.put("modelName", m == null ? "" : m.getString("modelName"));
        return d;
    }

    private Object vehicles(Backend.Req r) throws Backend.Fail {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject v : mine("vehicles", r.user())) l.add(vehicleItem(v));
        return l;
    }

    /** The old form's single vehicle: the user's first one, its plate with the province abbreviation. */
    private JSONObject withVehicle(JSONObject info, Backend.Req r) throws Backend.Fail {
        List<JSONObject> l = mine("vehicles", r.user());
        if (!l.isEmpty()) {
            JSONObject v = vehicleItem(l.get(0));
            int i = PROVINCES.indexOf(v.getString("provinceCode"));
            JSONObject d = new JSONObject(true);
            d.put("brand", v.getString("brand"));
            d.put("model", v.getString("modelName"));
            d.put("engine", v.getString("engine"));
            d.put("vin", v.getString("vin"));
            d.put("licensePlate", (i > 0 ? PROVINCES.substring(i - 1, i) : "") + v.getString("licensePlate"));
            info.put("vehicle", d);
        }
        return info;
    }

    private Object brands(Backend.Req r) throws Backend.Fail {
        r.user();
        Map<String, JSONObject> brands = new LinkedHashMap<>();
        for (JSONObject m : b.list("vehicleModels")) {
            JSONObject d = new JSONObject(true);
            d.put("brand", m.getString("brand"));
            d.put("headLetter", m.getString("headLetter"));
            d.put("logoUrl", "");
            brands.putIfAbsent(m.getString("brand"), d);
        }
        return new ArrayList<>(brands.values());
    }

    private Object models(Backend.Req r) throws Backend.Fail {
        r.user();
        String brand = r.need("brand");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject m : b.list("vehicleModels")) {
            if (brand.equals(m.getString("brand"))) l.add(m);
        }
        return l;
    }

    /** A vehicle that needs verification needs its licence photo and VIN, and goes to review (status 0). */
    private void verification(Backend.Req r, JSONObject v) throws Backend.Fail {
        v.put("needVerified", r.num("needVerified", 0));
        if (v.getIntValue("needVerified") == 1) {
            v.put("imgUrl", r.need("imgUrl"));
            v.put("vin", r.need("vin"));
            v.put("usages", r.num("usages", 0));
            v.put("status", 0);
        }
    }

    private Object addVehicle(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        if (model(r.num("modelId", -1)) == null) throw new Backend.Fail(1012, "车型不存在");
        String province = r.need("provinceCode");
        String plate = r.need("licensePlate");
        if (!plate.matches("[A-Z][A-Z0-9]{5,6}")) throw new Backend.Fail(1006, "车牌号格式错误");
        for (JSONObject v : b.list("vehicles")) {
            if (province.equals(v.getString("provinceCode")) && plate.equals(v.getString("licensePlate"))) {
                throw new Backend.Fail(1013, "该车牌已绑定");
            }
        }
        int limit = r.operator().getIntValue("vehicleQuantityLimit");
        if (limit > 0 && mine("vehicles", u).size() >= limit) throw new Backend.Fail(1014, "最多绑定" + limit + "辆车");
        JSONObject v = new JSONObject(true);
        v.put("vehicleId", "V" + (b.list("vehicles").size() + 1));
        v.put("userId", u.getString("userId"));
        v.put("operatorId", r.operator().getString("operatorId"));
        v.put("provinceCode", province);
        v.put("licensePlate", plate);
        v.put("modelId", r.num("modelId", -1));
        v.put("motorId", r.p("motorId", ""));
        v.put("status", r.num("status", 0));
        verification(r, v);
        v.put("createTime", b.now());
        array("vehicles").add(v);
        r.message = "添加成功";
        return null;
    }

    /** Resubmits the user's vehicle that the province code and plate name. */
    private Object updateVehicle(Backend.Req r) throws Backend.Fail {
        for (JSONObject v : mine("vehicles", r.user())) {
            if (r.need("provinceCode").equals(v.getString("provinceCode")) && r.need("licensePlate").equals(v.getString("licensePlate"))) {
                verification(r, v);
                v.put("auditMind", "");
                r.message = "已提交审核";
                return null;
            }
        }
        throw new Backend.Fail(1011, "车辆不存在");
    }

    // ---- points ----

    private JSONObject config(String operatorId) {
        List<JSONObject> l = b.list("pointsConfigs");
        for (JSONObject c : l) {
            if (c.getString("operatorId").equals(operatorId)) return c;
        }
        return l.get(0);
    }

    /** One page (page from 1) of the user's journal within [beginTime, endTime] (seconds), newest first. */
    private Object journal(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        long begin = Long.parseLong(r.p("beginTime", "0"));
        long end = Long.parseLong(r.p("endTime", String.valueOf(b.now())));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject j : mine("pointsJournal", u)) {
            if (j.getLongValue("acquireTime") >= begin && j.getLongValue("acquireTime") <= end) all.add(j);
        }
        all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("acquireTime")).reversed());
        return Backend.page(all, r);
    }

    /** Profile complete: name, gender and birthday given; vehicle: one verified vehicle. */
    private Object tasks(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        JSONObject c = config(u.getString("operatorId"));
        boolean verified = false;
        for (JSONObject v : mine("vehicles", u)) {
            verified |= v.getIntValue("needVerified") == 1 && v.getIntValue("status") == 1;
        }
        JSONObject d = new JSONObject(true);
        d.put("userInfoFlag", !u.getString("name").isEmpty() && u.getIntValue("gender") != 0 && u.getLongValue("birthday") > 0 ? 1 : 0);
        d.put("userInfoPoints", c.getIntValue("userInfoPoints"));
        d.put("vehicleFlag", verified ? 1 : 0);
        d.put("vehiclePoints", c.getIntValue("vehiclePoints"));
        return d;
    }

    private List<LocalDate> signDates(JSONObject u) {
        List<LocalDate> l = new ArrayList<>();
        for (JSONObject s : mine("signIns", u)) l.add(LocalDate.parse(s.getString("date")));
        l.sort(Comparator.naturalOrder());
        return l;
    }

    /** How many days in a row the user had signed in up to this date. */
    private static int streak(List<LocalDate> dates, LocalDate day) {
        int n = 0;
        while (dates.contains(day.minusDays(n))) n++;
        return n;
    }

    /** Sign-ins of the asked month and the month before, oldest first, each with its streak length. */
    private Object signLogs(Backend.Req r) throws Backend.Fail {
        LocalDate month = LocalDate.of(Integer.parseInt(r.need("year")), Integer.parseInt(r.need("month")), 1);
        List<LocalDate> dates = signDates(r.user());
        List<JSONObject> l = new ArrayList<>();
        for (LocalDate d : dates) {
            if (!d.isBefore(month.minusMonths(1)) && d.isBefore(month.plusMonths(1))) {
                JSONObject o = new JSONObject(true);
                o.put("year", d.getYear());
                o.put("month", d.getMonthValue());
                o.put("day", d.getDayOfMonth());
                o.put("signInDays", streak(dates, d));
                l.add(o);
            }
        }
        return l;
    }

    /** Once a day: the day's points, plus the 7, 14 or 30 days' reward when the streak reaches it. */
    private Object signIn(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        LocalDate today = LocalDate.now(b.zone);
        List<LocalDate> dates = signDates(u);
        if (dates.contains(today)) throw new Backend.Fail(1015, "今日已签到");
        JSONObject s = new JSONObject(true);
        s.put("userId", u.getString("userId"));
        s.put("date", today.toString());
        array("signIns").add(s);
        dates.add(today);
        JSONObject c = config(r.p("operatorId", u.getString("operatorId")));
        int days = streak(dates, today);
        int points = c.getIntValue("signIn") + (days == 7 ? c.getIntValue("signIn07") : days == 14 ? c.getIntValue("signIn14")
                : days == 30 ? c.getIntValue("signIn30") : 0);
        u.put("remainPoints", u.getIntValue("remainPoints") + points);
        JSONObject j = new JSONObject(true);
        j.put("pointsJournalId", "J" + (b.list("pointsJournal").size() + 1));
        j.put("userId", u.getString("userId"));
        j.put("type", 201);
        j.put("recordPoints", points);
        j.put("acquireTime", b.now());
        j.put("updateTime", b.now());
        j.put("available", 1);
        array("pointsJournal").add(j);
        r.message = "签到成功";
        return points;
    }

    // ---- profile ----

    /** The fields the form sends; the phone is the account and is not changed here. */
    private Object updateUserInfo(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        if (r.p("phone") != null && !r.p("phone").equals(u.getString("phone"))) {
            throw new Backend.Fail(1016, "手机号不能在此修改");
        }
        for (String k : new String[]{"name", "nickName", "email", "label", "portrait"}) {
            if (r.p(k) != null) u.put(k, r.p(k));
        }
        if (r.p("gender") != null) u.put("gender", r.num("gender", 0));
        r.message = "修改成功";
        return null;
    }

    private Object updateBirthday(Backend.Req r) throws Backend.Fail {
        long birthday = Long.parseLong(r.need("birthday"));
        if (birthday > b.now()) throw new Backend.Fail(1006, "出生日期不能晚于今天");
        r.user().put("birthday", birthday);
        return null;
    }

    private Object setField(Backend.Req r, String key, String label) throws Backend.Fail {
        String value = r.need(key);
        if (value.length() < 2 || value.length() > 8) throw new Backend.Fail(1006, label + "应为2到8个字");
        r.user().put(key, value);
        return null;
    }

    // ---- files and feedback ----

    /** multipart/form-data: the text parts become parameters, the file part goes to the object store under a new fileId. */
    private Object upload(Backend.Req r) throws Backend.Fail {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) throw new Backend.Fail(1006, "缺少文件");
        String delimiter = "\r\n" + body.substring(0, eol);
        String fileId = null;
        for (String part : ("\r\n" + body).split(java.util.regex.Pattern.quote(delimiter))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (headers.contains("filename=\"")) {
                if (content.isEmpty()) throw new Backend.Fail(1006, "文件为空");
                fileId = "F" + (files().size() + 1);
                files().put(fileId, "files/" + fileId + ".jpg");
                ObjectStore.put(files().getString(fileId), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        if (fileId == null) throw new Backend.Fail(1006, "缺少文件");
        JSONObject d = new JSONObject(true);
        d.put("fileUrl", "https://www.backend.example/" + files().getString(fileId));
        d.put("fileId", fileId);
        r.message = "上传成功";
        return d;
    }

    private Object saveAdvice(Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        String ids = r.p("imgIds", "");
        for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
            if (!files().containsKey(id)) throw new Backend.Fail(1017, "图片不存在: " + id);
        }
        JSONObject a = new JSONObject(true);
        a.put("userId", u.getString("userId"));
        a.put("content", r.need("content"));
        a.put("phone", r.p("phone", ""));
        a.put("source", r.num("source", 0));
        a.put("imgIds", ids);
        a.put("createTime", b.now());
        array("advices").add(a);
        r.message = "提交成功";
        return null;
    }
}
