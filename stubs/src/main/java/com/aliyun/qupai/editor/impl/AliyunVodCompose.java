// Stand-in for the Aliyun short-video SDK: compose-and-upload handle. There is no VOD storage:
// an upload of an existing file reports success (off the main thread), a missing file fails.
package com.aliyun.qupai.editor.impl;

import com.aliyun.qupai.editor.AliyunIVodUploadCallBack;

public interface AliyunVodCompose {
    int uploadImageWithVod(String imagePath, String accessKeyId, String accessKeySecret, String securityToken, AliyunIVodUploadCallBack callBack);

    int uploadVideoWithVod(String videoPath, String accessKeyId, String accessKeySecret, String securityToken, AliyunIVodUploadCallBack callBack);
}
