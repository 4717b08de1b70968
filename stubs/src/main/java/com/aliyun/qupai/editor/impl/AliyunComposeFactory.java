// Stand-in for the Aliyun short-video SDK: hands out composer handles; the VOD one "uploads" any existing file.
package com.aliyun.qupai.editor.impl;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIVodUploadCallBack;

import java.io.File;

public class AliyunComposeFactory {
    public static AliyunICompose createAliyunCompose() {
        return new AliyunICompose() {
        };
    }

    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose() {
            @Override
            public int uploadImageWithVod(String imagePath, String accessKeyId, String accessKeySecret, String securityToken, AliyunIVodUploadCallBack callBack) {
                // The access key, secret and token are never read; the SDK uploads the file to VOD
                // with them.
                return upload(imagePath, callBack);
            }

            @Override
            public int uploadVideoWithVod(String videoPath, String accessKeyId, String accessKeySecret, String securityToken, AliyunIVodUploadCallBack callBack) {
                return upload(videoPath, callBack);
            }
        };
    }

    private static int upload(String path, AliyunIVodUploadCallBack callBack) {
        new Thread(() -> {
            if (path != null && new File(path).isFile()) {
                callBack.onUploadSucceed();
            } else {
                callBack.onUploadFailed("FileNotExist", "文件不存在");
            }
        }).start();
        return 0;
    }
}
