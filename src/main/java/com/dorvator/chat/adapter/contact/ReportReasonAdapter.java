/*
 * Lists report reasons. The reason equal to defaultName (case ignored) is drawn darker and gets a
 * check image. Tapping any other reason passes it to the OnSelectListener. A null defaultName
 * matches nothing, so every row looks unselected and every tap fires.
 */
package com.dorvator.chat.adapter.contact;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String defaultName;
    private OnSelectListener onSelectListener;

    public ReportReasonAdapter(OnSelectListener onSelectListener) {
        super(R.layout.item_report_reason);
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.nameTV, item);
        helper.setTextColor(R.id.nameTV, ResUtil.getColor(item.equalsIgnoreCase(defaultName) ? R.color.c_333333 : R.color.c_b2b2b2));
        helper.setGone(R.id.imgBtn, item.equalsIgnoreCase(defaultName));
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Taps on the reason already chosen are ignored, and a missing listener is
                // skipped.
                if (!item.equalsIgnoreCase(defaultName) && EmptyUtils.isNotEmpty(onSelectListener)) {
                    onSelectListener.onSelect(item);
                }
            }
        });
    }

    /**
     * Only stores the name. Rows show it after the caller triggers a notify or sets new data.
     */
    public void setDefault(String defaultName) {
        this.defaultName = defaultName;
    }

    public interface OnSelectListener {
        void onSelect(String reason);
    }
}
