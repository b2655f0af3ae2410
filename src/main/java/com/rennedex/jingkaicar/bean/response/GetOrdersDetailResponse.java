/*
 * Gathers the full detail of one order (times, dot names, vehicle, mileage and the fee breakdown)
 * in a mutable bean with a getter and setter per field. Fields are declared in several groups
 * between the accessors; Java resolves them regardless of order, so the layout has no effect on
 * behaviour. Fee values are split between types: some are Strings kept as given and others are
 * doubles, and no method here converts between them or computes a total from the parts.
 */
package com.rennedex.jingkaicar.bean.response;

public class GetOrdersDetailResponse {
    /**
     * These trade and package values are Strings, so they are kept exactly as set and never
     * checked as numbers; toString leaves all four out.
     */
    private String tradeTime;
    private String minConsumption;
    private String packagePrice;
    private String packageReduction;

    private String carImg;
    private String carColor;
    /**
     * isAd is an int, not a boolean, so any int value set is kept as is; it defaults to 0 when
     * never set.
     */
    private int isAd;
    /**
     * discountAmount is a double while the package amounts above are Strings, so a caller
     * comparing them must convert one side first.
     */
    private double discountAmount;

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPackageReduction() {
        return packageReduction;
    }

    public void setPackageReduction(String packageReduction) {
        this.packageReduction = packageReduction;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    //已行驶里程
    private float mileage;

    //已用时间
    private String useTimeStr;
    //还车网点
    private String returnBackCarDotName;
    //当前费用
    private double currentFee;

    /**
     * mileage is a float, so it keeps fewer significant digits than the double fee fields; a value
     * like 123.456789 is stored as about 123.45679.
     */
    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    public String getReturnBackCarDotName() {
        return returnBackCarDotName;
    }

    public void setReturnBackCarDotName(String returnBackCarDotName) {
        this.returnBackCarDotName = returnBackCarDotName;
    }

    public double getCurrentFee() {
        return currentFee;
    }

    public void setCurrentFee(double currentFee) {
        this.currentFee = currentFee;
    }

    /**
     * createTimeStr is a String kept as given; nothing here parses it or orders it against
     * beginTimeStr or endTimeStr.
     */
    private String createTimeStr;
    private String plateNumber;
    /**
     * casesNum defaults to 0 when never set.
     */
    private int casesNum;

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getCasesNum() {
        return casesNum;
    }

    public void setCasesNum(int casesNum) {
        this.casesNum = casesNum;
    }

    /**
     * The field is named getCarDotName, so its getter becomes getGetCarDotName and its setter
     * setGetCarDotName; renaming the field without updating these accessors would stop the class
     * from compiling.
     */
    public String getGetCarDotName() {
        return getCarDotName;
    }

    public void setGetCarDotName(String getCarDotName) {
        this.getCarDotName = getCarDotName;
    }

    /**
     * timeFee and mileFee are separate doubles; no method here adds them, subtracts discountAmount
     * or checks them against currentFee, so any total shown must come from the values as set.
     */
    public double getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    private String getCarDotName;

    private String levelName;
    private double timeFee;
    private String endTimeStr;
    private String beginTimeStr;


    /**
     * ordersNo is a String, so leading zeros or letters in an order number survive unchanged.
     */
    private String ordersNo;
    private String countFeeDesc;
    private double mileFee;
    private String vehicleModelName;
    /**
     * stratygeTypeName and stateName are plain Strings stored as set; no field here holds a
     * numeric state to match them against.
     */
    private String stratygeTypeName;
    private String stateName;

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getCountFeeDesc() {
        return countFeeDesc;
    }

    public void setCountFeeDesc(String countFeeDesc) {
        this.countFeeDesc = countFeeDesc;
    }

    public double getMileFee() {
        return mileFee;
    }

    public void setMileFee(double mileFee) {
        this.mileFee = mileFee;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public String getStratygeTypeName() {
        return stratygeTypeName;
    }

    public void setStratygeTypeName(String stratygeTypeName) {
        this.stratygeTypeName = stratygeTypeName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Prints 19 fields but leaves out tradeTime, minConsumption, packagePrice, packageReduction,
     * carImg, carColor and isAd; a null String shows as the text null, and a numeric field never
     * set shows as 0 or 0.0.
     */
    @Override
    public String toString() {
        return "GetOrdersDetailResponse{" +
                "discountAmount=" + discountAmount +
                ", mileage=" + mileage +
                ", useTimeStr='" + useTimeStr + '\'' +
                ", returnBackCarDotName='" + returnBackCarDotName + '\'' +
                ", currentFee=" + currentFee +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", casesNum=" + casesNum +
                ", getCarDotName='" + getCarDotName + '\'' +
                ", timeFee=" + timeFee +
                ", endTimeStr='" + endTimeStr + '\'' +
                ", beginTimeStr='" + beginTimeStr + '\'' +
                ", levelName='" + levelName + '\'' +
                ", ordersNo='" + ordersNo + '\'' +
                ", countFeeDesc='" + countFeeDesc + '\'' +
                ", mileFee=" + mileFee +
                ", vehicleModelName='" + vehicleModelName + '\'' +
                ", stratygeTypeName='" + stratygeTypeName + '\'' +
                ", stateName='" + stateName + '\'' +
                '}';
    }
}
