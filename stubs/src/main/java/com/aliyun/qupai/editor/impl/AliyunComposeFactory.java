// Stand-in for the Aliyun short-video SDK: hands out composer handles that do nothing.
package com.aliyun.qupai.editor.impl;

import com.aliyun.qupai.editor.AliyunICompose;

public class AliyunComposeFactory {
    public static AliyunICompose createAliyunCompose() {
        return new AliyunICompose() {
        };
    }

    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose() {
        };
    }
}
