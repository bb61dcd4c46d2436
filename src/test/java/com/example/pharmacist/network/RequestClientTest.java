/*
 * Tests RequestClient and RequestClientBodyRaw against the local HTTP server from BackendStub, and
 * tests HttpResultFuc on its own. Each client call returns an RxJava Observable. await subscribes,
 * drives the main looper until the single result or an error arrives, and checks that delivery
 * happened on the main thread. ApiUrl.BASE_URL and ApiUrl.ADMIN_TOKEN are static and shared by all
 * tests, so setup sets the first once and resets the second before every test.
 */
package com.example.pharmacist.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.pharmacist.bean.AddTaskBean1;
import com.example.pharmacist.bean.BaseBean;
import com.example.pharmacist.bean.RtspBean;
import com.example.pharmacist.bean.RtspBean1;
import com.example.pharmacist.bean.RtspBean3;
import com.example.pharmacist.network.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendStub;
import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {
    /**
     * Static so it survives the new test instance JUnit builds for each test.
     */
    private static boolean started;

    @Before
    public void pointClientsAtStandIn() throws Exception {
        // Both clients read BASE_URL once, so the stand-in is started once for the whole run.
        if (!started) {
            ApiUrl.BASE_URL = BackendStub.baseUrl(BackendStub.start(0));
            started = true;
        }
        // Reset before each test so a token set by one test never carries into another.
        ApiUrl.ADMIN_TOKEN = "";
    }

    /** Waits for the single result, delivered on the main thread as the clients promise. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Gives up after 20 s, so the asserts below fail instead of the test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            // The real sleep lets the network thread progress; idleFor then runs what it posted to
            // the main looper and advances the looper clock by 20 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        subscriber.assertNoErrors();
        subscriber.assertCompleted();
        assertEquals(Looper.getMainLooper().getThread(), subscriber.getLastSeenThread());
        // Only the first onNext value is returned.
        return subscriber.getOnNextEvents().get(0);
    }

    @Test
    public void versionCheckReturnsNewestReleaseOrRefuses() throws Exception {
        // System type 1 gets the newest release; type 3 gets code 1 and no data.
        RtspBean1 result = await(RequestClient.getInstance().queryAppgetversion("pharmacist", 1));
        assertEquals(Integer.valueOf(0), result.code);
        assertEquals("1.1.0", result.data.appVersion);
        assertEquals(Integer.valueOf(5), result.data.updateType);
        assertEquals(Integer.valueOf(1), result.data.appSysType);

        RtspBean1 none = await(RequestClient.getInstance().queryAppgetversion("pharmacist", 3));
        assertEquals(Integer.valueOf(1), none.code);
        assertNull(none.data);
    }

    @Test
    public void rtspAndSmsCodeAnswerFromTheRequestAndRefuseBadInput() throws Exception {
        RtspBean rtsp = await(RequestClient.getInstance().queryAppGetRtsp("cam-07"));
        assertEquals(0, rtsp.code);
        // The returned rtsp URL ends with the requested camera id, and the URL itself is the
        // failure message.
        assertTrue(rtsp.data, rtsp.data.startsWith("rtsp://") && rtsp.data.endsWith("/cam-07"));

        assertEquals(0, await(RequestClient.getInstance().queryAppGetmoile("13812345678")).code);
        // An invalid number arrives as a normal response with code 1 and a message, not as an
        // Observable error, so await still completes.
        RtspBean refused = await(RequestClient.getInstance().queryAppGetmoile("12345"));
        assertEquals(1, refused.code);
        assertEquals("手机号格式不正确", refused.msg);
    }

    @Test
    public void sensitiveSendsTheLoginToken() throws Exception {
        // Without a token, the server reports 401 in the code field of a completed response.
        RtspBean anonymous = await(RequestClient.getInstance().sensitive());
        assertEquals(401, anonymous.code);

        ApiUrl.ADMIN_TOKEN = "token-zhang";
        RtspBean result = await(RequestClient.getInstance().sensitive());
        assertEquals(0, result.code);
        // data is itself a JSON string, parsed a second time into BaseBean.
        BaseBean doctor = JsonUtils.fromJson(result.data, BaseBean.class);
        assertEquals("张医生", doctor.docName);
        assertEquals("13800138000", doctor.docTel);
    }

    @Test
    public void updateTaskPostsJsonBody() throws Exception {
        AddTaskBean1 task = new AddTaskBean1();
        task.name = "张三";
        task.idCardNo = "110101198001011234";
        task.orderNo = "order-9";
        task.userId = "user-3";
        task.wbappId = "wb-app";
        // The task goes as a JSON body, and the reply echoes orderNo, userId and wbappId, the last
        // under the name webankAppId.
        RtspBean3 result = await(RequestClientBodyRaw.getInstance().updateTask(task));
        assertEquals(Integer.valueOf(0), result.code);
        assertEquals("order-9", result.data.orderNo);
        assertEquals("user-3", result.data.userId);
        assertEquals("wb-app", result.data.webankAppId);
        assertTrue(result.data.success);
        assertEquals(40, result.data.sign.length());

        // The same object is reused with orderNo cleared, and the server names the missing field.
        task.orderNo = null;
        RtspBean3 refused = await(RequestClientBodyRaw.getInstance().updateTask(task));
        assertEquals(Integer.valueOf(1), refused.code);
        assertEquals("orderNo is required", refused.msg);
    }

    @Test
    public void httpResultFucUnwrapsDataWhateverTheCode() {
        HttpResult<BaseBean> ok = JsonUtils.fromJson("{\"code\":0,\"msg\":\"success\",\"data\":{\"docName\":\"李\"}}",
                new TypeToken<HttpResult<BaseBean>>() {}.getType());
        // code is held as a String, so the JSON number 0 reads as "0".
        assertEquals("0", ok.code);
        // HttpResultFuc returns data without checking code.
        assertEquals("李", Observable.just(ok).map(new HttpResultFuc<BaseBean>()).toBlocking().single().docName);

        HttpResult<BaseBean> failed = JsonUtils.fromJson("{\"code\":401,\"msg\":\"未登录\"}",
                new TypeToken<HttpResult<BaseBean>>() {}.getType());
        // A failure envelope has no data, so the map emits null, which RxJava 1 allows as a value.
        assertNull(Observable.just(failed).map(new HttpResultFuc<BaseBean>()).toBlocking().single());
    }
}
