/*
 * Tests the voice popup end to end. A press and release on its record_audio view records into the
 * cache directory, and the popup delivers the file as a base64 data URI through
 * setOnClickGetString. The popup logs the recording path under tag TAT, which is how the test
 * finds the file. A second test checks that MptoBase throws for a missing file.
 */
package com.example.pharmacist.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.example.pharmacist.R;
import com.example.pharmacist.base.audio.MptoBase;
import com.example.pharmacist.base.basecamera.SelectvideoPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectvideoPopTest {

    /**
     * Down and up share one timestamp and position, and are dispatched so the view's own
     * onTouchEvent handling runs.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void holdAndReleaseSendsTheRecordingAsBase64DataUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> received = new ArrayList<>();
        SelectvideoPop pop = new SelectvideoPop(activity, v -> { });
        pop.setOnClickGetString(received::add);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View recordView = pop.getContentView().findViewById(R.id.record_audio);

        touch(recordView, MotionEvent.ACTION_DOWN);
        touch(recordView, MotionEvent.ACTION_UP);

        // The shadow recorder writes no audio: put known bytes at the path the popup logged.
        String path = ShadowLog.getLogsForTag("TAT").get(0).msg;
        assertEquals(activity.getCacheDir(), new File(path).getParentFile());
        byte[] audio = "ID3 fake audio".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(path).toPath(), audio);
        // received stays empty until the main looper is idled, which lets the bytes be written
        // before the popup reads the file.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one message: the audio/mpeg data URI prefix followed by single-line base64 of
        // exactly the written bytes.
        assertEquals(List.of("data:audio/mpeg;base64," + Base64.encodeToString(audio, Base64.NO_WRAP)), received);
    }

    @Test
    public void encodingAMissingFileThrows() {
        // Any Exception passes; fail() throws AssertionError, an Error, so it escapes this catch.
        try {
            MptoBase.encodeBase64File("/no/such/recording.m4a");
            fail();
        } catch (Exception expected) {
        }
    }
}
