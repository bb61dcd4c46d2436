/*
 * Turns a press-and-hold on the text view into a microphone recording. ACTION_DOWN starts a
 * MediaRecorder that writes an AAC/MPEG-4 file in the app cache, and ACTION_UP or ACTION_CANCEL
 * stops it. After a successful stop, the path and the whole seconds held go to the listener.
 * recorder is non-null only between a successful start and the stop, so a release after a failed
 * start does nothing.
 */
package com.example.pharmacist.base.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;

/**
 * 按住录音，松开结束，录好的文件交给 OnRecordFinishedListener
 */
public class SoundTextView extends TextView {

    /**
     * Called once per successful recording, with the file path and the duration in whole seconds,
     * rounded down.
     */
    public interface OnRecordFinishedListener {
        void newMessage(String path, int seconds);
    }

    private OnRecordFinishedListener onRecordFinishedListener;
    /**
     * Non-null only while recording; stopRecord uses null to tell that nothing is running.
     */
    private MediaRecorder recorder;
    /**
     * Path of the current or last recording; each press builds a new timestamped name in the cache
     * directory.
     */
    private String path;
    /**
     * Taken only after start() succeeds, so the reported duration leaves out setup time.
     */
    private long startTime;

    public SoundTextView(Context context) {
        super(context);
    }

    public SoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordFinishedListener(OnRecordFinishedListener onRecordFinishedListener) {
        this.onRecordFinishedListener = onRecordFinishedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super keeps the click listener working; true keeps the release coming without one.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                break;
        }
        return true;
    }

    private void startRecord() {
        path = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs its source, format, encoder and output file set in this order
            // before prepare and start; a different order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e("SoundTextView", "record failed", e);
            // Released and nulled so the coming ACTION_UP finds nothing to stop and sends nothing.
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded, e.g. after a very short press.
            recorded = false;
        }
        // Released whether or not stop succeeded; a released recorder can't be reused, which is
        // why each press builds a new one.
        recorder.release();
        recorder = null;
        if (recorded && onRecordFinishedListener != null) {
            // Integer division gives whole seconds: a 2.9 s hold gives 2900 / 1000 = 2, and a hold
            // under one second reports 0.
            onRecordFinishedListener.newMessage(path, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
        }
    }
}
