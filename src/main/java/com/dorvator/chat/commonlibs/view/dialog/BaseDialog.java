package com.dorvator.chat.commonlibs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Dialog built from getLayoutId(). The layout is set and initView() runs in onCreate, so fields a
 * subclass assigns after super(context) are ready when initView() reads them.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (getWindow() != null) {
            // Transparent window background so that only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Passes on the value from the no-argument method below, which subclasses override.
        setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        initView();
    }

    public abstract int getLayoutId();

    /**
     * Runs after setContentView, so views of the layout can be looked up here.
     */
    protected abstract void initView();

    /**
     * Whether a touch outside the dialog closes it; false by default.
     */
    public boolean setCanceledOnTouchOutside() {
        return false;
    }
}
