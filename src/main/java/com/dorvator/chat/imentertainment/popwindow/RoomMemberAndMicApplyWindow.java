/*
 * Shows a dialog with two pager tabs: room members and mic-on requests, each backed by its own
 * fragment. show() stores the room id, master flag and room model in the arguments.
 * onActivityCreated first copies them into fields through initData, then builds both fragments
 * from those fields and binds the pager to the tab strip. The selected tab's title is drawn at
 * size 18 and the other at 14.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvator.chat.commonlibs.adapter.InnerPagerAdapter;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.fragment.RoomMemberFragment;
import com.dorvator.chat.imentertainment.fragment.RoomMicApplyFragment;

import java.util.ArrayList;

/**
 * 房间成员和上麦申请列表对弹框
 */
public class RoomMemberAndMicApplyWindow extends BaseDialogFragment {

    private String roomId;
    private boolean isMasterActivity;
    private AudioLiveRoom liveRoom;

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_member_and_mic_apply;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must run before the fragments are built, since they read roomId, isMasterActivity
        // and liveRoom from the fields it fills.
        initData();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        String[] titles = new String[]{"房间成员", "上麦申请"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Only the members page receives the room model; the mic-apply page gets just the id and
        // the master flag.
        fragments.add(RoomMemberFragment.instance(roomId, isMasterActivity, liveRoom));
        fragments.add(RoomMicApplyFragment.instance(roomId, isMasterActivity));
        // The child fragment manager ties the two page fragments to this dialog's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new InnerPagerAdapter(this.getChildFragmentManager(), fragments, titles));

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The bound of 2 matches the two titles; adding a tab means raising it, or the new
                // tab's size would never change.
                for (int i = 0; i < 2; i++) {
                    if (i == position) {
                        slidingTabLayout.getTitleView(i).setTextSize(18);
                    } else {
                        slidingTabLayout.getTitleView(i).setTextSize(14);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Title views exist only after the pager is attached, so the starting sizes are set after
        // this call, with tab 0 shown as selected.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.getTitleView(0).setTextSize(18);
        slidingTabLayout.getTitleView(1).setTextSize(14);
    }


    private void initData() {
        this.roomId = getArguments().getString(Config.INTENT_DATA);
        // Defaults to false when the flag is absent, which treats the viewer as a non-master.
        this.isMasterActivity = getArguments().getBoolean(Config.INTENT_DATA_A, false);
        this.liveRoom = (AudioLiveRoom) getArguments().getSerializable(Config.INTENT_DATA_C);
    }


    public static void show(FragmentActivity activity, boolean isMasterActivity, String roomId, AudioLiveRoom liveRoom) {
        RoomMemberAndMicApplyWindow roomMemberAndMicApplyWindow = new RoomMemberAndMicApplyWindow();
        Bundle bundle = new Bundle();
        bundle.putString(Config.INTENT_DATA, roomId);
        bundle.putBoolean(Config.INTENT_DATA_A, isMasterActivity);
        bundle.putSerializable(Config.INTENT_DATA_C, liveRoom);
        roomMemberAndMicApplyWindow.setArguments(bundle);
        roomMemberAndMicApplyWindow.show(activity.getSupportFragmentManager(), "");
    }
}
