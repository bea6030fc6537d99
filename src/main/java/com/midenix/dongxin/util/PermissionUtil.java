/*
 * Checks for microphone access by opening an AudioRecord with the static parameters and trying to
 * start it. It returns true only when the recorder reaches the recording state, and optionally
 * shows a permission dialog otherwise. The parameters are public and static, so callers can change
 * them before a check.
 */
package com.midenix.dongxin.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class PermissionUtil {
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRateInHz = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private static Context context;
    public static int bufferSizeInBytes = 0;

    public static boolean isHasPermission(Context context, boolean isShow) {
        PermissionUtil.context = context;
        bufferSizeInBytes = 0;
        // Smallest buffer the platform accepts for 44100 Hz stereo 16-bit PCM; the result is kept
        // in the public field.
        bufferSizeInBytes = AudioRecord
                .getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        //创建AudioRecord对象
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
        try {
            // startRecording throws IllegalStateException on a recorder that failed to initialise;
            // catching it lets the state check below decide the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // The permission dialog is shown only when isShow is true.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            if (isShow) {
                DialogUtils.showPermissionDialog(context);
            }
            // In this branch recording never started, so the recorder is only released.
            audioRecord.release();
            return false;
        } else {
            // Stopping and releasing here frees the microphone, so the check holds nothing once it
            // returns.
            audioRecord.stop();
            audioRecord.release();

            return true;
        }

    }
}
