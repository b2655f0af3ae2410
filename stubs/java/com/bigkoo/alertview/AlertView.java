// Stand-in for AlertView: an action sheet in a plain Dialog; picking a row dismisses it and calls the listener with the row's position (destructive rows first, then the others; cancel is -1).
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {
    public enum Style {
        ActionSheet
    }

    private final Dialog mDialog;
    private final LinearLayout mContent;
    private final OnItemClickListener mListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        mListener = listener;
        // The stub shows the sheet in a plain Dialog, which the back key or a tap outside can
        // close without calling the listener; the AlertView library instead adds its own view to
        // the activity's content view.
        mDialog = new Dialog(context);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        addRow(title, null);
        addRow(msg, null);
        int position = 0;
        for (String[] items : new String[][]{destructive, others}) {
            if (items != null) {
                for (String item : items) {
                    addRow(item, position++);
                }
            }
        }
        addRow(cancel, -1);
        mDialog.setContentView(mContent);
        if (style == Style.ActionSheet) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void addRow(String text, final Integer position) {
        if (text == null) {
            return;
        }
        TextView row = new TextView(mContent.getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 30, 0, 30);
        if (position != null) {
            row.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(this, position);
                }
            });
        }
        mContent.addView(row);
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
