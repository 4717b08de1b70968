/*
 * Lists chat rooms filtered by the user's country and city, in a two-column grid of 12 per page. A
 * refresh asks for fine location permission. If it is granted, a Baidu location client starts, and
 * its listener stores the fix (or null on error) and then requests page 1. If it is denied, page 1
 * is requested at once. The request uses the fresh fix first, then a cached location from SPUtils,
 * otherwise no location. While permission is missing, a tip view with a settings button stays
 * visible. Paging and result handling mirror the recommended list.
 */
package com.dorvator.chat.imentertainment.fragment;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.biz.LocationBiz;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.list.ReqChatRoomList;
import com.dorvator.chat.commonlibs.model.location.LocationModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.PermissionUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.chatroomlist.ChatRoomListAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 聊天室列表-同城
 */
public class ChatRoomSameCityListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ChatRoomListAdapter chatRoomListAdapter;
    private LoadingLayout loadingLayout;
    private int page;
    /**
     * A new client is obtained on each granted refresh and stopped after its first callback or
     * when the fragment is destroyed.
     */
    private LocationClient mLocClient;
    /**
     * Last usable fix. It becomes null after a server, network or criteria error, which makes the
     * request fall back to the cached location.
     */
    private BDLocation bdLocation;


    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_chat_room_same_city_list;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        initRecyclerView();

        // Opens this app's system settings page so the user can grant location there; onResume
        // checks the permission again when the user returns.
        findViewById(R.id.gotoOpenLocationBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PermissionUtils.launchAppDetailsSettings();
            }
        });
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_333333);
        swipeRefreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        chatRoomListAdapter = new ChatRoomListAdapter();
        chatRoomListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(chatRoomListAdapter);

        TextView spaceTextView = new TextView(getActivity());
        spaceTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10f)));
        spaceTextView.setBackgroundColor(ResUtil.getColor(R.color.c_f5f5f5));
        chatRoomListAdapter.addHeaderView(spaceTextView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only when permission is already held, so resuming without permission
        // never starts the permission request from onRefresh.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            onRefresh();
        }
    }

    /**
     * 请求地址信息，获取定位
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops after the first callback, so each refresh uses exactly one location result.
            mLocClient.stop();
            // These three error types count as no fix. Any other type is kept and also saved
            // through LocationBiz as the last location.
            if (location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType() == BDLocation.TypeCriteriaException) {
                bdLocation = null;
            } else {
                bdLocation = location;
                LocationBiz.getInstance().updateLastLocation(location);
            }
            // Resets the counter to 1 and passes that value, so the list restarts from the first
            // page.
            reqChatRoomList(page = 1);
        }
    };

    @Override
    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    private void reqChatRoomList(int reqPage) {
        // Tip visibility is checked again on every request, including load-more.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            findViewById(R.id.locationTipRootView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.locationTipRootView).setVisibility(View.VISIBLE);
        }
        ReqPageModel<ReqChatRoomList> reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(12);
        reqPageModel.setPage(reqPage);
        reqPageModel.setSort("stickStatus,desc");
        reqPageModel.addSort("lastStickTime,desc");
        ReqChatRoomList params = new ReqChatRoomList();
        // Source order: the current fix, then the LocationModel cached under KEY_LOCATION_DATA.
        // With neither, country and region stay unset.
        if (bdLocation != null) {
            params.setLocationCountry(bdLocation.getCountry());
            params.setLocationRegion(bdLocation.getCity());
        } else {
            LocationModel locationModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_LOCATION_DATA", LocationModel.class);
            if (locationModel != null) {
                params.setLocationCountry(locationModel.getCountry());
                params.setLocationRegion(locationModel.getCity());
            }
        }
        reqPageModel.setParams(params);
        ApiHelper.post().chatRoomListQuery(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<AudioLiveRoom>>() {
                    @Override
                    public void onSuccess(PageModel<AudioLiveRoom> data) {
                        super.onSuccess(data);
                        updateViews(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Before any page with content has succeeded, a failure shows the
                        // full-screen error view and nothing else. After that, load-more is marked
                        // failed, and a later page is rolled back if page still equals it. For
                        // example, a failed page 3 returns page to 2.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                            chatRoomListAdapter.loadMoreFail();
                            if (reqPage > 1 && page == reqPage) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void updateViews(PageModel<AudioLiveRoom> data) {
        // Skips view updates when a late response arrives after the fragment has been detached.
        if (!isAdded()) {
            return;
        }
        // A non-empty page is set or appended depending on isFirst. An empty first page shows the
        // empty state, and an empty later page only ends load-more.
        if (EmptyUtils.isNotEmpty(data.getContent())) {
            if (data.isFirst()) {
                chatRoomListAdapter.setNewData(data.getContent());
            } else {
                chatRoomListAdapter.addData(data.getContent());
            }
            chatRoomListAdapter.loadMoreComplete();
            if (data.isLast()) {
                chatRoomListAdapter.loadMoreEnd();
            }

            // Set only when a page had rooms; onError uses this flag to choose between the
            // full-screen error and the load-more failure.
            hasSuccessRequest = true;
            loadingLayout.showContent();
        } else if (data.isFirst()) {
            loadingLayout.showEmpty("创建聊天室，邀请好友一起来玩耍吧~");
        } else {
            chatRoomListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page; onError lowers it again if that page fails.
        page++;
        reqChatRoomList(page);
    }

    @Override
    public void onRefresh() {
        // Every refresh, including a swipe, goes through the permission request. When permission
        // is granted, the list request waits for the location listener instead of running here.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        mLocClient = LocationBiz.getInstance().getLocationClient(getActivity(), bdAbstractLocationListener);
                        mLocClient.start();
                    } else {
                        // Without permission, page 1 is requested at once using the cached
                        // location, if any.
                        reqChatRoomList(page = 1);
                    }
                });
    }
}
