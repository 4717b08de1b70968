package com.dorvator.chat.commonlibs.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewUtils {
    /** Adapter position of the view the snap helper snaps to, or -1 when there is none. */
    public static int getCurrentItem(SnapHelper snapHelper, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager nothing is laid out, so no item can be current.
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        // The adapter position of the view the snap helper would settle on.
        return layoutManager.getPosition(snapView);
    }
}
