/*
 * Popup holding a recording view. When a recording finishes, it reads the file at the reported
 * path on the main thread, turns it into an audio/mpeg base64 data URI and passes that string to
 * the OnClickGetString callback. Clicks on the recording view go to the caller's listener. Its
 * width wraps content, unlike the full-width update popup.
 */
package com.example.pharmacist.base.basecamera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.pharmacist.R;
import com.example.pharmacist.base.audio.MptoBase;
import com.example.pharmacist.base.audio.SoundTextView;

public class SelectvideoPop extends BasePopWindow {
    private View mMenuView;
    private TextView btn_take_photo;
    private SoundTextView recordAudio;
    /**
     * Holds the last string passed to setOnSelectAllCallback.
     */
    private String basetext;

    public SelectvideoPop(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.camera_dialog2,null);

        recordAudio = mMenuView.findViewById(R.id.record_audio);

        // The caller's listener gets clicks on the recording view itself, separately from the
        // finish callback below.
        recordAudio.setOnClickListener(itemsOnClick);
        recordAudio.setVisibility(View.VISIBLE);
        recordAudio.setOnRecordFinishedListener(new SoundTextView.OnRecordFinishedListener() {
            @Override
            public void newMessage(final String path, int i) {
                Log.e("TAT",path);
                try {
                    // Posting to the main looper means the file encoding and the callback both run
                    // on the UI thread, whatever thread newMessage arrives on.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            String base64;
                            try {
                                // If encoding throws, setedittext is not called.
                                base64 = "data:audio/mpeg;base64,"+ MptoBase.encodeBase64File(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            Log.e("转为base64",base64);
                            // onClickGetString must be set before a recording finishes; if it is
                            // still null, this line throws inside the posted task, which the outer
                            // catch does not cover.
                            onClickGetString.setedittext(base64);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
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

        this.update();
    }

    public void setOnSelectAllCallback(String base64){
        basetext = base64;
    }
    public interface OnClickGetString {
        void setedittext(String str);
    }

    /**
     * Package-private; it is set through setOnClickGetString and read only when a recording's
     * base64 string is ready.
     */
    OnClickGetString onClickGetString;

    public void setOnClickGetString(OnClickGetString onClickGetString) {
        this.onClickGetString = onClickGetString;
    }
}
