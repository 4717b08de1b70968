/*
 * Builds a horizontal strip of bars that maps music time onto video time: one screen's worth of
 * 6dp bars stands for the whole video, so a longer track gives more screens to scroll through. The
 * items carry no data, since each one is zero. Bar heights come from a fixed 12-step pattern
 * picked by adapter position, and that pattern index is stored as a view tag. A host binds the
 * adapter with bindToRecyclerView, then after scrolling calls getFirstVisiblePosition, turns that
 * position into a start time with getTimeByPosition, and reads the bar's pattern phase with
 * getFirstStartPosition.
 */
package com.dorvator.chat.alieditor.effects.cutmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicCutOriginAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {

    /**
     * Dividing this by screenItemCount gives the time that one bar stands for.
     */
    private long videoDuration;
    /**
     * The number of 6dp bars that fit across the screen, truncated; for example, a 1080px screen
     * at 3px per dp gives 1080 / 18 = 60.
     */
    private int screenItemCount;
    private boolean show = false;

    /**
     * videoDuration must be non-zero, because getCount divides by it as a long, which would throw
     * ArithmeticException.
     */
    public MusicCutOriginAdapter(long musicDuration, long videoDuration) {
        super(R.layout.aliyun_svideo_item_music_cut_origin);
        this.videoDuration = videoDuration;
        screenItemCount = ScreenUtils.getScreenWidth() / SizeUtils.dp2px(6);
        // getCount scales the music/video ratio to bars, e.g. 95s music over 30s video gives
        // about 3.17 screens of bars.
        int count = getCount(musicDuration, videoDuration);
        List<Double> datas = new ArrayList<>(count);
        for (double i = 0; i < count; i += 1) {
            datas.add(0d);
        }
        setNewData(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Double item) {
        int itemPosition = helper.getAdapterPosition();
        TextView view = helper.getView(R.id.textView);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Heights repeat every 12 bars. The phase is tagged on the view so getFirstStartPosition
        // can read it back from a laid-out child.
        int position = itemPosition % 12;
        view.setTag(R.id.music_cut_position, position);
        layoutParams.height = getHeight(position);
        view.setLayoutParams(layoutParams);
        // This is applied on every bind, so setShow takes effect through its notifyDataSetChanged.
        helper.setVisible(R.id.textView, show);
    }

    /**
     * Returns 0 when there is no layout manager or a different adapter is attached. The cast
     * assumes a LinearLayoutManager.
     */
    public int getFirstVisiblePosition() {
        int firstPosition = 0;
        LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (getRecyclerView().getAdapter() instanceof MusicCutOriginAdapter && manager != null) {
            firstPosition = manager.findFirstVisibleItemPosition();
        }
        return firstPosition;
    }

    /**
     * With videoDuration 30000 and 60 bars per screen, each bar is 500, so position 12 maps to
     * 6000.
     */
    public double getTimeByPosition(int position) {
        return videoDuration * 1d / screenItemCount * position;
    }

    /**
     * Returns the 0-11 pattern phase of the bar at this position, or 0 when that position has no
     * laid-out view or no tag.
     */
    public int getFirstStartPosition(int firstVisiblePosition) {
        LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        View childAt = null;
        if (manager != null) {
            childAt = manager.findViewByPosition(firstVisiblePosition);
        }
        Object tag = null;
        if (childAt != null) {
            tag = childAt.findViewById(R.id.textView).getTag(R.id.music_cut_position);
        }
        if (tag instanceof Integer) {
            return (int) tag;
        } else {
            return 0;
        }
    }

    public void setShow(boolean show) {
        this.show = show;
        notifyDataSetChanged();
    }

    /**
     * Only phases 0-11 reach here, so the 50dp default is never kept.
     */
    private int getHeight(int itemPosition) {
        int height = SizeUtils.dp2px(50);
        switch (itemPosition) {
            case 0:
                height = SizeUtils.dp2px(22);
                break;
            case 1:
                height = SizeUtils.dp2px(38);
                break;
            case 2:
                height = SizeUtils.dp2px(30);
                break;
            case 3:
                height = SizeUtils.dp2px(20);
                break;
            case 4:
                height = SizeUtils.dp2px(26);
                break;
            case 5:
                height = SizeUtils.dp2px(36);
                break;
            case 6:
                height = SizeUtils.dp2px(50);
                break;
            case 7:
                height = SizeUtils.dp2px(40);
                break;
            case 8:
                height = SizeUtils.dp2px(26);
                break;
            case 9:
                height = SizeUtils.dp2px(34);
                break;
            case 10:
                height = SizeUtils.dp2px(10);
                break;
            case 11:
                height = SizeUtils.dp2px(28);
                break;
        }
        return height;
    }

    private int getCount(long musicDuration, long videoDuration) {
        // Multiplying before dividing truncates only once; for example, 95000 * 60 / 30000 = 190
        // bars.
        long count = musicDuration * screenItemCount / videoDuration;
        return (int) count;
    }

}
