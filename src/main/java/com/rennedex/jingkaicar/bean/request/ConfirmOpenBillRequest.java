/*
 * Holds the details for opening a bill: two int codes, invoiceType and type, plus phone number,
 * billTitel, postal address, receiver, fee, taxpayer id number and token, with isSetpar starting
 * true. The class only stores values and does no validation.
 */
package com.rennedex.jingkaicar.bean.request;

public class ConfirmOpenBillRequest {
	/**
	 * invoiceType and type are distinct ints. Both default to 0 until set, so 0 is what an
	 * instance holds if a caller forgets either one.
	 */
	private int invoiceType;
	private String phoneNumber;
	private String billTitel;
	private String postAddress;
	private String token;//token
	private String receivePerson;
	/**
	 * The fee is a String, so any formatting or decimal places are whatever the caller supplies;
	 * nothing here parses or checks it.
	 */
	private String openBillFee;
	private boolean isSetpar = true;
	/**
	 * Stays null unless setIdnoOfTaxpayer is called.
	 */
	private String idnoOfTaxpayer;
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Declared after its accessors; the position of a field in the class body has no effect in
	 * Java.
	 */
	private int type;

	public int getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getBillTitel() {
		return billTitel;
	}

	public void setBillTitel(String billTitel) {
		this.billTitel = billTitel;
	}

	public String getPostAddress() {
		return postAddress;
	}

	public void setPostAddress(String postAddress) {
		this.postAddress = postAddress;
	}

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getReceivePerson() {
		return receivePerson;
	}
	public void setReceivePerson(String receivePerson) {
		this.receivePerson = receivePerson;
	}
	public boolean isSetpar() {
		return isSetpar;
	}
	public void setSetpar(boolean isSetpar) {
		this.isSetpar = isSetpar;
	}

	public String getOpenBillFee() {
		return openBillFee;
	}

	public void setOpenBillFee(String openBillFee) {
		this.openBillFee = openBillFee;
	}

	public String getIdnoOfTaxpayer() {
		return idnoOfTaxpayer;
	}

	public void setIdnoOfTaxpayer(String idnoOfTaxpayer) {
		this.idnoOfTaxpayer = idnoOfTaxpayer;
	}
}
