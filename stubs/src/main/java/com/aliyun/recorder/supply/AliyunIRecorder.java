// Stand-in for the Aliyun short-video SDK: the camera recorder.
package com.aliyun.recorder.supply;

import android.view.SurfaceView;

public interface AliyunIRecorder {
    void setDisplayView(SurfaceView view);

    void setOutputPath(String path);

    void setMusic(String path, long startTime, long duration);

    void setRecordCallback(RecordCallback callback);

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    void finishRecording();

    void destroy();
}
