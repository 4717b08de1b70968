/*
 * Shows fixed agreement text with an agree button that opens the application screen. It registers
 * on the default EventBus in onCreate and unregisters in onDestroy, and a DO_AGENT_APPLY event
 * finishes it. Until that event arrives it stays in the back stack behind the application screen.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推广员协议，同意后进入申请页；申请成功（DO_AGENT_APPLY）后关闭
 */
@Route(path = "/app/mine/AgentPosterAgreementActivity")
public class AgentPosterAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_agent_poster_agreement);
        EventBus.getDefault().register(this);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("推广员协议");
        ((TextView) findViewById(R.id.tv_content)).setText("1. 推广员须完成实名认证并设置支付账号。\n"
                + "2. 推广员通过分享邀请新用户，按平台规则获得推广收益。\n"
                + "3. 禁止以虚假宣传、刷单等方式获取收益，违者取消推广员资格。\n"
                + "4. 推广收益计入收益余额，可按提现规则提现。");
        findViewById(R.id.tv_agree).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only navigates. This screen is not finished here, so pressing back from the
                // application returns to it until DO_AGENT_APPLY arrives.
                ARouterHelper.AgentActivity();
            }
        });
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so finish() runs on
     * whichever thread posted the event.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        if ("DO_AGENT_APPLY".equals(messageEvent.getAction())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
