/*
 * Shows a paged list of gifts, sent or received depending on a type passed in the fragment's
 * arguments. getInstance stores the type, initView reads it and builds the adapter with it, and
 * getDataFromNet uses it to pick the endpoint and the empty-list text. Paging follows
 * pull-to-refresh and load-more: lazyLoad starts at page 1, load-more advances the page, and the
 * callback replaces or appends data. On failure the page is rolled back and hasSuccessRequest
 * chooses a full-screen retry or default error handling.
 */
package com.dorvator.chat.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.MineGiftAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.user.MineGiftModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;

import io.reactivex.Observable;

/**
 * 送出礼物、收到礼物
 */
public class MineGiftFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Values stored under the "type" argument; getDataFromNet switches on them to choose the
     * endpoint and the empty text.
     */
    public static final int TYPE_GIFT_SEND = 1;
    public static final int TYPE_GIFT_RECEIVE = 2;
    /**
     * Stays TYPE_GIFT_SEND when the fragment has no arguments.
     */
    private int type = TYPE_GIFT_SEND;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingLayout loadingLayout;
    private MineGiftAdapter adapter;
    /**
     * Set by getDataFromNet for the chosen type before the request, and read by onSuccess when the
     * first page comes back empty.
     */
    private String emptyText = "";

    /**
     * Puts the type in the arguments bundle under "type", where initView reads it back.
     */
    public static MineGiftFragment getInstance(int type) {
        MineGiftFragment fragment = new MineGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_gift;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        loadingLayout = findViewById(R.id.loading_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineGiftAdapter(type, null);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    /**
     * Page of the latest request, counted from 1.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        page = 1;
        getDataFromNet(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onError steps it back on failure.
        page++;
        getDataFromNet(page);
    }

    private void getDataFromNet(int page) {
        ReqPageModel reqPageModel = new ReqPageModel();
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        reqPageModel.setSort("creationTime,desc");
        Observable<PageModel<MineGiftModel>> modelCall = null;
        // Both the request and the empty text follow the type: send uses the sent-gift list and
        // receive uses the received-gift list.
        switch (this.type) {
            case TYPE_GIFT_SEND:
                modelCall = ApiHelper.post().getMineSendGiftList(reqPageModel);
                emptyText = "你还没送出礼物";
                break;
            case TYPE_GIFT_RECEIVE:
                modelCall = ApiHelper.post().getMineReceiveGiftList(reqPageModel);
                emptyText = "您还没收到礼物";
                break;
            default:
                break;
        }
        modelCall.compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<MineGiftModel>>() {
                    @Override
                    public void onSuccess(PageModel<MineGiftModel> data) {
                        super.onSuccess(data);
                        swipeRefreshLayout.setRefreshing(false);
                        // isFirst decides replace or append; loadMoreComplete readies the footer
                        // for the next page, and isLast stops further load-more.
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
                            // An empty first page shows the type's empty text; an empty later page
                            // ends load-more.
                            loadingLayout.showEmpty(emptyText);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Before any success the error takes over the screen with a retry that
                        // calls onRefresh; once data has loaded, the superclass reports it
                        // instead.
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
                        // Rolls back only if no newer request has moved the field. For example, if
                        // page 4 fails while the field is 4, it drops to 3 and the next scroll
                        // asks for 4 again.
                        if (page > 1 && MineGiftFragment.this.page == page) {
                            MineGiftFragment.this.page = page - 1;
                        }
                        // Clears the load-more state so the footer can fire again.
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }
}
