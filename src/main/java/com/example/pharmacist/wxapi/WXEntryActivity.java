/*
 * Receives the WeChat login result and turns it into stored user profile data. The SDK hands the
 * launch intent to onResp; on success the authorization code is exchanged for an access token and
 * openid, which then fetch the user info. That info's raw JSON is saved in the "userInfo"
 * preferences before the activity finishes. Both requests run asynchronously through OkHttp, and
 * every refusal or failure path finishes the activity.
 */
package com.example.pharmacist.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.example.pharmacist.network.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * mContext stays null until createProgressDialog assigns it, so anything using it must run
     * after that call.
     */
    private Context mContext;
    private ProgressDialog mProgressDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);

        // handleIntent dispatches the incoming SDK result to onReq or onResp, with this activity
        // as the handler.
        api.handleIntent(getIntent(), this);
    }

    protected void onDestroy() {
        super.onDestroy();

    }



    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        //登录回调
        switch (baseResp.errCode) {
            // Refusal, cancellation and any other code all just close the activity without saving
            // anything.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) baseResp).code;
                getAccessToken(code);
                break;
            default:
                finish();
        }
    }


    private void getAccessToken(String code) {
        // The dialog is created first because creating it is what sets mContext, which the
        // following preference write needs.
        createProgressDialog();
        SPUtils.setPrefString(mContext, "code", code);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        stringBuffer.append("?appid=");
        stringBuffer.append("YOUR_WX_APP_ID");
        stringBuffer.append("&secret=");
        stringBuffer.append("YOUR_WX_APP_SECRET");
        stringBuffer.append("&code=");
        stringBuffer.append(code);
        stringBuffer.append("&grant_type=authorization_code");
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(stringBuffer.toString())
                .get()
                .build();
        // The callback runs off the calling thread after the request completes; the activity stays
        // open with the dialog up until one of these callbacks finishes it.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("fan12", "onFailure: ");
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.d("fan12", "onResponse");
                String access_token;
                String openId;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when a key is absent, so a reply without
                    // access_token or openid, such as an error object, goes down the failure path.
                    access_token = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                    return;
                }
                // The token and openid are passed straight on; nothing in this class stores them.
                getUserInfo(access_token, openId);
            }
        });

    }

    private void createProgressDialog() {
        mContext=this;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("登录中，请稍后");
        mProgressDialog.show();
    }

    private void getUserInfo(final String access_token, final String openId) {
        String userUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(userUrl)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("fan12", "onFailure: ");
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.d("fan123", "onResponse: "+json);
                // The body is stored as-is under "responseInfo", whatever its content or HTTP
                // status, and commit writes it synchronously before finishing.
                SharedPreferences mysharedPreferences = getSharedPreferences("userInfo",MODE_PRIVATE);
                SharedPreferences.Editor editor = mysharedPreferences.edit();
                editor.putString("responseInfo",json);
                editor.commit();
                finish();
                mProgressDialog.dismiss();
            }
        });
    }
}
