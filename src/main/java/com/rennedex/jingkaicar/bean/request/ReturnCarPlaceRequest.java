package com.rennedex.jingkaicar.bean.request;

/**
 * 还车网点 (queryReturnDotCarInfos.action), also the activity list query.
 */
public class ReturnCarPlaceRequest {
    private String dotId;

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }
}
