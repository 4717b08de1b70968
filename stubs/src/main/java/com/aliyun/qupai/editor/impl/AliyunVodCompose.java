// Stand-in for the Aliyun short-video SDK: compose-and-upload handle.
package com.aliyun.qupai.editor.impl;

public interface AliyunVodCompose {
}
