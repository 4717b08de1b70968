// Stand-in for the Aliyun short-video SDK: the video renderer is not rebuilt, so the editor accepts settings and every compose fails.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

public class AliyunEditorFactory {
    private static final int ERROR_NO_RENDERER = -1;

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
                callBack.onComposeError(ERROR_NO_RENDERER);
                return ERROR_NO_RENDERER;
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
