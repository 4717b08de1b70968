/*
 * Tab bar that keeps tourist users on the first tab. For a tourist, choosing any other index opens
 * the mobile login screen instead of switching tabs; users who are not tourists switch normally.
 */
package com.dorvator.chat.activity.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;

/**
 * 重写TabLayout点击事件
 */
public class CommonTabLayoutEx extends CommonTabLayout {

    public CommonTabLayoutEx(@NonNull Context context) {
        super(context);
    }

    public CommonTabLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        if (!LoginBiz.isTourist()) {
            super.setCurrentTab(currentTab);
        } else {
            // Tourists can still reach index 0. For any other index the current tab stays
            // unchanged and only the login screen is opened.
            if (currentTab != 0) {
                ARouterHelper.LoginMobileActivity();
            } else {
                super.setCurrentTab(currentTab);
            }
        }
    }
}
