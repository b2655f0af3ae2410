/*
 * Screen helpers: a confirmed call to customer service through a two-button popup, a ten-bar
 * battery gauge built in code, a distance label, and an input filter for bounded decimal numbers.
 * Each method works only on the views and activity passed in and keeps no state.
 */
package com.rennedex.jingkaicar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;

import java.util.Locale;

public class UserUtil {

    /**
     * Asks for confirmation, then calls the number; without the call permission the dialler is
     * opened with the number filled in instead.
     */
    public static void call(final Activity activity, final String phone, View anchor) {
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(anchor, activity, R.layout.pop_two_button_common);
        pop.setTitle("联系客服");
        pop.setContent("拨打客服电话：" + phone);
        pop.setButtonName("呼叫", "取消");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click on tv_button_2 goes on to the call; any other click reaching this
                // listener does nothing here.
                if (v.getId() != R.id.tv_button_2) {
                    return;
                }
                pop.dismiss();
                // ACTION_CALL needs CALL_PHONE at run time. ACTION_DIAL does not, and with it the
                // user presses call in the dialler.
                boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED;
                Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }
        });
        pop.showAtLocation();
    }

    /**
     * Fills layout with ten small bars, the first level of them coloured (level is the charge in
     * tenths, 0..10).
     */
    public static void showBattery(Context context, int level, LinearLayout layout) {
        // Clears earlier bars, so repeated calls redraw the gauge instead of adding ten more.
        layout.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // One colour at level 2 or below and another above. Bars at or past level get a third,
        // fixed colour.
        int color = level <= 2 ? Color.parseColor("#E53935") : Color.parseColor("#43A047");
        for (int i = 0; i < 10; i++) {
            View bar = new View(context);
            // Sizes are dp scaled by density: at density 2 each bar is 6 by 20 pixels, with a 2
            // pixel gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (3 * density), (int) (10 * density));
            params.rightMargin = (int) density;
            // Level 7 colours bars 0 to 6. A level above 10 colours all ten, and a negative one
            // colours none.
            bar.setBackgroundColor(i < level ? color : Color.parseColor("#D4D4D4"));
            layout.addView(bar, params);
        }
    }

    /**
     * Metres below one kilometre, else kilometres with one decimal.
     */
    public static void showDistance(double distance, TextView textView) {
        if (distance < 1000) {
            // The cast truncates: 999.7 shows as 999米.
            textView.setText((int) distance + "米");
        } else {
            // Locale.CHINA keeps the decimal point a dot; 1234 shows as 1.2公里.
            textView.setText(String.format(Locale.CHINA, "%.1f公里", distance / 1000));
        }
    }

    /**
     * Limits editText to a number of at most intDigits integer digits and decimals decimals, not
     * above max. The view, when given, is enabled only while the text holds a number.
     */
    public static void inputNumberListener(Context context, EditText editText, final View view, String max,
                                           final int intDigits, final int decimals) {
        double limit;
        try {
            limit = Double.parseDouble(max);
        } catch (NumberFormatException e) {
            // A max that is not a number leaves the value unbounded.
            limit = Double.MAX_VALUE;
        }
        final double maxValue = limit;
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit, with source spliced into dest
                // in place of dstart..dend, so the checks see the whole result.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // With intDigits 3 and decimals 2 the pattern is \d{0,3}(\.\d{0,2})?, so 12.34
                // passes while 12.345 and 1234 fail. A decimals of 0 drops the fraction part.
                String pattern = "\\d{0," + intDigits + "}" + (decimals > 0 ? "(\\.\\d{0," + decimals + "})?" : "");
                if (!result.matches(pattern)) {
                    // Returning the replaced text undoes the edit: an insertion adds nothing, and
                    // a deletion keeps the deleted characters.
                    return dest.subSequence(dstart, dend);
                }
                // Empty text and a lone dot are allowed while typing but do not count as numbers;
                // 12. parses as 12.
                boolean isNumber = result.length() > 0 && !result.equals(".");
                if (isNumber && Double.parseDouble(result) > maxValue) {
                    return dest.subSequence(dstart, dend);
                }
                if (view != null) {
                    // Changes only on accepted edits, so before the first edit the view keeps
                    // whatever state the caller set.
                    view.setEnabled(isNumber);
                }
                return null;
            }
        }});
    }
}
