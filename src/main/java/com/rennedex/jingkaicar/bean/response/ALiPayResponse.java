package com.rennedex.jingkaicar.bean.response;

/**
 * Alipay order answer: the signed order string handed to PayTask.payV2.
 */
public class ALiPayResponse {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
