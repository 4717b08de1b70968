/*
 * Base dialog fragment that inflates a subclass layout into a window with no title and a
 * transparent background. Overridable hooks set gravity, animation, size, dimming and cancel
 * behaviour. The window setup is spread across the lifecycle: onCreateView stores the window and
 * sets animation, background and gravity, onStart may remove the dim, and onResume applies the
 * size and cancelability. The view helpers go through rootView. By default the dialog is full
 * width, sized to its content, anchored to the bottom, and cancelable.
 */
package com.dorvator.chat.commonlibs.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dorvator.chat.commonlibs.R;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

public abstract class BaseDialogFragment extends RxDialogFragment implements DialogInterface.OnKeyListener {
    protected View rootView;
    private Window win;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content, so it runs
        // here, before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        win = getDialog().getWindow();
        if (null != win) {
            //一些必要的设置 ，这里设置透明背景和没有title
            win.getAttributes().windowAnimations = getAnimStyle();//设置dialog动画
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            win.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = getGravity();
        }
        // The view is not attached to the container (false), because DialogFragment places the
        // returned view in the dialog itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        // With the default of true, this returns early and the normal dim behind the dialog stays.
        // A subclass that returns false gets a dimAmount of 0, meaning no dimming. This relies on
        // the window saved in onCreateView.
        if (enableBackgroundDark()) return;
        if (null != win) {
            WindowManager.LayoutParams windowParams = win.getAttributes();
            windowParams.dimAmount = 0.0f;//设置背景透明度，背景全透明
            win.setAttributes(windowParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window win = getDialog().getWindow();
        if (win != null) {
            //设置dialog的宽高
            getDialog().getWindow().setLayout(getWidth(), getHeight());
            getDialog().setCancelable(cancelable());
            getDialog().setCanceledOnTouchOutside(cancelable());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean isShowing() {
        // Returns false when no dialog exists yet, or none exists any more.
        if (getDialog() == null) return false;
        return getDialog().isShowing();
    }

    public void dissmiss() {
        if (isShowing()) {
            // Only dismisses while the dialog is showing. Allowing state loss avoids the exception
            // that a normal dismiss throws after the state has been saved.
            dismissAllowingStateLoss();
        }
    }

    public boolean enableBackgroundDark() {
        return true;
    }

    public boolean cancelable() {
        return true;
    }

    public int getAnimStyle() {
        return R.style.bottom_in_bottom_out_anim_style;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setText(int viewId, CharSequence text) {
        // Does nothing before the view is inflated, unlike the helpers below, which throw. An id
        // that is not in the layout returns null, and setText then throws NullPointerException.
        if (rootView != null) {
            TextView textView = rootView.findViewById(viewId);
            textView.setText(text);
        }
    }

    public void setGone(@IdRes int viewId, boolean visible) {
        View view = findViewById(viewId);
        // true shows the view. false uses GONE, which also frees its layout space, whereas
        // setVisible below uses INVISIBLE, which keeps the space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVisible(@IdRes int viewId, boolean visible) {
        View view = findViewById(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelected(@IdRes int viewId, boolean selected) {
        View view = findViewById(viewId);
        view.setSelected(selected);
    }

    public void setEnabled(@IdRes int viewId, boolean enabled) {
        View view = findViewById(viewId);
        view.setEnabled(enabled);
    }

    public <T extends View> T findViewById(@IdRes int id) {
        // Throws if called before onCreateView. The result is cast unchecked to whatever T the
        // caller expects.
        if (rootView == null)
            throw new NullPointerException("rootView is  null");
        return rootView.findViewById(id);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // For the back key this returns cancelable(), so with the default of true the event is
        // reported as consumed. Every other key returns false and passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return cancelable();
        } else {
            return false;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // An IllegalStateException from showing, for example after the state has been saved, is
        // caught and onDestroy runs instead of the app crashing.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // show 失败时销毁
            onDestroy();
        }
    }
}
