/*
 * Loads one video by id and plays it as a one-item list, opening its comments once when a comment
 * id was passed.
 */
package com.dorvator.chat.activity.play;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;

import java.util.Collections;

/**
 * Plays one video by id (notices, shared cards, share codes); with videoCommentId it also opens
 * the comments at that comment.
 */
@Route(path = "/app/play/SinglePlayVideoActivity")
public class SinglePlayVideoActivity extends BaseVideoPlayActivity {
    @Autowired
    long videoId;
    @Autowired
    long videoCommentId = -1;

    @Override
    protected void loadData() {
        ApiHelper.post().getVideoModelById(new ReqBaseParamIDModel(videoId))
                .compose(SchedulerTransformer.<VideoShowModel>transformer(this))
                .subscribe(new RetrofitCallback<VideoShowModel>() {
                    @Override
                    public void onSuccess(VideoShowModel data) {
                        super.onSuccess(data);
                        // Every load, including a refresh, replaces the list with just this video.
                        videoShow.refreshVideoList(Collections.singletonList(data));
                        if (videoCommentId != -1) {
                            openComments(data.getUserId(), videoId, videoCommentId);
                            // Resetting the field keeps a later refresh from opening the comments
                            // again.
                            videoCommentId = -1;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // If the video cannot be fetched there is nothing to play, so the screen
                        // closes.
                        finish();
                    }
                });
    }
}
