/*
 * Robolectric tests of the app's dialog helpers. ProgressDialogHandler is driven by SHOW_DIALOG
 * and DISMISS_DIALOG messages, and DialogHelper shows message, choice and progress dialogs and
 * toasts. Both hand their work to the main looper, so every call is followed by idle() before the
 * test inspects ShadowDialog.getLatestDialog(). calls records listener callbacks in order, which
 * lets each test check which button reached which listener.
 */
package com.example.pharmacist.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.example.pharmacist.R;
import com.example.pharmacist.network.utils.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs everything posted so far to the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressDialogHandlerShowsOnceCancelsToListenerAndDismisses() {
        // true makes the dialog cancelable, and the lambda is the listener told on cancel.
        ProgressDialogHandler handler = new ProgressDialogHandler(true, () -> calls.add("cancel"), activity);
        handler.obtainMessage(ProgressDialogHandler.SHOW_DIALOG).sendToTarget();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        handler.obtainMessage(ProgressDialogHandler.SHOW_DIALOG).sendToTarget();
        idle();
        // A second SHOW while the dialog is up creates no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        handler.obtainMessage(ProgressDialogHandler.DISMISS_DIALOG).sendToTarget();
        idle();
        assertFalse(dialog.isShowing());

        handler.obtainMessage(ProgressDialogHandler.SHOW_DIALOG).sendToTarget();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // After a dismiss, SHOW builds a fresh dialog instead of reusing the old one.
        assertNotSame(dialog, second);
        second.cancel();
        idle();
        // Cancelling, not dismissing, reaches the cancel listener, so it fired once.
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    public void messageDialogShowsTextAndButtonsReachListeners() {
        DialogHelper helper = new DialogHelper(activity);
        // The message-with-two-listeners form is not cancelable, so the user must pick a button.
        helper.showDialog("处方已提交", (d, which) -> calls.add("ok"), (d, which) -> calls.add("no"));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("处方已提交", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        assertEquals("确认", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Each button reaches its own listener, and entries follow click order, negative first.
        assertEquals(List.of("no", "ok"), calls);

        helper.showDialog("只读");
        idle();
        // The message-only form, with no listeners, stays cancelable.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        // Title, button texts and listeners; a null negative listener is accepted.
        helper.showDialog("审核", "通过", "驳回", (d, which) -> calls.add("pass"), null);
        idle();
        AlertDialog named = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("驳回", named.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(named).isCancelable());
        named.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Index 2 because the two earlier clicks already added entries.
        assertEquals("pass", calls.get(2));
    }

    @Test
    public void choiceDialogsListTheItems() {
        DialogHelper helper = new DialogHelper(activity);
        // Items come last as varargs; the two nulls between the listener and the items are
        // accepted.
        helper.showSingleChoiceDialog("剂型", (d, which) -> calls.add("single " + which), null, null, "片剂", "胶囊");
        idle();
        ListView single = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, single.getAdapter().getCount());
        assertEquals("胶囊", single.getAdapter().getItem(1));
        // A click at position 1 passes which = 1 to the listener.
        single.performItemClick(single, 1, 1);
        assertEquals(List.of("single 1"), calls);

        helper.showMultiChoiceDialog("过敏", (d, which, checked) -> calls.add("multi " + which + checked), null, null, "青霉素", "头孢", "磺胺");
        idle();
        ListView multi = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, multi.getAdapter().getCount());
        multi.performItemClick(multi, 2, 2);
        // Clicking the unchecked third item reports index 2 with checked true, appended as the
        // second entry.
        assertEquals("multi 2true", calls.get(1));
    }

    @Test
    public void progressDialogsAndToast() {
        DialogHelper helper = new DialogHelper(activity);
        helper.showProgressDialog("上传中", true);
        idle();
        ProgressDialog horizontal = (ProgressDialog) ShadowDialog.getLatestDialog();
        // With true, the dialog is a horizontal bar out of 100 that can't be cancelled.
        assertEquals(100, horizontal.getMax());
        assertFalse(horizontal.isIndeterminate());
        assertFalse(shadowOf(horizontal).isCancelable());
        // setProgress updates both the message and the bar value.
        helper.setProgress("上传 40%", 40);
        idle();
        assertEquals(40, horizontal.getProgress());
        helper.dismissProgressDialog();
        idle();
        assertFalse(horizontal.isShowing());

        // Dismissed before the posted show has run.
        helper.showProgressDialog("加载中");
        helper.dismissProgressDialog();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With false and a cancel listener, the dialog is an indeterminate spinner, and cancelling
        // it reaches the listener.
        helper.showProgressDialog("请稍候", false, d -> calls.add("cancelled"));
        idle();
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isIndeterminate());
        spinner.cancel();
        idle();
        assertEquals(List.of("cancelled"), calls);

        helper.showToast("已保存");
        idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }
}
