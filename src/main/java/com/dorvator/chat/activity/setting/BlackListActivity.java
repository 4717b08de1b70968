/*
 * Shows the block list in pages of 20, with pull-to-refresh, load-more and an edit mode for batch
 * removal. onRefresh and onLoadMoreRequested set page and call getDataFromNet. Its callback
 * replaces or appends rows based on the response's first flag, ends paging on the last page, and
 * switches the loading layout between content, empty and error. The title's right text toggles
 * multi-choice in the adapter, and the checked count is shown on the remove button. batchRemove
 * sends all checked ids in one request, leaves edit mode on success and reloads from page 1.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.setting.BlackListAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqBatchTargetUserIdParams;
import com.dorvator.chat.commonlibs.model.user.BlackListModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：左滑单个移除，编辑状态下多选批量移除
 */
@Route(path = "/app/setting/BlackListActivity")
public class BlackListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private BlackListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingLayout loadingLayout;
    private SDTitleLayout sdTitleLayout;
    private TextView tvRemove;
    /**
     * Holds the last page requested. onRefresh sets it to 1, load-more increments it, and a failed
     * load-more rolls it back.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_black_list);
        initViews();
        onRefresh();
    }

    private void initViews() {
        sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("黑名单");
        sdTitleLayout.setRightText("编辑");
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The same title button both enters and leaves edit mode.
                setMultiChoose(!adapter.isMultiChoose());
            }
        });
        loadingLayout = findViewById(R.id.loadingLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        tvRemove = findViewById(R.id.tv_remove);
        tvRemove.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                batchRemove();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the first refresh fills it.
        adapter = new BlackListAdapter(null);
        adapter.setListener(new BlackListAdapter.OnCheckedListener() {
            @Override
            public void onChecked(int count) {
                tvRemove.setText(count > 0 ? "移除(" + count + ")" : "移除");
            }
        });
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void setMultiChoose(boolean multiChoose) {
        // The checked set is cleared on every mode switch, so re-entering edit mode starts with
        // nothing selected and the label reset to the plain remove text.
        adapter.getCheckedData().clear();
        adapter.setMultiChoose(multiChoose);
        sdTitleLayout.setRightText(multiChoose ? "完成" : "编辑");
        tvRemove.setText("移除");
        tvRemove.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
    }

    private void batchRemove() {
        List<String> ids = new ArrayList<>();
        for (BlackListModel model : adapter.getCheckedData()) {
            // The target user ids are sent as strings.
            ids.add(String.valueOf(model.getTargetUserId()));
        }
        if (ids.isEmpty()) {
            ToastMsg.showInfoToast("请选择要移除的用户");
            return;
        }
        ApiHelper.post().getBatchRemoveUserFromBlackList(new ReqBatchTargetUserIdParams(ids))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastMsg.showOKToast("解除拉黑成功");
                        setMultiChoose(false);
                        // After removal the list is reloaded from page 1 instead of removing rows
                        // locally.
                        onRefresh();
                    }
                });
    }

    private void getDataFromNet(final int page) {
        ReqPageModel reqPageModel = new ReqPageModel();
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        ApiHelper.post().getBlackList(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<BlackListModel>>() {
                    @Override
                    public void onSuccess(PageModel<BlackListModel> data) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Once any page has loaded, later failures keep the current list and fall
                        // to the default error handling.
                        hasSuccessRequest = true;
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // Whether to replace or append follows the response's isFirst flag,
                            // not the local page counter.
                            if (data.isFirst()) {
                                adapter.setNewData(data.getContent());
                            } else {
                                adapter.addData(data.getContent());
                            }
                            adapter.loadMoreComplete();
                            // Load-more is marked complete first, then ended on the last page, so
                            // no further load-more request follows it.
                            if (data.isLast()) {
                                adapter.loadMoreEnd();
                            }
                            loadingLayout.showContent();
                        } else if (data.isFirst()) {
                            adapter.setNewData(null);
                            loadingLayout.showEmpty("暂无黑名单");
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only load-more failures roll back page. Example: page 3 fails, so page
                        // returns to 2 and the next load-more retries page 3. The equality check
                        // skips the rollback if page has changed meanwhile, for instance after a
                        // refresh set it to 1.
                        if (page > 1) {
                            if (BlackListActivity.this.page == page) {
                                BlackListActivity.this.page = page - 1;
                            }
                            adapter.loadMoreFail();
                        }
                        // Before any success, the whole screen shows the error with a retry that
                        // calls onRefresh. After a success, the superclass handles the error.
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
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDataFromNet(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request; onError undoes the increment if the request
        // fails.
        page++;
        getDataFromNet(page);
    }
}
