// Stand-in for jzxiang pickerview: a DialogFragment with one NumberPicker per field of its Type; the sure button sends the picked time, kept within min..max, to the listener. Wheel colours and text size are not applied.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Builder mBuilder;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Builder b = mBuilder;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(b.mThemeColor);
        bar.addView(text(b.mCancel, v -> dismiss()));
        TextView title = text(b.mTitle, null);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(b.mSure, v -> sure()));
        root.addView(bar);

        Calendar min = calendar(b.mMin);
        Calendar max = calendar(b.mMax);
        Calendar current = calendar(Math.max(b.mMin, Math.min(b.mMax, b.mCurrent == 0 ? b.mMin : b.mCurrent)));
        // The month and day wheels always span 1..12 and 1..31, whatever the chosen year, month
        // and limits, whereas the library narrows each wheel to the dates the month and min/max
        // allow. Here an impossible date such as 31 February rolls over in the lenient Calendar to
        // early March, and only the clamp in sure() then keeps it within min..max.
        int[][] ranges = {{min.get(Calendar.YEAR), max.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        String[] labels = {b.mYear, b.mMonth, b.mDay, b.mHour, b.mMinute};
        int count = b.mType == Type.ALL ? 5 : 4;
        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < count; i++) {
            NumberPicker picker = new NumberPicker(getContext());
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setValue(current.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            picker.setWrapSelectorWheel(b.mCyclic);
            mPickers[i] = picker;
            wheels.addView(picker);
            wheels.addView(text(labels[i], null));
        }
        root.addView(wheels);
        return root;
    }

    private TextView text(String s, View.OnClickListener l) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(l);
        return view;
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private void sure() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickers[i] != null) {
                c.set(FIELDS[i], mPickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        long picked = Math.max(mBuilder.mMin, Math.min(mBuilder.mMax, c.getTimeInMillis()));
        if (mBuilder.mCallBack != null) {
            mBuilder.mCallBack.onDateSet(this, picked);
        }
        dismiss();
    }

    public static class Builder {
        private Type mType = Type.ALL;
        private OnDateSetListener mCallBack;
        private long mMin;
        private long mMax;
        private long mCurrent;
        private boolean mCyclic = true;
        private int mThemeColor = Color.GRAY;
        private String mTitle = "";
        private String mCancel = "取消";
        private String mSure = "确定";
        private String mYear = "";
        private String mMonth = "";
        private String mDay = "";
        private String mHour = "";
        private String mMinute = "";

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mCallBack = listener;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mMin = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mMax = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mCurrent = millseconds;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mCyclic = cyclic;
            return this;
        }

        public Builder setThemeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mTitle = title;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            mCancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            mSure = sure;
            return this;
        }

        public Builder setYearText(String text) {
            mYear = text;
            return this;
        }

        public Builder setMonthText(String text) {
            mMonth = text;
            return this;
        }

        public Builder setDayText(String text) {
            mDay = text;
            return this;
        }

        public Builder setHourText(String text) {
            mHour = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            mMinute = text;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
