package com.rennedex.jingkaicar.bean;

/**
 * The envelope of every API answer: resultCode 0 is success, -1 an expired login, other values a
 * business error described by resultMsg.
 */
public class HttpResult<T> {
    private int resultCode;
    private String resultMsg;
    private T resultValue;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getResultValue() {
        return resultValue;
    }

    public void setResultValue(T resultValue) {
        this.resultValue = resultValue;
    }

    @Override
    public String toString() {
        return "HttpResult{resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", resultValue=" + resultValue + "}";
    }
}
