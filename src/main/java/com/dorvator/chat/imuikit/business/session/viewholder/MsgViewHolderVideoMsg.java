/*
 * Renders a shared video as a card holding the author's avatar, a shortened nickname and the video
 * thumbnail, with a bubble background chosen by message direction. The card is filled only when
 * the attachment is a VideoMsgAttachment that has a VideoShowModel. Tapping the play icon first
 * asks the server whether the media is still valid. It then opens the single-video player or shows
 * an expired-content error.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MediaInfoModel;
import com.dorvator.chat.commonlibs.model.attachment.VideoMsgAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderVideoMsg extends MsgViewHolderBase {

    protected TextView nameTV;
    protected ImageView avatarImg,videoImg,videoPlay;
    protected LinearLayout content_layout;

    public MsgViewHolderVideoMsg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_video_msg;
    }

    @Override
    protected void inflateContentView() {
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        avatarImg = (ImageView) findViewById(R.id.avatarImg);
        nameTV = (TextView) findViewById(R.id.nameTV);
        videoImg = (ImageView) findViewById(R.id.videoImg);
        videoPlay = (ImageView) findViewById(R.id.videoPlay);
    }

    @Override
    protected void bindContentView() {
        // The bubble drawable is chosen per direction on every bind, because leftBackground and
        // rightBackground both return 0.
        if (isReceivedMessage()){
            content_layout.setBackgroundResource(R.drawable.nim_message_left_white_no_space);
        }else {
            content_layout.setBackgroundResource(R.drawable.nim_message_right_white_no_space);
        }

        if (message.getAttachment() instanceof VideoMsgAttachment) {
            VideoMsgAttachment msgAttachment = (VideoMsgAttachment) message.getAttachment();
            VideoShowModel videoShowModel = msgAttachment.getVideoShowModel();
            // With no VideoShowModel, the method returns before any view is filled or the play
            // listener is set.
            if (videoShowModel == null) return;
            GlideManger.loadAvatar(avatarImg,videoShowModel.getUserSnapshot().getAvatarUrl());
            // parseLimit shortens the nickname with a limit of 5; how it cuts the text is decided
            // in ParseUtils.
            nameTV.setText(ParseUtils.getInstance().parseLimit(videoShowModel.getUserSnapshot().getNickname(),5));
            GlideManger.load(videoImg,videoShowModel.getResourceThumbnailUri());
            // Only the play icon is clickable, not the whole card.
            videoPlay.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //先查询是否还有效
                    ApiHelper.post()
                            .queryMediaById(new ReqBaseParamIDModel(videoShowModel.getId()))
                            .compose(SchedulerTransformer.transformer())
                            .subscribe(new RetrofitCallback<MediaInfoModel>() {
                                @Override
                                public void onSuccess(MediaInfoModel data) {
                                    super.onSuccess(data);
                                    // isStatus true means the media is still valid, and the player
                                    // is opened with the same id that was queried.
                                    if (data.isStatus()){//有效
                                        ARouterHelper.SinglePlayVideoActivity(videoShowModel.getId());
                                    }else{
                                        ToastMsg.showErrorToast("该内容已失效");
                                    }
                                }
                            });
                }
            });
        }

    }

    /**
     * Returning 0 leaves bubble styling to content_layout's background, set in bindContentView.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
