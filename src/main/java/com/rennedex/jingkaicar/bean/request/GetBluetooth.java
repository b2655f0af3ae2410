/*
 * Holds a carId and an isSetpar flag that starts false; it has no token field and no toString of
 * its own.
 */
package com.rennedex.jingkaicar.bean.request;

public class GetBluetooth {
	private String carId;
	private boolean isSetpar = false;

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public boolean isSetpar() {
		return isSetpar;
	}

	public void setSetpar(boolean setpar) {
		isSetpar = setpar;
	}
}
