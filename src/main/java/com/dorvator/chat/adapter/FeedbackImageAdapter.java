/*
 * Lists picked images, each loaded from its compressed file path. Each image has a delete button
 * that removes it from the adapter and then calls the registered listener's onItemRemove.
 */
package com.dorvator.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;

import java.util.List;

public class FeedbackImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private OnItemClickListener listener;

    public FeedbackImageAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_feedback_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        GlideManger.load((ImageView) helper.getView(R.id.iv_item), item.getCompressPath());
        helper.getView(R.id.iv_delete).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads the holder's position at tap time rather than at bind time, because
                // earlier removals shift the rows below them.
                remove(helper.getAdapterPosition());
                // setListener has to be called before any delete tap, since the listener is called
                // here without a null check.
                listener.onItemRemove();
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemRemove();
    }
}
