/*
 * Handler that shows a loading dialog on SHOW_DIALOG and dismisses it on DISMISS_DIALOG. It
 * creates the dialog lazily and drops it after dismissal. When built as cancelable, a user cancel
 * is passed on to the ProgressDialogListener. Messages run on the Looper of the thread that
 * created the Handler, and the stored Context must be an Activity because it is cast.
 */
package com.example.pharmacist.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 描    述：根据消息显示或关闭加载对话框
 */

public class ProgressDialogHandler extends Handler {
    public static final int SHOW_DIALOG = 1;
    public static final int DISMISS_DIALOG = 2;

    private ProgressDialogListener mProgressDialogListener;
    private Dialog mDialog;

    private Context mContext;
    private boolean mCancelable;

    public ProgressDialogHandler(boolean cancelable, ProgressDialogListener progressDialogListener, Context context) {
        this.mCancelable = cancelable;
        this.mProgressDialogListener = progressDialogListener;
        this.mContext = context;
    }

    private void initProgressDialog() {
        // Showing happens only inside this null check, so a second SHOW while the dialog exists
        // does nothing.
        if (mDialog == null) {
            //创建对话框
            mDialog = new WeiboDialogUtils().createLoadingDialog(mContext);
            //设置对话框是否可取消
            mDialog.setCancelable(mCancelable);
            //去掉默认背景
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // 对话框添加取消Listener
            if (mCancelable) {
                // Registered only when cancelable; in that case mProgressDialogListener must not
                // be null, or a cancel throws.
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //自己触发取消Listener 的方法
                        mProgressDialogListener.onCancelProgress();
                    }
                });
            }
            // The dialog is not shown while the host Activity is finishing, but it is still kept
            // until a DISMISS arrives.
            if (!mDialog.isShowing() && !((Activity) mContext).isFinishing()) {
                mDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes the next SHOW build a new dialog.
            mDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_DIALOG:
                dismissProgressDialog();

                break;
        }
    }



    /**
     * Returns false for a null or finishing Activity, logging which case applied.
     */
    private   static boolean isLiving(Activity activity) {
        if (activity == null) {
            Log.d("wisely", "activity == null");
            return false;
        }
        if (activity.isFinishing()) {
            Log.d("wisely", "activity is finishing");
            return false;
        }
        return true;
    }


}
