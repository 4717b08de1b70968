/*
 * Shows a live room's name, privacy mode and cover, and lets them be changed. Name and privacy are
 * edited on other screens, whose results replace the whole audioLiveRoom. The cover is picked from
 * the gallery, uploaded, and registered with the server, then stored locally and broadcast.
 * updateViews redraws from audioLiveRoom after each change, and finish hands the latest copy back
 * to the caller.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqSetupCoverModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 房间设置：封面、主题、开放/私密
 */
@Route(path = "/imentertainment/chatroom/ChatRoomSetActivity")
public class ChatRoomSetActivity extends BaseActivity {
    /**
     * Request code for the gallery pick, kept apart from the ARouterHelper codes handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_COVER = 188;

    /**
     * Must be non-null by the time updateViews runs in onCreate, since it is read without a check.
     */
    @Autowired
    AudioLiveRoom audioLiveRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.live_activity_chat_room_set);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("房间设置");
        findViewById(R.id.nameLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.ChatRoomSetNameActivity(audioLiveRoom);
            }
        });
        findViewById(R.id.privateLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.ChatRoomSetPrivateActivity(audioLiveRoom);
            }
        });
        findViewById(R.id.coverLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the gallery for images only, with a 1:1 crop and compression turned on, so
                // the result carries a compressed file path.
                PictureSelector.create(ChatRoomSetActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .enableCrop(true)
                        .forResult(REQUEST_CODE_COVER);
            }
        });
        updateViews();
    }

    private void updateViews() {
        ((TextView) findViewById(R.id.nameTV)).setText(audioLiveRoom.getName());
        ((TextView) findViewById(R.id.privateTV)).setText(
                AudioLiveRoom.ROOM_SAFETY_MODE_PRIVATE.equals(audioLiveRoom.getSafetyMode()) ? "私密" : "开放");
        GlideManger.load((ImageView) findViewById(R.id.coverIV), audioLiveRoom.getCoverPictureUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == ARouterHelper.REQUEST_CODE_ChatRoomSetNameActivity
                || requestCode == ARouterHelper.REQUEST_CODE_ChatRoomSetPrivateActivity) {
            // Both sub-screens return the whole updated room under INTENT_DATA, and that object
            // replaces the local copy.
            audioLiveRoom = (AudioLiveRoom) data.getSerializableExtra(Config.INTENT_DATA);
            updateViews();
        } else if (requestCode == REQUEST_CODE_COVER) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            // Only the first picked image is uploaded.
            if (!media.isEmpty()) {
                uploadCover(media.get(0).getCompressPath());
            }
        }
    }

    private void uploadCover(String path) {
        // The loading toast stays up until the server confirms the cover or the upload reports an
        // error.
        ToastLoading.showActivityLoading("正在上传中...");
        UploadAvatarBiz.uploadOss(path, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // The uploaded file's URL is applied locally only after the server accepts it for
                // this room id.
                ApiHelper.post().setupRoomCoverPicture(new ReqSetupCoverModel(audioLiveRoom.getId(), url))
                        .compose(SchedulerTransformer.transformer(ChatRoomSetActivity.this))
                        .subscribe(new RetrofitCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                ToastLoading.closeActivityLoading();
                                audioLiveRoom.setCoverPictureUrl(url);
                                updateViews();
                                // Other screens learn of the new cover through this event, which
                                // carries the URL.
                                EventBus.getDefault().post(new MessageEvent<>(LivePlayerBaseActivity.UPDATE_COVER_IMG, url));
                            }
                        });
            }

            @Override
            public void onError(String errorMsg) {
                // The UI work is posted to the main thread before it touches any views.
                ThreadUtils.runOnUiThread(() -> {
                    ToastLoading.closeActivityLoading();
                    ToastMsg.showErrorToast(errorMsg);
                });
            }
        });
    }

    @Override
    public void finish() {
        // The result is set before super.finish, so the caller always gets RESULT_OK with the
        // current room, whether or not anything changed.
        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, audioLiveRoom));
        super.finish();
    }
}
