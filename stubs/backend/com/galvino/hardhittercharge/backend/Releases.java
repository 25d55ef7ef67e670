package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): the operator's console publishing and withdrawing a
// release of the app, which getLastVersion then answers (the newest id of the operator).

import com.alibaba.fastjson.JSONObject;

public final class Releases {
    private Releases() {
    }

    /** Publishes a release for the operator under the next id and returns it (for withdraw). */
    public static JSONObject publish(String operatorId, String version, String description, int isMust) {
        Backend b = Backend.start();
        synchronized (b) {
            int id = 0;
            for (JSONObject v : b.list("versions")) id = Math.max(id, v.getIntValue("id"));
            JSONObject v = new JSONObject(true);
            v.put("operatorId", operatorId);
            v.put("id", id + 1);
            v.put("version", version);
            v.put("description", description);
            v.put("url", "https://www.backend.example/download/hhd-" + version + ".apk");
            v.put("isMust", isMust);
            b.data.getJSONArray("versions").add(v);
            return v;
        }
    }

    public static void withdraw(JSONObject release) {
        Backend b = Backend.start();
        synchronized (b) {
            b.data.getJSONArray("versions").remove(release);
        }
    }
}
