package com.example.pharmacist.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.example.pharmacist.network.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private WXEntryActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private static SendAuth.Resp resp(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-code-1";
        return resp;
    }

    @Test
    public void deniedCancelledOrFailedLoginCloses() {
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL,
                BaseResp.ErrCode.ERR_SENT_FAILED}) {
            WXEntryActivity activity = start();
            assertFalse(activity.isFinishing());
            activity.onResp(resp(errCode));
            assertTrue("errCode " + errCode, activity.isFinishing());
            assertEquals("", SPUtils.getPrefString(activity, "code"));
        }
    }

    @Test
    public void okLoginSavesCodeShowsDialogAndClosesWhenWeChatIsUnreachable() throws Exception {
        WXEntryActivity activity = start();
        assertTrue(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
        activity.onResp(resp(BaseResp.ErrCode.ERR_OK));

        assertEquals("wx-code-1", SPUtils.getPrefString(activity, "code"));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录中，请稍后", shadowOf(dialog).getMessage().toString());

        long end = System.currentTimeMillis() + 30000;
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
