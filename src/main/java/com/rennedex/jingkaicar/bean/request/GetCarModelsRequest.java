/*
 * Holds a dotId and a token with isSetpar starting true. The token is explicitly initialised to
 * null, which is also the default, so a new instance carries neither value.
 */
package com.rennedex.jingkaicar.bean.request;

public class GetCarModelsRequest {
	private boolean isSetpar = true;
	private String token = null;
	private String dotId;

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

	public String getDotId() {
		return dotId;
	}

	public void setDotId(String dotId) {
		this.dotId = dotId;
	}

}
