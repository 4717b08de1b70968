/*
 * Runs a vertical short-video feed. It loads pages of VideoShowModel from the server and hands
 * them to an AlivcVideoPlayView, either replacing the list or appending to it. Logged-in users
 * page through a server-side queue, continuing from the queue id of the last video received.
 * Tourists page by number and are prompted to log in every eighth new position. Fragment lifecycle
 * callbacks, visibility callbacks and EventBus messages all resume or pause the same player view.
 * A NetWatchdog reloads the feed on reconnect, and playback progress, completion and comment or
 * follow actions are reported to App.getUserMediaDataManager().
 */
package com.dorvator.chat.fragment.main;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.svideo.base.widget.video.videolist.AlivcVideoListView;
import com.dorvator.chat.App;
import com.dorvator.chat.R;
import com.dorvator.chat.alieditor.util.NetWatchdog;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.params.ReqSharecountCommentParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqFirstQueryPushVideo;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqGenerateVideoQueueModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqQueryPushVideo;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqTouristParams;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.view.AlivcVideoPlayView;
import com.dorvator.chat.view.dialog.CommentFragmentDialog;
import com.dorvator.chat.view.golden.GoldenConfig;
import com.dorvator.chat.view.golden.GoldenView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoShowFragment extends BaseFragment {

    public static final String TAG = VideoShowFragment.class.getSimpleName();
    private AlivcVideoPlayView video_show;
    private GoldenView goldenView;
    private LoadingLayout loadingLayout;

    /**
     * 游客登录查询视频数据页数
     */
    private int touristVideoDataPage = 1;
    /**
     * Cursor for the logged-in feed: the user video queue id of the last video received. -1 means
     * there is no cursor, so getPushVideoList uses the first-query endpoint. Pull-to-refresh
     * resets it to -1.
     */
    private long preLoadString = -1;

    /**
     * Highest pager position reached so far. The tourist login prompt fires only when a position
     * beyond it is reached, so revisiting an earlier position never prompts again.
     */
    private int checkedMaxPage =  0;


    /**
     * Every video received by the logged-in queries, in arrival order. Here it is read only for
     * its size, when an empty queue result decides whether to show the empty page.
     */
    private List<VideoShowModel> hasList = new ArrayList<>();

    /**
     * Set after the first non-empty logged-in result, or by the reconnect listener. On reconnect
     * it chooses between appending (true) and refreshing (false).
     */
    private boolean isFirst;

    /**
     * True once a non-empty result has arrived. Before that, an empty first
     * query shows the empty page; after it, the current content is left in place.
     */
    private boolean hasReceivedData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_show;
    }

    @Override
    protected void initView() {
        video_show = findViewById(R.id.video_show);
        loadingLayout = findViewById(R.id.loadingLayout);
        goldenView = findViewById(R.id.golden_view);
        // Runs before initListener so the container's layout is fixed before any listener can
        // start playback.
        updateRootViewHeight();
        initListener();
        // EventBus registration is paired with the unregister in onDestroy; registering the same
        // subscriber twice makes EventBus throw, so initView must run once per instance.
        registerObservers(true);
        uploadDataTimeInterval();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (LoginBiz.isTourist()) {
            touristVideoDataPage = 1;
            getTouristVideoList(false);
            return;
        }
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                // A non-empty gender counts as a completed profile: chat is initialised, the
                // success flag is set, playback resumes and the main activity is notified. Any
                // other result sends the user to the login screen.
                if(EmptyUtils.isNotEmpty(data.getGender())){
                    LoginBiz.initAVChatKit();
                    hasSuccessRequest = true;
                    if(video_show!=null) {
                        video_show.onResume();
                    }
                    EventBus.getDefault().post(new MessageEvent("MAIN_ACTIVITY_LAUNCHER_SUCCESS"));
                }else{
                    ARouterHelper.LoginActivity();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The error page appears only while no request has succeeded yet, so a later
                // failure leaves the current feed visible. Retry reruns the whole lazyLoad.
                if(!hasSuccessRequest) {
                    loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            lazyLoad();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void visibleLoad() {
        super.visibleLoad();
        if(video_show!=null) {
            // isPrepare and isVisible come from BaseFragment; resuming needs both, so a fragment
            // that is visible but not yet prepared stays paused.
            if (isPrepare && isVisible) {
                video_show.onResume();
            }
        }
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        if(video_show!=null) {
            // Pauses immediately. Once a request has succeeded, it pauses again 201 ms later
            // through the view's message queue, so a player that started again within that
            // interval still ends up paused.
            video_show.onPause();
        }
        if(hasSuccessRequest) {
            if (video_show != null) {
                video_show.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        video_show.onPause();
                    }
                }, 201);
            }
        }


    }

    /**
     * 生成视频队列，成功后拉取推送视频
     *
     * @param isReloadALiPlayer true 时追加数据，false 时刷新列表
     */
    public void loadMorePlayList(final boolean isReloadALiPlayer) {

        Log.e("ryan","loadMorePlayList="+isReloadALiPlayer);

        // A refresh asks generateVideoQueue with "Yes" and an append asks with "No"; videos are
        // fetched only when the returned id list is non-empty.
        if(!isReloadALiPlayer) {
            ApiHelper.post().generateVideoQueue(new ReqGenerateVideoQueueModel("Yes"))
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<ArrayList<Integer>>() {
                        @Override
                        public void onSuccess(ArrayList<Integer> data) {
                            super.onSuccess(data);
                            Log.e("ryan","loadMorePlayList=false="+data.toString());
                            // Empty queue on refresh: the empty page appears only if no video has
                            // ever arrived, otherwise the current list stays. The append branch
                            // ignores an empty queue silently.
                            if(EmptyUtils.isNotEmpty(data)&&data.size()>0) {
                                getPushVideoList(false);
                            }else if(!hasReceivedData&&hasList.size()<=0){
                                loadingLayout.showEmpty();
                            }
                        }
                    });
        }else{
            ApiHelper.post().generateVideoQueue(new ReqGenerateVideoQueueModel("No"))
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<ArrayList<Integer>>() {
                        @Override
                        public void onSuccess(ArrayList<Integer> data) {
                            super.onSuccess(data);
                            if(EmptyUtils.isNotEmpty(data)&&data.size()>0) {
                                getPushVideoList(true);
                            }
                        }
                    });
        }

    }

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, i.e. 30 minutes between uploads of collected media data.
     */
    private static final long UPLOAD_INTERVAL_TIME = 30 * 60 * 1000;

    private void uploadDataTimeInterval() {
        // Tourists never start the periodic upload.
        if (!LoginBiz.isTourist()) {
            App.getUserMediaDataManager().uploadDataTimeInterval(UPLOAD_INTERVAL_TIME);
        }
    }

    private void initListener() {
        video_show.setOnRefreshDataListener(new AlivcVideoPlayView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the next query the first-query one, so the refresh
                // starts the queue over instead of continuing from the last received video.
                preLoadString = -1;
                getPushVideoList(false);
            }

            @Override
            public void onLoadMore() {
                // Continues from the current cursor and appends to the list. Tourists ignore the
                // cursor and take the next page number.
                getPushVideoList(true);
            }
        });

        video_show.setOnVideoDeleteListener(new AlivcVideoPlayView.OnVideoDeleteListener() {
            @Override
            public void onDeleteClick(VideoShowModel videoShowModel) {
                // Only removes the video from the view; no request is made here.
                video_show.removeCurrentPlayVideo();
            }
        });

        video_show.setCommentItemClickListener(new AlivcVideoPlayView.OnCommentItemClickListener() {
            @Override
            public void onCommentItemClick(int position, long userId, VideoShowModel bean) {
                // Opening the dialog is recorded as a "Comment" operation, whether or not anything
                // is posted.
                CommentFragmentDialog.getInstance(userId, bean.getId()).show(getChildFragmentManager(), TAG);
                App.getUserMediaDataManager().saveUserMediaOperator(bean.getId(), "Comment");
            }

            @Override
            public void onBarrageCommentItemClick(int position, long userId, VideoShowModel bean,long commentId) {
                // The barrage variant also passes the tapped comment's id and true to the dialog.
                CommentFragmentDialog.getInstance(userId, bean.getId(),commentId,true).show(getChildFragmentManager(), TAG);
                App.getUserMediaDataManager().saveUserMediaOperator(bean.getId(), "Comment");
            }
        });

        video_show.setOnPageSelectListener(new AlivcVideoPlayView.OnPageSelectListener() {
            @Override
            public void onPageSelect(int position, VideoShowModel videoShowModel) {


                // Tourist gate, example: positions 1 to 7 pass. The first arrival at 8 opens
                // login, records 8 as the maximum and returns. Returning from 7 to 8 later does
                // not prompt again because 8 is no longer above the maximum. Position 16 prompts
                // next, and 0 never prompts.
                if(LoginBiz.isTourist()){
                    if(position>checkedMaxPage&&position!=0){
                        if(position % 8==0){
                            ARouterHelper.LoginMobileActivity();
                            checkedMaxPage = Math.max(checkedMaxPage,position);
                            return;
                        }
                    }
                }
                checkedMaxPage = Math.max(checkedMaxPage,position);

                // Each selected video is reported with zero praise and share counts; the response
                // is not used and errors are swallowed.
                if(!LoginBiz.isTourist()) {
                    List<Map<String, Long>> list = new ArrayList<>();
                    Map<String, Long> map1 = new HashMap<>();
                    map1.put("targetMediaId", videoShowModel.getId());
                    map1.put("praiseNum", 0L);
                    map1.put("shareNum", 0L);
                    list.add(map1);
                    ReqSharecountCommentParams reqSharecountCommentParams = new ReqSharecountCommentParams();
                    reqSharecountCommentParams.setList(list);
                    ApiHelper.post().sendSharecount(reqSharecountCommentParams)
                            .compose(SchedulerTransformer.transformer(VideoShowFragment.this))
                            .subscribe(new RetrofitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                }

                                @Override
                                public void onError(String errorMsg) {

                                }
                            });

                }
            }
        });

        video_show.setOnPlayStartListener(new AlivcVideoListView.OnPlayStartListener() {
            @Override
            public void onPlayStart() {
                // Each new playback tells the golden view to switch to a new target.
                goldenView.changeTarget();
            }
        });
        video_show.setonPlayProgressListener(new AlivcVideoListView.onPlayProgressListener() {
            // Time of the previous progress callback, kept per listener instance.
            long lastTime = 0;
            @Override
            public void onProgress() {
                // The golden view is updated only when more than 50 ms have passed since the
                // previous callback, not since the previous update. Play time is recorded on every
                // callback.
                if((System.currentTimeMillis()-lastTime)>50) {
                    // The position is in milliseconds, so integer division gives whole seconds,
                    // e.g. 2750 becomes 2.
                    goldenView.setCurSeconds(video_show.getCurrentPosition() / 1000, video_show.getCurrentVideoId());
                }
                App.getUserMediaDataManager().addUserMediaPlayTime(video_show.getCurrentVideoId(),video_show.getDuration(),video_show.getCurrentPosition());
                lastTime = System.currentTimeMillis();
            }
        });
        video_show.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Reaching the end of a video records a "CompletedPlay" operation for it.
                App.getUserMediaDataManager().saveUserMediaOperator(video_show.getCurrentVideoId(), "CompletedPlay");
            }
        });


        findViewById(R.id.take_photo).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tourists are sent to mobile login instead of the recorder.
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                ARouterHelper.AlivcSvideoRecordActivity(true,"");

            }
        });

        findViewById(R.id.query_iv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tourists are sent to mobile login instead of user search.
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                ARouterHelper.QueryUserActivity();


            }
        });

        // The watchdog is started in onResume and stopped in onStop. The listener holds the
        // fragment through a WeakReference.
        netWatchdog = new NetWatchdog(getContext());
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(VideoShowFragment.this));

    }


    /**
     * 监测网络变化，管理播放器状态
     * 被回收后,监测不会自动销毁，一定要调用stop方法
     */
    private NetWatchdog netWatchdog;

    @Override
    public void onResume() {
        super.onResume();
        // Golden status is refreshed on every resume, not only on first display.
        GoldenConfig.getInstance().updataStatus();
        netWatchdog.startWatch();
        if(video_show!=null) {
            if (isPrepare && isVisible) {
                video_show.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        if(video_show!=null) {
            // The player is paused before the superclass handles the pause.
            video_show.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stopping the watch here matches startWatch in onResume, since the watchdog keeps
        // monitoring until it is stopped.
        netWatchdog.stopWatch();
        if(video_show!=null) {
            video_show.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in initView.
        registerObservers(false);
        super.onDestroy();
    }

    private void registerObservers(boolean register) {
        if(register){
            EventBus.getDefault().register(this);
        }else{
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.getAction().equals("ACTION_USER_LOCAL_CHANGE")) {
            UserRelationModel message = (UserRelationModel) event.getMessage();
            // 0 关注，1 取消关注，2 拉黑
            switch (message.getType()) {
                case 0:
                    // Following records "Attention" against the video currently on screen, if
                    // there is one, whatever the followed user id is.
                    VideoShowModel videoShowModel = video_show.getCurrentVideoData();
                    if(videoShowModel!=null){
                        App.getUserMediaDataManager().saveUserMediaOperator(videoShowModel.getId(), "Attention");
                    }
                    video_show.setAttention(message.getTargetUserId(), "Yes");
                    break;
                case 1:
                    video_show.setAttention(message.getTargetUserId(), "No");
                    break;
                case 2:
                    video_show.setPullBlack(message.getTargetUserId());
                    break;
            }
        } else if (event.getAction().equals("video_is_show")) {
            // Resumes only when the payload is true and the fragment is prepared and visible.
            // Every other case pauses, including true while the fragment is hidden.
            if((boolean)event.getMessage() && isPrepare && isVisible) {
                video_show.onResume();
            }else{
                video_show.onPause();
            }
        }else if(event.getAction().equals("COMMENT_ADD_CHANGE")){
            UserRelationModel message = (UserRelationModel) event.getMessage();
            // Only type 0 updates the comment count of the matching media id; other types are
            // ignored.
            if (message.getType() == 0) {
                video_show.setCommentSussace(message.getCommentNum(),message.getMediaId());
            }
        }
        // A separate if rather than part of the chain above. The action strings are distinct, so
        // at most one branch runs.
        if(event.getAction().equals("COMMENT_REMOVE_CHANGE")){
            UserRelationModel message = (UserRelationModel) event.getMessage();
            if (message.getType() == 0) {
                video_show.setCommentDelet(message.getCommentNum(),message.getMediaId());
            }
        }

        if ("BARRAGE_STATUS".equals(event.getAction())) {
            // The payload is cast and unboxed, so it must be a non-null Boolean.
            video_show.setBarrageStatus((boolean) event.getMessage());
        }


    }

    /**
     * 拉取推送视频列表，游客走游客接口；
     * preLoadString 为 -1 时首次查询，否则按上次最后一条的队列 id 继续查询
     *
     * @param isReloadALiPlayer true 时追加数据，false 时刷新列表
     */
    public void getPushVideoList(final boolean isReloadALiPlayer) {
        Log.e("ryan","getPushVideoList="+isReloadALiPlayer);
        // Tourists go to the page-numbered tourist query, and the cursor is neither read nor
        // changed.
        if (LoginBiz.isTourist()) {
            getTouristVideoList(isReloadALiPlayer);
            return;
        }
        // No cursor yet, so the first-query endpoint is used. Example: if it returns videos with
        // queue ids 41, 42 and 43, preLoadString becomes 43 and the next call queries from 43.
        if (preLoadString == -1) {
            ApiHelper.post().queryFirstPushVideo(new ReqFirstQueryPushVideo("Yes"))
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<ArrayList<VideoShowModel>>() {
                        @Override
                        public void onSuccess(ArrayList<VideoShowModel> data) {
                            Log.e("ryan","preLoadString==-1=="+data.size());
                            if (EmptyUtils.isNotEmpty(data)) {
                                hasList.addAll(data);
                                hasReceivedData = true;
                                isFirst = true;
                                loadingLayout.showContent();
                                if (!isReloadALiPlayer) {
                                    video_show.refreshVideoList(data);
                                } else {
                                    video_show.addMoreData(data);
                                }
                                preLoadString = data.get((data.size() - 1)).getUserVideoQueueId();
                            } else {
                                // Empty first result: the empty page appears only if nothing was
                                // ever received. loadFailure is told either way, so the list view
                                // can end its refresh or load state.
                                if(!hasReceivedData) {
                                    loadingLayout.showEmpty();
                                }
                                video_show.loadFailure();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // hasSuccessRequest is set only by the profile query and the tourist
                            // query, not by these callbacks. Retry repeats the call with the same
                            // append flag.
                            if(!hasSuccessRequest) {
                                loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        getPushVideoList(isReloadALiPlayer);
                                    }
                                });
                            }
                        }
                    });
        } else {
            // With a cursor, an empty result changes nothing: the cursor stays and loadFailure is
            // not called, unlike the first-query branch.
            ApiHelper.post().queryPushVideo(new ReqQueryPushVideo(preLoadString))
                    .compose(SchedulerTransformer.transformer((this)))
                    .subscribe(new RetrofitCallback<ArrayList<VideoShowModel>>() {
                        @Override
                        public void onSuccess(ArrayList<VideoShowModel> data) {
                            Log.e("ryan","preLoadString==="+data.size());
                            if (EmptyUtils.isNotEmpty(data)) {
                                hasReceivedData = true;
                                isFirst = true;
                                loadingLayout.showContent();
                                if (!isReloadALiPlayer) {
                                    video_show.refreshVideoList(data);
                                } else {
                                    video_show.addMoreData(data);
                                }
                                // The cursor advances to the last item of each non-empty page, so
                                // the next query continues after it.
                                preLoadString = data.get((data.size() - 1)).getUserVideoQueueId();
                                hasList.addAll(data);

                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if(!hasSuccessRequest) {
                                loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        getPushVideoList(isReloadALiPlayer);
                                    }
                                });
                            }
                        }
                    });
        }

    }


    private void dismiss4g(DialogInterface dialog, boolean is4Gplay) {
        // Playback is paused before the dialog closes, then the view records whether playback over
        // the mobile network is accepted.
        video_show.onPause();
        dialog.dismiss();
        video_show.setAcepte4g(is4Gplay);
    }

    private void updateRootViewHeight() {
        //屏幕宽高比大于 0.5 时，让视频容器铺满且不留边距
        FrameLayout video_rl = findViewById(R.id.video_rl);

        // Width over height, computed in double. For 1080×1920 the ratio is 0.5625, so the
        // container is set to fill its parent (-1 is MATCH_PARENT). For 1080×2340 it is about
        // 0.46, and the layout from XML stays.
        double aspectRatio = (ScreenUtils.getScreenWidth()*1.0)/ScreenUtils.getScreenHeight();
        if(aspectRatio>0.5){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,-1);
            layoutParams.setMargins(0,0,0,0);
            video_rl.setLayoutParams(layoutParams);
        }

    }

    /**
     * 获取游客登录界面视频列表数据
     */
    private void getTouristVideoList(final boolean isReloadALiPlayer) {

        ReqPageModel<ReqTouristParams> reqPageModel = new ReqPageModel<>();
        // Five videos per page, newest first, with empty filter parameters.
        reqPageModel.setSize(5);
        reqPageModel.setPage(touristVideoDataPage);
        reqPageModel.setSort("creationTime,desc");
        ReqTouristParams reqTouristParams = new ReqTouristParams();

        reqPageModel.setParams(reqTouristParams);

        ApiHelper.post().queryTouristPageVideo(reqPageModel)
                .compose(SchedulerTransformer.transformer(VideoShowFragment.this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // Any successful response counts, even an empty one, so later errors no
                        // longer show the error page.
                        hasSuccessRequest = true;
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            loadingLayout.showContent();
                            if (!isReloadALiPlayer) {
                                video_show.refreshVideoList(data.getContent());
                            } else {
                                video_show.addMoreData(data.getContent());
                            }
                        } else {
                            // Only an empty first page shows the empty page. An empty later page
                            // leaves the current feed in place.
                            if (data.isFirst()) {
                                loadingLayout.showEmpty("暂无数据");
                            }
                        }

                        // The page advances after every success, including empty ones. Only
                        // lazyLoad resets it to 1, so a tourist pull-to-refresh replaces the list
                        // with the next page rather than page 1.
                        touristVideoDataPage = touristVideoDataPage + 1;
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if(!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // Retry reruns lazyLoad, which restarts the tourist feed at
                                    // page 1.
                                    lazyLoad();
                                }
                            });
                        }else{
                            // After an earlier success, the error goes to the default
                            // RetrofitCallback handling instead of the error page.
                            super.onError(errorMsg);
                        }
                    }
                });
    }


    /**
     * Turns network changes into feed reloads and golden-view status changes.
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        WeakReference<VideoShowFragment> weakReference;

        public MyNetConnectedListener(VideoShowFragment videoShowFragment) {
            weakReference = new WeakReference<VideoShowFragment>(videoShowFragment);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // On reconnect the golden status is refreshed. If the feed has loaded before, the next
            // videos are appended; otherwise isFirst is set and the list is refreshed.
            if(isReconnect) {
                GoldenConfig.getInstance().updataStatus();
                if(isFirst) {
                    weakReference.get().getPushVideoList(true);
                }else{
                    isFirst = true;
                    weakReference.get().getPushVideoList(false);
                }
            }
        }

        @Override
        public void onNetUnConnected() {
            // Losing the network only informs GoldenConfig; playback is not touched here.
            GoldenConfig.getInstance().disConnectNet();
        }
    }

}
