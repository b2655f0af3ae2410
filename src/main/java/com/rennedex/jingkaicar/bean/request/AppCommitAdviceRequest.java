/*
 * Holds token, advice and phoneNo strings plus an isSetpar flag. The setters store values without
 * any checks, so empty or null text passes through unchanged.
 */
package com.rennedex.jingkaicar.bean.request;

public class AppCommitAdviceRequest {
	private String token;
    private String advice;
    private String phoneNo;

	/**
	 * Defaults to true, so a request built without calling setSetpar reports true from isSetpar().
	 */
	private boolean isSetpar = true;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	@Override
	public String toString() {
		return "AppCommitAdviceRequest{" +
				"token='" + token + '\'' +
				", advice='" + advice + '\'' +
				", isSetpar=" + isSetpar +
				", phoneNo='" + phoneNo + '\'' +
				'}';
	}
}
