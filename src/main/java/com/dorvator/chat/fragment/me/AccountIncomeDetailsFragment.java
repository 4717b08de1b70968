/*
 * Shows the user's income records in a paged list with pull-to-refresh and load-more at the
 * bottom. lazyLoad triggers the first refresh; onRefresh sets page to 1 and onLoadMoreRequested
 * advances it, and both call getDataFromNet with the new value. The callback either replaces or
 * appends adapter data depending on whether the response is the first page, and marks the end when
 * it is the last. A failed request rolls the page counter back, and hasSuccessRequest decides
 * whether the error fills the screen with a retry or goes to the default handling.
 */
package com.dorvator.chat.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.AccountIncomeDetailsAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqIncomeDetailsParams;
import com.dorvator.chat.commonlibs.model.user.AccountDetailsModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;

import java.util.ArrayList;

/**
 * 收入明细
 */
public class AccountIncomeDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private AccountIncomeDetailsAdapter adapter;
    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_income_details;
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        loadingLayout = findViewById(R.id.loading_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the first successful page fills it through setNewData.
        adapter = new AccountIncomeDetailsAdapter(null);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    /**
     * Page number of the latest request, counted from 1; 1 is what a refresh requests.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        page = 1;
        getDataFromNet(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError steps it back if that request fails.
        page++;
        getDataFromNet(page);
    }

    private void getDataFromNet(int page) {
        ReqPageModel<ReqIncomeDetailsParams> reqPageModel = new ReqPageModel<>();
        // 20 records per page, newest first by creation time.
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        reqPageModel.setSort("creationTime,desc");
        ReqIncomeDetailsParams params = new ReqIncomeDetailsParams();
        // Only incoming records from the listed balance subject and the listed business types are
        // requested.
        params.setDirection("In");
        ArrayList<String> subjects = new ArrayList<>();
        subjects.add("UserProfitBalance");
        params.setSubjects(subjects);
        ArrayList<String> bizTypes = new ArrayList<>();
        bizTypes.add("UserGiftReceive");
        bizTypes.add("PromoteUserGiftRebate");
        bizTypes.add("UserProfitTaxReturn");
        bizTypes.add("RoomOwnerRoomGiftRebate");
        bizTypes.add("LuckyTurntableRebate");
        params.setAssociatedBizTypes(bizTypes);

        reqPageModel.setParams(params);
        ApiHelper.post().getIncomeDetailsList(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<AccountDetailsModel>>() {
                    @Override
                    public void onSuccess(PageModel<AccountDetailsModel> data) {
                        super.onSuccess(data);
                        swipeRefreshLayout.setRefreshing(false);
                        // A non-empty page is shown: the server's isFirst flag chooses replace or
                        // append, loadMoreComplete lets the footer fire again, and isLast switches
                        // load-more off.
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
                            // An empty first page means no records at all, so the empty view is
                            // shown; an empty later page just ends load-more.
                            loadingLayout.showEmpty("您还没有收入记录");
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Until some page has loaded, an error replaces the screen with a retry
                        // that calls onRefresh; after that, the list stays and the superclass
                        // handles the message.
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
                        // Rolls back only if this request's page is still current. For example, if
                        // page 3 fails while the field is still 3, it becomes 2 and the next
                        // load-more asks for 3 again; if a refresh has already reset it to 1, it
                        // is left alone.
                        if (page > 1 && AccountIncomeDetailsFragment.this.page == page) AccountIncomeDetailsFragment.this.page--;
                        // Ends the loading footer state so a later scroll can request again.
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }


}
