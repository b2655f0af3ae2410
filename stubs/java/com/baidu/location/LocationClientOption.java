// Stand-in for the Baidu location SDK: how a location client works (coordinate type, address wanted, interval, GPS).
package com.baidu.location;

public class LocationClientOption {
    String coorType = "bd09ll";
    boolean isNeedAddress;
    boolean openGps;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
