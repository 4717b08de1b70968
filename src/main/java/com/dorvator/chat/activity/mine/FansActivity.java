/*
 * Shows a paged list of fans for either the logged-in user or another user, chosen by comparing
 * userId with the cached user model. Pull-to-refresh resets page to 1 and load-more increments it;
 * both then call getDataFromNet, which asks the own-list or target-user endpoint for 20 items. A
 * first page replaces the list and later pages append, while LoadingLayout switches between
 * content, empty and error views. A failed load-more rolls the page counter back so the next
 * attempt requests the same page.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.FansAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.user.FansModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserIdParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import io.reactivex.Observable;

/**
 * 粉丝列表：自己的或他人的
 */
@Route(path = "/app/mine/FansActivity")
public class FansActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * 0 unless the caller passes a "userId" extra.
     */
    @Autowired
    long userId;

    private FansAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingLayout loadingLayout;
    /**
     * The last requested 1-based page; set by onRefresh, raised by onLoadMoreRequested, and
     * lowered again after a failed load-more.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        // Reuses the transaction-record layout, which supplies the title, loading, refresh and
        // list views found below.
        setContentView(R.layout.activity_mine_transaction_record);
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle(isMine(userId) ? "我的粉丝" : "TA的粉丝");
        loadingLayout = findViewById(R.id.loading_layout);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful page fills it through setNewData.
        adapter = new FansAdapter(null);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Starts the first load with the same code path as pull-to-refresh.
        onRefresh();
    }

    /**
     * Package-visible static so FollowActivity shares the same test. It reads the user model
     * stored in SPUtils under KEY_USER_MODEL_MIME; with nothing stored, every id is treated as
     * another user's.
     */
    static boolean isMine(long userId) {
        UserModel mine = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        return mine != null && mine.getId() == userId;
    }

    private void getDataFromNet(final int page) {
        Observable<PageModel<FansModel>> request;
        // Re-checked on every request, so the endpoint choice follows the stored user at request
        // time.
        if (isMine(userId)) {
            ReqPageModel reqPageModel = new ReqPageModel();
            // The own list sends only paging values; another user's list also carries their id in
            // params.
            reqPageModel.setSize(20);
            reqPageModel.setPage(page);
            request = ApiHelper.post().getUserFansList(reqPageModel);
        } else {
            ReqPageModel<ReqUserIdParams> reqPageModel = new ReqPageModel<>();
            reqPageModel.setSize(20);
            reqPageModel.setPage(page);
            reqPageModel.setParams(new ReqUserIdParams(userId));
            request = ApiHelper.post().getTargetUserFansList(reqPageModel);
        }
        request.compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<FansModel>>() {
                    @Override
                    public void onSuccess(PageModel<FansModel> data) {
                        super.onSuccess(data);
                        swipeRefreshLayout.setRefreshing(false);
                        // Non-empty content is shown; an empty first page shows the empty view; an
                        // empty later page just ends load-more.
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // The first/append choice uses the server's isFirst flag, not the
                            // local page counter.
                            if (data.isFirst()) {
                                adapter.setNewData(data.getContent());
                            } else {
                                adapter.addData(data.getContent());
                            }
                            adapter.loadMoreComplete();
                            if (data.isLast()) {
                                // Called after loadMoreComplete so the footer settles in the
                                // no-more-data state when this was the last page.
                                adapter.loadMoreEnd();
                            }
                            // Once any page has loaded, later failures keep the list visible and
                            // report through a toast or the load-more footer instead.
                            hasSuccessRequest = true;
                            loadingLayout.showContent();
                        } else if (data.isFirst()) {
                            loadingLayout.showEmpty("暂无粉丝");
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Before any page has loaded, a failure replaces the screen with an error
                        // view whose retry starts again from page 1.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                            // A failed refresh of page 1 needs no rollback. For a later page, e.g.
                            // page 3 failing while page is still 3, page becomes 2 so the next
                            // load-more asks for 3 again; if a refresh already reset page to 1, it
                            // is left alone.
                            if (page > 1) {
                                if (FansActivity.this.page == page) {
                                    FansActivity.this.page = page - 1;
                                }
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Also used by the error view's retry action.
        page = 1;
        getDataFromNet(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent; onError undoes this when the request fails.
        page++;
        getDataFromNet(page);
    }
}
