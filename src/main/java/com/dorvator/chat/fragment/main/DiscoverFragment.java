/*
 * Shows a news feed with pull-to-refresh and a banner row at its head. A successful banner request
 * stores the image URLs in the static bannnerData and then asks for news page one, which gets a
 * placeholder first item carrying those URLs. Scrolling to the last item and stopping requests the
 * next page through the page counter, and pull-to-refresh resets that counter to 1. A failed full
 * load shows a retry screen in loadingLayout. The views and adapter built in initView must exist
 * before any request callback runs.
 */
package com.dorvator.chat.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvator.chat.R;
import com.dorvator.chat.adapter.descover.NewsAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.news.BannerModel;
import com.dorvator.chat.commonlibs.model.news.NewsModel;
import com.dorvator.chat.commonlibs.model.news.NewsdataModel;
import com.dorvator.chat.commonlibs.model.user.BannerParams;
import com.dorvator.chat.commonlibs.model.user.ReqBannerData;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.loading.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    LinearLayoutManager linearLayoutManager;
    NewsAdapter newsAdapter;
    private RecyclerView newsRv;
    private LoadingLayout loadingLayout;
    private MySwipeRefreshLayout refreshView;
    /**
     * Static, so the banner URLs are shared by every instance of this fragment and stay in place
     * across reloads.
     */
    public static List<String> bannnerData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * Banner loads first; the news list is requested after a successful banner response.
     */
    @Override
    protected void lazyLoad() {

        loadBanner();

    }

    /**
     * Left empty, so becoming visible again triggers no request from this fragment.
     */
    @Override
    protected void visibleLoad() {
    }

    private void loadBanner() {
        // Requests the first 10 banners, filtered to the single banner type "DiscoveryBanner".
        ReqBannerData<BannerParams> reqBannerData = new ReqBannerData<>();
        reqBannerData.setPage(1);
        reqBannerData.setSize(10);
        List<String> bannerType = new ArrayList<>();
        bannerType.add("DiscoveryBanner");
        reqBannerData.setParams(new BannerParams(bannerType));

        ApiHelper.post().getBannerData(reqBannerData).compose(SchedulerTransformer.<BannerModel>transformer(this)).subscribe(new RetrofitCallback<BannerModel>() {
            @Override
            public void onSuccess(BannerModel data) {
                super.onSuccess(data);
                final List<BannerModel.BannerDataModel> content = data.getContent();
                if (EmptyUtils.isNotEmpty(content)) {
                    // The old URLs are cleared only when new banners arrived, so an empty response
                    // keeps the previous ones for the placeholder item.
                    bannnerData.clear();
                    // The adapter gets the full banner models, while bannnerData keeps only image
                    // URLs for the placeholder news item.
                    newsAdapter.setBannerData(content);
                    for (int i = 0; i < content.size(); i++) {
                        String url = content.get(i).getImageUrl();
                        bannnerData.add(url);
                    }
                }
                // The news list is requested whether or not banners arrived.
                loadData(false);

            }

            @Override
            public void onError(String message) {
                // The retry repeats the banner request, and its success then loads the news list
                // as usual.
                loadingLayout.showError("", "重试一下", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        loadBanner();
                    }
                });
            }
        });
    }

    List<String> urlList = new ArrayList<>();
    /**
     * The next page to ask for when loading more. It becomes 2 after any successful first-page
     * load and goes up by one after each successful load-more.
     */
    private int page = 1;

    private void loadData(final boolean isMore) {
        ReqPageModel newsData = new ReqPageModel<>();
        List<String> sortList = new ArrayList<>();
        sortList.add("seq,desc");
        sortList.add("topTime,desc");
        sortList.add("creationTime,desc");
        newsData.setSort(sortList);
        // A refresh always asks for page 1; a load-more asks for whatever page the counter holds.
        newsData.setPage(isMore ? page : 1);
        newsData.setSize(10);
        ApiHelper.post().getNewsData(newsData)
                .compose(SchedulerTransformer.<NewsModel<NewsdataModel>>transformer(this))
                .subscribe(new RetrofitCallback<NewsModel<NewsdataModel>>() {
                    @Override
                    public void onSuccess(NewsModel<NewsdataModel> data) {
                        super.onSuccess(data);
                        final List<NewsdataModel> content = data.getContent();

                        // page is 1 only before the first successful load or after pull-to-refresh
                        // resets it, so an empty first page shows the empty state.
                        if (page == 1 && EmptyUtils.isEmpty(content)) {
                            loadingLayout.showEmpty();
                        }

                        if (EmptyUtils.isNotEmpty(content) && content.size() > 0) {

                            // Example: a first load sets page to 2; a load-more then requests page
                            // 2 and, if it returns rows, moves the counter to 3.
                            page = isMore ? page + 1 : 2;

                            hasSuccessRequest = true;

                            loadingLayout.showContent();

                            if (isMore) {
                                newsAdapter.addMoreData(content);
                            } else {
                                // A full load stops the refresh spinner here, because only the
                                // refresh path starts it.
                                refreshView.setRefreshing(false);
                                //给第一位添加虚假数据
                                NewsdataModel newsdataModel = new NewsdataModel();
                                newsdataModel.setThumbnailUrls(bannnerData);
                                newsdataModel.setId(-1L);
                                // Puts a placeholder item with id -1 at the top of the returned
                                // list; its thumbnails are the banner URLs, so the banner scrolls
                                // with the feed.
                                content.add(0, newsdataModel);
                                newsAdapter.refreshData(content);
                            }

                        } else {
                            // An empty response stops the spinner and leaves the list and the page
                            // counter unchanged, so a load-more at the end of the data changes
                            // nothing.
                            refreshView.setRefreshing(false);
                        }

                        if (EmptyUtils.isEmpty(data.getContent()) && page == 1 && !isMore) {
                            loadingLayout.showEmpty();
                        }

                        if (EmptyUtils.isEmpty(data.getContent()) && page != 1 && !isMore) {
                            refreshView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Every failure stops the spinner, but only a full load replaces the
                        // screen with the retry state; a failed load-more leaves the current list
                        // in place.
                        refreshView.setRefreshing(false);
                        if (!isMore) {
                            loadingLayout.showError("", "重试一下", new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    loadData(false);
                                }
                            });
                        }
                    }
                });

    }

    @Override
    protected void initView() {
        refreshView = findViewById(R.id.refresh_view);
        refreshView.setColorSchemeResources(R.color.c_333333);

        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Because the banner's success also calls loadData(false), a refresh whose banner
                // request succeeds asks for the first news page twice.
                page = 1;
                loadBanner();
                loadData(false);
            }
        });

        loadingLayout = findViewById(R.id.loadingLayout);

        newsRv = findViewById(R.id.news_rv);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        newsRv.setLayoutManager(linearLayoutManager);
        newsAdapter = new NewsAdapter(getActivity());

        newsRv.setAdapter(newsAdapter);

        newsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll event, so it holds the adapter position of the last visible
            // item when scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 11 items (the placeholder plus 10 news) the last visible position
                // is 10, and 10 + 1 equals 11, so stopping there loads the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == newsAdapter.getItemCount()) {
                    loadData(true);
                }
            }
        });

        // Passes the clicked news id to the detail screen opened through ARouterHelper.
        newsAdapter.setOnItemClick(new NewsAdapter.OnitemClick() {
            @Override
            public void onClick(long id) {
                //跳转详情
                ARouterHelper.DiscoverWebActivity(id);
            }
        });
    }
}
