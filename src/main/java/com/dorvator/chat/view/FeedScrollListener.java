/*
 * Drives a feed RecyclerView's scroll effects: it fades in the title, hides an overlay while the
 * user drags, auto-plays a mostly visible TopicJzcdStd video when scrolling stops, and asks for
 * more data when the last item is on screen at rest. onScrolled adds up the distance and records
 * the first and last visible positions, and onScrollStateChanged relies on those recorded values,
 * so they are only as recent as the last onScrolled call.
 */
package com.dorvator.chat.view;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.biz.video.TopicJzcdStd;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

public class FeedScrollListener extends RecyclerView.OnScrollListener {

    private SDTitleLayout title_layout;
    private RelativeLayout part_in;
    /**
     * Running total of vertical scroll in pixels, which sets the title alpha.
     */
    int mDistanceY;
    TextView comment_count;

    private OnloadMoreData mOnloadMoreData;

    private enum VideoTagEnum {TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO}

    /**
     * These three are set in onScrolled from a LinearLayoutManager and read by autoPlayVideo and
     * the load-more check.
     */
    private int firstVisibleItem = 0;
    private int lastVisibleItem = 0;
    private int visibleCount = 0;

    public FeedScrollListener(SDTitleLayout title_layout, RelativeLayout part_in) {
        this.title_layout = title_layout;
        this.part_in = part_in;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The overlay is hidden while dragging and shown again at idle; settling leaves it as it
        // is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            //RecyclerView处于拖动状态
            part_in.setVisibility(View.GONE);
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //RecyclerView处于静止状态
            part_in.setVisibility(View.VISIBLE);
        }
        // Auto-play runs only when the list is idle and TopicJzcdStd.AUTOPLAY is true.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            autoPlayVideo(recyclerView, VideoTagEnum.TAG_PAUSE_VIDEO);
        } else {
            // 如果是false，则说明在这里不做自动播放逻辑处理
            if (TopicJzcdStd.AUTOPLAY) {
                autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            }
        }
        //加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == (recyclerView.getAdapter().getItemCount())) {
            // Reached at idle when the last visible position is the adapter's last index, e.g.
            // lastVisibleItem 19 with 20 items.
            if (mOnloadMoreData != null) {
                mOnloadMoreData.onloadMoreData();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mDistanceY += dy;

        // Alpha grows linearly over the first 300 px, e.g. 150 px gives 0.5; beyond 300 px it
        // stays at 1 and the left image becomes clickable.
        if (mDistanceY <= 300) {
            float scale = (float) mDistanceY / 300;
            title_layout.getmTvTitle().setAlpha(scale);
        } else {
            title_layout.getmTvTitle().setAlpha(1f);
            title_layout.setLeftImageClickable(true);
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearManager.findFirstVisibleItemPosition();
            lastVisibleItem = linearManager.findLastVisibleItemPosition();
            // For example, first 3 and last 5 give 2; when first and last are equal and not 0, the
            // count is forced to 1.
            visibleCount = lastVisibleItem - firstVisibleItem;
            Log.e("FeedScroll", "visibleCount==" + visibleCount + ",lastVisibleItem=" + lastVisibleItem + ",firstVisibleItem==" + firstVisibleItem);
            if (lastVisibleItem == firstVisibleItem && firstVisibleItem != 0) {
                visibleCount = 1;
            }
        }

    }

    /**
     * Checks child views 0 to visibleCount-1 in on-screen order and acts only on the first one
     * whose player qualifies, then returns.
     */
    private void autoPlayVideo(RecyclerView view, VideoTagEnum handleVideoTag) {
        for (int i = 0; i < visibleCount; i++) {
            if (view.getChildAt(i).findViewById(R.id.topic_play_view) != null) {
                TopicJzcdStd homeGSYVideoPlayer = view.getChildAt(i).findViewById(R.id.topic_play_view);
                Rect rect = new Rect();
                homeGSYVideoPlayer.getLocalVisibleRect(rect);
                int videoheight = homeGSYVideoPlayer.getHeight();
                Log.e("FeedScroll", "videoheight==" + videoheight + ",rect.top=" + rect.top + ",rect.bottom=" + rect.bottom);
                // Qualifies when the player's top edge is visible and more than its height minus
                // 200 px shows, e.g. for a 600 px player a visible bottom above 400.
                if (rect.top == 0 && rect.bottom > videoheight - 200) {
                    handleVideo(handleVideoTag, homeGSYVideoPlayer);
                    return;
                }
            }
        }
    }

    /**
     * Only the auto-play tag has a case; startVideo is skipped when the player's currentState
     * equals 3.
     */
    private void handleVideo(VideoTagEnum handleVideoTag, TopicJzcdStd homeGSYVideoPlayer) {
        switch (handleVideoTag) {
            case TAG_AUTO_PLAY_VIDEO://自动播放
                if (homeGSYVideoPlayer.currentState != 3) {
                    homeGSYVideoPlayer.startVideo();
                }
                break;
        }
    }

    public void setOnLoadMoreData(OnloadMoreData mOnloadMoreData) {
        this.mOnloadMoreData = mOnloadMoreData;
    }

    public interface OnloadMoreData {
        void onloadMoreData();
    }
}
