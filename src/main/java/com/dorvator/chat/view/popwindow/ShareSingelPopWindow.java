/*
 * Confirmation popup for forwarding a single video item: it shows the item's thumbnail as a cover
 * and offers cancel and send. Cancel dismisses the window. Send only notifies the listener
 * registered through setOnSendClickListener, leaving the actual sending and any dismissal to that
 * caller.
 */
package com.dorvator.chat.view.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

/**
 * 单条消息转发
 */
public class ShareSingelPopWindow extends PopupWindow {

    private Context context;
    private View view;

    private ImageView cover;
    private TextView cancle;
    private TextView send;
    private ContactModel item;
    private VideoShowModel bean;

    public ShareSingelPopWindow(Context context, ContactModel item, VideoShowModel bean) {
        super(context);

        this.context = context;
        this.item = item;
        this.bean = bean;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and becomes the window's whole content.
        view = inflater.inflate(R.layout.share_sigel_dialog, null);

        // initView runs after bean is assigned and view is inflated, because it reads widgets out
        // of view and loads bean's thumbnail.
        initView();

        setContentView(view);
    }

    private void initView(){
        cover = (ImageView) view.findViewById(R.id.cover);
        cancle = (TextView) view.findViewById(R.id.cancle);
        send = (TextView) view.findViewById(R.id.send);
        // bean must be non-null; its thumbnail URI is the only data the popup shows.
        GlideManger.load(cover, bean.getResourceThumbnailUri());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setOnSendClickListener to have been called before send is tapped; the
                // window stays open after the callback returns.
                mOnSendClickListener.onClick();
            }
        });
    }

    // 发送按钮监听接口
    public interface OnSendClickListener {
        void onClick();
    }

    private OnSendClickListener mOnSendClickListener;

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }
}
