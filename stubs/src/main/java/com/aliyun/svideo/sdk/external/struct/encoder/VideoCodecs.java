// Stand-in for the Aliyun short-video SDK: encoder choice.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
