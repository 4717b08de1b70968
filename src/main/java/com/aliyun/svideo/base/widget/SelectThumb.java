package com.aliyun.svideo.base.widget;

/**
 * Marks which thumb is selected: none, left, right, or the frame.
 */
public enum SelectThumb {

    SELECT_THUMB_NONE, SELECT_THUMB_LEFT, SELECT_THUMB_RIGHT, SELECT_THUMB_FRAME
}
