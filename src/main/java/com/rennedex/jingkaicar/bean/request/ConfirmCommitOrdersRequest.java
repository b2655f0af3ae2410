/*
 * Collects the values behind confirming an order: a carId, whether it is in a dot, a
 * strategyBaseId, additionalCostsIds, the dotId, a distance, a mealId, a vcode and the token, with
 * isSetpar starting true.
 */
package com.rennedex.jingkaicar.bean.request;

public class ConfirmCommitOrdersRequest {
	/**
	 * These fields have package-private access rather than private, so other classes in this
	 * package can read and write them directly, bypassing the accessors.
	 */
	String carId;
	/**
	 * Defaults to false; the accessor pair isInDot and setInDot follows JavaBeans naming for a
	 * boolean property called inDot.
	 */
	boolean isInDot;
	String strategyBaseId;
	/**
	 * A single String field, so any group of ids has to be encoded into one value by the caller.
	 */
	String additionalCostsIds;
	String dotId;
	public String getAdditionalCostsIds() {
		return additionalCostsIds;
	}
	public void setAdditionalCostsIds(String additionalCostsIds) {
		this.additionalCostsIds = additionalCostsIds;
	}
	public boolean isInDot() {
		return isInDot;
	}
	public void setInDot(boolean isInDot) {
		this.isInDot = isInDot;
	}
	public String getMealId() {
		return mealId;
	}
	public void setMealId(String mealId) {
		this.mealId = mealId;
	}

	/**
	 * Stored as text rather than a number, so no unit or range is enforced here.
	 */
	String distance;
	String mealId;
	String     vcode;
	public String getVcode() {
		return vcode;
	}
	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	boolean isSetpar = true;
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public boolean isSetpar() {
		return isSetpar;
	}
	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}
	String token;


	public String getCarId() {
		return carId;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getStrategyBaseId() {
		return strategyBaseId;
	}
	public void setStrategyBaseId(String strategyBaseId) {
		this.strategyBaseId = strategyBaseId;
	}
	public String getDotId() {
		return dotId;
	}
	public void setDotId(String dotId) {
		this.dotId = dotId;
	}

}
