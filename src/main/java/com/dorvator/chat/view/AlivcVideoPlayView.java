/*
 * Hosts a paged video list (AlivcVideoListView) backed by a LittleVideoListAdapter, with a thin
 * loading bar laid over its bottom edge. The list is added before the loading bar, so the
 * FrameLayout draws the bar on top. Callers push data through refreshVideoList and addMoreData,
 * which re-type VideoShowModel items as IVideoSourceModel and stop the bar. Refresh, load-more,
 * page-select, delete, comment and 4G events from the list and adapter go to the outer listeners
 * set on this view. The lifecycle methods pass resume and pause on to the list's playback.
 */
package com.dorvator.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.IPlayer;
import com.aliyun.svideo.base.utils.DensityUtil;
import com.aliyun.svideo.base.widget.video.videolist.AlivcVideoListView;
import com.aliyun.svideo.base.widget.video.videolist.LoadingView;
import com.dorvator.chat.adapter.LittleVideoListAdapter;
import com.dorvator.chat.commonlibs.model.video.videoshow.IVideoSourceModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看视频播放view
 */
public class AlivcVideoPlayView extends FrameLayout {

    /**
     * Started and cancelled by the list's loading callbacks, and also cancelled when data arrives,
     * on load failure and in onStop.
     */
    private LoadingView mLoadingView;
    private AlivcVideoListView videoListView;

    /**
     * Holds the data list that the delete and page-select callbacks index into, so positions they
     * receive refer to this adapter's list.
     */
    public LittleVideoListAdapter adapter;
    /**
     * Used to create the child views and cleared by onDestroy.
     */
    private Context context;
    private OnVideoDeleteListener mOutOnVideoDeleteListener;
    private OnPageSelectListener onPageSelectListener;
    private OnRefreshDataListener onRefreshDataListener;
    private OnCommentItemClickListener commentItemClickListener;

    public AlivcVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so adapter, videoListView and mLoadingView all exist before any
     * public method can run.
     */
    public AlivcVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The list has to be added first so that the loading bar, added second, is drawn above it.
     */
    private void init() {
        initPlayListView();
        //loading动画
        initLoadingView();
    }

    private void initPlayListView() {

        videoListView = new AlivcVideoListView(context);
        adapter = new LittleVideoListAdapter(context);
        videoListView.setAdapter(adapter);
        videoListView.setVisibility(VISIBLE);
        videoListView.setPlayerCount(4);
        // Pull-to-refresh and load-more reach the outer listener only when one has been set and
        // are dropped otherwise.
        videoListView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onLoadMore();
                }
            }
        });
        adapter.setDeleteClick(new LittleVideoListAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                List<VideoShowModel> dataList = adapter.getDataList();

                // Only positions inside the current data list are passed on; for example, with 3
                // items a position of 3 or -1 does nothing.
                if (dataList != null && dataList.size() > 0 && position >= 0 && position < dataList.size()) {
                    mOutOnVideoDeleteListener.onDeleteClick(dataList.get(position));
                }
            }
        });
        adapter.setCommentItemClickListener(new LittleVideoListAdapter.OnCommentItemClickListener() {
            @Override
            public void onCommentItemClick(int position, long userId,VideoShowModel bean) {
                commentItemClickListener.onCommentItemClick(position, userId,bean);
            }

            @Override
            public void onBarrageCommentItemClick(int position, long userId, VideoShowModel bean, long nightUserId) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onBarrageCommentItemClick(position, userId, bean, nightUserId);
                }
            }
        });
        // Buffering shows and hides the bottom bar; progress updates are ignored.
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });
        videoListView.setOnPageSelectListener(new AlivcVideoListView.OnPageSelectListener() {
            @Override
            public void onPageSelect(int postion) {
                if (onPageSelectListener != null) {
                    // Sends the selected index together with the adapter item at that same index.
                    onPageSelectListener.onPageSelect(postion, adapter.getDataList().get(postion));
                }
            }
        });
        // The list's 4G playback prompt is forwarded to the handler given to setOn4gPlay.
        videoListView.setOn4gPlay(new AlivcVideoListView.On4Gplay() {
            @Override
            public void on4Gplay() {
                mOn4Gplay.on4Gplay();
            }
        });
        addSubView(videoListView);
    }
    private On4Gplay mOn4Gplay;

    public void setOn4gPlay(On4Gplay mOn4Gplay) {
        this.mOn4Gplay = mOn4Gplay;
    }

    /**
     * Returns the item at the position, or null when the list is null or empty or the index is out
     * of range, e.g. -1, or 5 with 5 items.
     */
    private VideoShowModel getVideoDataWithPosition(int positon) {
        VideoShowModel data = null;
        List<VideoShowModel> dataList = adapter.getDataList();
        if (dataList != null && dataList.size() > 0 && positon >= 0 && positon < dataList.size()) {
            data = dataList.get(positon);
        }
        return data;
    }

    /**
     * Every child added this way fills the whole frame.
     */
    private void addSubView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
    }

    /**
     * The copy lets the VideoShowModel list be passed where refreshData expects a
     * List<IVideoSourceModel>; it replaces the shown data and stops the loading bar.
     */
    public void refreshVideoList(List<VideoShowModel> datas) {
        List<IVideoSourceModel> videoList = new ArrayList<>();
        videoList.addAll(datas);
        videoListView.refreshData(videoList);
        mLoadingView.cancle();
    }

    /**
     * Same as the single-argument version, but also passes the position to refreshData.
     */
    public void refreshVideoList(List<VideoShowModel> datas, int positon) {
        List<IVideoSourceModel> videoList = new ArrayList<>();
        videoList.addAll(datas);
        videoListView.refreshData(videoList, positon);
        mLoadingView.cancle();
    }

    /**
     * Appends to the shown data instead of replacing it, then stops the loading bar.
     */
    public void addMoreData(List<VideoShowModel> datas) {
        List<IVideoSourceModel> videoList = new ArrayList<>();
        videoList.addAll(datas);
        videoListView.addMoreData(videoList);
        mLoadingView.cancle();
    }

    /**
     * The bar is 5 px tall and sits at the bottom, and its bottom margin depends on the screen's
     * width-to-height ratio.
     */
    private void initLoadingView() {
        mLoadingView = new LoadingView(context);
        // For example, 1080x1920 gives 0.5625, which is above 0.5, so the margin is 48 dp;
        // 1080x2340 gives about 0.46, so the margin is 4 dp.
        double currentWidthHeightRio = (ScreenUtils.getScreenWidth() * 1.0) / (ScreenUtils.getScreenHeight());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        if (currentWidthHeightRio > 0.5) {
            params.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 48));
            params.gravity = Gravity.BOTTOM;
            addView(mLoadingView, params);
        } else {
            params.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
            params.gravity = Gravity.BOTTOM;
            addView(mLoadingView, params);
        }
    }

    public void setFrom(int fromOutherVideo) {
        adapter.setFrom(fromOutherVideo);
    }

    /**
     * The adapter is notified after the change so that items already on screen rebind with the new
     * follow status.
     */
    public void setAttention(long tagetId, String status) {
        adapter.setAttention(tagetId, status);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as setAttention: update the adapter's state, then rebind all items.
     */
    public void setPullBlack(long targetUserId) {
        adapter.setPullBlack(targetUserId);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the follow and block setters, this one does not call notifyDataSetChanged here.
     */
    public void setCommentSussace(long fanUserId, long videoId) {
        adapter.setCommentSussace(fanUserId, videoId);
    }

    public void setCommentDelet(long fanUserId, long videoId) {
        adapter.setCommentDelet(fanUserId, videoId);
    }

    public void setBarrageStatus(Boolean videoshowMessage) {
        adapter.setBarrageStatus(videoshowMessage);
    }

    public void setAcepte4g(boolean is4Gplay) {
        videoListView.setAcepte4g(is4Gplay);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        onRefreshDataListener = listener;
    }

    public interface On4Gplay {
        void on4Gplay();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        onPageSelectListener = listener;
    }

    public interface OnPageSelectListener {
        void onPageSelect(int postion, VideoShowModel data);
    }

    public interface OnVideoDeleteListener {
        void onDeleteClick(VideoShowModel bean);
    }

    public void setOnVideoDeleteListener(OnVideoDeleteListener listener) {
        mOutOnVideoDeleteListener = listener;
    }

    public interface OnCommentItemClickListener {
        void onCommentItemClick(int positon, long videoId,VideoShowModel bean);
        void onBarrageCommentItemClick(int positon, long userId, VideoShowModel bean,long nightUserId);
    }

    public void setCommentItemClickListener(OnCommentItemClickListener listener) {
        commentItemClickListener = listener;
    }

    /**
     * Returns null only when videoListView is missing; otherwise the list view decides.
     */
    public VideoShowModel getCurrentVideoData() {
        if (videoListView != null) {
            return videoListView.getCurrentVideoData();
        } else {
            return null;
        }
    }

    /**
     * Passes the host's resume on to the list so playback continues.
     */
    public void onResume() {
        videoListView.resumePlay();
    }

    public void onStop() {
        mLoadingView.cancle();
    }

    /**
     * Passes the host's pause on to the list so playback stops.
     */
    public void onPause() {
        videoListView.pausePlay();
    }

    /**
     * Only the stored context reference is cleared.
     */
    public void onDestroy() {
        this.context = null;
    }

    /**
     * Stops the bar first, then tells the list that loading failed.
     */
    public void loadFailure() {
        mLoadingView.cancle();
        videoListView.loadFailure();
    }

    public void removeCurrentPlayVideo() {
        videoListView.removeCurrentPlayVideo();
    }

    public long getCurrentVideoId() {
        return videoListView.getCurrentVideoId();
    }

    public long getCurrentPosition() {
        return videoListView.getCurrentPosition();
    }

    public long getDuration() {
        return videoListView.getDuration();
    }

    /**
     * 播放进度监听
     */
    public void setonPlayProgressListener(final AlivcVideoListView.onPlayProgressListener onPlayProgressListener){
        // Wraps the given listener in a new one; the registration is skipped when videoListView is
        // null.
        if (videoListView != null) {
            videoListView.setOnPlayProgressListener(new AlivcVideoListView.onPlayProgressListener() {
                @Override
                public void onProgress() {
                    onPlayProgressListener.onProgress();
                }
            });
        }
    }

    /**
     * 播放完成监听
     */
    public void setOnCompletionListener(final IPlayer.OnCompletionListener onCompletionListener){
        // Completion events from the list's player are passed straight to the given listener.
        if (videoListView != null) {
            videoListView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    onCompletionListener.onCompletion();
                }
            });
        }
    }

    /**
     * Same wrapping as the progress and completion setters; the list's play-start event reaches
     * the given listener.
     */
    public void setOnPlayStartListener(final AlivcVideoListView.OnPlayStartListener onPlayStartListener){
        if (videoListView != null) videoListView.setOnPlayStartListener(new AlivcVideoListView.OnPlayStartListener() {
            @Override
            public void onPlayStart() {
                onPlayStartListener.onPlayStart();
            }
        });
    }
}
