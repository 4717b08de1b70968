// Stand-in for the Aliyun short-video SDK: an import that records nothing; its project file is an empty path.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        return new AliyunIImport() {
            @Override
            public int addVideo(String path, TransitionBase transition, AliyunDisplayMode mode) {
                return 0;
            }

            @Override
            public void setVideoParam(AliyunVideoParam param) {
            }

            @Override
            public String generateProjectConfigure() {
                return "";
            }
        };
    }
}
