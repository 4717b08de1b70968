/*
 * Shows a user's video album as a three-column grid. The feed depends on whether userId matches
 * the stored logged-in UserModel: the owner gets getMineUploadVideoList, with a draft tile
 * prepended on the first page when drafts exist, and anyone else gets getUserVideoList. lazyLoad
 * and onLoadMoreRequested share the page counter and both go through getDataByPage, which adds the
 * album filter and picks the loader. A tap opens the draft screen, offers to delete a video that
 * failed review, or opens the player with the draft tile removed and the index shifted to match.
 * Between initView and onDestroy, EventBus messages patch the rows or reload page 1.
 */
package com.dorvator.chat.fragment.me;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.UserHomeVideoAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.video.VideoDraftBiz;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqUserUploadModelParams;
import com.dorvator.chat.commonlibs.model.user.ReqDeletVideoById;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.model.video.VideoOperationLocalMessage;
import com.dorvator.chat.commonlibs.model.video.videoshow.RouterVideoShowModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**视频Fragment
 */
public class UserHomeVideoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private UserHomeVideoAdapter adapter;
    private LoadingLayout loadingLayout;
    private long userId;
    /**
     * 1-based number of the latest requested page. The loaders' onError roll it back only for the
     * request that failed.
     */
    private int page = 1;

    /**
     * initView reads "userId" back from these arguments, so the fragment has to be created here or
     * given the same argument.
     */
    public static UserHomeVideoFragment getInstance(long userId) {
        UserHomeVideoFragment fragment = new UserHomeVideoFragment();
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
        // Paired with the unregister in onDestroy. onMessageEvent uses adapter and the layout,
        // which are only set up in this method.
        EventBus.getDefault().register(this);
        userId = getArguments().getLong("userId");
        loadingLayout = findViewById(R.id.loading_layout);

        findViewById(R.id.tvTakeVideo).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Recording is refused with a toast while HeartBeatBiz reports a chat room.
                // Otherwise the recording screen opens with the arguments true and an empty
                // string.
                if(HeartBeatBiz.getInstance().existChatRoom()){
                    ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
                }else {
                    ARouterHelper.AlivcSvideoRecordActivity(true,"");
                }
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.WHITE)
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_1, R.dimen.dp_1)
                .build());

        // The adapter gets the value of isMineHome once, at construction. Every other call to
        // isMineHome in this class recomputes it from the stored user.
        adapter = new UserHomeVideoAdapter(null, isMineHome());
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The row is read from the adapter at tap time. On the owner's page with drafts,
                // position 0 is the draft tile.
                VideoShowModel videoShowModel = adapter.getData().get(position);
                // A draft tile opens the local draft list instead of the player.
                if (videoShowModel.isVideoDraft()){
                    ARouterHelper.LocalVideoDraftActivity();
                }else {
                    // Only the status AuditNotPassed is handled on its own: a confirmation dialog,
                    // then deletion by id at the tapped position. Every other status opens the
                    // player.
                    switch (videoShowModel.getStatus()){
                        case "AuditNotPassed":
                            DialogPretty.getInstance().showAlertDialog("视频未通过审核，是否删除", "是",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteVideo(videoShowModel.getId(), position);
                                        }

                            }, "否", null);
                            break;
                        default:
                            // A copy is made so that dropping the draft tile does not change the
                            // adapter's data. Example: with a draft and three videos, a tap at
                            // position 2 removes index 0 and passes index 1, which is the same
                            // video in the trimmed list.
                            List<VideoShowModel> videoShowModelList=new ArrayList<>();
                            videoShowModelList.addAll(adapter.getData());
                            if (isMineHome() && isHaveDraft()){
                                videoShowModelList.remove(0);
                            }

                            // The mode argument is 0 on the owner's page and 2 otherwise, and is
                            // passed as given.
                            ARouterHelper.VideoShowFromUserActivity(new RouterVideoShowModel(videoShowModelList),
                                    userId, isMineHome()?0:2, isMineHome() && isHaveDraft() ?
                                            position-1:position, page);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends a one-element id list to deletVideoById. The row is removed only on success, using the
     * position captured when the dialog was built.
     */
    private void deleteVideo(long videoId, final int position) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(videoId);
        ApiHelper.post().deletVideoById(new ReqDeletVideoById(ids))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> data) {
                        super.onSuccess(data);
                        ToastMsg.showOKToast("删除成功");
                        adapter.remove(position);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Restarting at page 1 makes the response carry isFirst, so rows are replaced rather than
        // appended. Retry and the type-5 message both come through here.
        page = 1;
        getDataByPage(page);
    }

    private void getDataByPage(int page) {
        // Each request asks for 20 items at the given page, newest creationTime first, limited to
        // the VideoAlbum category of userId. Both loaders get the same request and differ only by
        // endpoint.
        ReqPageModel<ReqUserUploadModelParams> reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(20);
        reqPageModel.setPage(page);
        reqPageModel.setSort("creationTime,desc");
        // 只查询视频相册
        ReqUserUploadModelParams videoAlbumParams = new ReqUserUploadModelParams(userId, "VideoAlbum");
        reqPageModel.setParams(videoAlbumParams);
        if (isMineHome()) {
            getMineVideoData(reqPageModel);
        } else {
            getTargetUserVideoData(reqPageModel);
        }
    }

    // 查看他人个人主页视频(不带草稿)
    private void getTargetUserVideoData(ReqPageModel<ReqUserUploadModelParams> reqPageModel) {
        ApiHelper.post().getUserVideoList(reqPageModel).compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // An empty first page calls showEmptyUI. An empty later page only ends
                        // load-more and keeps the existing rows.
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            hideView();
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
                        } else if (data.isFirst()) {
                            showEmptyUI();
                        } else {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // super.onError is called before the check and again in the else branch.
                        // After a successful load, the default handling therefore runs twice. This
                        // path rolls a failed later page back and ends with loadMoreComplete.
                        super.onError(errorMsg);
                        if (!hasSuccessRequest) {
                            showError();
                        } else {
                            super.onError(errorMsg);
                        }
                        // The rollback happens only when the failed request was for a page above 1
                        // and page still equals it. If something has reset page in the meantime,
                        // such as a page-1 reload from a type-5 message, the counter is left
                        // alone. Example: page 3 fails while page is 3, so page becomes 2 and the
                        // next scroll asks for 3 again.
                        if (reqPageModel.getPage() > 1 && page == reqPageModel.getPage()) {
                            page--;
                        }
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingLayout.showContent();
                    }
                });
    }

    // 获取自己的视频(包含草稿)
    private void getMineVideoData(ReqPageModel<ReqUserUploadModelParams> reqPageModel) {
        ApiHelper.post().getMineUploadVideoList(reqPageModel).compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // Builds the rows to show. On the first page with drafts, one draft tile
                        // built from the first draft's thumbnail goes first, then the server
                        // content. Example: two drafts and five videos give six rows, with the
                        // draft tile at index 0.
                        List<VideoShowModel> dataContent=new ArrayList<>() ;
                        if (data.isFirst()&&isHaveDraft()){
                            List<VideoInfoModel> svaeDraftList= VideoDraftBiz.getInstance().getVideoDrafts();
                            dataContent.add(new VideoShowModel(true,svaeDraftList.get(0).getResourceThumbnailUri()));
                        }
                        dataContent.addAll(data.getContent());
                        // The draft tile counts as content, so a first page with no videos but
                        // with drafts still shows the grid instead of the empty UI.
                        if (EmptyUtils.isNotEmpty(dataContent)) {
                            hideView();
                            if (data.isFirst()) {
                                adapter.setNewData(dataContent);
                            } else {
                                adapter.addData(dataContent);
                            }
                            adapter.loadMoreComplete();
                            if (data.isLast()) {
                                adapter.loadMoreEnd();
                            }
                            hasSuccessRequest = true;
                        } else if (data.isFirst()) {
                            // On this path showEmptyUI clears the adapter and shows the record
                            // panel.
                            showEmptyUI();
                        } else {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (!hasSuccessRequest) {
                            showError();
                        } else {
                            super.onError(errorMsg);
                        }
                        // Same rollback rule as in getTargetUserVideoData, checked against the
                        // page this request asked for.
                        if (reqPageModel.getPage() > 1 && page == reqPageModel.getPage()) {
                            page--;
                        }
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
     * Hides all three status panels once rows exist, including the record prompt.
     */
    private void hideView() {
        findViewById(R.id.llNetError).setVisibility(View.GONE);
        findViewById(R.id.llTakeVideo).setVisibility(View.GONE);
        findViewById(R.id.llEmpty).setVisibility(View.GONE);
    }

    /**
     * Shows only the net-error panel. A new retry listener is set on each call, replacing the
     * previous one, and retry restarts from page 1 through lazyLoad.
     */
    private void showError() {
        findViewById(R.id.llNetError).setVisibility(View.VISIBLE);
        findViewById(R.id.llTakeVideo).setVisibility(View.GONE);
        findViewById(R.id.llEmpty).setVisibility(View.GONE);
        findViewById(R.id.retry_button).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                lazyLoad();
            }
        });
    }

    /**
     * The owner's page clears the adapter rows and shows the record panel; another user's page
     * shows the plain empty panel. In both cases exactly one of the three panels is left visible.
     */
    private void showEmptyUI(){
        if (isMineHome()){
            adapter.setNewData(null);
            findViewById(R.id.llTakeVideo).setVisibility(View.VISIBLE);
            findViewById(R.id.llNetError).setVisibility(View.GONE);
            findViewById(R.id.llEmpty).setVisibility(View.GONE);
        }else
            {
            findViewById(R.id.llEmpty).setVisibility(View.VISIBLE);
            findViewById(R.id.llTakeVideo).setVisibility(View.GONE);
            findViewById(R.id.llNetError).setVisibility(View.GONE);
        }
    }

    /**
     * True only when a logged-in user is stored, this is that user's own home, and VideoDraftBiz
     * returns at least one draft. getMineVideoData relies on this before reading the first draft.
     */
    private boolean isHaveDraft(){
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (null!=userModel){
            List<VideoInfoModel> saveDraftList=VideoDraftBiz.getInstance().getVideoDrafts();
            return isMineHome()&&(saveDraftList.size()!=0);
        }
        return false;
    }

    /**
     * Reads the stored user on every call and compares ids. With no stored user the result is
     * false, so the fragment behaves as another user's page.
     */
    private boolean isMineHome() {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (null != userModel) {
            return userId == userModel.getId();
        } else {
            return false;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request; the loaders' onError roll it back if this page
        // fails.
        page++;
        getDataByPage(page);
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly. Only
     * VIDEO_OPERATION_LOCAL_MESSAGE is handled, and its operation type picks the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "VIDEO_OPERATION_LOCAL_MESSAGE":
                VideoOperationLocalMessage videoOperationLocalMessage = (VideoOperationLocalMessage) event.getMessage();
                VideoShowModel videoShowModel = videoOperationLocalMessage.getVideoShowModel();
                switch (videoOperationLocalMessage.getOperationType()) {
                    case 1:
                    case 2:
                    case 6:
                        // 更新
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getId() == videoShowModel.getId()) {
                                adapter.setData(i, videoShowModel);
                            }
                        }
                        break;
                    case 3:
                        // 移除
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getId() == videoShowModel.getId()) {
                                adapter.remove(i);
                            }
                        }
                        // If no rows are left, the empty UI for this viewer is shown: the record
                        // panel for the owner, the empty panel for anyone else.
                        if (adapter.getData().size() == 0) {
                            showEmptyUI();
                        }
                        break;
                    case 5:
                        // 重新加载第一页
                        if (isMineHome()) {
                            page =1;
                            getDataByPage(page);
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
        // Unregisters the subscriber registered in initView, so no events reach the adapter after
        // the fragment is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
