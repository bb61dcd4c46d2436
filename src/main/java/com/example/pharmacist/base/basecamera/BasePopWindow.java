/*
 * Base popup that dims the host Activity window to 70% opacity when shown through showAtLocation,
 * then restores full opacity on dismiss and calls the onPopDismiss hook.
 */
package com.example.pharmacist.base.basecamera;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopWindow extends PopupWindow {
    protected Context mContext;

    public BasePopWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent,gravity,x,y);
        backgroundAlpha(0.7f);
        // This is set on each show, replacing any dismiss listener a caller set earlier.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                onPopDismiss();
            }
        });
    }


    /**
     * @param bgAlpha 屏幕透明度0-1.0f之间，0表示完全透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity because it is cast here; the alpha applies to that whole
        // window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void onPopDismiss() {

    }
}
