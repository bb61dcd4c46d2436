/*
 * Builds and shows alert dialogs, progress dialogs and a toast for one Context, running every
 * show, dismiss, toast and progress update as a task posted to a single Handler, so they execute
 * in posting order on that handler's thread. Each alert variant follows the same sequence:
 * newBuilder, cancelable flag, message or title plus items, buttons, create, then show. The
 * builder and alertDialog fields are replaced on each call, so only the latest alert dialog is
 * remembered. The progress dialog is likewise held in a field that setProgress and
 * dismissProgressDialog act on after showProgressDialog has set it.
 */
package com.example.pharmacist.network.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.pharmacist.R;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {
    /**
     * Theme passed to each AlertDialog.Builder made in newBuilder; the progress dialog does not
     * use it.
     */
    public static final int DIALOG_THEME = R.style.MyDialog2;
    /**
     * Layout inflated by setMessage, which looks up a TextView with id msg in it.
     */
    private static final int MSG_TEXT_RES = R.layout.dialog_msg_text;

    private final Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this helper, so
     * all posted work runs there; build the helper on a thread with a Looper, normally the UI
     * thread.
     */
    private final Handler handler = new Handler();

    /**
     * Created once and reused, so a new toast replaces the text of the current one instead of
     * queueing another.
     */
    private Toast toast;
    private ProgressDialog progressDialog;
    private AlertDialog.Builder builder;
    /**
     * Holds only the most recent dialog from create(); earlier dialogs are no longer reachable
     * through this helper.
     */
    private AlertDialog alertDialog;
    private EditText editText;
    private TextView dateTV;
    private DatePicker datePicker;
    private TextView timeTV;
    private TimePicker timePicker;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Closes only the latest alert dialog and latest progress dialog held in the fields.
     */
    public void hideAllDialog() {
        dismiss(alertDialog);
        dismiss(progressDialog);
    }

    public void showWindow(final Dialog dialog) {
        // The dismiss task is posted before the show task, so re-showing an instance that is
        // already on screen closes it first.
        dismiss(dialog);
        handler.post(() -> {
            // The size is applied after show(); width is 90% of the display, e.g. a 1080 px wide
            // screen gives 1080 * 90 / 100 = 972 px, with multiplication first so integer division
            // does not truncate to zero.
            dialog.show();
            //窗口大小
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels * 90 / 100;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        });
    }

    /**
     * Called only from the posted task in showToast, so the Toast is created on the handler's
     * thread.
     */
    private void initToast() {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            //居中显示
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Safe to call from any thread because the work is posted to the handler.
     */
    public void showToast(CharSequence charSequence) {
        handler.post(() -> {
            initToast();
            toast.setText(charSequence);
            toast.show();
        });
    }

    private void newBuilder() {
        builder = new AlertDialog.Builder(context, DIALOG_THEME);
    }

    /**
     * The private builder setters assume newBuilder() has already run in the same call, or builder
     * is null.
     */
    private void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    private void setTitle(String title) {
        builder.setTitle(title);
    }

    private void setMessage(String message) {
        // The message goes into the custom view inflated without a parent, not into
        // builder.setMessage, so its look comes from the layout.
        View msgView = LayoutInflater.from(context).inflate(MSG_TEXT_RES, null);
        TextView msg = msgView.findViewById(R.id.msg);
        msg.setText(message);
        builder.setView(msgView);
    }

    public String getEditText() {
        // Returns an empty string while no EditText is held.
        return editText == null ? "" : editText.getText().toString();
    }

    public TextView getDateTV() {
        return dateTV;
    }

    public TextView getTimeTV() {
        return timeTV;
    }

    /**
     * Collects NumberPicker direct children and recurses only into LinearLayout children; the
     * first non-empty nested result is returned at once, dropping pickers found so far at this
     * level. A null group yields an empty list.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup group) {
        List<NumberPicker> npList = new ArrayList<>();
        if (group != null) {
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View child = group.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> childList = findNumberPicker((ViewGroup) child);
                    if (childList.size() > 0) {
                        return childList;
                    }
                }
            }
        }
        return npList;
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    public TimePicker getTimePicker() {
        return timePicker;
    }

    private void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
    }

    private void setSingleChoiceItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        // -1 means no item starts selected.
        builder.setSingleChoiceItems(items, -1, listener);
    }

    private void setSingleChoiceItems(CharSequence[] items, int position, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items, position, listener);
    }

    private void setMultiChoiceItems(CharSequence[] items, DialogInterface.OnMultiChoiceClickListener listener) {
        // A null checked array means every item starts unchecked.
        builder.setMultiChoiceItems(items, null, listener);
    }

    private void setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        builder.setMultiChoiceItems(items, checkedItems, listener);
    }

    /**
     * Uses fixed button labels; the variants with text parameters let callers choose them.
     */
    private void setButton(DialogInterface.OnClickListener positiveListener) {
        builder.setPositiveButton("确认", positiveListener);
    }

    private void setButton(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        builder.setPositiveButton("确认", positiveListener).setNegativeButton("取消", negativeListener);
    }

    private void setButton(String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        builder.setPositiveButton(positiveButtonText, positiveListener).setNegativeButton(negativeButtonText, negativeListener);
    }

    private void setButton(String positiveButtonText, String negativeButtonText, String neutralButtonText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener neutralButtonListener) {
        builder.setPositiveButton(positiveButtonText, positiveListener).setNegativeButton(negativeButtonText, negativeListener).setNeutralButton(neutralButtonText, neutralButtonListener);
    }

    private void create() {
        // Stored in alertDialog so hideAllDialog can dismiss it later.
        alertDialog = builder.create();
    }

    private void show(Dialog dialog) {
        showWindow(dialog);
    }

    /**
     * Posted like the show, so it also closes a dialog whose show is still pending. Does nothing
     * for null or for a dialog not on screen, so it can be called repeatedly.
     */
    private void dismiss(Dialog dialog) {
        handler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    public void showDialog(String message) {
        showDialog(message, (DialogInterface.OnClickListener) null);
    }

    public void showDialog(String message, DialogInterface.OnClickListener positiveListener) {
        newBuilder();
        // Cancelable only when there is no positive listener; e.g. showDialog("msg") gives a
        // cancelable dialog, while passing a listener forces the user to press the button.
        setCancelable(positiveListener == null);
        setMessage(message);
        setButton(positiveListener);
        create();
        show(alertDialog);
    }

    public void showDialog(String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        newBuilder();
        // Cancelability depends on the negative listener: without one, back or outside tap can
        // close it.
        setCancelable(negativeListener == null);
        setMessage(message);
        setButton(positiveListener, negativeListener);
        create();
        show(alertDialog);
    }

    public void showDialog(String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        newBuilder();
        // Custom-label dialogs are never cancelable, so one of the two buttons must be pressed.
        setCancelable(false);
        setMessage(message);
        setButton(positiveButtonText, negativeButtonText, positiveListener, negativeListener);
        create();
        show(alertDialog);
    }

    public void showSingleChoiceDialog(String title, DialogInterface.OnClickListener choiceListener, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, CharSequence... sequences) {
        newBuilder();
        // The choice listener fires on each item tap with the tapped index; cancelability follows
        // the negative listener as in the two-button message dialog.
        setCancelable(negativeListener == null);
        setTitle(title);
        setSingleChoiceItems(sequences, choiceListener);
        setButton(positiveListener, negativeListener);
        create();
        show(alertDialog);
    }

    public void showMultiChoiceDialog(String title, DialogInterface.OnMultiChoiceClickListener choiceListener, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, CharSequence... sequences) {
        newBuilder();
        setCancelable(negativeListener == null);
        setTitle(title);
        setMultiChoiceItems(sequences, choiceListener);
        setButton(positiveListener, negativeListener);
        create();
        show(alertDialog);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, false, null);
    }

    public void showProgressDialog(String message, boolean isHorizontal) {
        showProgressDialog(message, isHorizontal, null);
    }

    public void showProgressDialog(String message, boolean isHorizontal, DialogInterface.OnCancelListener listener) {
        // A new dialog replaces the field each call, so setProgress and dismissProgressDialog
        // affect only the latest one.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        if (isHorizontal) {
            // Horizontal mode is determinate on a 0 to 100 scale, so setProgress values are
            // percentages.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.setIndeterminate(false);
        } else {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
        }
        // Cancelable only when a cancel listener is supplied; e.g. showProgressDialog("Loading")
        // cannot be cancelled by the user.
        progressDialog.setCancelable(listener != null);
        progressDialog.setOnCancelListener(listener);
        show(progressDialog);
    }

    public void setProgress(int progress) {
        // Posted so worker threads can report progress; showProgressDialog must have run first,
        // and in spinner mode the value is not visible because the dialog is indeterminate.
        handler.post(() -> progressDialog.setProgress(progress));
    }

    public void setProgress(String message, int progress) {
        handler.post(() -> {
            progressDialog.setMessage(message);
            progressDialog.setProgress(progress);
        });
    }

    public void dismissProgressDialog() {
        dismiss(progressDialog);
    }
}
