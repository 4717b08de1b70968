// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView adapter over a data list, with header/footer/empty views, clicks, load-more and entrance animations.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = "BaseQuickAdapter";
    static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, SECTION_HEADER_VIEW = 0x444, EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoading, mLoadEnd, mLoadFail;
    private BaseAnimation mAnimation;
    private boolean mAnimationOn, mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = mLoadEnd = mLoadFail = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        inserted(mData.size() - 1, 1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        inserted(position, 1);
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        inserted(mData.size() - data.size(), data.size());
    }

    private void inserted(int position, int count) {
        // the first rows replace the empty view and bring the load-more row
        if (mData.size() == count) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mFooterLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Inflates the view shown instead of the rows while the data list is empty; needs the bound RecyclerView. */
    public void setEmptyView(int layoutResId) {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp == null ? -1 : lp.width, lp == null ? -1 : lp.height));
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(view);
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getViewByPosition(int position, int viewId) {
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    void dispatchChildClick(View view, int adapterPosition) {
        int position = adapterPosition - getHeaderLayoutCount();
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoading = mLoadEnd = mLoadFail = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void loadMoreComplete() {
        mLoading = mLoadFail = false;
        notifyLoadRow();
    }

    /** The row says the load failed; tapping it asks again. */
    public void loadMoreFail() {
        mLoading = false;
        mLoadFail = true;
        notifyLoadRow();
    }

    public void loadMoreEnd() {
        mLoading = mLoadFail = false;
        mLoadEnd = true;
        notifyLoadRow();
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    private void notifyLoadRow() {
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
        }
    }

    private void bindLoadRow(TextView row) {
        row.setText(mLoadFail ? "加载失败，点击重试" : mLoadEnd ? "没有更多了" : "正在加载…");
        row.setOnClickListener(mLoadFail ? v -> loadMoreComplete() : null);
        if (mLoading || mLoadEnd || mLoadFail) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        // posted: the listener may change the data, which is not allowed while the list lays out
        if (mRecyclerView != null) {
            mRecyclerView.post(listener::onLoadMoreRequested);
        } else {
            listener.onLoadMoreRequested();
        }
    }

    public void openLoadAnimation(BaseAnimation animation) {
        mAnimation = animation;
        mAnimationOn = true;
    }

    /** Only type 4 (slide in from the left) is used by the app; every type slides in from the left. */
    public void openLoadAnimation(int animationType) {
        mAnimationOn = true;
    }

    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int p = position - getHeaderLayoutCount();
        if (p < 0) {
            return HEADER_VIEW;
        }
        if (p < mData.size()) {
            return getDefItemViewType(p);
        }
        return p - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW || type == EMPTY_VIEW || type == SECTION_HEADER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        boolean horizontal = parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() != null
                && ((RecyclerView) parent).getLayoutManager().canScrollHorizontally();
        View view;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout layout = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            // Header and footer views line up along the layout manager's scroll direction here,
            // horizontal for a horizontal list, while the library keeps these layouts vertical
            // unless an orientation is passed when the view is added.
            layout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(horizontal ? -2 : -1, horizontal ? -1 : -2));
            view = detach(layout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(mEmptyLayout);
        } else if (viewType == LOADING_VIEW) {
            // A plain centred text row with fixed texts stands in for the library's inflated
            // load-more layout and its progress indicator.
            TextView row = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER);
            row.setLayoutParams(new RecyclerView.LayoutParams(horizontal ? -2 : -1, horizontal ? -1 : -2));
            view = row;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        // Every holder is a plain BaseViewHolder, so K works only as BaseViewHolder itself, while
        // the library builds the adapter's own holder subclass by reflection.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (!isFixedViewType(viewType)) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
            view.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                return mOnItemLongClickListener != null && position >= 0 && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            bindLoadRow((TextView) holder.itemView);
        } else if (!isFixedViewType(type)) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
            return;
        }
        int position = holder.getLayoutPosition();
        if (!mAnimationOn || (mFirstOnly && position <= mLastAnimatedPosition)) {
            return;
        }
        mLastAnimatedPosition = Math.max(mLastAnimatedPosition, position);
        View v = holder.itemView;
        Animator[] animators = mAnimation != null ? mAnimation.getAnimators(v)
                : new Animator[]{ObjectAnimator.ofFloat(v, "translationX", -v.getRootView().getWidth(), 0f)};
        for (Animator animator : animators) {
            animator.setDuration(300).start();
        }
    }
}
