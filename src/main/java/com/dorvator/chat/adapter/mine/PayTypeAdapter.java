/*
 * Shows payment methods as radio rows backed by each PayTypeModel's checked flag. convert mirrors
 * that flag onto the RadioButton and records a checked row's position in currentSelectPosition. A
 * user tap clears the previously recorded model, sets the tapped one and refreshes both rows.
 * getCurrentSelectModel reads back the model at the recorded position.
 */
package com.dorvator.chat.adapter.mine;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.pay.PayTypeModel;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {
    /**
     * Position of the last bound row whose model was checked. It starts at 0, so until a checked
     * row is bound it points at the first item.
     */
    private int currentSelectPosition;

    public PayTypeAdapter(@Nullable List<PayTypeModel> data) {
        super(R.layout.item_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ivIcon.setImageResource(item.getPayRes());
        helper.setText(R.id.tv_pay_name, item.getPayName());
        RadioButton rbPay = helper.getView(R.id.rb_pay);
        if (item.isChecked()) {
            rbPay.setChecked(true);
            // The field is written only during binding, so after a tap it updates when the
            // refreshed row rebinds.
            currentSelectPosition = helper.getAdapterPosition();
        } else {
            rbPay.setChecked(false);
        }
        rbPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only real user presses go on. A recycled button still holding an earlier row's
                // listener would otherwise react to the setChecked calls made during binding.
                if (!buttonView.isPressed()) return;
                if (!isChecked) return;
                // Example: item 0 recorded, user taps item 2. Item 0 is unchecked and redrawn,
                // item 2 is checked and redrawn, and its rebind sets the position to 2.
                getData().get(currentSelectPosition).setChecked(false);
                notifyItemChanged(currentSelectPosition);
                item.setChecked(true);
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }

    /**
     * 获取当前选中的支付方式
     */
    public PayTypeModel getCurrentSelectModel() {
        return getData().get(currentSelectPosition);
    }
}
