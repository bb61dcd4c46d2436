/*
 * Full-width popup that shows an update's version, date and description text. Its confirm button
 * goes to the caller's listener and its cancel button dismisses the popup. The cancel button is
 * hidden when updateType is 5. Dimming and the dismiss hook come from BasePopWindow once the popup
 * is shown with showAtLocation.
 */
package com.example.pharmacist.base.basecamera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.pharmacist.R;

public class SelectContractsCardPop extends BasePopWindow {
    private View mMenuView;
    private TextView update_banben ,update_shijian, updata_neirong;
    private Button errbtn, errbtncancle;

    public SelectContractsCardPop(final Activity context, String verName, String date, String info, int updateType, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, so its own root size is not applied; the width
        // and height set below decide the popup size.
        mMenuView = inflater.inflate(R.layout.camera_dialog3,null);

        update_banben = mMenuView.findViewById(R.id.update_banben);
        update_shijian = mMenuView.findViewById(R.id.update_shijian);
        updata_neirong = mMenuView.findViewById(R.id.updata_neirong);

        errbtn = mMenuView.findViewById(R.id.errbtn);
        errbtncancle = mMenuView.findViewById(R.id.errbtncancle);

        // Each text is a fixed label plus the raw argument, so a null verName shows as the label
        // followed by "null".
        update_banben.setText("版本号 "+verName);
        update_shijian.setText("更新于 "+date);
        updata_neirong.setText("更新內容 "+info);

        //取消按钮
        errbtncancle.setOnClickListener(new View.OnClickListener() {
            // Calling dismiss also fires the dismiss listener BasePopWindow installs, restoring
            // window opacity when the popup was shown through showAtLocation.
            @Override
            public void onClick(View v) {
                //销毁弹出框
                dismiss();

            }
        });

        // With updateType equal to 5 there is no cancel button, but outside touches and the back
        // key can still dismiss the popup.
        if(updateType == 5){
            errbtncancle.setVisibility(View.GONE);

        }else{
            // Visibility is set in both branches, so the result does not depend on the layout's
            // default.
            errbtncancle.setVisibility(View.VISIBLE);
        }

        //设置按钮监听
        errbtn.setOnClickListener(itemsOnClick);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupwindowAnimation);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击弹出框外部可关闭
        this.setOutsideTouchable(true);

        // This applies the size, focus and outside-touch settings above; being focusable also lets
        // the back key close the popup.
        this.update();
    }



}
