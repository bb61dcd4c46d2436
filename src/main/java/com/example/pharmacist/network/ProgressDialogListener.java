package com.example.pharmacist.network;

/**
 * 加载对话框取消监听
 */

public  interface ProgressDialogListener {
    //可以回调对应的监听
    void onCancelProgress();
}
