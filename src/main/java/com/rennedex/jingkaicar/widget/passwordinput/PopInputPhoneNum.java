package com.rennedex.jingkaicar.widget.passwordinput;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.rennedex.jingkaicar.R;

/**
 * First login step shown from the bottom: the phone number field, the agreement box with its
 * protocol and privacy links, and the next button (enabled only while the box is checked).
 * Reports the number on every change and, at 11 digits, as finished.
 */
public class PopInputPhoneNum extends DigitsInputPop {
    private static final int PHONE_LENGTH = 11;
    private final Button btnNext;
    private final CheckBox cbAgree;
    private final View protocol;
    private final View privacy;

    public PopInputPhoneNum(Activity context) {
        super(context, R.layout.pop_input_phone, R.id.et_phone, PHONE_LENGTH);
        View view = getContentView();
        btnNext = view.findViewById(R.id.btn_next);
        cbAgree = view.findViewById(R.id.cb_agree);
        protocol = view.findViewById(R.id.protocol);
        privacy = view.findViewById(R.id.privacy);
        btnNext.setEnabled(cbAgree.isChecked());
    }

    public Button getBtnNext() {
        return btnNext;
    }

    public CheckBox getCbAgree() {
        return cbAgree;
    }

    public View getProtocol() {
        return protocol;
    }

    public View getPrivacy() {
        return privacy;
    }
}
