/*
 * Hosts the profile fragment for the user id taken from the intent and finishes when the
 * fragment's back view is tapped. A new intent for this activity reloads the page through an
 * EventBus event.
 */
package com.dorvator.chat.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.fragment.me.UserDetailsFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A user's profile page: hosts UserDetailsFragment (works / liked tabs, follow, message).
 */
@Route(path = "/app/mine/UserDetailActivity")
public class UserDetailActivity extends BaseActivity {

    @Autowired
    long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_mine_user_home);
        // On first creation a new fragment is built for userId. After recreation, the fragment
        // manager has already restored the earlier fragment, so it is looked up instead of being
        // added twice. The listener is set in both cases.
        UserDetailsFragment fragment = savedInstanceState == null ? UserDetailsFragment.getInstance(userId)
                : (UserDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setListener(new UserDetailsFragment.OnUserDetailsListener() {
                @Override
                public void onBackViewClick() {
                    finish();
                }
            });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    /**
     * Opened again for another user while on top: the page reloads for the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, because inject reads getIntent(); otherwise userId
        // would keep the previous id.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // The event carries the new userId so the fragment can reload its data for that user.
        EventBus.getDefault().post(new MessageEvent(UserDetailsFragment.UPDATE_PAGE_DATA, userId));
    }
}
