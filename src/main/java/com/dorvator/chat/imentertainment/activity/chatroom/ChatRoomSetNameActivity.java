/*
 * Lets the user rename a chat room. The room arrives as a routed extra, and its current name fills
 * an input capped at 24 characters. Saving checks the trimmed text locally and then sends it to
 * the server. Only after the server accepts it does the screen update the in-memory room,
 * broadcast the new name over EventBus, return the room as its result and close.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqSetupNameModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改房间主题（与创建房间一样最多24字）
 */
@Route(path = "/imentertainment/chatroom/ChatRoomSetNameActivity")
public class ChatRoomSetNameActivity extends BaseActivity {
    /**
     * Character cap used by the input's LengthFilter and by the counter, which reads, for example,
     * "5/24".
     */
    private static final int MAX_LENGTH = 24;

    @Autowired
    AudioLiveRoom audioLiveRoom;

    private EditText inputEDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills audioLiveRoom from the launch intent, so it must run before the room is read
        // below; the caller has to pass the room extra.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_edit_data);
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("房间主题");
        titleLayout.setRightText("保存");
        titleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                save();
            }
        });
        TextView textLengthTip = findViewById(R.id.textLengthTip);
        inputEDT = findViewById(R.id.inputEDT);
        inputEDT.setHint("请输入聊天室主题");
        // TextView applies input filters to setText as well as to typing and pasting, so an
        // existing name longer than 24 characters is cut to 24 when it is loaded.
        inputEDT.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        inputEDT.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Runs on every change, including the setText below, so the counter shows the
                // loaded name's length from the start.
                textLengthTip.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // A room with no name starts with an empty box.
        inputEDT.setText(audioLiveRoom.getName() == null ? "" : audioLiveRoom.getName());
        // Puts the caret after the loaded text.
        inputEDT.setSelection(inputEDT.getText().length());
    }

    private void save() {
        // Trimming makes whitespace-only input count as empty, and the trimmed text is what gets
        // sent and stored.
        final String name = inputEDT.getText().toString().trim();
        if (name.isEmpty()) {
            ToastMsg.showInfoToast("请输入聊天室主题");
            return;
        }
        // Flagged text is rejected locally and never reaches the server.
        if (FinderUtil.hasSensitiveWords(name)) {
            ToastMsg.showInfoToast("存在敏感词");
            return;
        }
        // onError is not overridden, so a failed request leaves the screen open with the user's
        // text intact.
        ApiHelper.post().setupRoomName(new ReqSetupNameModel(audioLiveRoom.getId(), name))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // The shared room object is updated first so that the result extra below
                        // carries the new name.
                        audioLiveRoom.setName(name);
                        // Listeners watching for UPDATE_CHAT_ROOM_NAME receive the new name as the
                        // payload.
                        EventBus.getDefault().post(new MessageEvent<>(LivePlayerBaseActivity.UPDATE_CHAT_ROOM_NAME, name));
                        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, audioLiveRoom));
                        finish();
                    }
                });
    }
}
