/*
 * Holds a phone number and a verification code under the snake_case names phone_no and
 * verify_code; isSetpar starts false.
 */
package com.rennedex.jingkaicar.bean.request;

public class LoginRequest {
	private boolean isSetpar = false;

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	/**
	 * The underscore spelling carries into the accessor names getPhone_no and setPhone_no, so
	 * anything that matches properties by name sees exactly these spellings.
	 */
	private String phone_no;

	private String verify_code;

	public String getPhone_no() {
		return phone_no;
	}

	public void setPhone_no(String phone_no) {
		this.phone_no = phone_no;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	@Override
	public String toString() {
		return "LoginRequest{" +
				"isSetpar=" + isSetpar +
				", phone_no='" + phone_no + '\'' +
				", verify_code='" + verify_code + '\'' +
				'}';
	}
}
