package com.rennedex.jingkaicar.ui.wholecar.order;

/**
 * One pickable date: its index, the text shown and the time sent.
 */
public class MyData {
    public int id;
    public String text;
    public String time;

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
