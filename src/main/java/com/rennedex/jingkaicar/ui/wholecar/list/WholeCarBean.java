/*
 * Holds one long-rent car model as received. Its descriptive fields are strings with getters only,
 * and packages lists the rent offers for the model. The outer class and PackagesBean are both
 * Serializable, so the whole model, packages included, can be written into a Bundle or an Intent
 * extra.
 */
package com.rennedex.jingkaicar.ui.wholecar.list;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 包车车型 (app/bookcar/longRentCarModelList.action) with its rent packages.
 */
public class WholeCarBean implements Serializable {
    private String id;
    private String webPic;
    private String brand;
    private String name;
    private String engineType;
    private String gearboxType;
    private String casesNum;
    private String seatingNum;
    private String level;
    private String standardMileage;
    /**
     * Kept as text, unlike the package price, which is a BigDecimal.
     */
    private String deposit;
    /**
     * For the model to serialise, the list object placed here must itself be serializable, as its
     * elements are.
     */
    private List<PackagesBean> packages;

    public String getId() {
        return id;
    }

    public String getWebPic() {
        return webPic;
    }

    public String getBrand() {
        return brand;
    }

    public String getName() {
        return name;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getGearboxType() {
        return gearboxType;
    }

    public String getCasesNum() {
        return casesNum;
    }

    public String getSeatingNum() {
        return seatingNum;
    }

    public String getLevel() {
        return level;
    }

    public String getStandardMileage() {
        return standardMileage;
    }

    public String getDeposit() {
        return deposit;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    /**
     * 套餐: rentType 10 日, 20 周, 30 月, 40 季, 50 半年, 60 年.
     */
    public static class PackagesBean implements Serializable {
        private String id;
        private int rentType;
        /**
         * BigDecimal keeps the amount exact instead of rounding it as a double would.
         */
        private BigDecimal price;
        private String rentTypeName;

        public String getId() {
            return id;
        }

        public int getRentType() {
            return rentType;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getRentTypeName() {
            return rentTypeName;
        }
    }
}
