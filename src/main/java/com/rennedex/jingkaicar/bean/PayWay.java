package com.rennedex.jingkaicar.bean;

/**
 * One payment choice shown in the pay-way list: its name and logo drawable.
 */
public class PayWay {
    private String name;
    private int logo;

    public PayWay(String name, int logo) {
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }
}
