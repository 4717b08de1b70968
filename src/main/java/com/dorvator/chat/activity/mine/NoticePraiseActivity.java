/*
 * Shows the user's like notifications, for videos and for comments, as a paged list with
 * pull-to-refresh and load-more. On creation it fires a request marking both like types read and,
 * independently, loads page 1; neither call waits for the other. The page field is shared by
 * refresh, load-more and the response callback, which replaces the adapter data for a page the
 * server flags first and appends otherwise. A tapped row opens the single-video player, with extra
 * data only for comment likes, and closing the screen stores a time value through SPUtils.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.NoticePraiseAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqCommentNoticeParams;
import com.dorvator.chat.commonlibs.model.params.ReqSetNoticeReadParams;
import com.dorvator.chat.commonlibs.model.user.CommentAtModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imuikit.common.util.sys.TimeUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 消息通知 ->  赞的显示页
 */
@Route(path = "/app/mine/NoticePraiseActivity")
public class NoticePraiseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = NoticePraiseActivity.class.getSimpleName();

    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page cursor; set to 1 by refresh, raised by load-more and lowered again when a later
     * page fails.
     */
    private int page = 1;

    private NoticePraiseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_praise_notice);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("赞");

        loadingLayout = findViewById(R.id.loading_layout);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 1dp row divider with a 57dp left inset and no right inset.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.color_base_line_bg))
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_57, R.dimen.dp_0)
                .build());

        adapter = new NoticePraiseAdapter(null);
        // This activity receives both the pull-to-refresh and the list-end load-more events.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The notify type chooses the call: VideoThumb opens the video by media id alone,
                // CommentThumb also passes the associated biz id; any other type does nothing.
                switch (NoticePraiseActivity.this.adapter.getData().get(position).getNotifyType()) {
                    case "VideoThumb":
                        ARouterHelper.SinglePlayVideoActivity(NoticePraiseActivity.this.adapter.getData().get(position).getMediaId());
                        break;
                    case "CommentThumb":
                        ARouterHelper.SinglePlayVideoActivity(NoticePraiseActivity.this.adapter.getData().get(position).getMediaId(), NoticePraiseActivity.this.adapter.getData().get(position).getAssociatedBizId());
                        break;
                }
            }
        });
    }

    private void initData() {
        setPraiseRead();
        getContentData();
    }

    /**
     * 设置赞接口
     */
    private void setPraiseRead() {
        // These two types match the filter in getContentData, so only the likes this screen lists
        // are marked read.
        List<String> type = new ArrayList<>();
        type.add("VideoThumb");
        type.add("CommentThumb");

        // Result is only logged; neither success nor failure changes what the screen shows.
        ApiHelper.post()
                .setNoticeRead(new ReqSetNoticeReadParams(type))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        Log.d(TAG, "onSuccess: -----设置点赞消息全部为已读状态--------------");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d(TAG, "onError: -----设置点赞消息全部为已读状态--------------");
                    }
                });
    }

    private void getContentData() {
        ReqPageModel<ReqCommentNoticeParams> pageModel = new ReqPageModel<>();
        // Kept in a final local so the callback can tell which page it answers even if page has
        // moved since.
        final int requestPage = page;
        pageModel.setPage(requestPage);
        // Each request asks for 20 items.
        pageModel.setSize(20);
        List<String> type = new ArrayList<>();
        type.add("VideoThumb");
        type.add("CommentThumb");
        pageModel.setParams(new ReqCommentNoticeParams(type));

        ApiHelper.post()
                .getVideoPraiseNotice(pageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<CommentAtModel>>() {
                    @Override
                    public void onSuccess(PageModel<CommentAtModel> data) {
                        super.onSuccess(data);
                        // The spinner is cleared on every success path, including load-more
                        // responses.
                        swipeRefreshLayout.setRefreshing(false);
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // The page's first flag from the server, not the local counter,
                            // decides whether the list is replaced or extended.
                            if (data.isFirst()) {
                                adapter.setNewData(data.getContent());
                            } else {
                                adapter.addData(data.getContent());
                            }
                            // Ends the footer's loading state; a page flagged last then also gets
                            // loadMoreEnd, so no further load-more is requested.
                            adapter.loadMoreComplete();
                            if (data.isLast()) {
                                adapter.loadMoreEnd();
                            }
                            // Inherited flag that switches later failures from the full-screen
                            // error to footer-level handling.
                            hasSuccessRequest = true;
                            loadingLayout.showContent();
                        } else if (data.isFirst()) {
                            loadingLayout.showEmpty("还没有赞哦", "发作品或犀利评论都能获赞", R.mipmap.icon_me_praise_tip);
                        } else {
                            // An empty later page ends load-more and leaves the list as it is.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        swipeRefreshLayout.setRefreshing(false);
                        // With no page ever shown, the full error view is used and its retry calls
                        // onRefresh, restarting at page 1.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                            // Only load-more failures touch the cursor and the footer; a failed
                            // page 1 after content exists gets just the base error handling.
                            if (requestPage > 1) {
                                // Steps back only if no refresh or newer load-more has moved page
                                // since. Example: page 4 fails while page is 4, page becomes 3,
                                // and the next load-more asks for 4 again.
                                if (page == requestPage) {
                                    page--;
                                }
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The reply to page 1 should carry the first flag, so the whole list is replaced.
        page = 1;
        getContentData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request and reverted on failure, so a failed page is requested again
        // on the next load-more.
        page++;
        getContentData();
    }

    @Override
    protected void onDestroy() {
        // Then stores, under LAST_REQUEST_PRAISE_NOTICE_TIME, the current epoch milliseconds
        // passed as a string through TimeUtil.commentTimeToMillis.
        super.onDestroy();
        //操作上一次请求时间
        SPUtils.getInstance().put("LAST_REQUEST_PRAISE_NOTICE_TIME", TimeUtil.commentTimeToMillis(String.valueOf(System.currentTimeMillis())));
    }
}
