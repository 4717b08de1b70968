/*
 * Shows a four-column grid of users who favored the current user, fetched from the server in pages
 * of 24. Every resume calls onRefreshRequested, which resets the shared page counter to 1, and the
 * adapter's load-more callback raises it for the next page. getQueryMyPair posts the request. Its
 * callback replaces the adapter data when the result is the first page and appends it otherwise,
 * then switches the loading layout between content, empty and error states. The inherited
 * hasSuccessRequest flag decides whether an error shows a full retry screen or only fails the
 * load-more footer.
 */
package com.dorvator.chat.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.main.FriendsWhoLikeMeAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.contact.FavorMeModel;
import com.dorvator.chat.commonlibs.model.contact.ReqFavorMePageModelParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;

public class FriendsWhoLikeMeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private LoadingLayout loadingLayout;
    private FriendsWhoLikeMeAdapter friendsWhoLikeMeAdapter;
    /**
     * The page number last requested, starting at 1. Only onRefreshRequested and
     * onLoadMoreRequested raise or reset it, and a failed later page may roll it back.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_who_like_me;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four columns per row, so a full page of 24 fills six rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        friendsWhoLikeMeAdapter = new FriendsWhoLikeMeAdapter();
        // Makes the adapter call onLoadMoreRequested on this fragment when the list nears its end.
        friendsWhoLikeMeAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(friendsWhoLikeMeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, so the first page's setNewData replaces any list
        // shown before.
        onRefreshRequested();
    }

    private void getQueryMyPair(final int page) {
        ReqPageModel<ReqFavorMePageModelParams> reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(24);
        reqPageModel.setPage(page);
        reqPageModel.setSort("targetUserCheckStatus,asc");
        ReqFavorMePageModelParams params = new ReqFavorMePageModelParams("Yes");
        reqPageModel.setParams(params);

        // The page parameter is final so the callback can compare it with the field after later
        // requests may have changed it.
        ApiHelper.post().queryAllForFavorMe(reqPageModel).compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<PageModel<FavorMeModel>>() {
            @Override
            public void onSuccess(PageModel<FavorMeModel> data) {
                super.onSuccess(data);
                // An empty first page shows the empty state; an empty later page ends load-more.
                if (EmptyUtils.isNotEmpty(data.getContent())) {
                    if(data.isFirst()) {
                        friendsWhoLikeMeAdapter.setNewData(data.getContent());
                    } else {
                        friendsWhoLikeMeAdapter.addData(data.getContent());
                    }

                    // Clears the pending load-more first, then on the last page disables further
                    // loading.
                    friendsWhoLikeMeAdapter.loadMoreComplete();
                    if(data.isLast()) {
                        friendsWhoLikeMeAdapter.loadMoreEnd();
                    }

                    hasSuccessRequest = true;
                    loadingLayout.showContent();
                } else if (data.isFirst()) {
                    loadingLayout.showEmpty("暂时还没有联系人哟...");
                } else {
                    friendsWhoLikeMeAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Until some page has loaded, an error replaces the view with an error screen
                // whose retry starts again from page 1.
                if (!hasSuccessRequest) {
                    loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            onRefreshRequested();
                        }
                    });
                } else {
                    super.onError(errorMsg);
                    // A page-1 error after an earlier success leaves the current list and counter
                    // untouched.
                    if (page > 1) {
                        // Rolls back only if no newer request moved the counter. For example, if
                        // the field is 3 and page 3 fails, it becomes 2, so the next load-more
                        // asks for 3 again. If a refresh has already reset it to 1, it is left
                        // alone.
                        if (FriendsWhoLikeMeFragment.this.page == page) {
                            FriendsWhoLikeMeFragment.this.page = page - 1;
                        }
                        friendsWhoLikeMeAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

    public void onRefreshRequested() {
        page = 1;
        getQueryMyPair(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter rises before the request and is rolled back on error, so a failed page
        // is requested again on retry.
        page++;
        getQueryMyPair(page);
    }
}
