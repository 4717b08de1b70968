/*
 * Kinds of playback source; VideoShowModel always reports TYPE_URL.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

public enum VideoSourceType {
    TYPE_URL,   //播放链接
    TYPE_ERROR_NOT_PLAY,
    TYPE_ERROR_NOT_SHOW
}
