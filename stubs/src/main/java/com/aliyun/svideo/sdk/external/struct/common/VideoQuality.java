// Stand-in for the Aliyun short-video SDK: output quality.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD
}
