/*
 * Shows a share prompt whose count text and button label come from the constructor. The close icon
 * dismisses the dialog, and the button forwards each tap to a caller-supplied
 * OnShareClickListener. That listener must be set through setOnShareClickLinstener before the
 * button can be tapped, because the click handler calls it without a null check.
 */
package com.dorvator.chat.commonlibs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvator.chat.commonlibs.R;

public class ShareDialog extends Dialog {

    private Context context;
    private TextView count_tv;
    private TextView share_tv;
    private String count;
    private String button;

    /**
     * count and button are held until onCreate, where initView copies them into the two text
     * views.
     */
    public ShareDialog(@NonNull Context context, String count, String button) {
        super(context);
        this.context = context;
        this.count = count;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(false);
        initView();
        // This call overrides the false set before initView, so a touch outside the dialog cancels
        // it.
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        count_tv = findViewById(R.id.count_tv);
        share_tv = findViewById(R.id.share_tv);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        count_tv.setText(count);
        share_tv.setText(button);

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClickListener.onShareClickListener();
            }
        });

    }

    private OnShareClickListener onShareClickListener;

    public void setOnShareClickLinstener(OnShareClickListener onShareClickLinstener) {
        this.onShareClickListener = onShareClickLinstener;
    }

    /**
     * Callback with no arguments, fired on every tap of the share button; the dialog does not
     * dismiss itself on that tap.
     */
    public interface OnShareClickListener {
        void onShareClickListener();
    }

}
