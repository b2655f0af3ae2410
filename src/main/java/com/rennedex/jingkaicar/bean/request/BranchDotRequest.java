package com.rennedex.jingkaicar.bean.request;

/**
 * 查询网点 (queryBranchDots.action); isSetpar follows the login state.
 */
public class BranchDotRequest {
    private String token;
    private boolean isSetpar;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSetpar(boolean isSetpar) {
        this.isSetpar = isSetpar;
    }
}
