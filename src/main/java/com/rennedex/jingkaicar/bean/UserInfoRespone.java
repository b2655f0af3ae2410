/*
 * Holds one user's profile as plain data: a numeric state with a text stateDesc, name and contact
 * details, a postal address split into province, city and county, an emergency contact, and string
 * references to identity and licence images. The class has no logic of its own. Each private field
 * has a getter and setter that store and return the value unchanged, and toString joins fields
 * into one line. Implementing Serializable with a fixed serialVersionUID lets instances be written
 * out and read back while the field layout stays compatible.
 */
package com.rennedex.jingkaicar.bean;

import java.io.Serializable;

public class UserInfoRespone implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after the class is edited; changing this
	 * value makes previously serialized objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8060699811535947723L;
	/**
	 * The only primitive field, so it reads 0 when never set, while every String field reads null.
	 */
	private int state;
	private String name;
	private String phoneNo;
	private String avatar;
	private String address;
	private String emergencyContact;
	private String handIdCardImg;
	private String drivingLicenseImg;
	private String drivingLicenseNo;
	private String city;
	/**
	 * Unlike state, eventState is text, so comparisons against it need equals rather than ==.
	 */
	private String eventState;
	private String county;
	private String emergencyContactPhone;
	private String province;
	/**
	 * Kept beside state as a separate value; nothing here ties the two together, so a caller
	 * changing one has to set the other itself.
	 */
	private String stateDesc;
	private String idCardImg;
	private String idBackImg;
	private String driverCopyImg;
	private String emergencyContactAddress;
	private String recordNo;
	public String getRecordNo() {
		return recordNo;
	}
	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}
	public String getIdBackImg() {
		return idBackImg;
	}
	public void setIdBackImg(String idBackImg) {
		this.idBackImg = idBackImg;
	}
	public String getDriverCopyImg() {
		return driverCopyImg;
	}
	public void setDriverCopyImg(String driverCopyImg) {
		this.driverCopyImg = driverCopyImg;
	}
	public String getEmergencyContactAddress() {
		return emergencyContactAddress;
	}
	public void setEmergencyContactAddress(String emergencyContactAddress) {
		this.emergencyContactAddress = emergencyContactAddress;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getEmergencyContact() {
		return emergencyContact;
	}
	public void setEmergencyContact(String emergencyContact) {
		this.emergencyContact = emergencyContact;
	}
	public String getHandIdCardImg() {
		return handIdCardImg;
	}
	public void setHandIdCardImg(String handIdCardImg) {
		this.handIdCardImg = handIdCardImg;
	}
	public String getDrivingLicenseImg() {
		return drivingLicenseImg;
	}
	public void setDrivingLicenseImg(String drivingLicenseImg) {
		this.drivingLicenseImg = drivingLicenseImg;
	}
	public String getDrivingLicenseNo() {
		return drivingLicenseNo;
	}
	public void setDrivingLicenseNo(String drivingLicenseNo) {
		this.drivingLicenseNo = drivingLicenseNo;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getEventState() {
		return eventState;
	}
	public void setEventState(String eventState) {
		this.eventState = eventState;
	}
	public String getCounty() {
		return county;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public String getEmergencyContactPhone() {
		return emergencyContactPhone;
	}
	public void setEmergencyContactPhone(String emergencyContactPhone) {
		this.emergencyContactPhone = emergencyContactPhone;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getStateDesc() {
		return stateDesc;
	}
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
	public String getIdCardImg() {
		return idCardImg;
	}
	public void setIdCardImg(String idCardImg) {
		this.idCardImg = idCardImg;
	}
	@Override
	public String toString() {
		// Built by string concatenation, so a field that was never set prints as the word null
		// inside its quotes, for example name='null'.
		return "UserInfoRespone{" +
				"state=" + state +
				", name='" + name + '\'' +
				", phoneNo='" + phoneNo + '\'' +
				", avatar='" + avatar + '\'' +
				", address='" + address + '\'' +
				", emergencyContact='" + emergencyContact + '\'' +
				", handIdCardImg='" + handIdCardImg + '\'' +
				", drivingLicenseImg='" + drivingLicenseImg + '\'' +
				", drivingLicenseNo='" + drivingLicenseNo + '\'' +
				", city='" + city + '\'' +
				", eventState='" + eventState + '\'' +
				", county='" + county + '\'' +
				", emergencyContactPhone='" + emergencyContactPhone + '\'' +
				", province='" + province + '\'' +
				", stateDesc='" + stateDesc + '\'' +
				", idCardImg='" + idCardImg + '\'' +
				'}';
	}
}
