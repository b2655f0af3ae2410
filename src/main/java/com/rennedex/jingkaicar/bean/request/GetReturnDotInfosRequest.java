/*
 * Carries returnDotId, dotId, ordersId, os and version strings with an isSetpar flag that starts
 * false. returnDotId and dotId are separate fields, so a caller can set the two values
 * independently.
 */
package com.rennedex.jingkaicar.bean.request;

public class GetReturnDotInfosRequest {
	private String returnDotId;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Starts null, like os, until a caller sets it.
	 */
	private String version;

	public String getReturnDotId() {
		return returnDotId;
	}

	public void setReturnDotId(String returnDotId) {
		this.returnDotId = returnDotId;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	private String os;
	private String dotId;
	private String ordersId;
	/**
	 * Starts false, unlike most request classes in this package.
	 */
	private boolean isSetpar = false;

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

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	@Override
	public String toString() {
		return "GetReturnDotInfosRequest{" +
				"dotId='" + dotId + '\'' +
				", ordersId='" + ordersId + '\'' +
				", isSetpar=" + isSetpar +
				'}';
	}
}
