/*
 * Carries the values for changing a phone number: the token, the new number, and two verification
 * codes, one for the old number and one for the new. isSetpar starts true. The class only stores
 * what it is given and does not check that any value is present or well formed.
 */
package com.rennedex.jingkaicar.bean.request;

public class ChangePhoneNoRequest {
	/**
	 * Starts true, matching most request classes in this package; setSetpar changes it.
	 */
	private boolean isSetpar = true;
	/**
	 * token
	 */
	private String token;

	/**
	 * 新的手机号
	 */
	private String newPhone;

	/**
	 * 原手机验证码
	 */
	private String oldPhoneCode;

	/**
	 * 新手机验证码
	 */
	private String newPhoneCode;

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

	public String getNewPhone() {
		return newPhone;
	}

	public void setNewPhone(String newPhone) {
		this.newPhone = newPhone;
	}

	public String getOldPhoneCode() {
		return oldPhoneCode;
	}

	public void setOldPhoneCode(String oldPhoneCode) {
		this.oldPhoneCode = oldPhoneCode;
	}

	public String getNewPhoneCode() {
		return newPhoneCode;
	}

	public void setNewPhoneCode(String newPhoneCode) {
		this.newPhoneCode = newPhoneCode;
	}

	@Override
	public String toString() {
		return "ChangePhoneNoRequest{" +
				"isSetpar=" + isSetpar +
				", token='" + token + '\'' +
				", newPhone='" + newPhone + '\'' +
				", oldPhoneCode='" + oldPhoneCode + '\'' +
				", newPhoneCode='" + newPhoneCode + '\'' +
				'}';
	}
}
