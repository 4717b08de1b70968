// Stand-in for the Aliyun short-video SDK: the video renderer is not rebuilt; the editor accepts settings, and compose
// writes the project's first clip to the output as it is (no overlay drawn), then reports completion.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class AliyunEditorFactory {
    private static final int ERROR_NO_CLIP = -1;

    public static AliyunIEditor creatAliyunEditor(Uri projectUri, Object callback) {
        return new AliyunIEditor() {
            @Override
            public int init(SurfaceView surfaceView, Context context) {
                return 0;
            }

            @Override
            public int addImage(EffectPicture picture) {
                return 0;
            }

            @Override
            public int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callBack) {
                // The clip is copied and the callbacks run on the caller's thread before compose
                // returns, with no onComposeProgress call; the SDK composes in the background and
                // reports progress.
                try {
                    List<String> clips = Files.readAllLines(new File(projectUri.getPath()).toPath(), StandardCharsets.UTF_8);
                    Files.copy(new File(clips.get(0)).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException | RuntimeException e) {
                    callBack.onComposeError(ERROR_NO_CLIP);
                    return ERROR_NO_CLIP;
                }
                callBack.onComposeCompleted();
                return 0;
            }

            @Override
            public void setVolume(int volume) {
            }

            @Override
            public int applyMusicMixWeight(int id, int weight) {
                return 0;
            }

            @Override
            public int getMusicLastApplyId() {
                return 0;
            }

            @Override
            public int getMVLastApplyId() {
                return 0;
            }

            @Override
            public long getCurrentPlayPosition() {
                return 0;
            }

            @Override
            public int pause() {
                return 0;
            }

            @Override
            public int seek(long time) {
                return 0;
            }

            @Override
            public void onDestroy() {
            }
        };
    }
}
