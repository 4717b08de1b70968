/*
 * Shows a poster dialog that reports its layout and its outside-touch behavior to BaseDialog
 * through overridden hooks, while initView wires the close icon to dismiss.
 */
package com.dorvator.chat.commonlibs.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;

public class AgentPosterDialog extends BaseDialog {

    public AgentPosterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ivClose).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agent_poster;
    }

    /**
     * Returning true reports that a touch outside the dialog should cancel it.
     */
    @Override
    public boolean setCanceledOnTouchOutside() {
        return true;
    }
}
