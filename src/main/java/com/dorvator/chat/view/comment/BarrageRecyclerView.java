/*
 * Feeds comments into a RecyclerView one at a time on a timer. delayScroll stores the list and
 * posts a self-reposting Runnable; on each tick it appends the next comment to the adapter and
 * scrolls to it. Hiding the window or detaching stops the chain, and it resumes when the window is
 * visible again. scrollPosition and the list are shared by all these calls. startScroll is a
 * variant that repeats the list instead of stopping at its end.
 */
package com.dorvator.chat.view.comment;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.adapter.video.CommentBarrageAdapter;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;

import java.util.List;

public class BarrageRecyclerView extends RecyclerView {
    public static final String TAG = BarrageRecyclerView.class.getSimpleName();

    private int scrollPosition = 0;
    private List<VideoCommentModel> commentModels;
    private Handler handler;
    private Runnable runnable;
    private boolean isLoop = false;
    private boolean isAdapterNeedAdd = true;
    /**
     * Gap between ticks in milliseconds, and also the wait before the first tick.
     */
    private long delayMillis = 3000;
    private boolean isBarragePlay = false;

    public BarrageRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BarrageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        switch (visibility) {
            case View.VISIBLE:
                // The flag keeps a visibility change from posting a second copy of the runnable
                // while one is already pending.
                if (!isBarragePlay) {
                    startHandler();
                }
                break;
            case View.INVISIBLE:
            case View.GONE:
                cancelHandler();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 在View从屏幕中删除的时候，及时停止刷新,防止内存泄漏
        // removeCallbacks方法是AndroidApi里面的方法，用于移除任务队列里的任务
        cancelHandler();
    }

    public void startScrollNoLoop(BarrageRecyclerView recyclerView, CommentBarrageAdapter mAdapter, LinearLayoutManager linearLayoutManager) {
        // Past the end nothing is added, but the index still grows on each tick, so the timer
        // keeps running idle until it is cancelled.
        if (commentModels.size() > scrollPosition) {
            mAdapter.addData(commentModels.get(scrollPosition));
            linearLayoutManager.scrollToPosition(scrollPosition);
        }
        scrollPosition++;
    }

    public void startScroll(BarrageRecyclerView recyclerView, CommentBarrageAdapter mAdapter, LinearLayoutManager linearLayoutManager) {
        // A list of three or fewer items stops once it has been fully shown; for example, with 3
        // items at position 3 the call returns and changes nothing.
        if (scrollPosition == commentModels.size() && commentModels.size() <= 3)
            return;
        // Lists over 100 items restart at 0 and only scroll through the items already added.
        // Shorter lists are doubled in place, which also grows the caller's list given to
        // delayScroll. For example, 4 items at position 4 become 8, and item 4, a copy of item 0,
        // is appended.
        if (scrollPosition >= commentModels.size()) {
            if (commentModels.size() > 100) {
                isLoop = true;
                isAdapterNeedAdd = false;
                scrollPosition = 0;
            } else {
                commentModels.addAll(commentModels);
            }
        }

        if (scrollPosition > commentModels.size()) return;

        if (isAdapterNeedAdd) {
            mAdapter.addData(commentModels.get(scrollPosition));
        }
        linearLayoutManager.scrollToPosition(scrollPosition);
        if (isLoop) {
            isLoop = false;
            // Right after a restart the index jumps from 0 to 3 instead of 1.
            scrollPosition += 3;
        } else
            scrollPosition++;
    }

    public void delayScroll(List<VideoCommentModel> bean, BarrageRecyclerView recyclerView, CommentBarrageAdapter mAdapter, LinearLayoutManager linearLayoutManager) {
        isBarragePlay = true;
        commentModels = bean;
        // The no-argument Handler binds to the calling thread's looper, so delayScroll must run on
        // a thread that has one.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                startScrollNoLoop(recyclerView, mAdapter, linearLayoutManager);
                // Reposting from inside run keeps the chain alive, so removing the one pending
                // post in cancelHandler ends it.
                handler.postDelayed(this, delayMillis);
            }
        };
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancelHandler() {
        isBarragePlay = false;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void startHandler() {
        isBarragePlay = true;
        // Before delayScroll both are null, so this only sets the flag.
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setAdapterNeedAdd(boolean adapterNeedAdd) {
        isAdapterNeedAdd = adapterNeedAdd;
    }

    public void closeBarrageView() {
        cancelHandler();
    }
}
