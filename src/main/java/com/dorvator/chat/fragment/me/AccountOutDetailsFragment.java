/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and load-more. The
 * first refresh comes from lazyLoad; the page field is reset to 1 by onRefresh and advanced by
 * onLoadMoreRequested, and getDataFromNet sends that page. The response replaces or extends the
 * adapter's data, and failures roll the page back and choose between a full-screen retry and
 * default error handling by hasSuccessRequest.
 */
package com.dorvator.chat.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.AccountOutDetailsAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.user.AccountOutModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;

/**
 * 提现明细
 */
public class AccountOutDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private AccountOutDetailsAdapter adapter;
    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_out_details;
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        loadingLayout = findViewById(R.id.loading_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created empty; setNewData fills it on the first page.
        adapter = new AccountOutDetailsAdapter(null);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the RecyclerView is scrolled to its last
        // item.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    /**
     * Page of the most recent request, starting at 1.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        page = 1;
        getDataFromNet(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before sending; onError restores it if this page fails.
        page++;
        getDataFromNet(page);
    }

    private void getDataFromNet(int page) {
        // No filter params are set, so the request carries only paging and sort: 20 per page,
        // newest creation time first.
        ReqPageModel reqPageModel = new ReqPageModel();
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        reqPageModel.setSort("creationTime,desc");
        ApiHelper.post().getOutDetailsList(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<AccountOutModel>>() {
                    @Override
                    public void onSuccess(PageModel<AccountOutModel> data) {
                        super.onSuccess(data);
                        swipeRefreshLayout.setRefreshing(false);
                        // isFirst picks replace or append, loadMoreComplete re-arms the footer,
                        // and isLast turns load-more off.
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
                            hasSuccessRequest = true;
                            loadingLayout.showContent();
                        } else if (data.isFirst()) {
                            // With nothing returned, a first page shows the empty view and a later
                            // page ends load-more.
                            loadingLayout.showEmpty("您还没有提现记录");
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Before any page has loaded, the error fills the screen with a retry that
                        // reruns onRefresh; afterwards the superclass reports it.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                        }
                        // The check against the current field skips the rollback if a newer
                        // request already changed it. For example, failing page 2 with the field
                        // at 2 sets it back to 1; a page 2 failure arriving after a refresh leaves
                        // the field at 1.
                        if (page > 1 && AccountOutDetailsFragment.this.page == page) {
                            AccountOutDetailsFragment.this.page = page - 1;
                        }
                        // Clears the loading state so load-more can be tried again.
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }
}
