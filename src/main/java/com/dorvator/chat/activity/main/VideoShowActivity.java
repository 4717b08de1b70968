/*
 * Reuses the base video player for one video taken from the intent. loadData wraps the model in a
 * one-item list for videoShow, or finishes the screen when no model was supplied.
 */
package com.dorvator.chat.activity.main;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.activity.play.BaseVideoPlayActivity;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

import java.util.Collections;

/**
 * Plays one given video full-screen.
 */
@Route(path = "/app/main/VideoShowActivity")
public class VideoShowActivity extends BaseVideoPlayActivity {
    @Autowired
    VideoShowModel videoShowModel;

    @Override
    protected void loadData() {
        if (videoShowModel == null) {
            finish();
            return;
        }
        videoShow.refreshVideoList(Collections.singletonList(videoShowModel));
    }
}
