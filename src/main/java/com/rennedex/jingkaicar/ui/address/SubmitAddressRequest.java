/*
 * Request body for submitting a home address. The caller sets the token and each address part
 * through setters. No getters exist, so the fields are only read when the object is serialized.
 */
package com.rennedex.jingkaicar.ui.address;

/**
 * Home address; every part is URL-encoded by the caller.
 */
public class SubmitAddressRequest {
    private String token;
    private String province;
    private String city;
    private String county;
    private String address;

    public void setToken(String token) {
        this.token = token;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
