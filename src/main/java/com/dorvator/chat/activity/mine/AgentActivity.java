/*
 * Lets a user apply to become a promoter. A server-supplied list of conditions is loaded on every
 * resume into one list, and tapping an unmet condition (status "No") opens the page that fulfils
 * it. A second list holds two fixed application reasons the user ticks, and each tick restyles the
 * submit button through onItemChecked. Submitting checks both lists again, joins the chosen
 * reasons with semicolons and sends them. On success it broadcasts DO_AGENT_APPLY, opens the
 * result page and closes.
 */
package com.dorvator.chat.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.AgentApplyConditionsAdapter;
import com.dorvator.chat.adapter.mine.AgentTypeAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.user.AgentApplyConditionsModel;
import com.dorvator.chat.commonlibs.model.user.AgentHaveTypeModel;
import com.dorvator.chat.commonlibs.model.user.ReqApplyAgentParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请推广员
 */
@Route(path = "/app/mine/AgentActivity")
public class AgentActivity extends BaseActivity implements AgentTypeAdapter.OnAgentTypeChooseListener {
    public static final String TAG = AgentActivity.class.getSimpleName();
    /**
     * Kept as a field because onItemChecked restyles it on every reason toggle.
     */
    private TextView tvApplyAgent;
    /**
     * Holds the condition list from the server; its data is read by the click handler, the
     * completeness check and submission.
     */
    private AgentApplyConditionsAdapter agentApplyConditionsAdapter;
    private AgentTypeAdapter agentTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_agent);
        initView();
    }

    private void initView() {
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("申请推广员");

        tvApplyAgent = findViewById(R.id.tvApplyAgent);
        tvApplyAgent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitApplyAgent();
            }
        });

        initApplyResultRecyclerView();
        initApplyReasonRecyclerView();
    }

    private void initApplyResultRecyclerView() {
        RecyclerView recyclerViewType = findViewById(R.id.recyclerViewType);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; rows appear only after queryApplyResult succeeds.
        agentApplyConditionsAdapter = new AgentApplyConditionsAdapter(null);
        recyclerViewType.setAdapter(agentApplyConditionsAdapter);

        agentApplyConditionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a status of exactly "No" reacts to a tap; any other status, including null,
                // is ignored. getName supplies the key that toCompletePage switches on.
                AgentApplyConditionsModel agentApplyConditionsModel = (AgentApplyConditionsModel) agentApplyConditionsAdapter.getData().get(position);
                String status = agentApplyConditionsModel.getStatus();

                if ("No".equals(status)) {
                    toCompletePage(position, agentApplyConditionsModel.getName());
                }
            }
        });
    }

    private void initApplyReasonRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        List<AgentHaveTypeModel> agentHaveTypeModels = new ArrayList<>();
        // Both fixed reasons start unchecked.
        AgentHaveTypeModel agentHaveTypeModel1 = new AgentHaveTypeModel("我有推广团队", false);
        agentHaveTypeModels.add(agentHaveTypeModel1);
        AgentHaveTypeModel agentHaveTypeModel2 = new AgentHaveTypeModel("我有网红资源", false);
        agentHaveTypeModels.add(agentHaveTypeModel2);
        agentTypeAdapter = new AgentTypeAdapter(agentHaveTypeModels);
        recyclerView.setAdapter(agentTypeAdapter);
        // The activity itself receives onItemChecked whenever a reason is toggled.
        agentTypeAdapter.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up conditions completed in the pages opened by
        // toCompletePage once the user comes back.
        initData();
    }

    private void initData() {
        queryApplyResult();
    }

    private void queryApplyResult() {
        ApiHelper.post().getAgentApplyConditions()
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<List<AgentApplyConditionsModel>>() {
                    @Override
                    public void onSuccess(List<AgentApplyConditionsModel> agentApplyConditionsModels) {
                        super.onSuccess(agentApplyConditionsModels);
                        // setNewData replaces the whole list, but the submit button style is not
                        // recomputed here, only in onItemChecked.
                        agentApplyConditionsAdapter.setNewData(agentApplyConditionsModels);
                    }
                });
    }

    /**
     * 点击去完成逻辑
     *
     * @param position
     * @param type
     */
    private void toCompletePage(int position, String type) {
        // Maps the condition name to a case index, so "fundPassword" gives 2. Any unknown name
        // keeps -1 and falls to default, doing nothing.
        int postionType = -1;
        switch (type) {
            case "mobile":
                postionType = 0;
                break;
            case "realNameCertificationStatus":
                postionType = 1;
                break;
            case "fundPassword":
                postionType = 2;
                break;
            case "rechargeAmount":
                postionType = 3;
                break;
        }

        switch (postionType) {
            // A missing mobile condition (0) opens no page here.
            case 0:
                break;
            case 1:
                ARouterHelper.RealNameAuthActivity(false);
                break;
            case 2:
                // Reads the row directly above the clicked fund-password row, which must be the
                // real-name condition for the dialog's message to fit. If that row's status is
                // "No", the user is sent to real-name auth first, otherwise to pay settings.
                AgentApplyConditionsModel model2 = agentApplyConditionsAdapter.getData().get(position - 1);
                String status2 = model2.getStatus();

                if ("No".equals(status2)) {
                    DialogPretty.getInstance().showAlertDialog("为了您的资金安全，请先进行实名认证", "去认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ARouterHelper.RealNameAuthActivity(true);
                        }
                    }, "取消", null);
                } else {
                    ARouterHelper.PaySettingUnBindActivity();
                }
                break;
            case 3:
                ARouterHelper.AssetsChargeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChecked(int position, int checkedSize) {
        Log.e(TAG, "onItemChecked: -----------isAllConditionComplete--------------" + isAllConditionComplete() + "-------------checkedSize--------" + checkedSize);
        // checkedSize is the reason count passed by the adapter. The highlighted style needs a
        // non-empty condition list with no "No" status and at least one reason. Only colors
        // change, so submitApplyAgent still enforces both rules.
        if (isAllConditionComplete() && checkedSize != 0) {
            tvApplyAgent.setBackgroundResource(R.drawable.bg_ffa96a_ff38b6_corners_5dp);
            tvApplyAgent.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvApplyAgent.setBackgroundResource(R.drawable.bg_e5e5e5_corners_5dp);
            tvApplyAgent.setTextColor(getResources().getColor(R.color.c_aaaaaa));
        }
    }

    private boolean isAllConditionComplete() {
        List<AgentApplyConditionsModel> agentApplyConditionsModels = agentApplyConditionsAdapter.getData();
        // An empty list, for example before the first query returns, counts as incomplete.
        if (agentApplyConditionsModels.size() == 0) return false;
        for (int i = 0; i < agentApplyConditionsModels.size(); i++) {
            if ("No".equals(agentApplyConditionsModels.get(i).getStatus())) {
                return false;
            }
        }
        return true;
    }

    private void submitApplyAgent() {
        List<AgentApplyConditionsModel> agentApplyConditionsModels = agentApplyConditionsAdapter.getData();

        // Stops at the first unmet condition in list order and names it by its description in the
        // toast.
        for (AgentApplyConditionsModel mode : agentApplyConditionsModels) {
            if ("No".equals(mode.getStatus())) {
                ToastMsg.showInfoToast("请先完成" + mode.getDescription());
                return;
            }
        }

        if (agentTypeAdapter.getSelectModel().size() == 0) {
            ToastMsg.showInfoToast("请至少选择一个申请理由");
            return;
        }

        List<AgentHaveTypeModel> selectModelList = agentTypeAdapter.getSelectModel();
        StringBuilder reasons = new StringBuilder();
        // Joins reasons with ";" and no trailing separator: with reasons A and B selected the
        // string is "A;B", and with only A it is "A".
        for (int i = 0; i < selectModelList.size(); i++) {
            if (i == selectModelList.size() - 1) {
                reasons.append(selectModelList.get(i).getAgentReason());
            } else reasons.append(selectModelList.get(i).getAgentReason()).append(";");

        }
        Log.e("submitApplyAgent", "submitApplyAgent: -----------:" + reasons.toString());
        ApiHelper.post().getSubmitAgentApply(new ReqApplyAgentParams(reasons.toString()))
                .compose(SchedulerTransformer.transformer(AgentActivity.this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // AgentPosterActivity finishes on DO_AGENT_APPLY, so the entry page closes
                        // too; then the result page opens with state "Applied" and this page
                        // closes.
                        EventBus.getDefault().post(new MessageEvent("DO_AGENT_APPLY"));
                        ARouterHelper.AgentResultActivity("Applied");
                        AgentActivity.this.finish();
                    }
                });
    }
}
