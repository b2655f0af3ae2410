/*
 * Carries the parameters of an account payment: an int prepay flag, the caller's token and a
 * chosen coupon instance id, plus an isSetpar flag that starts true.
 */
package com.rennedex.jingkaicar.bean.request;

public class AccountpayRequest{

	/**
	 * An int rather than a boolean, so it reads 0 until setIsPrepay is called.
	 */
	private int isPrepay;
	public int getIsPrepay() {
		return isPrepay;
	}
	public void setIsPrepay(int isPrepay) {
		this.isPrepay = isPrepay;
	}
	public boolean isSetpar() {
		return isSetpar;
	}
	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}
	/**
	 * Declared after the accessors that use it, which Java allows; a new instance reports
	 * isSetpar() as true until setSetpar(false) is called.
	 */
	private boolean isSetpar = true;
	private String token;
	private String couponsInstanceId;
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getCouponsInstanceId() {
		return couponsInstanceId;
	}
	public void setCouponsInstanceId(String couponsInstanceId) {
		this.couponsInstanceId = couponsInstanceId;
	}
	@Override
	public String toString() {
		return "AccountpayRequest{" +
				"isSetpar=" + isSetpar +
				", token='" + token + '\'' +
				", couponsInstanceId='" + couponsInstanceId + '\'' +
				'}';
	}
}
