/*
 * Shows a centred dialog where the user enters a diamond total and a packet count for a red packet
 * in a live room, then submits it to the server. The static show method packs the limits model and
 * room id into the arguments, which onActivityCreated reads back before building the views and
 * wiring the listeners. Each edit in either field reruns updateEdtViews, which checks the two
 * numbers against the model's limits, shows a matching error line and enables the send button only
 * when every check passes. A successful request posts an EventBus event carrying the server's
 * reply and closes the dialog.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateRedPacketModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.imentertainment.R;

import org.greenrobot.eventbus.EventBus;

public class RoomSendRedPackageWindow extends BaseDialogFragment {

    /**
     * Holds the defaults shown on open and every limit that updateEdtViews checks against; it is
     * read from the arguments.
     */
    private SystemConfigModel.RedPacket redPacket;
    /**
     * Room id sent with the create request; it comes from the arguments set in show.
     */
    private long userLiveBroadcastRoomId;

    private EditText amountEdt;
    private EditText numEdt;

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_send_red_package;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first because initViews reads redPacket. Listeners are attached last,
        // so the default values written in initViews do not trigger the watchers; initViews
        // instead calls updateEdtViews itself.
        initData();
        initViews();
        setListeners();
    }

    private void initViews(){

        amountEdt = findViewById(R.id.amountEdt);
        amountEdt.setText(redPacket.getDefaultTotalAmount() + "");

        numEdt = findViewById(R.id.numEdt);
        numEdt.setText(redPacket.getDefaultTotalNum() + "");

        // Places the cursor after the prefilled numbers so typing appends to them.
        amountEdt.setSelection(amountEdt.getText().length());
        numEdt.setSelection(numEdt.getText().length());

        updateEdtViews();
    }

    private void initData(){
        redPacket = (SystemConfigModel.RedPacket) getArguments().getSerializable(Config.INTENT_DATA);
        userLiveBroadcastRoomId = getArguments().getLong(Config.INTENT_DATA_A);
    }

    private void setListeners(){
        amountEdt.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateEdtViews();
            }
        });
        numEdt.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateEdtViews();
            }
        });
        // The close button dismisses the dialog without sending anything.
        findViewById(R.id.close).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dissmiss();
            }
        });
        findViewById(R.id.sendBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String numStr = numEdt.getText().toString();
                String amountStr = amountEdt.getText().toString();
                // Blank fields are skipped here because parseInt would throw on an empty string;
                // the range checks are not repeated, since the button is only enabled by
                // updateEdtViews.
                if (EmptyUtils.isEmpty(numStr) || EmptyUtils.isEmpty(amountStr)){
                    return;
                }
                int num = Integer.parseInt(numStr);
                int amount = Integer.parseInt(amountStr);
                ApiHelper.post().createRedPacketGame(new ReqCreateRedPacketModel(userLiveBroadcastRoomId, amount, num))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                super.onSuccess(data);
                                // Other screens get the reply under the key
                                // "LIVE_CREATE_RED_PACKET"; the dialog closes only on success.
                                EventBus.getDefault().post(new MessageEvent("LIVE_CREATE_RED_PACKET", data));
                                dissmiss();
                            }
                        });

            }
        });
    }

    /**
     * The send button is disabled first and re-enabled only in the final branch, so any failed
     * check leaves it off. Empty input hides the error line without checking anything. The count
     * is checked before the amount. For example, amount 25 and count 10 gives a per-packet value
     * of 2 by integer division, and that value is compared with getMinAmount and getMaxAmount.
     */
    private void updateEdtViews(){
        TextView errorTip = findViewById(R.id.errorTip);
        findViewById(R.id.sendBtn).setEnabled(false);
        String numStr = numEdt.getText().toString();
        String amountStr = amountEdt.getText().toString();
        if (EmptyUtils.isEmpty(numStr) || EmptyUtils.isEmpty(amountStr)){
            errorTip.setVisibility(View.GONE);
            return;
        }
        int num = Integer.parseInt(numStr);
        int amount = Integer.parseInt(amountStr);
        if (num < redPacket.getMinNum()){
            // The count is clamped into range here. setText fires the watcher, so this method runs
            // again on the clamped value before this call writes its own count message.
            numEdt.setText("" + redPacket.getMinNum());
            numEdt.setSelection(numEdt.getText().length());
            errorTip.setText("*红包数量不能少于"+redPacket.getMinNum()+"个");
            errorTip.setVisibility(View.VISIBLE);
        }else if (num > redPacket.getMaxNum()){
            numEdt.setText("" + redPacket.getMaxNum());
            numEdt.setSelection(numEdt.getText().length());
            errorTip.setText("*红包数量不能超过"+redPacket.getMaxNum()+"个");
            errorTip.setVisibility(View.VISIBLE);
        }else if (amount < redPacket.getMinTotalAmount()){
            errorTip.setText("*钻石数量不能少于"+ redPacket.getMinTotalAmount()+"钻石");
            errorTip.setVisibility(View.VISIBLE);
        }else if (amount/num < redPacket.getMinAmount()){
            errorTip.setText("*单个红包钻石数量不能少于"+ redPacket.getMinAmount()+"钻石");
            errorTip.setVisibility(View.VISIBLE);
        }else if (amount/num > redPacket.getMaxAmount()){
            errorTip.setText("*单个红包钻石数量不能超过"+ redPacket.getMaxAmount()+"钻石");
            errorTip.setVisibility(View.VISIBLE);
        }else {
            errorTip.setVisibility(View.GONE);
            findViewById(R.id.sendBtn).setEnabled(true);
        }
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
        // The dialog takes the full screen width minus 60dp.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
    }

    /**
     * Factory that stores the arguments under the same Config keys initData reads, then shows the
     * dialog with an empty tag.
     */
    public static RoomSendRedPackageWindow show(FragmentActivity activity, SystemConfigModel.RedPacket redPacket, long userLiveBroadcastRoomId){
        RoomSendRedPackageWindow infoWindow = new RoomSendRedPackageWindow();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.INTENT_DATA, redPacket);
        bundle.putLong(Config.INTENT_DATA_A, userLiveBroadcastRoomId);

        infoWindow.setArguments(bundle);
        infoWindow.show(activity.getSupportFragmentManager(), "");

        return infoWindow;
    }
}
