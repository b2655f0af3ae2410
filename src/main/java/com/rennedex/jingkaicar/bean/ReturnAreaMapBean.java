package com.rennedex.jingkaicar.bean;

/**
 * 还车区域地图 (app/appReturnCarBot/getBranchBotMap.action): the picture of the store's return area.
 */
public class ReturnAreaMapBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
