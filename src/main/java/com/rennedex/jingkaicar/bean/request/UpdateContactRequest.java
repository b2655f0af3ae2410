/*
 * Emergency contact update body: token, contactname and contactphone are set one by one, read only
 * when serialized, and stay null if never set.
 */
package com.rennedex.jingkaicar.bean.request;

/**
 * New emergency contact.
 */
public class UpdateContactRequest {
    private String token;
    private String contactname;
    private String contactphone;

    public void setToken(String token) {
        this.token = token;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }
}
