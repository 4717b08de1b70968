/*
 * Renders a gift message as an image with the gift's name and a direction-dependent caption, and
 * lets a tap ask for the gift's animation. inflateContentView caches the views, and
 * bindContentView fills and styles them. Styling flips between the received and sent side: the
 * caption, bubble drawable, padding and image gravity all change together. The tap handler reads
 * the message's remote extension and, for one gift type, posts the animation script over EventBus
 * for some other subscriber to play.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderGift extends MsgViewHolderBase {

    /**
     * Set once in inflateContentView and reused by every later bindContentView call.
     */
    protected ImageView bodyImgView;
    protected TextView bodyTextView,giftDescView;
    protected FrameLayout rootView;
    protected LinearLayout giftNameLL;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_gift;
    }

    @Override
    protected void inflateContentView() {
        rootView = (FrameLayout) findViewById(R.id.rootView);
        bodyTextView = (TextView) findViewById(R.id.giftName);
        giftDescView = (TextView) findViewById(R.id.giftDesc);
        bodyImgView = (ImageView) findViewById(R.id.giftImg);
        giftNameLL = (LinearLayout) findViewById(R.id.giftNameLL);
    }

    @Override
    protected void bindContentView() {
        // Only an ImageAttachment carries the gift image URL. The name comes from the giftName key
        // of the remote extension and defaults to an empty string.
        if (message.getAttachment() instanceof ImageAttachment) {
            ImageAttachment msgAttachment = (ImageAttachment) message.getAttachment();
            GlideManger.load(bodyImgView,msgAttachment.getUrl());
            String giftName = ParseUtils.getInstance().parse(message.getRemoteExtension(), "giftName", "");
            bodyTextView.setText(giftName);
        }

        // The layout params are changed in place, so each branch must set gravity itself rather
        // than rely on a value from an earlier bind.
        FrameLayout.LayoutParams bodyImgViewLayoutParams = (FrameLayout.LayoutParams) bodyImgView.getLayoutParams();
        if (isReceivedMessage()){
            giftDescView.setText("对方送你");
            giftNameLL.setBackgroundResource(R.drawable.nim_message_left_white_no_space);
            giftNameLL.setPadding(ResUtil.getDimen(R.dimen.dp_20), ResUtil.getDimen(R.dimen.dp_15), 0, ResUtil.getDimen(R.dimen.dp_20));
            // On the received side the image sits at the end; the sent side puts it at the start
            // and uses the larger dp_75 start padding. Change padding and gravity together.
            bodyImgViewLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }else {
            giftDescView.setText("送给对方");
            giftNameLL.setBackgroundResource(R.drawable.nim_message_right_white_no_space);
            giftNameLL.setPadding(ResUtil.getDimen(R.dimen.dp_75), ResUtil.getDimen(R.dimen.dp_15), 0, ResUtil.getDimen(R.dimen.dp_20));
            bodyImgViewLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only image-type messages whose extension type is exactly the string "7" trigger
                // the animation; anything else makes the tap do nothing.
                if (message.getMsgType() ==  MsgTypeEnum.image){
                    String type = ParseUtils.getInstance().parse(message.getRemoteExtension(), "type", "");
                    if ("7".equals(type)){
                        EventBus.getDefault().post(new MessageEvent("START_ANIMATOR_DATA",ParseUtils.getInstance().parse(message.getRemoteExtension(), "animationScript", "")));
                    }
                }
            }
        });

    }

    /**
     * Both sides return 0, which is never a valid resource id; the visible bubble comes from
     * giftNameLL's background instead.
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
