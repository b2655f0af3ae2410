/*
 * Groups an ordersId, token, dotId and isAutoStart value with an isSetpar flag; unlike most
 * sibling request classes in this package, isSetpar starts false here.
 */
package com.rennedex.jingkaicar.bean.request;

public class CancelCurrentOrderRequest {
	private String ordersId;
	/**
	 * Starts false, so a caller that needs it true must call setSetpar(true) explicitly.
	 */
	private boolean isSetpar = false;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	private String token;

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	public String getDotId() {
		return dotId;
	}

	public void setDotId(String dotId) {
		this.dotId = dotId;
	}

	private String dotId;

	@Override
	public String toString() {
		return "CancelCurrentOrderRequest{" +
				"ordersId='" + ordersId + '\'' +
				", isSetpar=" + isSetpar +
				", token='" + token + '\'' +
				", dotId='" + dotId + '\'' +
				'}';
	}

	/**
	 * Held as a String rather than a boolean, so its meaning depends on the exact text the caller
	 * sets; it starts null.
	 */
	private String isAutoStart;

	public String getIsAutoStart() {
		return isAutoStart;
	}

	public void setIsAutoStart(String isAutoStart) {
		this.isAutoStart = isAutoStart;
	}
}
