// Stand-in for the Aliyun short-video SDK: composer handle.
package com.aliyun.qupai.editor;

public interface AliyunICompose {
}
