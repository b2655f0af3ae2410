/*
 * Carries only a token and an isSetpar flag that starts true; toString shows both, with an unset
 * token printed as token='null'.
 */
package com.rennedex.jingkaicar.bean.request;

public class CheckHasCurrentOrdersRequest {
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	private String token;

	private boolean isSetpar = true;

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	@Override
	public String toString() {
		return "CheckHasCurrentOrdersRequest{" +
				"token='" + token + '\'' +
				", isSetpar=" + isSetpar +
				'}';
	}
}
