/*
 * Vertical paging video list that plays only the page it rests on. A RecyclerView with a
 * PagerSnapHelper sits inside a SwipeRefreshLayout; when a scroll settles, the snapped page goes
 * through selectPage, which releases the old MediaPlayer, creates one for that page's URI and
 * moves the single TextureView into that page's container. currentPosition, player and prepared
 * are the shared play state; stopPlay resets them and the adapter's playingPosition. The host
 * feeds data through refreshData, addMoreData or loadFailure and calls pausePlay and resumePlay
 * from its lifecycle.
 */
package com.aliyun.svideo.base.widget.video.videolist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.IPlayer;
import com.dorvator.chat.commonlibs.model.video.videoshow.IVideoSourceModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

import java.util.List;

/**
 * Full-screen vertical video pager: a paging RecyclerView under a pull-to-refresh layout, with one
 * MediaPlayer that plays the selected page in a loop. Reaching the last two pages asks for more.
 */
public class AlivcVideoListView extends FrameLayout {
    private final SwipeRefreshLayout refreshView;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final TextureView textureView;
    /**
     * Null until the TextureView's texture is available and again after it is destroyed; a player
     * started meanwhile gets the surface from the texture listener.
     */
    private Surface surface;
    private BaseVideoListAdapter adapter;
    private MediaPlayer player;
    /**
     * True only from onPrepared until the next stopPlay; getters and pause/resume check it because
     * MediaPlayer position, duration and start calls are invalid before preparation.
     */
    private boolean prepared;
    /**
     * Set by pausePlay and cleared by resumePlay; while set, a player that finishes preparing or
     * completes does not start.
     */
    private boolean isOnBackground;
    /**
     * Blocks a second load request while a refresh or load-more is pending; loadEnded clears it.
     */
    private boolean isLoadingData;
    /**
     * -1 means no page is selected; it is reset before reselecting so selectPage does not skip an
     * equal index.
     */
    private int currentPosition = -1;

    private OnRefreshDataListener onRefreshDataListener;
    private OnPageSelectListener onPageSelectListener;
    private IPlayer.OnLoadingStatusListener loadingListener;
    private IPlayer.OnCompletionListener completionListener;
    private onPlayProgressListener progressListener;
    private OnPlayStartListener playStartListener;

    /**
     * Polls every 100 ms while posted and reports only while the player is prepared and playing;
     * startPlay posts it and stopPlay removes it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying() && progressListener != null) {
                progressListener.onProgress();
            }
            // Reposts even when nothing is reported, so polling continues until stopPlay removes
            // the callback.
            postDelayed(this, 100);
        }
    };

    public AlivcVideoListView(@NonNull Context context) {
        super(context);
        refreshView = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        // Each fling settles on exactly one full-screen page, which the idle listener below then
        // selects.
        snapHelper.attachToRecyclerView(recyclerView);
        refreshView.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        addView(refreshView, new LayoutParams(-1, -1));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marking loading here keeps selectPage from also requesting load-more while the
                // refresh is pending.
                isLoadingData = true;
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Selection waits for the scroll to settle; repeated idle events on the same page
                // are ignored by selectPage.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        selectPage(layoutManager.getPosition(snap));
                    }
                }
            }
        });
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                // Covers a player created before the texture was ready.
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (player != null) {
                    // The player is detached before the surface goes away, so it does not render
                    // into a destroyed surface.
                    player.setSurface(null);
                }
                surface = null;
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
    }

    /**
     * Must be called before any data method, since those dereference adapter without a null check.
     */
    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Rebinding may hand the current page another holder: the surface follows it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                attachSurface();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                attachSurface();
            }
        });
    }

    /** One player serves the selected page, so the count of preloading players is not used. */
    public void setPlayerCount(int count) {
    }

    @SuppressWarnings("unchecked")
    public void refreshData(List<IVideoSourceModel> data) {
        refreshData(data, 0);
    }

    @SuppressWarnings("unchecked")
    public void refreshData(List<IVideoSourceModel> data, int position) {
        // The old player is released before the list changes, so no callback acts on a page that
        // is gone.
        stopPlay();
        adapter.list.clear();
        adapter.list.addAll(data);
        adapter.notifyDataSetChanged();
        loadEnded();
        // Reset so selectPage(target) is not skipped when target equals the old index.
        currentPosition = -1;
        if (data.isEmpty()) {
            return;
        }
        // Clamps the requested page into range: position 7 with 5 items gives 4, -2 gives 0.
        final int target = Math.max(0, Math.min(position, data.size() - 1));
        layoutManager.scrollToPosition(target);
        // Posted so selection runs after the pending scroll has been handled.
        post(new Runnable() {
            @Override
            public void run() {
                selectPage(target);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void addMoreData(List<IVideoSourceModel> data) {
        // Old size is the first inserted index, e.g. 10 items plus 5 notifies insertion at 10..14.
        int start = adapter.list.size();
        adapter.list.addAll(data);
        adapter.notifyItemRangeInserted(start, data.size());
        loadEnded();
        // Covers a refresh that returned no items: the first page of the appended data starts
        // playing.
        if (currentPosition < 0 && !adapter.list.isEmpty()) {
            selectPage(0);
        }
    }

    public void loadFailure() {
        loadEnded();
    }

    private void loadEnded() {
        isLoadingData = false;
        refreshView.setRefreshing(false);
    }

    public void removeCurrentPlayVideo() {
        if (currentPosition < 0 || currentPosition >= adapter.list.size()) {
            return;
        }
        // The next page slides into the removed index; removing index 2 of 3 selects the new last
        // page, index 1.
        int position = currentPosition;
        stopPlay();
        adapter.list.remove(position);
        adapter.notifyItemRemoved(position);
        // Reset so the page now at the same index is not skipped by selectPage.
        currentPosition = -1;
        if (!adapter.list.isEmpty()) {
            selectPage(Math.min(position, adapter.list.size() - 1));
        }
    }

    private void selectPage(int position) {
        // Ignoring the current page keeps repeated idle scroll events from restarting playback.
        if (position == currentPosition || position < 0 || position >= adapter.list.size()) {
            return;
        }
        currentPosition = position;
        startPlay();
        if (onPageSelectListener != null) {
            onPageSelectListener.onPageSelect(position);
        }
        // Load-more fires when the selected page is one of the last two, e.g. positions 8 and 9 of
        // 10, once per pending load.
        if (!isLoadingData && position >= adapter.list.size() - 2 && onRefreshDataListener != null) {
            isLoadingData = true;
            onRefreshDataListener.onLoadMore();
        }
    }

    private BaseVideoListAdapter.BaseHolder currentHolder() {
        // Null when the page is not laid out or its view was recycled; every caller checks for
        // null.
        return (BaseVideoListAdapter.BaseHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
    }

    private void startPlay() {
        // Any previous player is released first, so only one player is held at a time.
        stopPlay();
        VideoShowModel video = getCurrentVideoData();
        if (video == null) {
            return;
        }
        attachSurface();
        final MediaPlayer mp = new MediaPlayer();
        // Assigned before preparing so the completion check player == p can tell this player from
        // released ones.
        player = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                prepared = true;
                // Lets the adapter keep this page's cover hidden on later rebinds.
                adapter.playingPosition = currentPosition;
                if (loadingListener != null) {
                    loadingListener.onLoadingEnd();
                }
                // If paused while preparing, the player stays prepared but idle; resumePlay starts
                // it.
                if (!isOnBackground) {
                    p.start();
                }
                BaseVideoListAdapter.BaseHolder holder = currentHolder();
                if (holder != null) {
                    holder.getCoverView().setVisibility(View.GONE);
                }
                if (playStartListener != null) {
                    playStartListener.onPlayStart();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
                // Loops by seeking back to the start; a callback from a player already replaced is
                // ignored by the identity check.
                if (player == p && !isOnBackground) {
                    p.seekTo(0);
                    p.start();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                if (loadingListener != null) {
                    loadingListener.onLoadingEnd();
                }
                // Returning true marks the error handled, so MediaPlayer does not also call
                // onCompletion.
                return true;
            }
        });
        if (loadingListener != null) {
            loadingListener.onLoadingBegin();
        }
        try {
            mp.setDataSource(video.getResourceUri());
            // Without a surface yet, onSurfaceTextureAvailable attaches it later.
            if (surface != null) {
                mp.setSurface(surface);
            }
            // Preparation runs asynchronously; playback begins in onPrepared.
            mp.prepareAsync();
            post(progressTask);
        } catch (Exception e) {
            // A failing data source or state releases the half-built player and closes the loading
            // indicator.
            stopPlay();
            if (loadingListener != null) {
                loadingListener.onLoadingEnd();
            }
        }
    }

    private void stopPlay() {
        removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        // adapter can still be null if the view is detached before setAdapter.
        if (adapter != null) {
            adapter.playingPosition = -1;
        }
    }

    /** Puts the video surface at the bottom of the current page's container, once laid out. */
    private void attachSurface() {
        // Posted so it runs after pending layout, when the current page's holder can be found.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                BaseVideoListAdapter.BaseHolder holder = currentHolder();
                // Skips the remove and add when the texture already sits in that container.
                if (holder != null && textureView.getParent() != holder.getContainerView()) {
                    if (textureView.getParent() != null) {
                        ((ViewGroup) textureView.getParent()).removeView(textureView);
                    }
                    // Index 0 puts the video beneath the cover, so the cover shows until
                    // onPrepared hides it.
                    holder.getContainerView().addView(textureView, 0, new ViewGroup.LayoutParams(-1, -1));
                }
            }
        });
    }

    public void resumePlay() {
        isOnBackground = false;
        if (player != null) {
            // A player still preparing starts itself in onPrepared, since isOnBackground is now
            // false.
            if (prepared && !player.isPlaying()) {
                player.start();
            }
        } else if (currentPosition >= 0) {
            startPlay();
        }
    }

    public void pausePlay() {
        isOnBackground = true;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching does not restart playback; that waits for resumePlay or a new selection.
        stopPlay();
    }

    public VideoShowModel getCurrentVideoData() {
        if (adapter == null || currentPosition < 0 || currentPosition >= adapter.list.size()) {
            return null;
        }
        // Items must be VideoShowModel instances; any other IVideoSourceModel throws
        // ClassCastException here.
        return (VideoShowModel) adapter.list.get(currentPosition);
    }

    public long getCurrentVideoId() {
        VideoShowModel video = getCurrentVideoData();
        // -1 when no page is selected or the list is empty.
        return video == null ? -1 : video.getId();
    }

    public long getCurrentPosition() {
        // 0 until prepared; otherwise the position in milliseconds as MediaPlayer reports it.
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /** Playback over mobile data is always allowed here, so no 4G prompt is raised. */
    public void setAcepte4g(boolean accept) {
    }

    public void setOn4gPlay(On4Gplay on4Gplay) {
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        onRefreshDataListener = listener;
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        onPageSelectListener = listener;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        loadingListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnPlayProgressListener(onPlayProgressListener listener) {
        progressListener = listener;
    }

    public void setOnPlayStartListener(OnPlayStartListener listener) {
        playStartListener = listener;
    }

    /**
     * onRefresh follows a pull, onLoadMore a selection near the end; the host answers with
     * refreshData, addMoreData or loadFailure, which clear the loading flag.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }

    public interface On4Gplay {
        void on4Gplay();
    }

    /**
     * Called every 100 ms while the video plays.
     */
    public interface onPlayProgressListener {
        void onProgress();
    }

    public interface OnPlayStartListener {
        void onPlayStart();
    }
}
