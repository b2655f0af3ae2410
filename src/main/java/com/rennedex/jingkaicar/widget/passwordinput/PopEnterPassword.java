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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

/**
 * Second login step shown from the bottom: the SMS code field, a tips line and the resend text.
 * Reports the code on every change and, at 6 digits, as finished.
 */
public class PopEnterPassword extends PopupWindow {
    private static final int CODE_LENGTH = 6;
    private final TextView codeView;
    private final TextView tipsView;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PopEnterPassword(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_enter_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        EditText etCode = view.findViewById(R.id.et_code);
        codeView = view.findViewById(R.id.tv_code);
        tipsView = view.findViewById(R.id.tv_tips);
        etCode.addTextChangedListener(new TextWatcher() {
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
                String code = s.toString();
                onPasswordInputFinish.inputing(code);
                if (code.length() == CODE_LENGTH) {
                    onPasswordInputFinish.inputFinish(code);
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

    public TextView getCodeView() {
        return codeView;
    }

    public TextView getTipsView() {
        return tipsView;
    }
}
