/*
 * Carries an ordersNo, rather than the ordersId used by sibling classes, together with the token
 * and an isSetpar flag that starts true; toString prints all three.
 */
package com.rennedex.jingkaicar.bean.request;

public class GetOrdersDetailRequest {
	private String ordersNo;

	private String token;

	private boolean isSetpar = true;




	public String getOrdersNo() {
		return ordersNo;
	}

	public void setOrdersNo(String ordersNo) {
		this.ordersNo = ordersNo;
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
		return "GetOrdersDetailRequest{" +
				"ordersNo='" + ordersNo + '\'' +
				", token='" + token + '\'' +
				", isSetpar=" + isSetpar +
				'}';
	}
}
