package com.rennedex.jingkaicar.bean;

/**
 * Answer to the cancel-order prompt query: code 1001 asks for confirmation with the prompt text.
 */
public class CancelResponse {
    private int code;
    private String prompt;

    public int getCode() {
        return code;
    }

    public String getPrompt() {
        return prompt;
    }
}
