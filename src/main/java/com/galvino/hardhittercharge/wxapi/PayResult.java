package com.galvino.hardhittercharge.wxapi;

import java.util.Map;

/**
 * Alipay result, built from the map that PayTask.payV2 returns. resultStatus "9000" is paid,
 * "6001" cancelled; result is the raw result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
