/*
 * Gathers the token, a couponsId and an ordersId, with isSetpar starting true. couponsId stays
 * null until a coupon is set. toString prints all four fields in declaration order.
 */
package com.rennedex.jingkaicar.bean.request;

public class NewPayfeeReqeust {
	private boolean isSetpar = true;
	private String token;
	private String couponsId;
	private String ordersId;
	
	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getCouponsId() {
		return couponsId;
	}

	public void setCouponsId(String couponsId) {
		this.couponsId = couponsId;
	}

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

	@Override
	public String toString() {
		return "NewPayfeeReqeust{" +
				"isSetpar=" + isSetpar +
				", token='" + token + '\'' +
				", couponsId='" + couponsId + '\'' +
				", ordersId='" + ordersId + '\'' +
				'}';
	}
}
