/*
 * Describes a place where a car can be returned and orders such places by a distance value, so a
 * list of them can be sorted nearest first. distance is only stored here: it must be set through
 * setDistance before sorting, or every entry compares at its default 0.0. The other fields are
 * plain data behind getters and setters.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 */
public class ReturnCarPlaceListResponse implements Serializable, Comparable<ReturnCarPlaceListResponse>{
    private String address;
    /**
     * Counts and outletsKm are strings and must be parsed before they can be used as numbers.
     */
    private String carCount;
    private String id;
    private double lat;
    private double lng;
    private String name;
    private String outletsKm;
    private String totalParkingCount;
    /**
     * Sort key used by compareTo; toString does not print it.
     */
    private double distance;
    private String freeParking;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getFreeParking() {
        return freeParking;
    }

    public void setFreeParking(String freeParking) {
        this.freeParking = freeParking;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutletsKm() {
        return outletsKm;
    }

    public void setOutletsKm(String outletsKm) {
        this.outletsKm = outletsKm;
    }

    public String getTotalParkingCount() {
        return totalParkingCount;
    }

    public void setTotalParkingCount(String totalParkingCount) {
        this.totalParkingCount = totalParkingCount;
    }

    @Override
    public String toString() {
        return "ReturnCarPlaceListResponse{" +
                "address='" + address + '\'' +
                ", carCount='" + carCount + '\'' +
                ", id='" + id + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", name='" + name + '\'' +
                ", outletsKm='" + outletsKm + '\'' +
                ", totalParkingCount='" + totalParkingCount + '\'' +
                ", freeParking='" + freeParking + '\'' +
                '}';
    }

    /**
     * Orders by ascending distance: 1.2 against 3.5 gives -1, 3.5 against 1.2 gives 1, and equal
     * distances give 0, so Collections.sort puts the nearest place first. Because equal distances
     * return 0, two different places at the same distance count as one key in a TreeSet or TreeMap
     * that uses this ordering, and a NaN distance compares as 0 with anything. A null argument
     * throws NullPointerException.
     */
    @Override
    public int compareTo(ReturnCarPlaceListResponse response) {
        if (this.getDistance() < response.getDistance()) {
            return -1;
        } else if(this.getDistance() > response.getDistance()) {
            return 1;
        } else  {
            return 0;
        }
    }
}
