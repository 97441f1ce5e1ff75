/*
 * A MediaPlayer subclass that plays one local audio file at a time and reports a play state (0
 * stopped, 1 paused, 2 playing) with whole seconds to a single listener. The constructor registers
 * a call-state listener with the telephony service, so a call-state change pauses active playback;
 * release() unregisters it. start() posts a task on a Handler that reports state 2 every second
 * while playing, and pause() and stop() remove that task and report 1 or 0 once. The source must
 * be prepared, for example through prepareSource, before start() is called.
 */
package cn.telvobex.support.download.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.telvobex.AppInfo;
import cn.telvobex.support.utils.StringUtils;

import java.io.IOException;

public class AttachmentPlayer extends MediaPlayer {

    /**
     * Bound to the looper of the thread that constructs the player, so progress ticks and listener
     * calls run on that thread.
     */
    private Handler handler = new Handler();
    // 0：停止，1：暂停，2：播放中
    private int playState = 0;
    private PlayerProgressListener listener;
    private TelephonyManager mTelephonyManager;
    private CallStateListener mPhoneStateListener;

    public AttachmentPlayer() {
        // 监听来电状态变化，来电时暂停播放。
        mTelephonyManager =
                (TelephonyManager)
                        (AppInfo.getContext().getSystemService(Context.TELEPHONY_SERVICE));
        mPhoneStateListener = new CallStateListener();
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * The text from the last dot in the whole path is kept with the dot, so "a/b.mp3" yields
     * ".mp3", which is checked against FileTypes.AUDIO_TYPES through
     * StringUtils.containsIgnoreCase; a path without a dot returns false.
     */
    public static boolean isAudioFile(String path) {
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex == -1) return false;
        String extension = path.substring(dotIndex, path.length());
        return StringUtils.containsIgnoreCase(extension, FileTypes.AUDIO_TYPES);
    }

    private void notifyProgress() {
        // Sends the current playState together with the position truncated to whole seconds.
        int time = getCurrentSeconds();
        if (null != listener) listener.onProgress(playState, time);
    }

    public void resetProgress() {
        playState = 0;
        notifyProgress();
    }

    public void setProgressListener(PlayerProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Reposts itself every 1000 ms and reports state 2 on each tick until pause() or stop()
     * removes it, or until playback has ended, when it stops without a report.
     */
    private Runnable progressTask =
            new Runnable() {
                @Override
                public void run() {
                    if (!isPlaying()) {
                        return;
                    }
                    playState = 2;
                    notifyProgress();
                    handler.postDelayed(progressTask, 1000);
                }
            };

    /**
     * reset() clears any earlier source so that setDataSource is allowed again; prepare() blocks
     * until the file can play. Any exception is printed and swallowed, so a failed call leaves the
     * player unprepared and the caller gets no result; a null path returns before reset, keeping
     * the old source.
     */
    public void prepareSource(String filePath) {
        try {
            if (null == filePath) return;
            reset();
            setDataSource(filePath);
            prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getCurrentSeconds() {
        // Integer division truncates the position, so 2999 ms reports 2.
        return getCurrentPosition() / 1000;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        handler.removeCallbacks(progressTask);
        playState = 1;
        notifyProgress();
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        if (isPlaying()) handler.post(progressTask);
    }

    @Override
    public void release() {
        // The tick and the call listener are removed before the native release, so neither of them
        // calls isPlaying() or pause() on a released player.
        handler.removeCallbacks(progressTask);
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.release();
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        handler.removeCallbacks(progressTask);
        resetProgress();
    }

    /**
     * Any call-state change, whether ringing, off-hook or idle, pauses the player if it is
     * playing; playback is not resumed afterwards.
     */
    class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (isPlaying()) pause();
        }
    }

    public interface PlayerProgressListener {

        /**
         * 进度回调
         *
         * @param currentSeconds 单位：秒
         */
        void onProgress(int playState, int currentSeconds);
    }
}
