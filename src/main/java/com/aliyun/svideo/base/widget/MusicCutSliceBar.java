/*
 * Draws a row of thin vertical bars resembling a waveform, with heights taken from a repeating
 * 12-step pattern. Bars to the left of the play position are drawn in the selected color. The bar
 * count is the screen width divided by a 6dp slot, and each slot draws 1dp transparent, 4dp
 * colored and 1dp transparent. `setShow` hides the bars or shifts where the pattern starts, and
 * `updatePlayTime` maps a time onto a bar index. `setVideoDuration` should be called before
 * `updatePlayTime`, since that method divides by the duration.
 */
package com.aliyun.svideo.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.aliyun.svideo.R;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

public class MusicCutSliceBar extends View {

    private boolean show = true;
    private int startCutPosition = 0;

    private Paint paintThumb = new Paint();

    /**
     * Example: a 1080px-wide screen at density 3 makes 6dp 18px, giving 60 bars.
     */
    private int cutCount = ScreenUtils.getScreenWidth() / SizeUtils.dp2px(6);
    private int cutLength = SizeUtils.dp2px(6);
    private int cutPreLength = SizeUtils.dp2px(1);
    private int cutContentLength = SizeUtils.dp2px(4);

    private int round = SizeUtils.dp2px(2);
    private int cutHeight = SizeUtils.dp2px(50);

    private int selectColor = ResUtil.getColor(R.color.c_fbcd41);
    private int unSelectColor = ResUtil.getColor(R.color.c_d6d6d6);
    private int transparentColor = ResUtil.getColor(R.color.transparent);

    private long videoDuration;

    private int playPosition;

    public MusicCutSliceBar(Context context) {
        this(context, null);
    }

    public MusicCutSliceBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicCutSliceBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!this.show) {
            return;
        }

        for (int i = 0; i < cutCount; i++) {
            // Centers each bar in the 50dp strip; a 22dp bar gets top 14dp and spans 14 to 36dp.
            // Adding startCutPosition shifts which step of the pattern the first bar uses.
            int top = (cutHeight - getHeight(startCutPosition + i)) / 2;
            int startX = cutLength * i;
            // Left and right padding are drawn in the transparent color, so 1 + 4 + 1 dp fills
            // exactly one cutLength slot.
            paintThumb.setColor(transparentColor);
            RectF rectF = new RectF(startX, top, startX + cutPreLength, cutHeight - top);
            canvas.drawRoundRect(rectF, round, round, paintThumb);

            // playPosition ranges from 0 to cutCount, so 0 selects no bars and cutCount selects
            // all of them.
            if (i < playPosition) {
                paintThumb.setColor(selectColor);
            } else {
                paintThumb.setColor(unSelectColor);
            }
            rectF = new RectF(startX + cutPreLength, top, startX + cutPreLength + cutContentLength, cutHeight - top);
            canvas.drawRoundRect(rectF, round, round, paintThumb);

            paintThumb.setColor(transparentColor);
            rectF = new RectF(startX + cutPreLength + cutContentLength, top, startX + cutPreLength + cutContentLength + cutPreLength, cutHeight - top);
            canvas.drawRoundRect(rectF, round, round, paintThumb);
        }
    }

    private int getHeight(int position) {
        // For non-negative positions all 12 remainders are covered, so this 50dp value is used
        // only when a negative position gives a negative remainder.
        int height = SizeUtils.dp2px(50);
        switch (position % 12) {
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

    public void updatePlayTime(long time) {
        // Example: time 15000 of a 60000 duration with 60 bars gives 0.25 * 60 = 15 selected bars.
        // With a zero duration the double division yields infinity, or NaN for time 0, which casts
        // to Integer.MAX_VALUE or 0 and is then clamped.
        playPosition = (int) (time * 1.0 / videoDuration * cutCount);
        if (playPosition < 0) {
            playPosition = 0;
        }
        if (playPosition > cutCount) {
            playPosition = cutCount;
        }

        invalidate();
    }

    public void setShow(boolean show, int startCutPosition) {
        this.show = show;
        this.startCutPosition = startCutPosition;
        invalidate();
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
