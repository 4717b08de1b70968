/*
 * Shows an image message as a rounded thumbnail, scaled to fit a box, with a progress overlay
 * while the image is being sent or downloaded. bindContentView sizes the thumbnail, picks which
 * source to load, then calls refreshStatus to set the alert button and progress views. The chosen
 * source is kept in imageUrl. onItemClick later reads it, so a tap opens the picture viewer only
 * once a real URL or path has been stored.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dorvator.chat.imuikit.common.util.string.StringUtil;

/**
 * 图片消息
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {
  protected RoundedImageView thumbnail;
  protected TextView progressLabel;
  /**
   * Empty while the image is still uploading or downloading. A failed send holds the local path,
   * and otherwise it holds the remote URL.
   */
  private String imageUrl;
  protected View progressCover;

  public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
    super(adapter);
  }

  @Override
  protected void inflateContentView() {
    thumbnail = (RoundedImageView) findViewById(R.id.message_item_thumb_thumbnail);
    progressBar = (ProgressBar) findViewById(R.id.message_item_thumb_progress_bar);
    progressCover = findViewById(R.id.message_item_thumb_progress_cover);
    progressLabel = (TextView) findViewById(R.id.message_item_thumb_progress_text);
  }

  @Override
  protected void bindContentView() {
    layoutDirection();
    if (message.getAttachment() instanceof ImageAttachment) {
      ImageAttachment msgAttachment = (ImageAttachment) message.getAttachment();
      // The longer edge drives scaling so the aspect ratio is kept. If both edges are 0, maxEdge
      // is 0 and the first branch runs, so no division by zero happens.
      int maxEdge = Math.max(msgAttachment.getWidth(),msgAttachment.getHeight());

      if (maxEdge <= ResUtil.getDimen(R.dimen.dp_168)){
        setLayoutParams(msgAttachment.getWidth(),msgAttachment.getHeight(),thumbnail);
      }else {
        // Multiplying before dividing keeps integer precision. For example, if dp_168 is 336 px
        // and dp_84 is 168 px, a 1000x200 image gives width 1000*336/1000=336 and height
        // 200*336/1000=67. The height is then raised to the 168 minimum, giving 336x168.
        int width = msgAttachment.getWidth() * ResUtil.getDimen(R.dimen.dp_168) / maxEdge;
        width = width < ResUtil.getDimen(R.dimen.dp_84) ? ResUtil.getDimen(R.dimen.dp_84) : width;
        int height = msgAttachment.getHeight() * ResUtil.getDimen(R.dimen.dp_168) / maxEdge;
        height = height < ResUtil.getDimen(R.dimen.dp_84) ? ResUtil.getDimen(R.dimen.dp_84) : height;

        setLayoutParams(width,height,this.thumbnail);
      }


      // Loading an empty string while transferring or sending both clears the thumbnail and leaves
      // imageUrl empty for onItemClick.
      if (isReceivedMessage()) {
        //接收
        if (message.getAttachStatus() == AttachStatusEnum.transferring) {
          imageUrl = "";
          GlideManger.load(thumbnail, imageUrl);
        } else {
          imageUrl = msgAttachment.getUrl();
          GlideManger.load(thumbnail, imageUrl);
        }
      } else {
        //发送
        if (message.getStatus() == MsgStatusEnum.sending) {
          imageUrl = "";
          GlideManger.load(thumbnail, imageUrl);
        } else {
          // A failed send never reached the server, so only the local file path can show the
          // image.
          if (message.getStatus() == MsgStatusEnum.fail) {
            imageUrl = msgAttachment.getPath();
            GlideManger.load(thumbnail, imageUrl);
          } else {
            imageUrl = msgAttachment.getUrl();
            GlideManger.load(thumbnail, imageUrl);
          }
        }
      }
    }
    refreshStatus();
  }

  /**
   * 状态刷新
   */
  private void refreshStatus() {

    // The cast requires the attachment to be a FileAttachment, or ClassCastException is thrown.
    FileAttachment attachment = (FileAttachment) message.getAttachment();
    // The alert button is set only when neither a local file nor a thumbnail exists; otherwise
    // this method leaves it unchanged.
    if (TextUtils.isEmpty(attachment.getPath())
            && TextUtils.isEmpty(attachment.getThumbPath())) {
      if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
        alertButton.setVisibility(View.VISIBLE);
      } else {
        alertButton.setVisibility(View.GONE);
      }
    }
    // An outgoing message shows progress while sending. An incoming one shows it while its
    // attachment is transferring.
    if (message.getStatus() == MsgStatusEnum.sending ||
            (isReceivedMessage() &&
                    message.getAttachStatus() == AttachStatusEnum.transferring)) {
      progressCover.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      progressLabel.setVisibility(View.VISIBLE);
      // The percentage comes from the adapter's per-message progress, so this text updates only
      // when the holder is bound again.
      progressLabel.setText(StringUtil.getPercentString(getMsgAdapter().getProgress(message)));
    } else {
      progressCover.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
      progressLabel.setVisibility(View.GONE);
    }
  }

  private void layoutDirection() {
    if (isReceivedMessage()) {
      // RoundedImageView radii run top-left, top-right, bottom-left, bottom-right. Received images
      // square the top-left corner, sent images square the top-right one.
      thumbnail.setCornerRadius(0, SizeUtils.dp2px(19),SizeUtils.dp2px(19),SizeUtils.dp2px(19));
    } else {
      thumbnail.setCornerRadius(SizeUtils.dp2px(19), 0,SizeUtils.dp2px(19),SizeUtils.dp2px(19));
    }
  }

  @Override
  protected int getContentResId() {
    return R.layout.nim_message_item_picture;
  }

  @Override
  protected void onItemClick() {
    // An empty imageUrl means bindContentView found the image still in transfer, so a toast is
    // shown instead of opening the viewer.
    if (EmptyUtils.isEmpty(imageUrl)){
      ToastMsg.showInfoToast("图片正在下载中...");
    }else {
      ARouterHelper.WatchMessagePictureCustomActivity(imageUrl);
    }

  }

  @Override
  protected int leftBackground() {
    return 0;
  }

  @Override
  protected int rightBackground() {
    return 0;
  }
}
