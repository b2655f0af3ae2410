package com.rennedex.jingkaicar.ui.address.entity;

import java.util.List;

/**
 * One province of the bundled province.json: its name and cities, each city with its counties,
 * e.g. {"name":"北京市","cityList":[{"name":"北京市","area":["东城区","西城区"]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
