/*
 * Records microphone audio while the service runs. Each start command builds a timestamped .aac
 * path under the MentalityPlatform folder of external storage, configures MediaRecorder and starts
 * capture. stopRecording measures the elapsed time, reports the path and length to the callback
 * and as a RecordFinishedEvent on EventBus, then releases the recorder. stopRecording relies on a
 * recorder created by startRecording.
 */
package com.soltebex.prototype.module.questioin.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import com.soltebex.prototype.feature.record.event.RecordFinishedEvent;

public class RecordingService extends Service {

    private String fileName = null;
    private String filePath = null;

    private MediaRecorder recorder = null;

    private long startTime = 0;

    private RecordingCallback callback = null;

    private TimerTask timerTask = null;

    public interface RecordingCallback {
        void onRecordFinished(String filePath, long length);
    }

    private void deleteOutputFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public void generateFilePath() {
        fileName = System.currentTimeMillis() + ".aac";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        filePath = filePath + "/MentalityPlatform/" + fileName;
    }

    public void startRecording() {
        generateFilePath();
        // Calls follow MediaRecorder's required order: source, then output format, then encoder
        // and file, all before prepare and start.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(192000);
        try {
            recorder.prepare();
            recorder.start();
            // startTime is set only after start returns, so the length measures actual capture.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
            boolean stopped = true;
            try {
                // If stop throws, the partial file is deleted and the callback and event below
                // are not sent.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                deleteOutputFile();
                stopped = false;
            }
            // Despite its name, endTime is the elapsed duration in milliseconds; a start at 1000
            // and a stop at 4500 give 3500.
            long endTime = System.currentTimeMillis() - startTime;
        if (stopped && callback != null) {
            callback.onRecordFinished(filePath, endTime);
        }
        if (stopped) {
            EventBus.getDefault().post(new RecordFinishedEvent(filePath, endTime));
        }
        recorder.release();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Clearing recorder makes onDestroy skip a second stop after a manual one.
        recorder = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startRecording();
        // START_STICKY asks the system to recreate the service after it is killed; every start
        // command begins a new recording with a fresh path.
        return START_STICKY;
    }
}
