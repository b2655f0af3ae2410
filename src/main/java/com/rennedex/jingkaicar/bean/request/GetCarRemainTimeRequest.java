/*
 * Holds only an ordersId and an isSetpar flag that starts false. It carries no token, and toString
 * prints both fields.
 */
package com.rennedex.jingkaicar.bean.request;

public class GetCarRemainTimeRequest {
	private String ordersId;
	private boolean isSetpar = false;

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

	@Override
	public String toString() {
		return "GetCarRemainTimeRequest{" +
				"ordersId='" + ordersId + '\'' +
				", isSetpar=" + isSetpar +
				'}';
	}
}
