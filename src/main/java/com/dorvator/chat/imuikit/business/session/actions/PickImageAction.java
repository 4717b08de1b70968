/*
 * An input-panel photo action that applies the same chat-room and mutual-follow guards as the call
 * action, then requests read access to external storage. It opens a multi-select image gallery and
 * sends each picked image to the session as its own NIM image message. Request code 188 ties the
 * gallery launch in openGallery to the handling in onActivityResult.
 */
package com.dorvator.chat.imuikit.business.session.actions;

import android.Manifest;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imuikit.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.List;

public class PickImageAction extends BaseAction {

    public PickImageAction() {
        super(R.mipmap.nim_message_photo, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        if (HeartBeatBiz.getInstance().existChatRoom()) {
            ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
            return;
        }
        if (!getContainer().chatUserModel.getUserFavorSnapshot().isMutualAttention()) {
            ToastMsg.showInfoToast("对方不是你的好友,不能使用该功能");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The host activity must be an RxAppCompatActivity for the compose cast to succeed; a
        // denied permission shows a toast and opens nothing.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(SchedulerTransformer.compose((RxAppCompatActivity) getActivity()))
                .subscribe(granted -> {
                    if (granted) {
                        openGallery();
                    } else {
                        ToastMsg.showInfoToast("权限获取失败");
                    }
                });
    }

    /**
     * Allows up to nine images with preview on, cropping off and compression on. Compression
     * matters because onActivityResult sends each item's compressed path.
     */
    private void openGallery() {
        // 多选模式
        PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .maxSelectNum(9)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored here.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each selected item becomes a separate message in list order, so picking three images
            // sends three messages.
            for (LocalMedia localMedia : selectList) {
                // The compressed path serves as both the image file and its display name, which
                // relies on compress(true) in openGallery.
                IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(),
                        new File(localMedia.getCompressPath()), localMedia.getCompressPath());
                // 发送给对方
                sendMessage(message);
            }
        }
    }
}
