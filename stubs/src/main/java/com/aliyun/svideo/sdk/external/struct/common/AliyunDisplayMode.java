// Stand-in for the Aliyun short-video SDK: clip display mode.
package com.aliyun.svideo.sdk.external.struct.common;

public enum AliyunDisplayMode {
    DEFAULT
}
