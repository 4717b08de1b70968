/*
 * Shows a sticker as a 100 dp square image, loaded from the app's assets by the attachment's
 * catalog and name, with no bubble background. The image view is created in code because the
 * content layout id is 0.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.widget.ImageView;

import com.dorvator.chat.commonlibs.model.attachment.StickerAttachment;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 贴图表情消息，图片在 assets/sticker/&lt;catalog&gt;/&lt;chartlet&gt;.png
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    protected ImageView baseView;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        baseView = new ImageView(context);
        contentContainer.addView(baseView);
        setLayoutParams(SizeUtils.dp2px(100), SizeUtils.dp2px(100), baseView);
    }

    @Override
    protected void bindContentView() {
        // The cast expects a sticker attachment; a null attachment skips loading.
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        if (attachment != null) {
            GlideManger.load(baseView, "file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet() + ".png");
        }
    }

    @Override
    protected int leftBackground() {
        // Returning 0 for both sides makes setContent clear the bubble background.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
