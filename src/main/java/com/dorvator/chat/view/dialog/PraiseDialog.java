/*
 * Dialog that shows the total number of likes received and closes when its confirm button is
 * tapped. The count arrives as text through the constructor.
 */
package com.dorvator.chat.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.view.dialog.BaseDialog;

public class PraiseDialog extends BaseDialog {

    private String praiseNum;

    public PraiseDialog(@NonNull Context context, String praiseNum) {
        super(context);
        this.praiseNum = praiseNum;
    }

    @Override
    protected void initView() {
        TextView tvContent = findViewById(R.id.tvContent);
        // The count is inserted unchanged, so a null praiseNum shows as "null".
        tvContent.setText("共获得" + praiseNum + "个赞");
        findViewById(R.id.tvSure).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_praise;
    }

}
