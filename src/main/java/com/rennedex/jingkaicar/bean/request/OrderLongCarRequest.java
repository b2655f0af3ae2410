/*
 * Describes a booking over a span of time: the token, a dotId, a carModelId, start and end times
 * held as strings, and a dayCount, with isSetpar starting true.
 */
package com.rennedex.jingkaicar.bean.request;

public class OrderLongCarRequest {
	private String token;
	private String dotId;
	private String carModelId;
	private boolean isSetpar = true;
	/**
	 * The times are plain strings, so their format is whatever the caller passes in.
	 */
	private String startTime;
	private String endTime;
	/**
	 * Stored independently of startTime and endTime and 0 until set; nothing here derives it from
	 * the two times, so the caller has to keep it consistent with them.
	 */
	private int dayCount;
	
	public int getDayCount() {
		return dayCount;
	}

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	public String getCarModelId() {
		return carModelId;
	}

	public void setCarModelId(String carModelId) {
		this.carModelId = carModelId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDotId() {
		return dotId;
	}

	public void setDotId(String dotId) {
		this.dotId = dotId;
	}
}
