/*
 * Lists a topic's videos page by page. onCreate injects the topic, builds the header and list, and
 * starts two requests at once: page 1 of the list and the play count. After that, the scroll
 * listener asks for page + 1 whenever it calls back. page and loading are shared between that
 * callback and each request's callbacks, so only one page request runs at a time and page advances
 * only on a non-empty reply. The record button sends tourists to login instead. Inline players are
 * released on pause and get the first claim on the back key.
 */
package com.dorvator.chat.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.search.TopicVideoShowAdapter;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqQueryTopicData;
import com.dorvator.chat.commonlibs.model.params.ReqTopicString;
import com.dorvator.chat.commonlibs.model.video.TopicVideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.view.FeedScrollListener;
import com.dorvator.chat.view.dialog.CommentFragmentDialog;

import cn.jzvd.Jzvd;

/**
 * The videos of one #topic, newest first, with its play count and a button to record a video
 * for the topic. Rows play inline and load the next page at the end of the list.
 */
@Route(path = "/app/main/TopicShowActivity")
public class TopicShowActivity extends BaseActivity {
    /**
     * Injected from the intent; null when the extra is missing, in which case the titles read
     * "#null".
     */
    @Autowired
    String topicStr;

    private TopicVideoShowAdapter adapter;
    private TextView tvPlayCount;
    /**
     * Last page that returned rows. It starts at 0 and stays there until page 1 returns rows, so a
     * scroll after an empty first page requests page 1 again.
     */
    private int page;
    /**
     * True while a list request is in flight; loadPage ignores calls until the reply or the error
     * clears it.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.statusBarDarkFont(true).init();
        setContentView(R.layout.activity_topic_show);
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("#" + topicStr);
        // The title text starts fully transparent; the title layout is then handed to
        // FeedScrollListener together with the record button.
        titleLayout.getmTvTitle().setAlpha(0f);
        RelativeLayout partIn = findViewById(R.id.part_in);
        partIn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                } else {
                    ARouterHelper.AlivcSvideoRecordActivity(true, topicStr);
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same "#topic" label that the header shows.
        adapter = new TopicVideoShowAdapter("#" + topicStr);
        adapter.bindToRecyclerView(recyclerView);
        View header = getLayoutInflater().inflate(R.layout.topic_show_header, recyclerView, false);
        ((TextView) header.findViewById(R.id.tvTopicName)).setText("#" + topicStr);
        tvPlayCount = header.findViewById(R.id.tvTopicPlayCount);
        // The header sits ahead of the video rows in the adapter.
        adapter.addHeaderView(header);
        adapter.setListener(new TopicVideoShowAdapter.OnItemClickListener() {
            @Override
            public void onCommentItemClick(int position, long userId, long id) {
                CommentFragmentDialog.getInstance(userId, id).show(getSupportFragmentManager(), "comment");
            }
        });
        FeedScrollListener scrollListener = new FeedScrollListener(titleLayout, partIn);
        scrollListener.setOnLoadMoreData(new FeedScrollListener.OnloadMoreData() {
            @Override
            public void onloadMoreData() {
                // Asks for the page after the last one that returned rows; ignored while a request
                // is still running.
                loadPage(page + 1);
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        // The first page; its reply goes through setNewData, replacing any existing rows.
        loadPage(1);
        ApiHelper.post().getTopicPlayCount(new ReqQueryTopicData(topicStr))
                .compose(SchedulerTransformer.<Integer>transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        // The count is formatted by FormatNumUtils and followed by the play-count
                        // label.
                        tvPlayCount.setText(FormatNumUtils.numberFormat(data) + "次播放");
                    }
                });
    }

    /**
     * next is the page to fetch. page moves to next only when rows come back, so an empty or
     * failed page can be requested again.
     */
    private void loadPage(final int next) {
        if (loading) {
            return;
        }
        loading = true;
        ReqPageModel<ReqTopicString> req = new ReqPageModel<>();
        req.setPage(next);
        // 10 rows per page, newest first by creation time.
        req.setSize(10);
        req.setSort("creationTime,desc");
        req.setParams(new ReqTopicString(topicStr));
        ApiHelper.post().getTopicVideoList(req)
                .compose(SchedulerTransformer.<TopicVideoShowModel>transformer(this))
                .subscribe(new RetrofitCallback<TopicVideoShowModel>() {
                    @Override
                    public void onSuccess(TopicVideoShowModel data) {
                        super.onSuccess(data);
                        // Cleared before the empty check, so an empty page does not block later
                        // loads.
                        loading = false;
                        if (data.getContent() == null || data.getContent().isEmpty()) {
                            return;
                        }
                        page = next;
                        // Page 1 replaces the list and later pages append. Example: page 1 gives
                        // 10 rows, a scroll asks for page 2, and its 10 rows are appended for 20
                        // in all.
                        if (next == 1) {
                            adapter.setNewData(data.getContent());
                        } else {
                            adapter.addData(data.getContent());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Clearing the flag on error lets the next scroll retry the same page.
                        loading = false;
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every inline player, so playback does not continue after the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // A full-screen player handles the back press first; the activity only closes when no
        // player consumed it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
