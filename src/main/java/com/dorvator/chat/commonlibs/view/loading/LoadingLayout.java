/*
 * Switches a FrameLayout among four states (loading, empty, error, and the content child) by
 * keeping one view per id in mLayouts and making only the requested one visible. The content view
 * is the first XML child, adopted in onFinishInflate, which then shows loading straight away. The
 * three state views are inflated lazily from layout resource ids the first time show() asks for
 * them. The showEmpty and showError methods first store their text, image and retry listener in
 * fields, and layout() copies those fields into the view on every show, so values given before
 * inflation still appear. Showing empty or error hides the loading indicator with an animation,
 * and showing loading starts it again.
 */
package com.dorvator.chat.commonlibs.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LoadingLayout extends FrameLayout {
    /**
     * A value of -1 means no layout is chosen; mContentLayoutId stays -1 until onFinishInflate
     * finds a child.
     */
    int mLoadingLayoutId = -1;
    int mEmptyLayoutId = -1;
    int mErrorLayoutId = -1;
    int mContentLayoutId = -1;

    LayoutInflater mInflater;
    /**
     * Holds only views already inflated or adopted; a missing key is what tells layout() to
     * inflate a new view.
     */
    Map<Integer, View> mLayouts = new HashMap<>();

    CharSequence mRetryText;
    OnClickListener mRetryListener;
    CharSequence mErrorText;
    CharSequence mEmptyText;
    CharSequence mEmptyDescText;
    private int mEmptyImgId;


    /**
     * constructor
     *
     * @param context  context
     * @param attrs    attribute set
     * @param defStyle def style attribute
     */
    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept for layout(), which inflates each state view only when it is first shown.
        mInflater = LayoutInflater.from(context);

        mEmptyLayoutId = R.layout._loading_layout_empty;
        mLoadingLayoutId = R.layout._loading_layout_loading;
        mErrorLayoutId = R.layout._loading_layout_error;
    }


    /**
     * Constructor
     *
     * @param context context
     */
    public LoadingLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   attribute set
     */
    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no child, nothing is shown and no state view is inflated until a show method is
        // called.
        if (getChildCount() == 0) return;
        // Only the first child becomes the content; for example, three XML children leave just
        // one.
        if (getChildCount() > 1) this.removeViews(1, getChildCount() - 1);

        View contentLayout = getChildAt(0);
        setContentView(contentLayout);
        // show() hides every mapped view (at this point only the content) before revealing the
        // loading view, so the content starts hidden.
        showLoading();
    }

    private void setContentView(View v) {
        // The view's own id becomes its map key, which is what showContent() looks up.
        mContentLayoutId = v.getId();
        mLayouts.put(mContentLayoutId, v);
    }

    /**
     * Set or change loading layout resource
     *
     * @param loadingResId layout resource
     */
    public LoadingLayout setLoading(@LayoutRes int loadingResId) {
        // Changing the id drops the old inflated loading view from both the map and the hierarchy,
        // so the next showLoading inflates the new layout; passing the same id does nothing.
        // Returns this for chaining.
        if (mLoadingLayoutId != loadingResId) {
            remove(mLoadingLayoutId);
            mLoadingLayoutId = loadingResId;
        }
        return this;
    }


    /**
     * Show loading layout
     */
    public void showLoading() {
        show(mLoadingLayoutId);
    }

    public TextView getEmptyLayoutTextTextView() {
        // Returns null until the empty state has been shown once, because its view is only
        // inflated then.
        if (mLayouts.containsKey(mEmptyLayoutId)) {
            View emptyView = mLayouts.get(mEmptyLayoutId);
            return emptyView.findViewById(R.id.empty_text);
        }
        return null;
    }

    /**
     * Show empty layout。
     */
    public void showEmpty() {
        showEmpty(null, null);
    }

    /**
     * Show empty layout。
     */
    public void showEmpty(String emptyMsg) {
        showEmpty(emptyMsg, null);
    }

    /**
     * Show empty layout。
     */
    public void showEmpty(String emptyMsg, int emptyId) {
        showEmpty(emptyMsg, null, emptyId);
    }

    /**
     * Show empty layout。
     */
    public void showEmpty(String emptyMsg, String emptyDesc) {
        showEmpty(emptyMsg, emptyDesc, -1);
    }

    /**
     * Show empty layout。
     */
    public void showEmpty(String emptyMsg, String emptyDesc, int emptyId) {
        // A null or empty message keeps the previous text. The stored text, description and image
        // are applied to the empty view in layout() each time it is shown.
        if (EmptyUtils.isNotEmpty(emptyMsg)) {
            mEmptyText = emptyMsg;
        }
        if (EmptyUtils.isNotEmpty(emptyDesc)) {
            mEmptyDescText = emptyDesc;
        }
        // Unlike the texts, the image is not kept between calls: passing -1 always resets it to
        // the default icon.
        if (-1 != emptyId) {
            mEmptyImgId = emptyId;
        } else {
            mEmptyImgId = R.mipmap.icon_data_empty_base;
        }
        show(mEmptyLayoutId);
    }


    /**
     * Show error layout
     *
     * @param errorMsg      The message to show
     * @param errorListener The listener on retry button click
     */
    public void showError(String errorMsg, OnClickListener errorListener) {
        showError(errorMsg, null, errorListener);
    }

    /**
     * Show error layout, custom the text and listener of retry button
     *
     * @param errorMsg      The message to show
     * @param retryText     Retry button text
     * @param errorListener The listener on retry button click
     */
    public void showError(String errorMsg, String retryText, OnClickListener errorListener) {
        // Null arguments overwrite the stored values here, but text() skips empty strings and
        // layout() skips a null listener, so the view then keeps its last text and click listener.
        mErrorText = errorMsg;
        mRetryText = retryText;
        mRetryListener = errorListener;
        show(mErrorLayoutId);
    }


    /**
     * Show content layout
     */
    public void showContent() {
        show(mContentLayoutId);
    }

    private void show(int layoutId) {
        // Every known view is hidden first, so afterwards only the target is visible.
        for (View v : mLayouts.values()) {
            v.setVisibility(View.GONE);
        }
        // layout() may add a new view as GONE; it becomes visible only after its texts and images
        // are filled in.
        View target = layout(layoutId);
        target.setVisibility(View.VISIBLE);
    }

    private void remove(int layoutId) {
        if (mLayouts.containsKey(layoutId)) {
            // Removes the view from both the map and this FrameLayout, so a later show inflates it
            // again.
            View v = mLayouts.remove(layoutId);
            removeView(v);
        }
    }

    private View layout(int layoutId) {
        View v = mLayouts.get(layoutId);
        // Records whether this call created the view; the loading tip text is chosen only on that
        // first creation.
        boolean inflated = v == null;
        if (inflated) {
            // Not attached during inflation; addView then appends it after the content child.
            v = mInflater.inflate(layoutId, this, false);
            v.setVisibility(View.GONE);
            addView(v);
            mLayouts.put(layoutId, v);
        }

        if (layoutId == mEmptyLayoutId) {
            text(mEmptyLayoutId, R.id.empty_text, mEmptyText);
            text(mEmptyLayoutId, R.id.empty_desc, mEmptyDescText);
            image(mEmptyLayoutId, R.id.empty_image, mEmptyImgId);
            // Hides the indicator in case loading was showing; stopAnimLoad does nothing if the
            // loading view was never inflated.
            stopAnimLoad(mLoadingLayoutId, R.id.loadingImg);
        } else if (layoutId == mErrorLayoutId) {
            text(mErrorLayoutId, R.id.retry_button, mRetryText);
            text(mErrorLayoutId, R.id.error_text, mErrorText);
            TextView btn = v.findViewById(R.id.retry_button);
            if (btn != null && mRetryListener != null) {
                btn.setOnClickListener(mRetryListener);
            }
            stopAnimLoad(mLoadingLayoutId, R.id.loadingImg);
        } else if (layoutId == mLoadingLayoutId) {
            if (inflated) {
                // The random tip is set once per inflation, so repeated showLoading calls keep the
                // same text until setLoading replaces the layout.
                text(mLoadingLayoutId, R.id.loadingTV, getContext().getResources().getString(getRandomDrawableIds()[0]));
            }
            startAnimLoad(mLoadingLayoutId, R.id.loadingImg);
        }


        return v;
    }

    private void text(int layoutId, int ctrlId, CharSequence s) {
        if (mLayouts.containsKey(layoutId)) {
            View view = mLayouts.get(layoutId);
            TextView textView = view.findViewById(ctrlId);
            // Null or empty strings leave whatever text the view already has, such as its XML
            // default.
            if (textView != null && EmptyUtils.isNotEmpty(s)) {
                textView.setText(s);
            }
        }
    }

    private void image(int layoutId, int ctrlId, int imgId) {
        if (mLayouts.containsKey(layoutId)) {
            View view = mLayouts.get(layoutId);
            ImageView imageView = view.findViewById(ctrlId);
            if (imageView != null) {
                imageView.setImageResource(imgId);
            }
        }
    }

    /**
     * Acts only when the loading layout is inflated and contains a view with this id.
     */
    private void startAnimLoad(int layoutId, int ctrlId) {
        if (mLayouts.containsKey(layoutId)) {
            View view = mLayouts.get(layoutId);
            AVLoadingIndicatorView indicatorView = view.findViewById(ctrlId);
            if (indicatorView != null) {
                indicatorView.smoothToShow();
            }
        }
    }

    private void stopAnimLoad(int layoutId, int ctrlId) {
        if (mLayouts.containsKey(layoutId)) {
            View view = mLayouts.get(layoutId);
            AVLoadingIndicatorView indicatorView = view.findViewById(ctrlId);
            if (indicatorView != null) {
                indicatorView.smoothToHide();
            }
        }
    }

    private static int[] getRandomDrawableIds() {
        // Draws a value from 0 to 4 and maps it to a tip string resource; layout() reads the
        // single element at index 0.
        int resultLoadingDrawableNum = new Random().nextInt(5);
        switch (resultLoadingDrawableNum) {
            case 0:
                return new int[]{R.string.result_loading_tip_1};
            case 1:
                return new int[]{R.string.result_loading_tip_2};
            case 2:
                return new int[]{R.string.result_loading_tip_3};
            case 3:
                return new int[]{R.string.result_loading_tip_4};
            case 4:
                return new int[]{R.string.result_loading_tip_5};
            case 5:
                return new int[]{R.string.result_loading_tip_6};
            default:
                return new int[]{R.string.result_loading_tip_1};
        }
    }


}
