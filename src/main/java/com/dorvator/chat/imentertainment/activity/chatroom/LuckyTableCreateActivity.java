/*
 * Builds a lucky-turntable game for a room and creates it on the server. The system configuration,
 * taken from the SharedPreferences cache or fetched and then cached, supplies the fixed prize
 * items, three per row. It also supplies a batch of random text items, two per row, which can be
 * redrawn. Tapping a text item remembers it in editingText and opens LuckyTableChooseTextActivity,
 * so that onActivityResult can swap in the chosen text. create sends the fixed items with their
 * coin values and the text items with zero, then returns a RoomGameStartModel for the new game id.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateLuckyTableModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.TurnInfoModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.TurnItemModel;
import com.dorvator.chat.commonlibs.model.common.LuckyItemModel;
import com.dorvator.chat.commonlibs.model.common.LuckyTurntableModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.lucky.LuckyTableFixTextAdapter;
import com.dorvator.chat.imentertainment.adapter.lucky.LuckyTableTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建幸运转盘：固定的钻石奖项加上房主选的自定义奖项
 */
@Route(path = "/imentertainment/chatroom/LuckyTableCreateActivity")
public class LuckyTableCreateActivity extends BaseActivity {

    @Autowired
    long userLiveBroadcastRoomId;

    /**
     * Stays null until the configuration arrives; until then, create and the redraw button do
     * nothing.
     */
    private LuckyTurntableModel luckyTurntableModel;
    private final LuckyTableFixTextAdapter fixTextAdapter = new LuckyTableFixTextAdapter();
    private final LuckyTableTextAdapter textAdapter = new LuckyTableTextAdapter();
    /** The slot being edited in LuckyTableChooseTextActivity. */
    private String editingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.live_activity_lucky_table_create);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("幸运转盘");

        RecyclerView fixRecyclerView = findViewById(R.id.fixRecyclerView);
        fixRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        fixRecyclerView.setAdapter(fixTextAdapter);
        RecyclerView textRecyclerView = findViewById(R.id.textRecyclerView);
        textRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        textRecyclerView.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before opening the chooser; onActivityResult uses it to find the slot
                // to replace.
                editingText = textAdapter.getItem(position);
                // Passes the slot's current text as the chooser's default item; onActivityResult
                // only handles results carrying REQUEST_CODE_LuckyTableChooseTextActivity.
                ARouterHelper.LuckyTableChooseTextActivity(editingText);
            }
        });
        findViewById(R.id.anotherBatchTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (luckyTurntableModel != null) {
                    // Replaces every text item, including any the user has already edited.
                    textAdapter.setNewData(luckyTurntableModel.getRandomItems());
                }
            }
        });
        findViewById(R.id.createTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                create();
            }
        });

        // The network is used only when nothing is cached; if that request fails, the model stays
        // null.
        SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if (systemConfigModel != null) {
            updateViews(systemConfigModel);
        } else {
            ApiHelper.post().systemConfiguration()
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<SystemConfigModel>() {
                        @Override
                        public void onSuccess(SystemConfigModel data) {
                            SPUtils.getInstance().put("SP_SYSTEM_CONFIG_MODEL", data);
                            updateViews(data);
                        }
                    });
        }
    }

    private void updateViews(SystemConfigModel systemConfigModel) {
        luckyTurntableModel = systemConfigModel.getUserLiveBroadcastRoomGameConfig().getLuckyTurntable();
        // Replaces a missing item list with an empty one before the adapters read from the model.
        if (luckyTurntableModel.getItems() == null) {
            luckyTurntableModel.setItems(new ArrayList<String>());
        }
        fixTextAdapter.setNewData(luckyTurntableModel.getFixedItems());
        textAdapter.setNewData(luckyTurntableModel.getRandomItems());
    }

    private void create() {
        if (luckyTurntableModel == null) {
            return;
        }
        List<TurnItemModel> items = new ArrayList<>();
        // Fixed items go first and text items after, in the order shown on screen.
        for (LuckyItemModel fixed : fixTextAdapter.getData()) {
            // The coin value is narrowed to int for TurnItemModel.
            items.add(item(fixed.getTitle(), (int) fixed.getLipoCoin()));
        }
        for (String text : textAdapter.getData()) {
            // Text items carry zero coins.
            items.add(item(text, 0));
        }
        TurnInfoModel info = new TurnInfoModel();
        info.setItems(items);
        ApiHelper.post().createLuckyTableGame(new ReqCreateLuckyTableModel(userLiveBroadcastRoomId, info))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        RoomGameStartModel model = new RoomGameStartModel();
                        // The server's reply is the new game's id.
                        model.setId(data);
                        model.setType(RoomGameStartModel.TYPE_LUCKY_TURN_TABLE);
                        model.setvTypeText(RoomGameStartModel.TEXT_LUCKY_TURN_TABLE);
                        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, model));
                        finish();
                    }
                });
    }

    private static TurnItemModel item(String title, int lipoCoin) {
        TurnItemModel item = new TurnItemModel();
        item.setTitle(title);
        item.setLipoCoin(lipoCoin);
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, other request codes and results with no data.
        if (resultCode != RESULT_OK || requestCode != ARouterHelper.REQUEST_CODE_LuckyTableChooseTextActivity || data == null) {
            return;
        }
        String text = data.getStringExtra(Config.INTENT_DATA);
        // Empty text, or text equal to the edited slot's text ignoring case, changes nothing. For
        // example, editing "Sing" and choosing "sing" leaves the slot as it was.
        if (EmptyUtils.isEmpty(text) || text.equalsIgnoreCase(editingText)) {
            return;
        }
        // A non-negative position means another slot already holds this text, so the duplicate is
        // refused.
        if (textAdapter.getPositionByOriginStr(text) >= 0) {
            ToastMsg.showInfoToast("该奖项已存在");
            return;
        }
        // Swaps the remembered slot's text for the newly chosen text.
        textAdapter.replaceText(editingText, text);
    }
}
