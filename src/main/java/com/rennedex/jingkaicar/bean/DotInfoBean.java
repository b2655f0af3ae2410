/*
 * Describes one service point for the map: how many cars it holds, its branch details, two lists
 * of coordinate points and a list of image strings. The class and all three nested classes are
 * Serializable, so the whole object graph can be written as one Java object as long as the lists
 * themselves are serializable implementations. showPoints and realPoints have the same lng/lat
 * shape but separate classes, so one list cannot be assigned to the other.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;
import java.util.List;

public class DotInfoBean implements Serializable {


    /**
     * carCount : 124
     * showPoints : [{"lng":114.359942,"lat":30.527535},{"lng":114.375869,"lat":30.529533},{"lng":114.367937,"lat":30.527535},{"lng":114.366183,"lat":30.540165},{"lng":114.364454,"lat":30.523387},{"lng":114.386139,"lat":30.524055},{"lng":114.372563,"lat":30.521234},{"lng":114.373142,"lat":30.533197},{"lng":114.35895,"lat":30.527542},{"lng":114.364322,"lat":30.535495}]
     * realPoints : [{"lng":114.359942,"lat":30.527537},{"lng":114.375869,"lat":30.529533},{"lng":114.367937,"lat":30.527535},{"lng":114.366183,"lat":30.54016},{"lng":114.364453,"lat":30.523404},{"lng":114.386137,"lat":30.524048},{"lng":114.372553,"lat":30.521225},{"lng":114.373144,"lat":30.533182},{"lng":114.358952,"lat":30.527542},{"lng":114.364324,"lat":30.535492},{"lng":114.364324,"lat":30.535492}]
     */

    private int carCount;
    /**
     * Null until set, in which case getBranchDot returns null, so callers must check before
     * reading the name or address.
     */
    private BranchDotBean branchDot;
    /**
     * Kept apart from realPoints; nothing here converts between the two lists or requires equal
     * lengths (the sample shows 10 and 11 points).
     */
    private List<ShowPointsBean> showPoints;
    private List<RealPointsBean> realPoints;
    private List<String> branchDotImgs;

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public BranchDotBean getBranchDot() {
        return branchDot;
    }

    public void setBranchDot(BranchDotBean branchDot) {
        this.branchDot = branchDot;
    }

    public List<ShowPointsBean> getShowPoints() {
        return showPoints;
    }

    public void setShowPoints(List<ShowPointsBean> showPoints) {
        this.showPoints = showPoints;
    }

    public List<RealPointsBean> getRealPoints() {
        return realPoints;
    }

    public void setRealPoints(List<RealPointsBean> realPoints) {
        this.realPoints = realPoints;
    }

    public List<String> getBranchDotImgs() {
        return branchDotImgs;
    }

    public void setBranchDotImgs(List<String> branchDotImgs) {
        this.branchDotImgs = branchDotImgs;
    }

    /**
     * Branch details: name and address strings plus a return-distance limit and parking counts,
     * all ints that stay 0 when absent.
     */
    public static class BranchDotBean implements Serializable {
        /**
         * returnBackCarDistance : 1
         * totalParkingPlace : 1
         * feeParkingPlace : 1
         */

        private int returnBackCarDistance;//还车距离范围
        private String name;//网点名称
        /**
         * Both parking counts are plain ints with no check tying the fee-charging count to the
         * total.
         */
        private int totalParkingPlace;//停车总数
        private int feeParkingPlace;//	收费停车位
        private String address;//网点详细地址

        public int getReturnBackCarDistance() {
            return returnBackCarDistance;
        }

        public void setReturnBackCarDistance(int returnBackCarDistance) {
            this.returnBackCarDistance = returnBackCarDistance;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalParkingPlace() {
            return totalParkingPlace;
        }

        public void setTotalParkingPlace(int totalParkingPlace) {
            this.totalParkingPlace = totalParkingPlace;
        }

        public int getFeeParkingPlace() {
            return feeParkingPlace;
        }

        public void setFeeParkingPlace(int feeParkingPlace) {
            this.feeParkingPlace = feeParkingPlace;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One displayed point, longitude then latitude, e.g. lng 114.359942 and lat 30.527535 in the
     * sample; both stay 0.0 when absent.
     */
    public static class ShowPointsBean implements Serializable {
        /**
         * lng : 114.359942
         * lat : 30.527535
         */

        private double lng;
        private double lat;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * Same lng/lat shape as ShowPointsBean but a distinct type, so a list of one cannot stand in
     * for a list of the other.
     */
    public static class RealPointsBean implements Serializable {
        /**
         * lng : 114.359942
         * lat : 30.527537
         */

        private double lng;
        private double lat;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
