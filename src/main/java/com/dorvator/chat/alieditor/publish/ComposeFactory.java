/*
 * Enum singleton that creates one compose object and one VOD compose object when INSTANCE
 * initializes, and then returns those same objects on every getter call.
 */
package com.dorvator.chat.alieditor.publish;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;

public enum  ComposeFactory {
    INSTANCE;

    private AliyunICompose mInstance=AliyunComposeFactory.createAliyunCompose();
    private AliyunVodCompose aliyunVodCompose=AliyunComposeFactory.createAliyunVodCompose();
    public AliyunICompose getInstance(){
        return mInstance;
    }
    public AliyunVodCompose getAliyunVodCompose(){
        return aliyunVodCompose;
    }
}
