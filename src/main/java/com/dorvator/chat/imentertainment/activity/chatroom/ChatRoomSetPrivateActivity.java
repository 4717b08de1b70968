/*
 * Switches a chat room between open and private. The room's safety mode, read through isPublic,
 * decides which of the two options shows as selected. Tapping the other option calls the matching
 * server endpoint. On success, the local room, the selection, an EventBus event and the activity
 * result are all updated. The screen stays open afterwards, so the caller receives the result from
 * the last successful switch.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间权限：开放 / 私密
 */
@Route(path = "/imentertainment/chatroom/ChatRoomSetPrivateActivity")
public class ChatRoomSetPrivateActivity extends BaseActivity {

    @Autowired
    AudioLiveRoom audioLiveRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the room is read by updateViews.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.live_activity_chat_room_set_private);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("房间权限");
        findViewById(R.id.publicTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                change(true);
            }
        });
        findViewById(R.id.privateTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                change(false);
            }
        });
        updateViews();
    }

    private boolean isPublic() {
        // Any mode other than the private constant, including null, counts as public.
        return !AudioLiveRoom.ROOM_SAFETY_MODE_PRIVATE.equals(audioLiveRoom.getSafetyMode());
    }

    /**
     * Both selections come from the same check, so exactly one option is marked.
     */
    private void updateViews() {
        findViewById(R.id.publicTV).setSelected(isPublic());
        findViewById(R.id.privateTV).setSelected(!isPublic());
    }

    private void change(final boolean toPublic) {
        // Tapping the option that is already selected sends no request.
        if (toPublic == isPublic()) {
            return;
        }
        ReqBaseDataIDModel req = new ReqBaseDataIDModel(audioLiveRoom.getId());
        (toPublic ? ApiHelper.post().switchToPublic(req) : ApiHelper.post().switchToPrivate(req))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // The model is updated before updateViews so that the selection flips to
                        // the new mode.
                        audioLiveRoom.setSafetyMode(toPublic ? AudioLiveRoom.ROOM_SAFETY_MODE_PUBLIC : AudioLiveRoom.ROOM_SAFETY_MODE_PRIVATE);
                        updateViews();
                        // The payload is toPublic, so true means the room is now open.
                        EventBus.getDefault().post(new MessageEvent<>(LivePlayerBaseActivity.UPDATE_CHAT_ROOM_PRIVATE, toPublic));
                        // The screen does not finish here; each later successful switch replaces
                        // this result.
                        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, audioLiveRoom));
                    }
                });
    }
}
