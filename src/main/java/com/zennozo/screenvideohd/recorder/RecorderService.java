/*
 * Records the screen to an MP4 while a capture grant is in hand. onStartCommand builds a
 * MediaRecorder, enters the foreground, turns the grant into a MediaProjection and mirrors the
 * display onto the recorder's surface. The three fields are set in that order and are released
 * only in onDestroy, so any stop of the service finalizes the file.
 */
package com.zennozo.screenvideohd.recorder;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// A tap on the notification starts this service without a grant, which stops and saves.
public class RecorderService extends Service {
    private MediaRecorder recorder;
    private MediaProjection projection;
    private VirtualDisplay display;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent data = intent.getParcelableExtra("KEY_DATA");
        // A second grant that arrives while recording also stops the service, because recorder is
        // already set.
        if (data == null || recorder != null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder, size and rate, then
        // prepare. At 8000000 bit/s the file grows by about 1 MB per second.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(8000000);
        // The yyyyMMdd_HHmmss pattern with US digits is fixed width, so string order matches
        // start-time order.
        recorder.setOutputFile(new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4").getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            // Only recorder is set at this point, so onDestroy just releases it.
            stopSelf();
            return START_NOT_STICKY;
        }
        // The service enters the foreground before getMediaProjection, which newer Android
        // requires; the tap intent carries no extras.
        startForeground(1, new Notification.Builder(this).setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("Recording the screen").setContentText("Tap to stop and save").setOngoing(true)
                .setContentIntent(PendingIntent.getService(this, 0, new Intent(this, RecorderService.class), 0))
                .build());
        projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE))
                .getMediaProjection(intent.getIntExtra("KEY_RESULT_CODE", 0), data);
        // Newer Android rejects createVirtualDisplay unless a callback is registered first; this
        // one overrides nothing.
        projection.registerCallback(new MediaProjection.Callback() {
        }, null);
        display = projection.createVirtualDisplay("recorder", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        // Started last, so the virtual display is already feeding the surface.
        recorder.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // display is set only after a full start, so stop() reaches only a started recorder.
        if (display != null) {
            recorder.stop();
            display.release();
            projection.stop();
        }
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
