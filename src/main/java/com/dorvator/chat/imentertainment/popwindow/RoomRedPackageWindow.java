/*
 * Shows a red-packet dialog where a user can claim the packet or see what they received, and where
 * the room master can see who claimed it. show() puts the packet model, master flag and user id
 * into the arguments. onActivityCreated then creates the list adapter, reads the arguments and
 * renders the first state, and finally wires the buttons. The dialog has four layouts, and each
 * update method makes exactly one of them visible. Destroying the dialog posts a dismiss event on
 * the default EventBus.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GamePlayerModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqGameMemberModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqQueryGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqRunGameModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.RoomRedPackageResultAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间红包对话框
 */
public class RoomRedPackageWindow extends BaseDialogFragment {

    /**
     * The packet being shown; its id keys every network request in this dialog.
     */
    private GameDetailModel gameDetailModel;
    private boolean isMasterActivity;
    private RoomRedPackageResultAdapter resultAdapter;
    /**
     * The current user's id, matched against entries in the receive list. It is 0 if the argument
     * is missing, since getLong defaults to 0.
     */
    private long myUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_red_package;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews must come first: initData triggers updateViews, whose callbacks may reach
        // updateReceiveList, which uses resultAdapter.
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void onDestroy() {
        // Posted on every destroy, whichever way the dialog was closed.
        EventBus.getDefault().post(new MessageEvent("RED_PACKET_POPWINDOW_DISMISS"));
        super.onDestroy();
    }

    private void initViews() {
        RecyclerView receiveRecyclerView = (RecyclerView) findViewById(R.id.receiveRecyclerView);
        receiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultAdapter = new RoomRedPackageResultAdapter();

        receiveRecyclerView.setAdapter(resultAdapter);
    }

    private void initData() {
        this.gameDetailModel = (GameDetailModel) getArguments().getSerializable(Config.INTENT_DATA);
        this.isMasterActivity = getArguments().getBoolean(Config.INTENT_DATA_A, false);
        this.myUserId = getArguments().getLong(Config.INTENT_DATA_B);
        updateViews();
    }

    private void setListeners() {
        findViewById(R.id.close).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dissmiss();
            }
        });
        // Shown only to the room master (see updateReceive). It switches to the list layout and
        // reloads it.
        findViewById(R.id.watchReceiveList).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateReceiveList();
            }
        });
        // Claim flow: runRedPacket claims the packet, then the receive list is fetched to find how
        // much this user got. The master then sees the claimers list, and other users see the
        // success layout with their amount. A failed claim shows the request's error message in
        // the fail layout.
        findViewById(R.id.receiveBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //领取
                ApiHelper.post().runRedPacket(new ReqRunGameModel(gameDetailModel.getId()))
                        .compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);

                        //领取红包成功，查询列表
                        ApiHelper.post().getRedPacketReceiveList(new ReqQueryGameModel(gameDetailModel.getId())).compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<PageModel<GameDetailModel>>() {
                                    @Override
                                    public void onSuccess(PageModel<GameDetailModel> data) {
                                        super.onSuccess(data);

                                        if (isMasterActivity) {
                                            updateReceiveList();
                                        } else {
                                            updateReceiveSuccess(getReceiveAmount(data.getContent()));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        updateReceiveFail(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 我的红包金额
     */
    public int getReceiveAmount(List<GameDetailModel> models) {
        // Returns -1 for an empty list and when no entry has myUserId; otherwise it returns the
        // first matching entry's amount. For example, entries (user 5, amount 20) and (user 7,
        // amount 3) with myUserId 7 give 3.
        if (EmptyUtils.isEmpty(models)) return -1;
        for (GameDetailModel model : models) {
            if (model.getUserId() == myUserId) {
                return model.getInfo().getAmount();
            }
        }
        return -1;
    }

    private void updateViews() {
        // The avatar and title are bound before the expiry check, so they appear in every state,
        // including the expired one.
        GlideManger.loadAvatar((ImageView) findViewById(R.id.avatarImg), gameDetailModel.getUserSnapshot().getAvatarUrl());
        setText(R.id.nameTV, gameDetailModel.getUserSnapshot().getNickname() + "的红包");

        //判断红包是否过期
        if (StringUtils.calculateTimeInSecond(gameDetailModel.getCreationTime()) > 30) {
            updateReceiveFail("红包已失效");
            return;
        }

        //已领取过红包，显示领取红包详情页面
        ApiHelper.post().getRedPacketReceiveList(new ReqQueryGameModel(gameDetailModel.getId())).compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<PageModel<GameDetailModel>>() {
                    @Override
                    public void onSuccess(PageModel<GameDetailModel> data) {
                        super.onSuccess(data);

                        int receiveAmount = getReceiveAmount(data.getContent());
                        // Zero and the -1 "not found" result both count as not yet claimed.
                        if (receiveAmount <= 0) {
                            //未领取，显示领取红包的页面
                            updateReceive();
                        } else {
                            if (isMasterActivity) {
                                //如果是房主，查询领取列表
                                updateReceiveList();
                            } else {
                                //领取成功页面
                                updateReceiveSuccess(receiveAmount);
                            }
                        }
                    }
                });
    }

    /**
     * 显示领取红包的页面
     */
    private void updateReceive() {
        findViewById(R.id.receiveRedPackageLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.receiveSuccessLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveFailLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveListLayout).setVisibility(View.GONE);
        // The link to the claimers list appears only for the room master.
        if (isMasterActivity) {
            findViewById(R.id.watchReceiveList).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.watchReceiveList).setVisibility(View.GONE);
        }
    }

    /**
     * 更新领取成功
     */
    private void updateReceiveSuccess(int receiveAmount) {
        findViewById(R.id.receiveRedPackageLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveSuccessLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.receiveFailLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveListLayout).setVisibility(View.GONE);

        // The amount is shown as a bare number with no unit.
        setText(R.id.receiveAmountTV, receiveAmount + "");
    }


    /**
     * 领取失败
     */
    private void updateReceiveFail(String errorMsg) {
        findViewById(R.id.receiveRedPackageLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveSuccessLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveFailLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.receiveListLayout).setVisibility(View.GONE);

        // The text comes either from the local expiry check or from the claim request's error.
        TextView receiveFailTV = (TextView) findViewById(R.id.receiveFailTV);
        receiveFailTV.setText(errorMsg);
    }

    /**
     * 显示红包领取列表
     */
    private void updateReceiveList() {
        findViewById(R.id.receiveRedPackageLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveSuccessLayout).setVisibility(View.GONE);
        findViewById(R.id.receiveFailLayout).setVisibility(View.GONE);
        // The list layout is shown before the request returns, so at first it displays whatever
        // the adapter already holds.
        findViewById(R.id.receiveListLayout).setVisibility(View.VISIBLE);

        //查询红包领取列表
        ApiHelper.post().gameMember(new ReqGameMemberModel(gameDetailModel.getId())).compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<PageModel<GamePlayerModel>>() {
                    @Override
                    public void onSuccess(PageModel<GamePlayerModel> data) {
                        super.onSuccess(data);

                        // An empty or missing result leaves the adapter's previous rows in place
                        // instead of clearing them.
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            resultAdapter.setNewData(data.getContent());
                        }
                    }
                });
    }

    @Override
    public int getAnimStyle() {
        return R.style.alpha_in_alpha_out_anim_style;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean enableBackgroundDark() {
        return false;
    }

    @Override
    public int getWidth() {
        // The width leaves 30dp on each side. getHeight is not overridden here, so
        // BaseDialogFragment decides the height.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
    }

    /**
     * Returns the dialog so the caller can keep a handle to it. The user id passed here is what
     * getReceiveAmount matches against.
     */
    public static RoomRedPackageWindow show(FragmentActivity activity, GameDetailModel gameDetailModel, long userId, boolean isMasterActivity) {
        RoomRedPackageWindow infoWindow = new RoomRedPackageWindow();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.INTENT_DATA, gameDetailModel);
        bundle.putBoolean(Config.INTENT_DATA_A, isMasterActivity);
        bundle.putLong(Config.INTENT_DATA_B, userId);
        infoWindow.setArguments(bundle);
        infoWindow.show(activity.getSupportFragmentManager(), "");
        return infoWindow;
    }
}
