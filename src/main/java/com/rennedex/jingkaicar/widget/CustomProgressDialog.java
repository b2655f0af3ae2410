/*
 * Builds and immediately shows a non-cancelable progress dialog with either a default or the given
 * message, and returns it so the caller can dismiss it.
 */
package com.rennedex.jingkaicar.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class CustomProgressDialog {
     /**
      * Not assigned; each call returns a new dialog and none is held here.
      */
     private static ProgressDialog dialog;
    public  CustomProgressDialog() {

    }

    public  static  ProgressDialog creatDialog(Context context){
        return creatDialog(context,"加载中....");
    }

    public  static  ProgressDialog creatDialog(Context context,String msg){

         ProgressDialog dialog=new ProgressDialog(context);
        // Any key event, including back, dismisses the dialog and is consumed, even though the
        // dialog is made non-cancelable below.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                dialog.dismiss();
                return true;
            }
        });
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.show();
        return dialog;
    }




}
