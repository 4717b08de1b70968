// Stand-in for the Aliyun short-video SDK: video editor.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

public interface AliyunIEditor {
    int init(SurfaceView surfaceView, Context context);

    int addImage(EffectPicture picture);

    int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callBack);

    void setVolume(int volume);

    int applyMusicMixWeight(int id, int weight);

    int getMusicLastApplyId();

    int getMVLastApplyId();

    long getCurrentPlayPosition();

    int pause();

    int seek(long time);

    void onDestroy();
}
