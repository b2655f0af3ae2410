package com.rennedex.jingkaicar.widget.recycler;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading indicator shown while a request runs.
 */
public class CustomDialog extends ProgressDialog {

    public CustomDialog(Context context) {
        super(context);
        setMessage("加载中…");
        setCanceledOnTouchOutside(false);
    }
}
