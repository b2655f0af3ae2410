/*
 * A bottom popup built from a given layout, watching one EditText in it by id and forwarding its
 * text to an OnPasswordInputFinish listener. Subclasses pass the layout, the field and the digit
 * count that counts as complete.
 */
package com.rennedex.jingkaicar.widget.passwordinput;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rennedex.jingkaicar.R;

/**
 * A login popup shown from the bottom around one digits field: reports the digits on every change
 * and, once the expected number has been typed, as finished.
 */
class DigitsInputPop extends PopupWindow {
    private OnPasswordInputFinish onPasswordInputFinish;

    DigitsInputPop(Activity context, int layoutId, int fieldId, final int length) {
        // Inflated with no parent, so the root's own layout params are dropped and the popup is
        // full width and as tall as its content; the last argument makes it focusable so the field
        // can take keyboard input.
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((EditText) getContentView().findViewById(fieldId)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read on every change, so it may be set after construction; until
                // then changes are ignored.
                if (onPasswordInputFinish == null) {
                    return;
                }
                String digits = s.toString();
                onPasswordInputFinish.inputing(digits);
                // Only an exact match fires, e.g. with 6 the sixth digit gives inputing("123456")
                // then inputFinish; deleting and retyping fires again.
                if (digits.length() == length) {
                    onPasswordInputFinish.inputFinish(digits);
                }
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // The window resizes for the soft keyboard, keeping the popup above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnPasswordInputFinish(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }
}
