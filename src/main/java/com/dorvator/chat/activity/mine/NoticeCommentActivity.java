/*
 * Shows the user's comment, reply and @ notifications as a paged list with pull-to-refresh and
 * load-more. On creation it sends one request that marks these three notice types read and a
 * separate request for page 1; the two are not chained, so neither waits for the other. The page
 * field drives paging: onRefresh sets it to 1, onLoadMoreRequested advances it, and the response
 * callback replaces or appends adapter data depending on whether the server flags the page as
 * first. Tapping a row opens the single-video player for that item, and closing the screen stores
 * a time value through SPUtils.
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
import com.dorvator.chat.adapter.mine.NoticeCommentAtAdapter;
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
 * @des 消息通知 ->  评论和@的显示页
 */
@Route(path = "/app/mine/NoticeCommentActivity")
public class NoticeCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = NoticeCommentActivity.class.getSimpleName();

    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request, 1-based; reset by refresh, advanced by load-more and moved back when a
     * later page fails.
     */
    private int page = 1;

    private NoticeCommentAtAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_comment_at_notice);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        SDTitleLayout titleLayout = (SDTitleLayout) findViewById(R.id.title_layout);
        titleLayout.setTitle("评论和@");

        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider between rows, 1dp high, inset 57dp on the left and 0 on the right.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.color_base_line_bg))
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_57, R.dimen.dp_0)
                .build());

        adapter = new NoticeCommentAtAdapter(null);
        // Both listeners are this activity, so a pull calls onRefresh and reaching the list end
        // calls onLoadMoreRequested.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field, which the callback parameter
                // shadows; the media id and the associated biz id of the tapped row are both
                // passed to the player.
                ARouterHelper.SinglePlayVideoActivity(NoticeCommentActivity.this.adapter.getData().get(position).getMediaId(), NoticeCommentActivity.this.adapter.getData().get(position).getAssociatedBizId());
            }
        });
    }

    private void initData() {
        setCommentRead();
        getContentData();
    }

    /**
     * 设置消息接口
     */
    private void setCommentRead() {
        // Same three types as the filter in getContentData, so the notices marked read are the
        // ones this list shows.
        List<String> type = new ArrayList<>();
        type.add("Comment");
        type.add("Reply");
        type.add("At");

        // The outcome is only logged; a failure here leaves the list and the loading view
        // untouched.
        ApiHelper.post()
                .setNoticeRead(new ReqSetNoticeReadParams(type))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        Log.d(TAG, "onSuccess: -----设置评论消息全部为已读状态--------------");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d(TAG, "onError: -----设置评论消息全部为已读状态--------------");
                    }
                });
    }

    private void getContentData() {
        // Captures the page this request is for, because a refresh or another load-more may change
        // page before the response arrives.
        final int requestPage = page;
        ReqPageModel<ReqCommentNoticeParams> pageModel = new ReqPageModel<>();
        pageModel.setPage(page);
        pageModel.setSize(20);
        List<String> type = new ArrayList<>();
        type.add("Comment");
        type.add("Reply");
        type.add("At");
        pageModel.setParams(new ReqCommentNoticeParams(type));

        ApiHelper.post()
                .getVideoCommentNotice(pageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<CommentAtModel>>() {
                    @Override
                    public void onSuccess(PageModel<CommentAtModel> data) {
                        super.onSuccess(data);
                        // Stops the refresh spinner on every success path, whether or not a pull
                        // started the request.
                        swipeRefreshLayout.setRefreshing(false);
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // The server's first flag, not the local page number, decides between
                            // replacing the whole list and appending.
                            if (data.isFirst()) {
                                adapter.setNewData(data.getContent());
                            } else {
                                adapter.addData(data.getContent());
                            }
                            // Clears the loading footer; if the page is also flagged last,
                            // loadMoreEnd then marks that nothing more follows.
                            adapter.loadMoreComplete();
                            if (data.isLast()) {
                                adapter.loadMoreEnd();
                            }
                            // Inherited flag; once set, later failures keep the loaded list
                            // instead of switching to the full-screen error.
                            hasSuccessRequest = true;
                            loadingLayout.showContent();
                        } else if (data.isFirst()) {
                            loadingLayout.showEmpty("你还没有收到过评论", "发作品和大家互动起来吧");
                        } else {
                            // An empty later page ends load-more and keeps the list.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Until one non-empty page has loaded there is nothing to keep, so the
                        // full-screen error appears and its retry restarts from page 1 through
                        // onRefresh.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                            // A failed page 1 after content exists gets only the base error
                            // handling; for later pages the footer shows its failed state.
                            if (requestPage > 1) {
                                // Rolls back only if page still matches the failed request, so a
                                // refresh that reset page to 1 meanwhile is not undone. Example:
                                // page 3 fails while page is 3, page becomes 2, and the next
                                // load-more asks for 3 again.
                                if (page == requestPage) {
                                    page = requestPage - 1;
                                }
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Page 1 is expected to come back flagged first, so its data replaces the list rather than
        // being appended.
        page = 1;
        getContentData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; a failed request is rolled back, so the next
        // load-more asks for the same page again.
        page++;
        getContentData();
    }

    @Override
    protected void onDestroy() {
        // Afterwards records, under LAST_REQUEST_COMMENT_NOTICE_TIME, the current epoch
        // milliseconds passed as a string through TimeUtil.commentTimeToMillis.
        super.onDestroy();
        //操作上一次请求时间
        SPUtils.getInstance().put("LAST_REQUEST_COMMENT_NOTICE_TIME", TimeUtil.commentTimeToMillis(String.valueOf(System.currentTimeMillis())));
    }
}
