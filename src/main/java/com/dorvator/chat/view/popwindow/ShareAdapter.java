/*
 * Feeds a RecyclerView with share targets, pairing each label in one list with the drawable
 * resource at the same index in another. Rows are inflated from share_item and bound by position.
 * A tap on a row's share_ll container reports that row's index to the OnItemClickListener supplied
 * by the owner, which decides what the tap does.
 */
package com.dorvator.chat.view.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;

import java.util.List;

/**
 * 资料分享Adapter
 *
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> implements View.OnClickListener {

    private Context context;
    private List<String> list;
    /**
     * Drawable resource ids, indexed like list; it must hold at least as many entries as list,
     * because binding reads both lists at the same position.
     */
    private List<Integer> imageList;

    public ShareAdapter(Context context, List<String> list, List<Integer> imageList) {
        this.context = context;
        this.list = list;
        this.imageList = imageList;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShareViewHolder holder = new ShareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        // Icon and label come from the same index, so the owner keeps the two lists in matching
        // order.
        holder.shareIv.setImageResource(imageList.get(position));
        holder.shareTv.setText(list.get(position));

        // Clicks are taken from the share_ll container inside the row and go through
        // OnNoDoubleClickListener's onNoDoubleClick callback.
        holder.share.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Expects setOnItemClickListener to have been called before the first tap; the
                // index passed on is the position captured when this row was bound.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    //声明一个内部类继承RecyclerView.ViewHolder类
    class ShareViewHolder extends RecyclerView.ViewHolder {
        private ImageView shareIv;
        private TextView shareTv;
        private LinearLayout share;

        //重写父类构造器
        public ShareViewHolder(View itemView) {
            super(itemView);
            //获得item布局的控件并保存在ViewHolder类中
            shareIv = (ImageView) itemView.findViewById(R.id.share_iv);
            shareTv = (TextView) itemView.findViewById(R.id.share_tv);
            share = (LinearLayout) itemView.findViewById(R.id.share_ll);
        }
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Set by the owner through setOnItemClickListener and read on each tap of a row.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // The row count comes from the labels alone, so imageList's size is never consulted.
        return list.size();
    }

    @Override
    public void onClick(View view) {
    }
}
