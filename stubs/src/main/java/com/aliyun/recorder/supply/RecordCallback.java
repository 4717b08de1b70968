// Stand-in for the Aliyun short-video SDK: recorder callbacks.
package com.aliyun.recorder.supply;

public interface RecordCallback {
    void onComplete(boolean validClip, long clipDuration);

    void onFinish(String outputPath);

    void onError(int errorCode);
}
