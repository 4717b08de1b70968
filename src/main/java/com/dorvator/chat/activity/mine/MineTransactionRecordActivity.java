/*
 * Shows a paged list of the user's transactions with pull-to-refresh and load-more. onRefresh and
 * onLoadMoreRequested both set the shared page counter and call getDataFromNet. Its callback uses
 * the server's isFirst flag to replace or extend the adapter data and ends load-more on isLast.
 * Whether any request has succeeded before decides if a failure shows a full-screen error or a
 * load-more failure. Each request asks for 20 items, newest first, limited to three statuses.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.MineTransactionRecordAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqTransactionRecordParams;
import com.dorvator.chat.commonlibs.model.user.MineTransactionRecordModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
@Route(path = "/app/mine/MineTransactionRecordActivity")
public class MineTransactionRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private MineTransactionRecordAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingLayout loadingLayout;
    /**
     * 1-based number of the latest requested page; it is raised before a load-more request and
     * lowered again if that request fails, so the next load-more retries the same page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_mine_transaction_record);
        initViews();
        initData();
    }

    private void initViews() {
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("交易记录");
        loadingLayout = findViewById(R.id.loading_layout);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; the first refresh fills it.
        adapter = new MineTransactionRecordAdapter(null);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Binding load-more to recyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // The first load goes through the refresh path, so the counter starts at 1.
        onRefresh();
    }

    /**
     * page is final so the error callback can compare the page it asked for with the field, which
     * may have changed by the time the response arrives.
     */
    private void getDataFromNet(final int page) {
        ReqPageModel<ReqTransactionRecordParams> reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        reqPageModel.setSort("creationTime,desc");
        List<String> status = new ArrayList<>();
        // Only these three statuses are requested; transactions in any other status never appear
        // here.
        status.add("Paid");
        status.add("Canceled");
        status.add("PaidFail");
        reqPageModel.setParams(new ReqTransactionRecordParams(status));
        ApiHelper.post().getMineTransactionRecorModel(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<MineTransactionRecordModel>>() {
                    @Override
                    public void onSuccess(PageModel<MineTransactionRecordModel> data) {
                        super.onSuccess(data);
                        swipeRefreshLayout.setRefreshing(false);
                        // A non-empty page replaces the list when isFirst is set and appends
                        // otherwise. loadMoreComplete runs before loadMoreEnd so that on the last
                        // page the footer ends in its no-more state.
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            if (data.isFirst()) {
                                adapter.setNewData(data.getContent());
                            } else {
                                adapter.addData(data.getContent());
                            }
                            adapter.loadMoreComplete();
                            if (data.isLast()) {
                                adapter.loadMoreEnd();
                            }
                            // Once content has shown, later failures keep the list visible instead
                            // of switching to the error screen.
                            hasSuccessRequest = true;
                            loadingLayout.showContent();
                        } else if (data.isFirst()) {
                            loadingLayout.showEmpty("暂无交易记录");
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Before any success, a failure replaces the screen with an error view
                        // whose retry starts again from page 1.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            // After an earlier success the error goes to the default
                            // RetrofitCallback handling; a failed refresh (page 1) does nothing
                            // further.
                            super.onError(errorMsg);
                            // Only load-more failures roll the counter back, and only if no newer
                            // request has changed it. For example, if page 3 fails while the field
                            // is still 3, it becomes 2 and the next load-more asks for 3 again.
                            if (page > 1) {
                                if (MineTransactionRecordActivity.this.page == page) {
                                    MineTransactionRecordActivity.this.page = page - 1;
                                }
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes the following load-more ask for page 2.
        page = 1;
        getDataFromNet(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter is advanced before the request, and is rolled back if the request
        // fails.
        page++;
        getDataFromNet(page);
    }
}
