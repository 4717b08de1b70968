/*
 * Shows a music-trimming panel: the user scrolls a snapping strip of bars to choose where the
 * track should start, while a slice bar overlay follows the editor's play position.
 * setMusicFileBean and setRecordDuration must be called before the view is attached, because
 * onAttachedToWindow reads both values. While attached, a main-thread handler polls the editor
 * every 100ms. When scrolling stops, the editor is paused and rewound, the chosen start time goes
 * to OnMusicSeek, and the slice bar takes the place of the bars; scrolling again swaps them back.
 */
package com.dorvator.chat.alieditor.effects.cutmusic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.aliyun.svideo.base.widget.MusicCutSliceBar;
import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.alieditor.effects.control.BaseChooser;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.music.MusicFileBean;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;

public class MusicCutView extends BaseChooser {

    private RecyclerView originMusicRecyclerView;
    private long recordDuration;
    private MusicFileBean musicFileBean;
    private MusicCutSliceBar musicCutSliceBar;
    private MusicCutOriginAdapter musicCutOriginAdapter;

    /**
     * Each message schedules the next one, so the loop runs until removeCallbacksAndMessages
     * clears it. A tick is skipped quietly while the editor or slice bar is missing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (aliyunIEditorWeakReference != null && aliyunIEditorWeakReference.get() != null && musicCutSliceBar != null) {
                musicCutSliceBar.updatePlayTime(aliyunIEditorWeakReference.get().getCurrentPlayPosition() / 1000);
            }
            handler.sendEmptyMessageDelayed(0, 100);
        }
    };

    public MusicCutView(@NonNull Context context) {
        this(context, null);
    }

    public MusicCutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicCutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.aliyun_svideo_music_cut_view, this);
        originMusicRecyclerView = findViewById(R.id.originMusicRecyclerView);
        // LinearSnapHelper makes each fling settle with a bar snapped into place instead of
        // stopping between bars.
        SnapHelper pagerSnapHelperBanner = new LinearSnapHelper();
        pagerSnapHelperBanner.attachToRecyclerView(originMusicRecyclerView);
        originMusicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        musicCutSliceBar = findViewById(R.id.musicCutSliceBar);

        findViewById(R.id.closeBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnEffectActionLister.onComplete();
            }
        });
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    @Override
    public boolean isShowSelectedView() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        musicCutSliceBar.setVideoDuration(recordDuration);
        // A new adapter is built on every attach, so durations set since the last attach take
        // effect. musicFileBean must not be null here.
        musicCutOriginAdapter = new MusicCutOriginAdapter(musicFileBean.duration, recordDuration);
        musicCutOriginAdapter.bindToRecyclerView(originMusicRecyclerView);
        originMusicRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        // Clearing first stops a re-attach from starting a second polling loop. The first tick
        // waits 300ms.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 300);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Refreshes the slice bar as soon as focus returns, without waiting for the next 100ms
            // tick.
            musicCutSliceBar.updatePlayTime(aliyunIEditorWeakReference.get().getCurrentPlayPosition() / 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the polling loop. Without this, queued messages would keep reaching the handler,
        // which holds a reference to this detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setMusicFileBean(MusicFileBean musicFileBean) {
        this.musicFileBean = musicFileBean;
    }

    public void setRecordDuration(long recordDuration) {
        this.recordDuration = recordDuration;
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    int firstVisiblePosition = musicCutOriginAdapter.getFirstVisiblePosition();
                    // When no OnMusicSeek is registered, a scroll stop does nothing: there is no
                    // pause, no seek and no display swap.
                    if (onMusicSeek != null) {
                        if (aliyunIEditorWeakReference != null && aliyunIEditorWeakReference.get() != null) {
                            aliyunIEditorWeakReference.get().pause();
                            aliyunIEditorWeakReference.get().seek(0);
                            musicCutSliceBar.updatePlayTime(0);
                            // The time is truncated to a long; for example, 6166.7 becomes 6166.
                            onMusicSeek.onSeekStop((long) musicCutOriginAdapter.getTimeByPosition(firstVisiblePosition));
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The slice bar gets the 0-11 pattern phase of the first
                                    // visible bar, read while that bar is still laid out.
                                    musicCutSliceBar.setShow(true, musicCutOriginAdapter.getFirstStartPosition(firstVisiblePosition));
                                    musicCutOriginAdapter.setShow(false);
                                }
                            });
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // While the strip is moving, the bars themselves are shown in place of the
                    // slice bar.
                    musicCutSliceBar.setShow(false, 0);
                    musicCutOriginAdapter.setShow(true);
                    break;
            }
        }
    };

    private OnMusicSeek onMusicSeek;

    public void setOnMusicSeek(OnMusicSeek onMusicSeek) {
        this.onMusicSeek = onMusicSeek;
    }

    /**
     * onSeekStop gets the time of the first visible bar, in the same units as the record duration.
     */
    public interface OnMusicSeek {
        void onSeekStop(long time);
    }


}
