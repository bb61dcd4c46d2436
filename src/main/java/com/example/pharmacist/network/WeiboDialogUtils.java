/*
 * Builds a new untitled Dialog with the dialog_loading layout on each call; the caller shows and
 * dismisses it.
 */
package com.example.pharmacist.network;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.example.pharmacist.R;

/**
 * 加载中对话框
 */
public class WeiboDialogUtils {

    public Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, after which window features can no longer be requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        return dialog;
    }
}
