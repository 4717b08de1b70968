/*
 * Lists the user's own uploaded videos in a three-column grid, 18 per page, newest first. Tapping
 * a video opens VideoPreviewActivity with the room id and the id of the video game currently
 * playing. page holds the last page loaded. Each load asks for page + 1 and commits it only on
 * success, so a failed load retries the same page. When the preview returns RESULT_OK, its intent
 * is passed straight back as this screen's result and the screen closes.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.VideoChooseAdapter;

/**
 * 选择要在聊天室播放的视频（自己发布的视频），点开预览后发送
 */
@Route(path = "/imentertainment/chatroom/VideoChooseActivity")
public class VideoChooseActivity extends BaseActivity {

    @Autowired
    long userLiveBroadcastRoomId;
    /** -1 = no video is playing in the room */
    @Autowired
    long playingVideoGameId = -1;

    private final VideoChooseAdapter adapter = new VideoChooseAdapter();
    /**
     * Zero until the first page loads successfully.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.live_activity_video_choose);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("选择视频");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Opens the preview for the tapped video; playingVideoGameId is forwarded
                // unchanged, as -1 when nothing is playing.
                ARouterHelper.VideoPreviewActivity(userLiveBroadcastRoomId, adapter.getItem(position), playingVideoGameId);
            }
        });
        // The adapter calls this when the grid scrolls near its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVideos();
            }
        }, recyclerView);
        loadVideos();
    }

    private void loadVideos() {
        // For example, with page 2 loaded, this requests page 3.
        final int next = page + 1;
        ReqPageModel req = new ReqPageModel();
        req.setPage(next);
        req.setSize(18);
        req.setSort("creationTime,desc");
        ApiHelper.post().getMineUploadVideoList(req)
                .compose(SchedulerTransformer.<PageModel<VideoShowModel>>transformer(this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        page = next;
                        // The first page replaces the list and toggles the empty message; later
                        // pages are appended.
                        if (next == 1) {
                            adapter.setNewData(data.getContent());
                            findViewById(R.id.emptyTV).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.addData(data.getContent());
                        }
                        adapter.loadMoreComplete();
                        // On the last page, load-more stops firing.
                        if (data.isLast()) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Resets the loading state so that further scrolling can retry; page is
                        // left unchanged.
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview's RoomGameStartModel goes on to the room as this screen's result.
        if (requestCode == ARouterHelper.REQUEST_CODE_VideoPreviewActivity && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
