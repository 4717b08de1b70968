/*
 * Keeps list items in one backing list and pages older items in at the top. A scroll listener
 * fires one fetch-more request when the user scrolls up into the top edge, and the fetching flag
 * blocks repeats until fetchMoreComplete prepends the result. An empty result turns requests off
 * until a later non-empty completion turns them back on.
 */
package com.dorvator.chat.imuikit.common.ui.recyclerview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表 Adapter，滑到顶部时向上拉取更早的数据（fetch more）
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    protected final List<T> mData = new ArrayList<>();

    private RequestFetchMoreListener fetchMoreListener;

    private boolean fetching;

    private boolean fetchMoreEnable = true;

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void appendData(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Asks the listener for older items whenever the list is scrolled to its top.
     */
    public void setOnFetchMoreListener(RequestFetchMoreListener listener, RecyclerView recyclerView) {
        fetchMoreListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // A negative dy means an upward scroll, and canScrollVertically(-1) returning
                // false means the top has been reached.
                if (!fetching && fetchMoreEnable && fetchMoreListener != null && dy < 0 && !rv.canScrollVertically(-1)) {
                    fetching = true;
                    fetchMoreListener.onFetchMoreRequested();
                }
            }
        });
    }

    /**
     * Puts the older items at the top; an empty result ends fetching.
     */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        fetchMoreEnable = !older.isEmpty();
        // Inserting at index 0 puts the older items above the current ones, in the order they were
        // returned.
        mData.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }
}
