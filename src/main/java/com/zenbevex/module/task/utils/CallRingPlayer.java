/*
 * Singleton that plays the default alarm ringtone, or vibrates when the ringer mode is not normal.
 * It also plays a raw audio resource through a MediaPlayer on the voice-call stream. Ringtone and
 * music are held in separate fields and stopped independently. Each play call first stops the
 * previous item of its own kind, so at most one ringtone and one player are held. isVibrating
 * records whether vibration was started, and stopRingtone cancels vibration only in that case.
 */
package com.zenbevex.module.task.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.briroza.framework.log.XLog;
import com.zenbevex.biz.utils.VibratorHelper;

import java.io.IOException;

/**
 * 电话铃声、振动播放器
 */
public class CallRingPlayer {

    private static final String TAG = "CallRingPlayer";
    private Ringtone ringtone;
    private MediaPlayer mediaPlayer;
    // 是否正在振动
    private boolean isVibrating = false;
    private static final CallRingPlayer instance = new CallRingPlayer();

    private CallRingPlayer() {

    }

    public static CallRingPlayer getInstance() {
        return instance;
    }

    public void playAlarmRing(Context context) {
        if (context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // With no default alarm URI nothing happens, and any ringtone already playing keeps going.
        if (null != defaultUri) {
            // Stops the previous ringtone and vibration before the field is overwritten; otherwise
            // the old ringtone would keep playing with no reference left to stop it.
            stopRingtone(appContext);
            ringtone = RingtoneManager.getRingtone(appContext, defaultUri);
            // 根据电话状态来判断，当前系统电话状态为，响铃时才播放,其他不播放
            AudioManager audioManager = ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE));
            // In silent or vibrate mode the device vibrates instead of ringing.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                ringtone.play();
            } else {
                // Set before vibrating so a later stopRingtone knows to cancel it.
                isVibrating = true;
                VibratorHelper.INSTANCE.vibratorIng();
            }
        }
    }

    /**
     * 播放音乐
     */
    public void playMusic(Context context, int rawId) {
        if (context == null) {
            return;
        }
        // 停止上一次的音乐任务
        stopMusic();

        mediaPlayer = new MediaPlayer();
        // Must be set before prepare for the stream type to take effect.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        try {
            AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(rawId);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // prepare is synchronous and blocks the calling thread until the resource is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // Released and cleared so that stopMusic skips this player.
            mediaPlayer.release();
            mediaPlayer = null;
            XLog.INSTANCE.d(TAG, "playRing is error e:" + Log.getStackTraceString(e));
        }
    }

    public void stopRingtone(Context context) {
        // Failures are logged and swallowed so the vibration cancel below still runs.
        try {
            if (null != ringtone) {
                ringtone.stop();
            }
        } catch (Exception e) {
            XLog.INSTANCE.e(TAG, e.getMessage(), e);
        }

        if (isVibrating) {
            VibratorHelper.INSTANCE.cancelVibratorIng(context);
            // Cleared so repeated stop calls do not cancel vibration again.
            isVibrating = false;
        }
    }

    /**
     * 停止音乐
     */
    public void stopMusic() {
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                XLog.INSTANCE.e(TAG, e.getMessage(), e);
            }
            // Cleared even if stop or release threw, so the next playMusic always starts with a
            // new player.
            mediaPlayer = null;
        }
    }
}
