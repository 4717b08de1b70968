/*
 * Shows feedback types as a single-choice list, where the chosen row gets a check mark and darker
 * text. Tapping a row makes it the only checked entry in the shared list. It then posts a
 * MessageEvent tagged ITEM_CLICK with that entry's content on the default EventBus. Finally it
 * redraws every row so the earlier choice is cleared.
 */
package com.dorvator.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.bean.setting.FeedBackTypeBean;
import com.dorvator.chat.commonlibs.model.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag carried by the posted MessageEvent, so subscribers can tell a feedback-type tap apart
     * from other events.
     */
    public static final String ITEM_CLICK = "ItemClick";
    /**
     * Holds the caller's list itself, so checked flags set here are visible to whoever passed it
     * in.
     */
    private List<FeedBackTypeBean> datas;
    private Context context;

    public FeedBackAdapter(List<FeedBackTypeBean> datas, Context context) {
        // A null list becomes an empty one, so the other methods can call size and get without
        // null checks.
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<FeedBackTypeBean>();
        }
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_dialog, parent, false);
        return new FeedBackViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((FeedBackViewHolder) holder).tvContent.setText(datas.get(holder.getAdapterPosition()).getContent());
        // Both branches set the text color and the check icon, because a recycled holder may still
        // show another row's state.
        if (datas.get(holder.getAdapterPosition()).isChecked()) {
            ((FeedBackViewHolder) holder).ivChecked.setVisibility(View.VISIBLE);
            ((FeedBackViewHolder) holder).tvContent.setTextColor(context.getResources().getColor(R.color.c_333333));
        } else {
            ((FeedBackViewHolder) holder).tvContent.setTextColor(context.getResources().getColor(R.color.c_b2b2b2));
            ((FeedBackViewHolder) holder).ivChecked.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the tapped entry and clears all the others, so at most one stays checked.
                // With three items and a tap on the second, the flags end as false, true, false.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == holder.getAdapterPosition()) {
                        datas.get(i).setChecked(true);
                    }else {
                        datas.get(i).setChecked(false);
                    }
                }
                EventBus.getDefault().post(new MessageEvent(ITEM_CLICK, datas.get(position).getContent()));
                // A full refresh rather than two item updates, because the position of the
                // previously checked row isn't tracked.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private class FeedBackViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivChecked;

        private FeedBackViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivChecked = itemView.findViewById(R.id.iv_checked);
        }
    }

}
