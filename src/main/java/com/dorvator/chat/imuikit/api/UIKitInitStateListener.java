/*
 * A single no-argument callback, onFinish, that signals UIKit initialization is done.
 */
package com.dorvator.chat.imuikit.api;

/**
 * UIKit初始状态监听
 */
public interface UIKitInitStateListener {
    void onFinish();
}
