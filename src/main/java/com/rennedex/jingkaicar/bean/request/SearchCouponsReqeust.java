/*
 * Holds a token and an isSetpar flag for a coupon query as a plain mutable bean.
 */
package com.rennedex.jingkaicar.bean.request;

/**
 * 查询优惠券请求类
 */
public class SearchCouponsReqeust {
    private String token;
    /**
     * Starts as true, so a new instance carries true until setSetpar(false) is called.
     */
    private boolean isSetpar = true;
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSetpar() {
        return isSetpar;
    }

    public void setSetpar(boolean setpar) {
        isSetpar = setpar;
    }

    /**
     * Unlike the dot query request, token is included in the printed text.
     */
    @Override
    public String toString() {
        return "SearchCouponsReqeust{" +
                "token='" + token + '\'' +
                ", isSetpar=" + isSetpar +
                '}';
    }
}
