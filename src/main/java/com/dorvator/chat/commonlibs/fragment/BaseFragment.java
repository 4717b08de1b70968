/*
 * Base fragment that inflates a subclass layout and lazy-loads data using three flags. isPrepare
 * means the view is ready, isVisible means the user can see the fragment, and hasSuccessRequest
 * marks that data has loaded. The visibility hint and the show/hide callbacks both update
 * isVisible and call onVisible or onInVisible. onActivityCreated sets isPrepare, runs initView,
 * then calls onVisible. Lifecycle steps are logged under the "info" tag.
 */
package com.dorvator.chat.commonlibs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {

    protected View rootView;
    /**
     * Starts false and changes only in setUserVisibleHint and onHiddenChanged. So the onVisible
     * call in onActivityCreated loads something only if one of those has already reported the
     * fragment as visible.
     */
    protected boolean isVisible;
    protected boolean isPrepare;
    /**
     * Never set in this class. Once a subclass sets it to true, onVisible calls visibleLoad
     * instead of lazyLoad.
     */
    protected boolean hasSuccessRequest;

    public int getContainerId() {
        return containerId;
    }

    /**
     * Kept only for callers to set and read, and not used anywhere else in the code shown.
     */
    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        Log.e("info", "onCreateView() " + toString());
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("info", "onActivityCreated() " + toString());
        // Set before initView and onVisible so the load check sees the view as ready. A visibility
        // hint that arrives before this point reaches onVisible but loads nothing, because
        // isPrepare is still false.
        isPrepare = true;
        initView();
        onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("info", "onResume() " + toString());
    }

    @Override
    public void onStop() {
        super.onStop(); Log.e("info", "onStop() " + toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView(); Log.e("info", "onDestroyView() " + toString());
    }

    /*
     * 拦截根视图的触摸事件，防止点击穿透到下层
     * */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only touches that no child view consumes reach the root's listener. Returning true
        // swallows those, while children with their own handlers still receive their events first.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a later change in visibility cannot start a load after the fragment is
        // destroyed.
        isPrepare = false;
    }

    public <T extends View> T findViewById(@IdRes int id) {
        if (rootView == null)
            throw new NullPointerException("rootView is  null");
        return rootView.findViewById(id);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the value back after super, so it matches isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            Log.e("info", "base = hidden =" + hidden);
            isVisible = true;
            onVisible();
        } else {
            Log.e("info", "base = hidden =" + hidden);
            isVisible = false;
            onInVisible();
        }
    }

    protected void onInVisible() {
        Log.w("info", "onInVisible() " + toString());
    }

    protected void onVisible() {
        Log.e("info", "onVisible() " + toString());
        // Example: on the first visible state after onActivityCreated with hasSuccessRequest
        // false, lazyLoad runs. After a subclass sets the flag, showing the fragment again runs
        // visibleLoad. If the fragment is not prepared or not visible, neither runs.
        if (isPrepare && isVisible && !hasSuccessRequest) {
            lazyLoad();
        } else if (isPrepare && isVisible) {
            visibleLoad();
        }
    }

    /**
     * The default only logs, and subclasses override it to do the first load.
     */
    protected void lazyLoad() {

        Log.e("info", "lazyLoad() " + toString());
    }

    protected void visibleLoad() {
        Log.e("info", "lazyLoad() " + toString());
    }

    /**
     * Runs once per onActivityCreated, after isPrepare is set and before the first visibility
     * check.
     */
    protected void initView() {
        Log.e("info", "initView");
    }

}
