/*
 * Lets the host pick the text for one lucky-turntable slot, either from the preset list in the
 * cached system configuration or by typing it. Both paths end in choose, which returns the text
 * under Config.INTENT_DATA and closes. Typed text is trimmed, must be non-empty and must pass the
 * sensitive-word check; preset items are returned as they are. defaultItem, the slot's current
 * text, is handed to the adapter so that the list can scroll to it.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.lucky.LuckyTableChooseTextAdapter;

/**
 * 选择幸运转盘的自定义奖项：预设文字或自己输入
 */
@Route(path = "/imentertainment/chatroom/LuckyTableChooseTextActivity")
public class LuckyTableChooseTextActivity extends BaseActivity {

    @Autowired
    String defaultItem;

    private EditText customEDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before defaultItem is passed to the adapter below.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.live_activity_lucky_table_choose_text);
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("选择奖项");
        titleLayout.setRightText("确定");
        titleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // customEDT is assigned further down, but this listener only runs on a tap, after
                // onCreate has finished.
                String text = customEDT.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastMsg.showInfoToast("请输入或选择奖项");
                } else if (FinderUtil.hasSensitiveWords(text)) {
                    ToastMsg.showInfoToast("存在敏感词");
                } else {
                    choose(text);
                }
            }
        });
        customEDT = findViewById(R.id.customEDT);

        final LuckyTableChooseTextAdapter adapter = new LuckyTableChooseTextAdapter();
        adapter.setDefaultItem(defaultItem);
        // The presets come only from the cached configuration; if nothing is cached, the list
        // stays empty and only typing works.
        SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if (systemConfigModel != null) {
            adapter.setNewData(systemConfigModel.getUserLiveBroadcastRoomGameConfig().getLuckyTurntable().getItems());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // A tapped preset is returned without the empty or sensitive-word checks.
                choose(adapter.getItem(position));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A negative position means the current text is not among the presets, so the list keeps
        // its top position.
        if (adapter.getPositionByDefaultItem() >= 0) {
            recyclerView.scrollToPosition(adapter.getPositionByDefaultItem());
        }
    }

    private void choose(String text) {
        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, text));
        finish();
    }
}
