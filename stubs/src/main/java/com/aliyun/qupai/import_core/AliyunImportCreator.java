// Stand-in for the Aliyun short-video SDK: an import that lists the added clips, one path a line, in its project file.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        return new AliyunIImport() {
            private final List<String> clips = new ArrayList<>();

            @Override
            public int addVideo(String path, TransitionBase transition, AliyunDisplayMode mode) {
                clips.add(path);
                return 0;
            }

            @Override
            public void setVideoParam(AliyunVideoParam param) {
            }

            @Override
            public String generateProjectConfigure() {
                try {
                    File project = File.createTempFile("project", ".txt", context.getCacheDir());
                    Files.write(project.toPath(), clips, StandardCharsets.UTF_8);
                    return project.getPath();
                } catch (IOException e) {
                    return "";
                }
            }
        };
    }
}
