/*
 * Shows picked local images by their compressed path, each with a delete button. At most five are
 * displayed, and the owner is notified after each removal so it can react to the changed list.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;

public class LocalImageShowAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private OnUpdateListener onUpdateListener;

    public LocalImageShowAdapter(OnUpdateListener onUpdateListener) {
        super(R.layout.item_local_image_show);
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        GlideManger.load(helper.getView(R.id.img), item.getCompressPath());
        helper.getView(R.id.deleteImg).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position is read at click time, so the tapped image is removed even after
                // earlier deletions have shifted the rows.
                LocalImageShowAdapter.this.remove(helper.getAdapterPosition());
                if (onUpdateListener != null){
                    onUpdateListener.onUpdate();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five. For example, seven items show five rows, and the last two
        // stay in the data but are not displayed.
        return Math.min(super.getItemCount(), 5);
    }

    public interface OnUpdateListener{
        void onUpdate();
    }
}
