/*
 * Maps the injected status string to a status title, a description and one action button. The
 * button's action depends on the same status: reapply, open the web management page with a fresh
 * token, or close. An unknown or missing status shows its own text but closes the screen the same
 * way as Applied.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

/**
 * 推广员申请结果：Applied 审核中，Rejected 未通过（可重新申请），Approved/Enable 已通过（进入管理平台）
 */
@Route(path = "/app/mine/AgentResultActivity")
public class AgentResultActivity extends BaseActivity {

    /**
     * Compared case-sensitively against fixed status names; any other value falls to the default
     * branch.
     */
    @Autowired
    String AgentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_agent_result);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("申请推广员");
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvAction = findViewById(R.id.tv_action);
        // A switch on a null String throws, so null becomes an empty string, which takes the
        // default branch.
        final String status = AgentStatus == null ? "" : AgentStatus;
        switch (status) {
            case "Applied":
                tvStatus.setText("审核中");
                tvDesc.setText("您的推广员申请已提交，请耐心等待审核");
                tvAction.setText("我知道了");
                break;
            case "Rejected":
                tvStatus.setText("审核未通过");
                tvDesc.setText("很遗憾，您的推广员申请未通过审核");
                tvAction.setText("重新申请");
                break;
            // Two statuses share one outcome, both here and in the click handler below.
            case "Approved":
            case "Enable":
                tvStatus.setText("审核通过");
                tvDesc.setText("恭喜您成为推广员");
                tvAction.setText("进入推广员管理平台");
                break;
            default:
                tvStatus.setText("暂无推广员资格");
                tvDesc.setText("如有疑问请联系客服");
                tvAction.setText("我知道了");
                break;
        }
        tvAction.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Example: Rejected opens AgentPosterActivity and closes this screen, while
                // Applied, an unknown value or an empty status just closes it.
                if ("Rejected".equals(status)) {
                    ARouterHelper.AgentPosterActivity();
                    finish();
                } else if ("Approved".equals(status) || "Enable".equals(status)) {
                    // This screen stays open while the token request runs and after the web page
                    // opens.
                    openAgentHome();
                } else {
                    finish();
                }
            }
        });
    }

    private void openAgentHome() {
        // A fresh token is fetched on each tap and appended directly to the agent page base URL.
        ApiHelper.post().getToken()
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A null or empty token shows an error toast instead of opening the page
                        // without it.
                        if (EmptyUtils.isNotEmpty(data)) {
                            ARouterHelper.WebViewActivity(ApiHelper.getAgentH5Url() + data);
                        } else {
                            ToastMsg.showErrorToast("进入推广员管理平台失败，请稍后再试！");
                        }
                    }
                });
    }
}
