/*
 * Manages one playback session, reached through the static instance. BroadcastingDialogViewModel
 * creates and stores it, the pages set keyName, and the sleep timer ends it. Ending runs close(),
 * which releases the player, clears instance and sets running to false; observers of running use
 * that to dismiss the sheet.
 */
package com.lorvivan.listen_news.fragment.helper;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.lorvivan.listen_news.config.ListenNewsConfig;

/**
 * The running listen-news playback: its player, the channel listened to and the sleep timer.
 */
public class ListenNewsServiceManager {
    public static ListenNewsServiceManager instance;
    public final MediaPlayer player = new MediaPlayer();
    /** true while playback runs, false once it is closed. */
    public final MutableLiveData<Boolean> running = new MutableLiveData<>(true);
    public String keyName;
    private int timingType = ListenNewsConfig.TINING_SETTING_CLOSE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field so that removeCallbacks can find and remove exactly the task that was
     * posted.
     */
    private final Runnable closeTask = this::close;

    public ListenNewsServiceManager() {
        player.setOnCompletionListener(mp -> {
            // With the current-item type no delayed task is posted; the end of the audio closes
            // the session instead.
            if (timingType == ListenNewsConfig.TINING_SETTING_CURRENT) {
                close();
            }
        });
    }

    public static ListenNewsServiceManager getInstance() {
        return instance;
    }

    public int getTimingType() {
        return timingType;
    }

    public void setSpeed(float speed) {
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    /** Stops playback after seconds; with TINING_SETTING_CURRENT when the current audio completes. */
    public void startTiming(int seconds, int type) {
        // Removing any earlier task first means only the latest timer can fire.
        handler.removeCallbacks(closeTask);
        timingType = type;
        if (type != ListenNewsConfig.TINING_SETTING_CURRENT) {
            // 1000L makes the product a long, so large second counts don't overflow int; 900
            // seconds posts close after 900000 ms.
            handler.postDelayed(closeTask, seconds * 1000L);
        }
    }

    public void cancelTiming() {
        handler.removeCallbacks(closeTask);
        timingType = ListenNewsConfig.TINING_SETTING_CLOSE;
    }

    private void close() {
        // Cancelling first keeps a still-pending task from running close again after this call.
        cancelTiming();
        player.release();
        instance = null;
        running.setValue(false);
    }
}
