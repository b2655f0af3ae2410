/*
 * Title and description are read-only; check alone is mutable and defaults to false, so a list can
 * mark a row without altering the parsed text.
 */
package com.rennedex.jingkaicar.bean;

/**
 * One deposit mode row; check is the client-side selection.
 */
public class DepositModeListResponse {
    private String title;
    private String description;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
