/*
 * Shows a lucky-turntable dialog for a chat room, built from a GameDetailModel, the caller's
 * master flag and an optional earlier result passed in the arguments Bundle. Non-master users
 * confirm a diamond payment and send a run request, while the master's button posts a close event
 * instead. The wheel only spins when a result arrives, either in the arguments or later through
 * notifyTurntableGameResult. When the wheel's end callback fires, the prize message is shown and a
 * 10-second timer dismisses the dialog. Destroying the dialog posts a dismiss event on EventBus
 * and clears pending timers.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqRunGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RespTurntableGameResultModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.TurnItemModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.turn.TurnAwardView;
import com.dorvator.chat.imentertainment.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RoomTurnWindow extends BaseDialogFragment {
    private TurnAwardView turnAwardView;
    private TextView openTextView;

    /**
     * Carries the wheel's item list, the payment amount and the initiator snapshot. Every view
     * update and prize lookup reads it, so it must be set by initData before anything else runs.
     */
    private GameDetailModel gameDetailModel;
    /**
     * Stays null until a spin result exists. The wheel's end callback reads it, so it must be
     * assigned before startRotate is called.
     */
    private RespTurntableGameResultModel turntableGameResultModel;
    private boolean isMaster;
    /**
     * Holds the auto-dismiss timer so that onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_turn;
    }

    /**
     * The order matters: views are looked up first, the arguments are read next, then listeners
     * are attached to those views, and finally updateViews renders from the loaded data.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        initListener();
        updateViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Other components learn of the close through this event, which is posted whether the user
        // closed the dialog, the timer fired or the master ended the game.
        EventBus.getDefault().post(new MessageEvent("TURN_POPWINDOW_DISMISS"));
        disposables.clear();
        super.onDestroy();
    }

    private void initViews() {
        turnAwardView = (TurnAwardView) findViewById(R.id.turnAwardView);
        openTextView = (TextView) findViewById(R.id.open);
    }


    private void initData() {
        gameDetailModel = (GameDetailModel) getArguments().getSerializable(Config.INTENT_DATA);
        // The instanceof check also rejects a missing or null extra, which leaves
        // turntableGameResultModel null and puts the dialog in the waiting state.
        if (getArguments().getSerializable(Config.INTENT_DATA_B) instanceof RespTurntableGameResultModel) {
            turntableGameResultModel = (RespTurntableGameResultModel) getArguments().getSerializable(Config.INTENT_DATA_B);
        }
        isMaster = getArguments().getBoolean(Config.INTENT_DATA_A, false);
    }

    private void initListener() {
        findViewById(R.id.close).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dissmiss();
            }
        });
        openTextView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The master ends the game instead of paying. The 200 ms delay posts the close
                // event first, then dismisses the dialog shortly after.
                if (isMaster) {
                    EventBus.getDefault().post(new MessageEvent("LUCKY_TURN_TABLE_CLOSE"));
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dissmiss();
                        }
                    },200L);
                }else{
                    startLuckTurntable();
                }
            }
        });
        // A tap on the wheel acts like the open button, but only while that button is selected,
        // which updateOpenView ties to its enabled state. Once a spin is requested or playing,
        // further taps are ignored.
        turnAwardView.setListener(new TurnAwardView.TurnAwardListener() {
            @Override
            public void end() {
                updateTurnEndView(turntableGameResultModel);
            }

            @Override
            public void start() {
                if(openTextView.isSelected() && !isMaster){
                    startLuckTurntable();
                }
            }
        });
    }

    /**
     * Nothing is sent until the user confirms the dialog that states the diamond cost. Cancelling
     * does nothing.
     */
    private void startLuckTurntable() {
        DialogPretty.getInstance().showAlertDialog("大转盘将消耗你" +
                gameDetailModel.getInfo().getPaymentLipoAmount() + "钻石，是否继续", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startLuckTurntableWrap();
            }
        }, "取消", null);
    }

    private void startLuckTurntableWrap() {
        // The button is disabled before the request so a second tap cannot send another one.
        // Success leaves it disabled because the spin itself starts only when
        // notifyTurntableGameResult delivers a result. Failure re-enables it so the user can
        // retry.
        updateOpenView(false);
        ApiHelper.post().runLuckyTurntable(new ReqRunGameModel(gameDetailModel.getId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        updateOpenView(true);
                    }
                });
    }


    private void updateViews() {
        // The wheel is filled with all items first. A known result then replaces this with the
        // winning position in updateTurnStartViews.
        turnAwardView.updateTurnAwardView(gameDetailModel.getInfo().getItems());

        if (turntableGameResultModel == null) {
//未开始
//等待
            updateTurnWaitView(gameDetailModel);
        } else {
            //已开始
            updateTurnStartViews();
        }
    }

    /**
     * Entry point for a result that arrives while the dialog is open. Storing the result first
     * matters, because the wheel's end callback later reads this field to build the prize message.
     */
    public void notifyTurntableGameResult(RespTurntableGameResultModel turntableGameResultModel) {
        this.turntableGameResultModel = turntableGameResultModel;
        updateTurnStartViews();
    }

    private void updateTurnStartViews() {
        updateTurnPlayingView(turntableGameResultModel);
        // The target index is handed to the wheel before startRotate, so the rotation stops on the
        // winning item.
        turnAwardView.updateTurnAwardView(getRewardPosition(turntableGameResultModel));

        turnAwardView.startRotate();
    }

    private void updateTurnWaitView(GameDetailModel gameDetailModel) {
        String nickName = gameDetailModel.getUserSnapshot().getNickname();

        // Long nicknames are passed through parseLimit with a limit of 5 before they are embedded
        // in the HTML message.
        nickName = ParseUtils.getInstance().parseLimit(nickName, 5);

        GlideManger.loadAvatar((ImageView) findViewById(R.id.avatar_image), gameDetailModel.getUserSnapshot().getAvatarUrl());

        Spanned value = Html.fromHtml("<font color=\"#F42158\">" + nickName + "</font>发起了幸运转盘，开启转盘需要支付<font color=\"#F42158\">" +
                gameDetailModel.getInfo().getPaymentLipoAmount() + "</font>钻石");
        setText(R.id.message, value);
        updateOpenView(true);
    }

    private void updateTurnPlayingView(RespTurntableGameResultModel resultModel) {
        String nickName = resultModel.getUserSnapshot().getNickname();
        nickName = ParseUtils.getInstance().parseLimit(nickName, 5);

        GlideManger.loadAvatar((ImageView) findViewById(R.id.avatar_image), resultModel.getUserSnapshot().getAvatarUrl());

        Spanned value = Html.fromHtml("<font color=\"#F42158\">" + nickName + "</font>开启了幸运转盘");
        setText(R.id.message, value);
        // While the wheel is spinning the button is disabled and unselected, so neither the button
        // nor the wheel accepts new taps.
        updateOpenView(false);
    }

    private void updateTurnEndView(RespTurntableGameResultModel resultModel) {
        String nickName = resultModel.getUserSnapshot().getNickname();
        nickName = ParseUtils.getInstance().parseLimit(nickName, 5);

        GlideManger.loadAvatar((ImageView) findViewById(R.id.avatar_image), resultModel.getUserSnapshot().getAvatarUrl());

        // A positive amount means a diamond prize. A result title with no matching item gives -1,
        // and a matched item worth 0 also takes the non-coin branch, which names the prize title
        // for the room owner to fulfil.
        int rewardCoin = getRewardCoin(resultModel, gameDetailModel);
        Spanned value;
        if (rewardCoin > 0) {
            value = Html.fromHtml("恭喜<font color=\"#F42158\">" + nickName + "</font>获得<font color=\"#F42158\">" + rewardCoin + "钻石</font>");
        } else {
            value = Html.fromHtml("恭喜<font color=\"#F42158\">" + nickName + "</font>抽到了<font color=\"#F42158\">" + resultModel.getTitle() + "</font>，请房主兑现");
        }
        setText(R.id.message, value);
        // Closes the dialog on its own 10 seconds after the wheel stops.
        startTimer();
    }

    /**
     * A static variant that builds the same outcome as a chat system message, without needing a
     * dialog instance. It uses the same coin-or-title choice as updateTurnEndView.
     */
    public static Spanned getSystemMessage(RespTurntableGameResultModel resultModel, GameDetailModel gameDetailModel) {
        String nickName = resultModel.getUserSnapshot().getNickname();
        nickName = ParseUtils.getInstance().parseLimit(nickName, 5);

        int rewardCoin = getRewardCoin(resultModel, gameDetailModel);

        Spanned value;
        if (rewardCoin > 0) {
            value = Html.fromHtml("幸运转盘开启结果，" + nickName + "获得<font color=\"#BD4FFF\">" + rewardCoin + "钻石</font>");
        } else {
            value = Html.fromHtml("幸运转盘开启结果，请房主为" + nickName + "表演<font color=\"#BD4FFF\">" + resultModel.getTitle() + "</font>");
        }
        return value;
    }

    /**
     * Returns the index of the first item whose title matches the result title, ignoring case. For
     * items titled "A", "10 coins", "B" and a result title "10 COINS", it returns 1. An empty
     * title, or a title with no match, falls back to index 0.
     */
    private int getRewardPosition(RespTurntableGameResultModel data) {
        if (EmptyUtils.isEmpty(data.getTitle())) {
            return 0;
        } else {
            int rewardPosition = 0;
            List<TurnItemModel> items = gameDetailModel.getInfo().getItems();
            for (int i = 0; i < items.size(); i++) {
                if (data.getTitle().equalsIgnoreCase(items.get(i).getTitle())) {
                    rewardPosition = i;
                    break;
                }
            }
            return rewardPosition;
        }
    }

    /**
     * Scans the items in order and returns the coin value of the first title match, ignoring case.
     * It returns -1 when no item matches.
     */
    private static int getRewardCoin(RespTurntableGameResultModel data,
                                     GameDetailModel gameDetailModel) {
        int result = -1;
        List<TurnItemModel> items = gameDetailModel.getInfo().getItems();
        for (TurnItemModel itemModel : items) {
            if (data.getTitle().equalsIgnoreCase(itemModel.getTitle())) {
                return itemModel.getLipoCoin();
            }
        }
        return result;
    }

    public void updateOpenView(boolean isEnable) {
        if(isEnable){
            if (isMaster) {
                setText(R.id.open, "终止游戏");
            } else {
                setText(R.id.open, "开启转盘");
            }
        }else{
            setText(R.id.open, "已开启");
        }
        // The selected state mirrors the enabled state because the wheel's start callback checks
        // isSelected to decide whether a tap may start a spin.
        openTextView.setEnabled(isEnable);
        openTextView.setSelected(isEnable);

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
    public boolean cancelable() {
        return true;
    }


    private void startTimer() {
        // The timer is bound to the DESTROY event and also kept in disposables, so it cannot call
        // dissmiss after the fragment is destroyed.
        Disposable disposable = Observable.timer(10, TimeUnit.SECONDS).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                dissmiss();
            }
        });
        disposables.add(disposable);
    }

    public static RoomTurnWindow show(FragmentActivity activity, GameDetailModel gameDetailModel, boolean isMaster, RespTurntableGameResultModel turntableGameResultModel) {
        RoomTurnWindow infoWindow = new RoomTurnWindow();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.INTENT_DATA, gameDetailModel);
        // The master flag is stored as a Serializable Boolean and read back with getBoolean, which
        // defaults to false when the flag is absent.
        bundle.putSerializable(Config.INTENT_DATA_A, isMaster);
        // A null result is allowed here; initData then treats the game as not yet started.
        bundle.putSerializable(Config.INTENT_DATA_B, turntableGameResultModel);
        infoWindow.setArguments(bundle);
        infoWindow.show(activity.getSupportFragmentManager(), "");
        return infoWindow;
    }

}
