package com.aliyun.svideo.base.widget.video.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvator.chat.commonlibs.model.video.videoshow.IVideoSourceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the full-screen video pages of {@link AlivcVideoListView}. The base binds the cover
 * (first frame); the list view puts the player surface into the holder's container.
 */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * AlivcVideoListView adds and removes items here directly and sends the matching notify calls.
     */
    protected List<T> list;
    /** Which screen the pages belong to (feed or another list), set by the host. */
    protected int from;
    /** Page whose video is on screen (its cover stays hidden on rebinds), set by AlivcVideoListView. */
    int playingPosition = -1;

    public BaseVideoListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseVideoListAdapter(Context context, List<T> list) {
        this.context = context;
        // A given list is used as is, not copied. null becomes an empty list.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ImageView cover = holder.getCoverView();
        // Set on every bind so a recycled holder does not keep the visibility of its previous
        // page.
        cover.setVisibility(position == playingPosition ? View.GONE : View.VISIBLE);
        String frame = list.get(position).getFirstFrame();
        if (frame != null) {
            Glide.with(context).load(frame).into(cover);
        } else {
            // Clears the image so a recycled holder does not show another video's cover.
            cover.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getDataList() {
        // The live list; changes made to it need a notify call on this adapter.
        return list;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /** Follow state of every page by this user changed. */
    public void setAttention(long userId, String status) {
    }

    /** The user was blacklisted: drop the pages. */
    public void setPullBlack(long userId) {
    }

    /** A comment was sent on the given video. */
    public void setCommentSussace(long totalSize, long id) {
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();
    }
}
