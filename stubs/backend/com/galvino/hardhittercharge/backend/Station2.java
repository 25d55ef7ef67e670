package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): the older station detail endpoint
// (web-station/station/findStationDetail) read by the native station detail screen. It is the
// station view of Stations.detail with its prices as whole li (0.001 yuan) per kWh, the unit of
// that screen's int price fields.

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class Station2 {
    private Station2() {
    }

    private static void toLi(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.containsKey(k)) o.put(k, Math.round(o.getDoubleValue(k) * 1000));
        }
    }

    static Object detail(Stations st, Backend.Req r) throws Backend.Fail {
        JSONObject v = (JSONObject) st.detail(r);
        toLi(v, "nowRate", "nextRate", "showRate", "nextShowRate");
        JSONArray rates = v.getJSONArray("rates");
        for (int i = 0; i < rates.size(); i++) toLi(rates.getJSONObject(i), "elecRate", "serviceRate");
        return v;
    }
}
