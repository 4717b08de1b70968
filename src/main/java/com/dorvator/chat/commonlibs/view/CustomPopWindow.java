/*
 * Builds a focusable PopupWindow from an inflated layout. PopupWindowBuilder's setters write
 * straight into one CustomPopWindow, and create() then constructs the PopupWindow from those
 * fields. Showing can drop the host Activity window's alpha to 0.5, and the dismiss listener sets
 * it back to 1. setView must precede create, and create must precede any show, lookup or dismiss,
 * since those use contentView and popupWindow directly.
 */
package com.dorvator.chat.commonlibs.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper built from a layout; it can dim the Activity behind it while showing.
 */
public class CustomPopWindow {

    private final Context context;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * WRAP_CONTENT unless size() sets them; passed unchanged to the PopupWindow constructor.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 keeps PopupWindow's default animation.
     */
    private int animationStyle = -1;
    private boolean backgroundDark;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        // true makes the popup focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background drawable lets outside touches and back dismiss the popup; transparent keeps
        // the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by dissmiss(), outside touch or back, so the
                // dim is undone each time.
                setBackgroundAlpha(1f);
            }
        });
        return this;
    }

    private void setBackgroundAlpha(float alpha) {
        // Does nothing unless dimming was enabled and the context is an Activity, so an
        // application context never dims.
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The window's alpha fades the whole Activity window, not only its background.
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Dims before showing; the dismiss listener set in build() undoes it.
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setSelected(int viewId, boolean selected) {
        View view = contentView.findViewById(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(int layoutResId) {
            // Inflated with no parent, so the root's layout_ attributes are dropped and size()
            // sets the popup size instead.
            window.contentView = LayoutInflater.from(window.context).inflate(layoutResId, null);
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            window.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
