// Stand-in for the Aliyun short-video SDK: there is no camera or encoder. Recording only measures
// time; a stop reports the clip length and finishing writes an empty output file.
package com.aliyun.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;

import java.io.File;
import java.io.FileOutputStream;

public class AliyunRecorderCreator {
    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new AliyunIRecorder() {
            private final Handler main = new Handler(Looper.getMainLooper());
            private String output;
            private RecordCallback callback;
            private long startedAt = -1;

            @Override
            public void setDisplayView(SurfaceView view) {
            }

            @Override
            public void setOutputPath(String path) {
                output = path;
            }

            @Override
            public void setMusic(String path, long startTime, long duration) {
            }

            @Override
            public void setRecordCallback(RecordCallback recordCallback) {
                callback = recordCallback;
            }

            @Override
            public void startPreview() {
            }

            @Override
            public void stopPreview() {
            }

            @Override
            public void startRecording() {
                startedAt = SystemClock.uptimeMillis();
            }

            @Override
            public void stopRecording() {
                if (startedAt < 0) return;
                final long length = SystemClock.uptimeMillis() - startedAt;
                startedAt = -1;
                main.post(() -> callback.onComplete(length > 0, length));
            }

            @Override
            public void finishRecording() {
                main.post(() -> {
                    try {
                        new FileOutputStream(new File(output)).close();
                        callback.onFinish(output);
                    } catch (Exception e) {
                        callback.onError(-1);
                    }
                });
            }

            @Override
            public void destroy() {
                main.removeCallbacksAndMessages(null);
            }
        };
    }
}
