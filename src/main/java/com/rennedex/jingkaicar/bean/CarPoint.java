/*
 * Stores one longitude/latitude pair as doubles and is Serializable, so it can be written out as a
 * Java object.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;

public class CarPoint implements Serializable {

    /**
     * LONGITUDE : 114.40117
     * LATITUDE : 30.476471
     */



    private static final long serialVersionUID = 689343586659502826L;

    /**
     * The upper-case names mirror the keys in the sample above; coordinates never set stay 0.0.
     */
    private double LONGITUDE;
    private double LATITUDE;

    public double getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(double LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public double getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(double LATITUDE) {
        this.LATITUDE = LATITUDE;
    }
}
