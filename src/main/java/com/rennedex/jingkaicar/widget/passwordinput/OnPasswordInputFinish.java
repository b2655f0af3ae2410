package com.rennedex.jingkaicar.widget.passwordinput;

/**
 * Typed-digits callback of the login popups: inputing on every change, inputFinish once the
 * expected number of digits has been entered.
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);

    void inputing(String password);
}
