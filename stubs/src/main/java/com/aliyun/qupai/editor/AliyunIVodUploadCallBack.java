// Stand-in for the Aliyun short-video SDK: VOD upload callbacks.
package com.aliyun.qupai.editor;

public interface AliyunIVodUploadCallBack {
    void onUploadSucceed();

    void onUploadFailed(String code, String message);
}
