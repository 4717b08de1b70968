// Stand-in for the Aliyun short-video SDK: crop/fill mode.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
