/*
 * Holds a single unread-message count as an int through one getter and setter; the count is 0
 * until the setter is called.
 */
package com.rennedex.jingkaicar.bean;

public class MessageUnreadResponse {

    private int unReadMessageNum;

    public int getUnReadMessageNum() {
        return unReadMessageNum;
    }

    public void setUnReadMessageNum(int unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }
}
