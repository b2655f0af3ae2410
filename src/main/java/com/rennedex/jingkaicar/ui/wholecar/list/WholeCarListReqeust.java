/*
 * Holds a token and a boolean flag, which defaults to false, for a whole-car list request, with
 * plain accessors and a toString that prints both values.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

public class WholeCarListReqeust {

    private String token;
    private boolean isSetpar=false;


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

    @Override
    public String toString() {
        return "SearchCouponsReqeust{" +
                "token='" + token + '\'' +
                ", isSetpar=" + isSetpar +
                '}';
    }
}
