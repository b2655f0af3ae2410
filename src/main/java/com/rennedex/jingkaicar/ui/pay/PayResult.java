package com.rennedex.jingkaicar.ui.pay;

import java.util.Map;

/**
 * Reads the result map that Alipay's PayTask.payV2 returns: resultStatus ("9000" paid, "6001"
 * cancelled, anything else failed) and result (the signed answer to verify). A null map leaves
 * both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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
