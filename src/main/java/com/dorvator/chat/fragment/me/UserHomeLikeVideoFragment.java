/*
 * Shows a three-column grid of videos fetched 20 at a time from getMineLikeVideoList, newest
 * _versionTimestamp first. initView reads userId from the arguments set by getInstance, registers
 * with EventBus and binds the adapter's load-more callback to this fragment. lazyLoad resets page
 * to 1 and fetches; each scroll to the end increments page and fetches again, and a failed request
 * rolls page back. The page counter feeds both the request and the player screen opened on tap.
 * EventBus messages on the main thread patch the loaded rows until onDestroy unregisters.
 */
package com.dorvator.chat.fragment.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.UserHomeLikeVideoAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.video.VideoOperationLocalMessage;
import com.dorvator.chat.commonlibs.model.video.videoshow.RouterVideoShowModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**赞过的视频
 */
public class UserHomeLikeVideoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG= UserHomeLikeVideoFragment.class.getSimpleName();

    private UserHomeLikeVideoAdapter adapter;
    private LoadingLayout loadingLayout;
    private long userId;
    /**
     * 1-based number of the latest requested page. lazyLoad sets it to 1, onLoadMoreRequested
     * increments it, and onError decrements it while it is above 1.
     */
    private int page = 1;

    /**
     * initView reads userId back with getArguments(), so the fragment has to be built through this
     * factory or given the same "userId" argument.
     */
    public static UserHomeLikeVideoFragment getInstance(long userId) {
        UserHomeLikeVideoFragment fragment = new UserHomeLikeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home_video;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy. onMessageEvent uses adapter and loadingLayout,
        // which are only assigned in this method.
        EventBus.getDefault().register(this);
        userId = getArguments().getLong("userId");
        loadingLayout = findViewById(R.id.loading_layout);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.WHITE)
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_1, R.dimen.dp_1)
                .build());

        // Starts with no rows; the first successful page fills it through setNewData.
        adapter = new UserHomeLikeVideoAdapter(null);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Hands the full loaded list, the tapped position and the current page to the
                // player screen. Positions match the adapter list one to one because this grid has
                // no extra rows. The constant 1 is passed as given.
                ARouterHelper.VideoShowFromUserActivity(new RouterVideoShowModel(adapter.getData()), userId,1, position,page);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Restarting at page 1 makes the response come back with isFirst set, so it replaces the
        // rows instead of appending. The retry button also runs this path.
        page = 1;
        getDataByPage(page);
    }

    private void getVideoData(ReqPageModel reqPageModel) {
        ApiHelper.post().getMineLikeVideoList(reqPageModel).compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
            @Override
            public void onSuccess(PageModel<VideoShowModel> data) {
                super.onSuccess(data);
                // An empty first page shows the empty view; an empty later page ends load-more.
                if (EmptyUtils.isNotEmpty(data.getContent())) {
                    hideView();
                    // isFirst comes from the server's page, not from the local counter. The first
                    // page replaces any rows already shown, for example after a retry, and later
                    // pages append.
                    if (data.isFirst()) {
                        adapter.setNewData(data.getContent());
                    } else {
                        adapter.addData(data.getContent());
                    }
                    // loadMoreComplete resets the footer so another scroll can trigger loading.
                    // Calling loadMoreEnd after it on the last page stops further requests.
                    adapter.loadMoreComplete();
                    if (data.isLast()) {
                        adapter.loadMoreEnd();
                    }
                    // Records that at least one page has loaded. onError uses this flag, which is
                    // inherited from BaseFragment, to choose between the full error panel and the
                    // callback's default handling.
                    hasSuccessRequest=true;
                    loadingLayout.showContent();
                } else if (data.isFirst()) {
                    findViewById(R.id.llEmpty).setVisibility(View.VISIBLE);
                } else {
                    adapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Before any success there is nothing to keep on screen, so the net-error panel is
                // shown. Its retry button restarts from page 1 through lazyLoad. After a success
                // the grid stays and only the default error handling runs.
                if(!hasSuccessRequest){
                    findViewById(R.id.llNetError).setVisibility(View.VISIBLE);
                    findViewById(R.id.retry_button).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            lazyLoad();
                        }
                    });
                }else {
                    super.onError(errorMsg);
                }
                // The guard keeps page at 1 or more. A failed first load leaves it at 1, and
                // lazyLoad resets it to 1 anyway.
                if (page > 1) {
                    page--;
                }
                // Clears the footer's loading state so the user can scroll again to retry.
                adapter.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingLayout.showContent();
            }
        });
    }

    /**
     * Hides both the error and empty panels once rows exist. Showing them is done inline in
     * onSuccess and onError.
     */
    private void hideView(){
        findViewById(R.id.llNetError).setVisibility(View.GONE);
        findViewById(R.id.llEmpty).setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter goes up before the request. If the request fails, onError rolls it
        // back, so the next scroll asks for the same page again.
        page++;
        getDataByPage(page);
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly. Only
     * VIDEO_OPERATION_LOCAL_MESSAGE is handled; its payload is cast to VideoOperationLocalMessage,
     * and the operation type picks the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "VIDEO_OPERATION_LOCAL_MESSAGE":
                VideoOperationLocalMessage videoOperationLocalMessage = (VideoOperationLocalMessage) event.getMessage();
                VideoShowModel videoShowModel = videoOperationLocalMessage.getVideoShowModel();
                switch (videoOperationLocalMessage.getOperationType()) {
                    case 1:
                        // 插入到列表头部
                        adapter.addData(0, videoShowModel);
                        break;
                    case 3:
                    case 6:
                        // 更新
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getId() == videoShowModel.getId()) {
                                adapter.setData(i,videoShowModel);
                            }
                        }
                        break;
                    case 2:
                        // 移除
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getId() == videoShowModel.getId()) {
                                adapter.remove(i);
                            }
                        }
                        // If that leaves no rows, loadingLayout shows its own empty state rather
                        // than the llEmpty panel used by onSuccess.
                        if(adapter.getData().size()==0){
                            loadingLayout.showEmpty("暂无视频",R.mipmap.icon_data_empty_base);
                        }
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getDataByPage(int page) {
        // Each request asks for 20 items at the given 1-based page, sorted by _versionTimestamp
        // descending. userId is not part of this request; it only goes to the player screen.
        ReqPageModel reqPageModel=new ReqPageModel();
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        reqPageModel.setSort("_versionTimestamp,desc");
        getVideoData(reqPageModel);
    }

}
