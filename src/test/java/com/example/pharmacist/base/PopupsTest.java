/*
 * Robolectric tests of two popup windows shown over a started bare Activity: the photo picker and
 * the update notice. Each test shows a popup on the activity's decor view, finds buttons in its
 * content view and clicks them. It then checks that the shared listener recorded the view ids in
 * click order, and whether the popup is still showing. JUnit builds a new instance per test, so
 * clicked starts empty each time.
 */
package com.example.pharmacist.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.pharmacist.R;
import com.example.pharmacist.base.basecamera.SelectContractsCardPop;
import com.example.pharmacist.network.weight.pop.SelectPicPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private Activity activity;
    private final List<Integer> clicked = new ArrayList<>();
    private final View.OnClickListener listener = v -> clicked.add(v.getId());

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private float alpha() {
        return activity.getWindow().getAttributes().alpha;
    }

    private Button button(View content, int id) {
        return content.findViewById(id);
    }

    @Test
    public void picturePickerButtonsReachListenerAndCancelDismisses() {
        SelectPicPopupWindow pop = new SelectPicPopupWindow(activity, listener);
        pop.showAtLocation(root(), Gravity.BOTTOM, 0, 0);
        View content = pop.getContentView();
        assertEquals("拍照", button(content, R.id.btn_take_photo).getText().toString());
        button(content, R.id.btn_take_photo).performClick();
        button(content, R.id.btn_pick_photo).performClick();
        button(content, R.id.btn_file).performClick();
        // The three option buttons reach the listener in click order and leave the popup open;
        // only cancel dismisses it.
        assertEquals(List.of(R.id.btn_take_photo, R.id.btn_pick_photo, R.id.btn_file), clicked);
        assertTrue(pop.isShowing());
        button(content, R.id.btn_cancel).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void updatePopupShowsReleaseAndHidesCancelWhenForced() {
        // Arguments are version, date, release text, update type and listener; update type 1 keeps
        // the cancel button.
        SelectContractsCardPop pop = new SelectContractsCardPop(activity, "1.1.0", "2026-12-01", "新增视频问诊", 1, listener);
        pop.showAtLocation(root(), Gravity.CENTER, 0, 0);
        View content = pop.getContentView();
        // Each field shows its value after a fixed label and a space.
        assertEquals("版本号 1.1.0", ((TextView) content.findViewById(R.id.update_banben)).getText().toString());
        assertEquals("更新于 2026-12-01", ((TextView) content.findViewById(R.id.update_shijian)).getText().toString());
        assertEquals("更新內容 新增视频问诊", ((TextView) content.findViewById(R.id.updata_neirong)).getText().toString());
        button(content, R.id.errbtn).performClick();
        assertEquals(List.of(R.id.errbtn), clicked);
        button(content, R.id.errbtncancle).performClick();
        assertFalse(pop.isShowing());

        SelectContractsCardPop forced = new SelectContractsCardPop(activity, "2.0", "2026-12-15", "强制更新", 5, listener);
        // Update type 5 hides the cancel button as GONE. The popup is never shown here, so the
        // constructor alone sets this.
        assertEquals(View.GONE, forced.getContentView().findViewById(R.id.errbtncancle).getVisibility());
    }

    @Test
    public void popupDimsTheScreenWhileShown() {
        List<String> dismissed = new ArrayList<>();
        // The override records each call, proving that dismiss() calls the onPopDismiss hook
        // exactly once.
        SelectPicPopupWindow pop = new SelectPicPopupWindow(activity, listener) {
            @Override
            public void onPopDismiss() {
                dismissed.add("dismissed");
            }
        };
        pop.showAtLocation(root(), Gravity.BOTTOM, 0, 0);
        // While the popup shows, the window is dimmed to alpha 0.7, and dismissing restores 1.
        assertEquals(0.7f, alpha(), 0.001f);
        pop.dismiss();
        assertEquals(1f, alpha(), 0.001f);
        assertEquals(List.of("dismissed"), dismissed);
    }
}
