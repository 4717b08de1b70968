/*
 * Feeds share entries to a RecyclerView from two parallel lists, one of label strings and one of
 * image resource ids, so entry i shows imageList[i] beside list[i]. The item count comes from the
 * label list alone, so the image list must hold at least as many entries or binding throws. Taps
 * on an entry's inner row are forwarded as a position to a listener set through
 * setOnItemClickListener.
 */
package com.dorvator.chat.view.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;

import java.util.List;


public class NewsReportAdapter extends RecyclerView.Adapter<NewsReportAdapter.NewsReportHolder> implements View.OnClickListener {
    private Context context;
    private List<Integer> imageList;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the adapter position of the tapped entry.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }


    public NewsReportAdapter(Context context, List<String> list, List<Integer> imageList) {
        this.context = context;
        this.list = list;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public NewsReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsReportHolder newsReportHolder = new NewsReportHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_item, parent, false));

        newsReportHolder.itemView.setOnClickListener(this);
        return newsReportHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull NewsReportHolder holder, int position) {
        // Example: with labels ["A","B"] and images [r1,r2], position 1 binds image r2 and text
        // "B".
        holder.shareIv.setImageResource(imageList.get(position));
        holder.shareTv.setText(list.get(position));

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this holder was bound; mOnItemClickListener
                // must be set before any tap reaches this line.
                mOnItemClickListener.onClick(position);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Holds the icon, label and clickable row views from share_item so that binding does not
     * search the view tree again.
     */
    public class NewsReportHolder extends RecyclerView.ViewHolder {

        private ImageView shareIv;
        private TextView shareTv;
        private LinearLayout share;

        public NewsReportHolder(@NonNull View itemView) {
            super(itemView);
            shareIv = itemView.findViewById(R.id.share_iv);
            shareTv = itemView.findViewById(R.id.share_tv);
            share = itemView.findViewById(R.id.share_ll);

        }
    }
}
