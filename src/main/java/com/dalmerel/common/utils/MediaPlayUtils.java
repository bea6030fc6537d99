/*
 * Wraps a single MediaPlayer in a small state machine and reports changes, progress and errors to
 * one listener. Each startPlay releases the previous player before creating a new one. Every
 * MediaPlayer callback first checks that its player is still the current one, so late events from
 * a released player are ignored. While playing, progressTask reschedules itself on UIUtils' main
 * Handler, and release cancels it.
 */
package com.dalmerel.common.utils;

import android.media.MediaPlayer;

/**
 * 语音播放：一个实例同时只放一个声音。状态变化、播放进度（每秒一次）和错误都在主线程回调给监听者。
 */
public class MediaPlayUtils {

    public enum State {
        IDLE_STATE, PLAYING_STATE, PLAYING_PAUSED_STATE, DOWNLOAD_ERROR
    }

    public interface OnStateChangedListener {
        void onStateChanged(State state);

        /**
         * @param current 已播放的秒数
         * @param total   总秒数
         * @param percent 已播放的比例，0到1
         */
        void onPlayingProgress(int current, int total, float percent);

        void onError(State state);
    }

    private static final long PROGRESS_INTERVAL = 1000;

    private MediaPlayer player;
    /**
     * The path of the current sound, used only to decide whether startPlay resumes; it is null for
     * raw resources, so no path can resume them.
     */
    private String source;
    /**
     * Changed only by setState and release; only setState notifies the listener.
     */
    private State state = State.IDLE_STATE;
    private OnStateChangedListener listener;

    /**
     * While state is PLAYING it reports the position, then posts itself again after
     * PROGRESS_INTERVAL. Once state leaves PLAYING it stops rescheduling, and setState and release
     * remove pending posts, so at most one chain runs.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == State.PLAYING_STATE) {
                int total = player.getDuration();
                int current = player.getCurrentPosition();
                if (listener != null && total > 0) {
                    // Integer division truncates: current 30700 ms of total 95500 ms reports 30 of
                    // 95 seconds and about 0.3215. The total > 0 check skips an unknown or zero
                    // duration and avoids dividing by zero.
                    listener.onPlayingProgress(current / 1000, total / 1000, (float) current / total);
                }
                UIUtils.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void startPlay(String path, OnStateChangedListener listener) {
        this.listener = listener;
        startPlay(path);
    }

    /**
     * 播放本地路径或网络地址。对暂停中的同一地址是继续播放，否则从头播放新的声音。
     */
    public void startPlay(final String path) {
        // Resuming needs an existing player, PAUSED state and the same non-null path; anything
        // else, including the same path while already PLAYING, restarts from the beginning.
        if (player != null && state == State.PLAYING_PAUSED_STATE && path != null && path.equals(source)) {
            player.start();
            setState(State.PLAYING_STATE);
            return;
        }
        // release resets state to IDLE, which the error listener below uses to tell a prepare
        // failure from a failure during playback.
        release();
        source = path;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                // A player that finishes preparing after a newer startPlay or a stopPlay is no
                // longer player and is ignored.
                if (p == player) {
                    p.start();
                    setState(State.PLAYING_STATE);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                // 准备阶段出错说明网络地址取不到（或文件无法读取），播放中出错则回到空闲
                fail(p, state == State.IDLE_STATE && isRemote(path) ? State.DOWNLOAD_ERROR : State.IDLE_STATE);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        // Completion calls stopPlay, which releases the player and reports IDLE.
        watchCompletion(mp);
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("MediaPlayUtils", "startPlay " + path, e);
            // Synchronous failures from setDataSource or prepareAsync are reported like
            // asynchronous ones: DOWNLOAD_ERROR for http or https paths, IDLE otherwise.
            fail(mp, isRemote(path) ? State.DOWNLOAD_ERROR : State.IDLE_STATE);
        }
    }

    /**
     * 播放应用的raw资源，looping为true时循环播放（例如来电铃声）
     */
    public void startPlay(int rawResId, boolean looping) {
        release();
        source = null;
        // MediaPlayer.create prepares synchronously and returns null on failure; the listener then
        // gets onError(IDLE), and state is already IDLE from release.
        MediaPlayer mp = MediaPlayer.create(UIUtils.getContext(), rawResId);
        if (mp == null) {
            if (listener != null) {
                listener.onError(State.IDLE_STATE);
            }
            return;
        }
        player = mp;
        // With looping true, completion never fires, so the sound plays until stopPlay or another
        // startPlay.
        mp.setLooping(looping);
        watchCompletion(mp);
        mp.start();
        setState(State.PLAYING_STATE);
    }

    public void pausePlay() {
        if (player != null && state == State.PLAYING_STATE) {
            player.pause();
            setState(State.PLAYING_PAUSED_STATE);
        }
    }

    public void stopPlay() {
        // Read before release, which always resets state to IDLE; only a real transition is
        // reported, so stopping an idle player sends no callback.
        boolean wasActive = state != State.IDLE_STATE;
        release();
        if (wasActive) {
            setState(State.IDLE_STATE);
        }
    }

    public boolean isPlaying() {
        return state == State.PLAYING_STATE;
    }

    private void watchCompletion(MediaPlayer mp) {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (p == player) {
                    stopPlay();
                }
            }
        });
    }

    private void fail(MediaPlayer p, State error) {
        // Drops errors from a player that has already been replaced or released.
        if (p != player) {
            return;
        }
        release();
        if (listener != null) {
            listener.onError(error);
        }
    }

    private void release() {
        // Cancels any pending progress post before the player goes, so no tick runs against it.
        UIUtils.getHandler().removeCallbacks(progressTask);
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                LogUtil.e(e);
            }
            player = null;
        }
        // Set directly rather than through setState, so release alone sends no state callback;
        // callers decide whether to report.
        state = State.IDLE_STATE;
    }

    private void setState(State newState) {
        state = newState;
        if (newState == State.PLAYING_STATE) {
            // Removes any pending tick before posting, so entering PLAYING again, for example when
            // resuming after a pause, does not start a second progress chain.
            UIUtils.getHandler().removeCallbacks(progressTask);
            UIUtils.post(progressTask);
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    private static boolean isRemote(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
