/*
 * Bundles a dotId, an ordersId and the token with an isSetpar flag starting true. All three
 * strings start null and are stored exactly as given. toString lists all four fields in
 * declaration order.
 */
package com.rennedex.jingkaicar.bean.request;

public class CheckReturnBackCarRequest {
	private String dotId;
	private String ordersId;
	private String token;
	private boolean isSetpar = true;

	public String getDotId() {
		return dotId;
	}

	public void setDotId(String dotId) {
		this.dotId = dotId;
	}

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

	@Override
	public String toString() {
		return "CheckReturnBackCarRequest{" +
				"dotId='" + dotId + '\'' +
				", ordersId='" + ordersId + '\'' +
				", token='" + token + '\'' +
				", isSetpar=" + isSetpar +
				'}';
	}
}
