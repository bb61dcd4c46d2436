/*
 * A full-width popup offering take-photo, pick-photo, file and cancel buttons. The constructor
 * inflates the camera_dialog layout, wires cancel to dismiss the popup and hands the other three
 * buttons to the caller's listener. It then configures size, focus, animation and outside-touch
 * dismissal; showing the popup is left to the caller.
 */
package com.example.pharmacist.network.weight.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.pharmacist.R;
import com.example.pharmacist.base.basecamera.BasePopWindow;

public class SelectPicPopupWindow extends BasePopWindow {
    private Button btn_take_photo, btn_pick_photo,btn_file, btn_cancel;
    private View mMenuView;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.camera_dialog, null);
        // All four ids must exist in camera_dialog, or findViewById returns null and the
        // setOnClickListener calls below throw.
        btn_take_photo = mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = mMenuView.findViewById(R.id.btn_pick_photo);
        btn_file = mMenuView.findViewById(R.id.btn_file);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btn_pick_photo.setOnClickListener(itemsOnClick);
        // The caller's listener receives the clicked Button, so it should switch on the view id to
        // tell the three actions apart; cancel never reaches it.
        btn_take_photo.setOnClickListener(itemsOnClick);
        btn_file.setOnClickListener(itemsOnClick);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupwindowAnimation);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //点击弹出框外部时可关闭弹出框
        this.setOutsideTouchable(true);
        this.update();

    }
}
