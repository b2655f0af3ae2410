package com.rennedex.jingkaicar.widget.passwordinput;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rennedex.jingkaicar.R;

/**
 * First login step shown from the bottom: the phone number field, the agreement box with its
 * protocol and privacy links, and the next button (enabled only while the box is checked).
 * Reports the number on every change and, at 11 digits, as finished.
 */
public class PopInputPhoneNum extends PopupWindow {
    private static final int PHONE_LENGTH = 11;
    private final Button btnNext;
    private final CheckBox cbAgree;
    private final View protocol;
    private final View privacy;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PopInputPhoneNum(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_input_phone, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        EditText etPhone = view.findViewById(R.id.et_phone);
        btnNext = view.findViewById(R.id.btn_next);
        cbAgree = view.findViewById(R.id.cb_agree);
        protocol = view.findViewById(R.id.protocol);
        privacy = view.findViewById(R.id.privacy);
        btnNext.setEnabled(cbAgree.isChecked());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onPasswordInputFinish == null) {
                    return;
                }
                String phone = s.toString();
                onPasswordInputFinish.inputing(phone);
                if (phone.length() == PHONE_LENGTH) {
                    onPasswordInputFinish.inputFinish(phone);
                }
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnPasswordInputFinish(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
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
