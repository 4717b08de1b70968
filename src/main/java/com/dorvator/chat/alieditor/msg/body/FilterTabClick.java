/*
 * Immutable holder for a tab position; the constants map 0 to color filters and 1 to animation
 * filters.
 */
package com.dorvator.chat.alieditor.msg.body;

public class FilterTabClick {
    public static final int POSITION_COLOR_FILTER = 0;  //颜色滤镜
    public static final int POSITION_ANIMATION_FILTER = 1; //动画滤镜


    private int position;

    public FilterTabClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
