/*
 * Tests microphone access by starting a short recording. If the recording does not start, it shows
 * a dialog that points the user to the settings screen. The audio parameters live in shared static
 * fields that every call reads.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class CheckPermissionUtils {
    /**
     * These public statics are shared by all callers, so changing one affects every later check.
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    //设置音频的采样率
    public static int sampleRateInHz = 44100;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    //音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    //缓冲区字节大小
    public static int bufferSizeInBytes = 0;

    public static boolean isHasPermission(final Context context) {
        bufferSizeInBytes = 0;
        // Recomputed on each call from the current sample rate, channel and format values.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);

        //开始录制音频
        try {
            // A failed start is only logged, so the recording-state check below decides the
            // result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        /**
         * 根据开始录音判断是否有录音权限
         */
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Released before the dialog is shown so the failed recorder is not kept open. The
            // dialog needs a context that can show windows.
            audioRecord.release();

            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Opens the system list of applications so the user can grant the
                                // permission there.
                                Intent localIntent=new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                context.startActivity(localIntent);
                            }
                    })
                    .show();
            return false;

        } else {

            // Recording did start, so it is stopped and released at once to free the microphone
            // before returning true.
            audioRecord.stop();
            audioRecord.release();
            return true;

        }

    }
}
