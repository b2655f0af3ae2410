package com.rennedex.jingkaicar.widget.passwordinput;

import android.app.Activity;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

/**
 * Second login step shown from the bottom: the SMS code field, a tips line and the resend text.
 * Reports the code on every change and, at 6 digits, as finished.
 */
public class PopEnterPassword extends DigitsInputPop {
    private static final int CODE_LENGTH = 6;
    private final TextView codeView;
    private final TextView tipsView;

    public PopEnterPassword(Activity context) {
        super(context, R.layout.pop_enter_password, R.id.et_code, CODE_LENGTH);
        codeView = getContentView().findViewById(R.id.tv_code);
        tipsView = getContentView().findViewById(R.id.tv_tips);
    }

    public TextView getCodeView() {
        return codeView;
    }

    public TextView getTipsView() {
        return tipsView;
    }
}
