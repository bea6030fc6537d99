/*
 * Records microphone audio to timestamped AMR files. While recording, it reports the elapsed
 * seconds and a loudness figure to a listener through two self-repeating handler tasks.
 * startRecord begins the recording and both loops. stopRecord ends them and hands the file to the
 * listener only when the recording lasted at least two whole seconds.
 */
package com.midenix.dongxin.util;

import android.media.MediaRecorder;
import android.os.Handler;

public class MediaRecordManager {
    private static final String TAG = MediaRecordManager.class.getSimpleName();
    private MediaRecorder recorder;
    private String recordDir;

    private RecordVolumeListener recordListener;

    private int volumeBase = 600;//基准值
    private long startTime;
    private long stopTime;

    private int volumeInterval = 300;//刷新音频强度间隔，毫秒
    private Handler handler;
    private String outputFile;

    public interface RecordVolumeListener {
        void onListenTime(int currTime);

        void onListenVolume(int volume);

        void onRecordCallback(long recordTime, String filePath);
    }

    /**
     * The Handler binds to the Looper of the thread that constructs the manager, so that thread
     * must have one; the listener callbacks also run there.
     */
    public MediaRecordManager() {
        recordDir = FileUtil.getRecordVoiceDir();
        if (handler == null) {
            handler = new Handler();
        }
    }

    public void startRecord() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }

        try {
            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // output file, then prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            outputFile = recordDir + System.currentTimeMillis() + ".amr";
            recorder.setOutputFile(outputFile);
            recorder.prepare();//先准备
            recorder.start();
            //记录开始录音时间
            startTime = System.currentTimeMillis();

            updateVolume();
            updateTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "call startRecord()=>> " + e.getMessage());
            // On failure the recorder is released and cleared so that the next startRecord builds
            // a new one; the update loops are not started.
            recorder.release();
            recorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "call startRecord()=>> " + e.getMessage());
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecord() {
        if (recorder != null) {
            stopTime = System.currentTimeMillis();

            recorder.release();
            recorder = null;
            // The duration is in whole seconds, truncated. 1999 ms gives 1, which shows the "时间太短"
            // toast and makes no callback, while 2000 ms gives 2 and the file is passed on.
            long audioTime = (stopTime - startTime) / 1000;
            LogUtil.i(TAG, "the audio time == " + audioTime);
            if (audioTime <= 1) {//时间不超过1秒则不发送录音
                DialogUtils.showCustomToast("时间太短");
            } else {
                if (recordListener != null) {
                    recordListener.onRecordCallback(audioTime, outputFile);
                }
            }
            handler.removeCallbacks(volumeRunnable);
            handler.removeCallbacks(timeRunnable);
        }
    }

    public int getRadio() {
        double ratio;
        int db = 0;
        if (recorder != null) {
            //通过与基准音量比较来计算分贝
            int volume = recorder.getMaxAmplitude();
            // volume and volumeBase are both int, so the division truncates before it is widened.
            // A reading of 6000 gives ratio 10 and 20 dB, while anything under 1200 gives ratio 0
            // or 1 and 0 dB. getMaxAmplitude reports the peak since its previous call.
            ratio = volume / volumeBase;
            if (ratio > 1)
                db = (int) (20 * Math.log10(ratio));
            LogUtil.i(TAG, "the volume === " + db);
        }
        return db;
    }

    /**
     * The two tasks are held as fields so that stopRecord can remove exactly these callbacks from
     * the handler.
     */
    private Runnable volumeRunnable = new Runnable() {
        @Override
        public void run() {
            updateVolume();
        }

    };

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTime();
        }

    };

    /**
     * 刷新音量声音
     */
    private void updateVolume() {
        if (recordListener != null) {
            recordListener.onListenVolume(getRadio());
        }

        // Reschedules itself every volumeInterval ms, with or without a listener, until stopRecord
        // removes the callback; updateTime repeats the same way every 1000 ms.
        handler.postDelayed(volumeRunnable, volumeInterval);
    }

    /**
     * 更新音频时间
     */
    private void updateTime() {
        if (recordListener != null) {
            int currTime = (int) ((System.currentTimeMillis() - startTime) / 1000);//当前录音时间
            recordListener.onListenTime(currTime);
        }

        handler.postDelayed(timeRunnable, 1000);
    }

    public void setRecorderListener(RecordVolumeListener listener) {
        recordListener = listener;
    }
}
