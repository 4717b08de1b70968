/*
 * Plays one user's video list, starting with the list handed over by the profile grid and then
 * paging from the server. loadData uses the handed-over list once, at the passed position. On any
 * later refresh, or when no list was passed, loadData resets page and position and lets loadMore
 * fetch page 1. loadMore requests page + 1 in pages of 20, picks the endpoint and sort order from
 * status, and advances page only when a page comes back non-empty.
 */
package com.dorvator.chat.activity.play;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqUserUploadModelParams;
import com.dorvator.chat.commonlibs.model.video.videoshow.RouterVideoShowModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;

import io.reactivex.Observable;

/**
 * Pages through a user's videos from the profile grid, starting at the tapped one. status 0 = my
 * works, 1 = my likes, 2 = another user's works; page is the last page the grid loaded.
 */
@Route(path = "/app/play/VideoShowFromUserActivity")
public class VideoShowFromUserActivity extends BaseVideoPlayActivity {
    @Autowired
    RouterVideoShowModel videoShowModel;
    @Autowired
    long userId;
    @Autowired
    int status;
    @Autowired
    int position;
    @Autowired
    int page;

    @Override
    protected void loadData() {
        if (videoShowModel != null && videoShowModel.getVideoShowModels() != null && !videoShowModel.getVideoShowModels().isEmpty()) {
            videoShow.refreshVideoList(videoShowModel.getVideoShowModels(), position);
            // The snapshot is cleared, so a pull-to-refresh goes to the server instead of showing
            // it again.
            videoShowModel = null;
        } else {
            page = 0;
            position = 0;
            loadMore();
        }
    }

    @Override
    protected void loadMore() {
        // page holds the last page loaded. Example: if the grid had loaded pages 1 and 2, page is
        // 2 and this request asks for page 3. After a refresh page is 0, so the request asks for
        // page 1.
        final int next = page + 1;
        ReqPageModel<ReqUserUploadModelParams> req = new ReqPageModel<>();
        req.setSize(20);
        req.setPage(next);
        // Status 1 sorts by version timestamp and the other statuses sort by creation time, newest
        // first in both cases.
        req.setSort(status == 1 ? "_versionTimestamp,desc" : "creationTime,desc");
        req.setParams(new ReqUserUploadModelParams(userId, "VideoAlbum"));
        // Status 0 fetches the user's own uploads, 1 fetches liked videos, and any other value
        // fetches the given user's videos.
        Observable<PageModel<VideoShowModel>> call = status == 0 ? ApiHelper.post().getMineUploadVideoList(req)
                : status == 1 ? ApiHelper.post().getMineLikeVideoList(req) : ApiHelper.post().getUserVideoList(req);
        call.compose(SchedulerTransformer.<PageModel<VideoShowModel>>transformer(this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // An empty page ends loading without advancing page, so a later load-more
                        // asks for the same page again.
                        if (data.getContent() == null || data.getContent().isEmpty()) {
                            videoShow.loadFailure();
                            return;
                        }
                        page = next;
                        // Page 1 replaces the list and starts at position, which is 0 after a
                        // refresh. Later pages are appended.
                        if (next == 1) {
                            videoShow.refreshVideoList(data.getContent(), position);
                        } else {
                            videoShow.addMoreData(data.getContent());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        videoShow.loadFailure();
                    }
                });
    }
}
