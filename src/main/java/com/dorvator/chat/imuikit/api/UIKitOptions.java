package com.dorvator.chat.imuikit.api;

/**
 * UIKit 配置项
 */
public class UIKitOptions {

    // app图片/语音/文件等缓存目录
    public String appCacheDir;

    // 是否处理已读回执
    public boolean shouldHandleReceipt = true;
}
