/*
 * Serializable holder for a single adAlive string that starts null; toString prints it quoted, so
 * an unset value shows as adAlive='null'.
 */
package com.rennedex.jingkaicar.bean.request;

import java.io.Serializable;

public class AdvertRequest implements Serializable {
	private String adAlive;

	public String getAdAlive() {
		return adAlive;
	}

	public void setAdAlive(String adAlive) {
		this.adAlive = adAlive;
	}

	@Override
	public String toString() {
		return "AdvertRequest{" +
				"adAlive='" + adAlive + '\'' +
				'}';
	}
}
