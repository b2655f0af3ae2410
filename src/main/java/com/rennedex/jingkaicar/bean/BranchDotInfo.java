/*
 * Holds one station with its two vertex lists. Ordering reads only distance, while equality and
 * hashing read only id. So two entries with the same id are equal even when their distances
 * differ, and a sort never looks at the id.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 网点信息 (app/bookcar/queryBranchDots.action). Sorted by distance, which the app fills in itself;
 * two dots are the same dot when their ids match.
 */
public class BranchDotInfo implements Serializable, Comparable<BranchDotInfo> {
    private String id;
    private String name;
    private String address;
    private double lat;
    private double lng;
    private int carCount;
    private int totalParkingCount;
    private double distance;
    private List<Points> point;
    private List<Points> pointExtend;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getCarCount() {
        return carCount;
    }

    public int getTotalParkingCount() {
        return totalParkingCount;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<Points> getPoint() {
        return point;
    }

    public List<Points> getPointExtend() {
        return pointExtend;
    }

    @Override
    public int compareTo(BranchDotInfo info) {
        // Double.compare orders NaN after every number instead of breaking the sort. Example: 1.5
        // against 3.0 gives a negative value, so the nearer station comes first.
        return Double.compare(distance, info.distance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BranchDotInfo)) return false;
        // An entry with a null id equals only itself, since a null id never matches, not even
        // another null.
        return id != null && id.equals(((BranchDotInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Returning 0 for a null id stays consistent with equals, where such entries match only
        // themselves.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * 围栏的一个顶点，坐标是文本。
     */
    public static class Points implements Serializable {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
