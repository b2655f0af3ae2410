/*
 * Request body of four string ids, carId, dotId, preDotId and orderId, each set by its own setter
 * and null until then; it is read only when serialized.
 */
package com.rennedex.jingkaicar.bean.request;

/**
 * 更换还车网点 (updateReturnDotCarInfos.action).
 */
public class UpdateDotRequest {
    private String carId;
    private String dotId;
    private String preDotId;
    private String orderId;

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public void setPreDotId(String preDotId) {
        this.preDotId = preDotId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
