/*
 * Carries an ordersId, billId, dotId and token, with isSetpar starting true; the fields are
 * declared in scattered places between their accessors. Every string starts null.
 */
package com.rennedex.jingkaicar.bean.request;

public class GetCarPointRequest {
	private String ordersId;

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	/**
	 * Kept separate from ordersId, so a caller may fill either one or both.
	 */
	private String billId;

	public String getDotId() {
		return dotId;
	}

	public void setDotId(String dotId) {
		this.dotId = dotId;
	}

	private String dotId;

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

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

	private String token;
	/**
	 * Starts true, so a new instance reports isSetpar() as true without any setter call.
	 */
	private boolean isSetpar = true;
	@Override
	public String toString() {
		return "GetCarPointRequest{" +
				"ordersId='" + ordersId + '\'' +
				", dotId='" + dotId + '\'' +
				", token='" + token + '\'' +
				", isSetpar=" + isSetpar +
				'}';
	}
}
