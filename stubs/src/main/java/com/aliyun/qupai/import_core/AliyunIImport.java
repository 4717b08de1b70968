// Stand-in for the Aliyun short-video SDK: collects the clips of an edit project.
package com.aliyun.qupai.import_core;

import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;

public interface AliyunIImport {
    int addVideo(String path, TransitionBase transition, AliyunDisplayMode mode);

    void setVideoParam(AliyunVideoParam param);

    String generateProjectConfigure();
}
