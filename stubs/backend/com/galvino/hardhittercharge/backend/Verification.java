package com.galvino.hardhittercharge.backend;

// Part of the backend stand-in (see Backend): user/active of the older verification screen
// (login.PutVerificationAct), which activates the signed-in account's phone with the last SMS
// code sent to it.

import com.alibaba.fastjson.JSONObject;

class Verification {
    private Verification() {
    }

    static Object active(Backend b, Backend.Req r) throws Backend.Fail {
        JSONObject u = r.user();
        String phone = r.need("phoneOrEmail");
        if (!phone.equals(u.getString("phone"))) throw new Backend.Fail(1006, "手机号与账号不符");
        if (!r.need("code").equals(b.lastCode(phone))) throw new Backend.Fail(1003, "验证码错误或已过期");
        u.put("phoneVerified", 1);
        r.message = "激活成功";
        return null;
    }
}
