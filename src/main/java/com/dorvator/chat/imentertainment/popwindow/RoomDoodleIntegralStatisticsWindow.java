/*
 * Full-screen overlay that lists per-player doodle game scores and removes itself from its parent
 * on a close tap or a tap on either spacer area. The constructor only inflates the layout, so
 * callers add the view to a parent and then call init with the viewer's id and the scores. Until
 * init runs, the list has no adapter and the taps do nothing.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.game.DoodleGamePlayerScoreModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.DoodleIntegralStaticsAdapter;

import java.util.ArrayList;

public class RoomDoodleIntegralStatisticsWindow extends FrameLayout {

    public RoomDoodleIntegralStatisticsWindow(Context context) {
        this(context, null);
    }

    public RoomDoodleIntegralStatisticsWindow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomDoodleIntegralStatisticsWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null root, the XML root's layout params are ignored, so addView gives the
        // inflated view FrameLayout's default MATCH_PARENT size in both directions.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_popwindow_room_doodle_integral_statistics, null);
        addView(view);
    }

    /**
     * Call once after construction; a second call builds a fresh adapter and replaces the
     * listeners with equal ones.
     */
    public void init(long selfUserId, ArrayList<DoodleGamePlayerScoreModel> gameMembers) {
        initViews(selfUserId, gameMembers);
        initListeners();
    }

    private void initViews(long selfUserId, ArrayList<DoodleGamePlayerScoreModel> gameMembers) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The viewer's id goes to the adapter before the data, so it is in place when the rows
        // first bind.
        DoodleIntegralStaticsAdapter doodleIntegralStaticsAdapter = new DoodleIntegralStaticsAdapter(selfUserId);
        recyclerView.setAdapter(doodleIntegralStaticsAdapter);
        // The list passed in becomes the adapter's data directly, in the given order.
        doodleIntegralStaticsAdapter.setNewData(gameMembers);
    }

    /**
     * The close button and both spacer areas all lead to the same removal.
     */
    private void initListeners() {
        findViewById(R.id.close).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.spaceTopFrameLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.spaceBottomFrameLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Removes the overlay only when it has a parent (as EmptyUtils reports it), so a tap after
     * detaching does nothing.
     */
    public void onBackPressed() {
        ViewGroup parentView = (ViewGroup) getParent();
        if (EmptyUtils.isNotEmpty(parentView)) {
            parentView.removeView(RoomDoodleIntegralStatisticsWindow.this);
        }
    }

}
