/*
 * Shows the promoter entry poster under a transparent title bar; one image opens a dialog and a
 * button opens the agreement page. It stays subscribed to EventBus from onCreate to onDestroy and
 * finishes itself when an application is submitted.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.dialog.AgentPosterDialog;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推广员入口
 */
@Route(path = "/app/mine/AgentPosterActivity")
public class AgentPosterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().init();
        setContentView(R.layout.activity_agent_poster);

        initView();
        initListener();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so the page receives DO_AGENT_APPLY for
        // its whole life, even while hidden behind the application pages.
        EventBus.getDefault().register(this);
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        // A transparent title background with a white back icon lets the poster show through the
        // title bar.
        titleLayout.setTitleLayoutBackground(ResUtil.getColor(R.color.transparent));
        titleLayout.setLeftImage(R.mipmap.icon_back_white_bold);
    }

    private void initListener() {
        findViewById(R.id.ivSpan4).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showAgentPosterDialog();
            }
        });

        findViewById(R.id.ivBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.AgentPosterAgreementActivity();
            }
        });
    }


    private void showAgentPosterDialog() {
        // A new dialog is built on each tap, and no reference to it is kept.
        AgentPosterDialog agentPosterDialog = new AgentPosterDialog(this);
        agentPosterDialog.show();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any action other than DO_AGENT_APPLY, which AgentActivity posts after a successful
        // submit, is ignored.
        switch (messageEvent.getAction()) {
            case "DO_AGENT_APPLY":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
