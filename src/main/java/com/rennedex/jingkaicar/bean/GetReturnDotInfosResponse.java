/*
 * Pairs one CarPoint with a list of BranchDotInfoNew entries as a serializable response, each
 * reached through a plain getter and setter.
 */
package com.rennedex.jingkaicar.bean;

import com.rennedex.jingkaicar.bean.response.BranchDotInfoNew;

import java.io.Serializable;
import java.util.List;

public class GetReturnDotInfosResponse implements Serializable{

    /**
     * Both fields stay null until their setters are called, and the getters return the stored
     * references directly.
     */
    private CarPoint arLiveData;
    private List<BranchDotInfoNew> vos;

    public List<BranchDotInfoNew> getVos() {
        return vos;
    }

    public void setVos(List<BranchDotInfoNew> vos) {
        this.vos = vos;
    }

    public CarPoint getArLiveData() {
        return arLiveData;
    }

    public void setArLiveData(CarPoint arLiveData) {
        this.arLiveData = arLiveData;
    }

    @Override
    public String toString() {
        return "GetReturnDotInfosResponse{" +
                "vos=" + vos +
                ", arLiveData=" + arLiveData +
                '}';
    }

    /**
     * Only the value matters, not where it is declared; serialization compares it when reading an
     * object back.
     */
    private static final long serialVersionUID = -3541248862936971521L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
