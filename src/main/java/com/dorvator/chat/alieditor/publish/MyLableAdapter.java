/*
 * RecyclerView adapter listing the chosen SelectModel labels, one text per row, and reporting the
 * tapped row's position to an OnItemClick callback. The list starts empty, so the adapter can bind
 * before setData. setData stores the caller's list itself rather than a copy.
 */
package com.dorvator.chat.alieditor.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.commonlibs.model.common.SelectModel;

import java.util.ArrayList;
import java.util.List;

public class MyLableAdapter extends RecyclerView.Adapter<MyLableAdapter.LabelHolder> {
    private Context context;
    private OnItemClick onItemClick;
    private List<SelectModel> chooseList=new ArrayList<>();
    public MyLableAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.lable_item, viewGroup, false);
        LabelHolder labelHolder = new LabelHolder(inflate);
        return labelHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHolder labelHolder, int i) {
        labelHolder.tv.setText(chooseList.get(i).getName());
        // The bind-time position i is captured, and onItemClick must already be set when the label
        // is tapped.
        labelHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return chooseList.size();
    }


    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<SelectModel> data) {
        // Later edits to the caller's list show only after another notify, since the adapter holds
        // the same list.
        chooseList = data;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     *
     * @param onItem
     */
    public void setOnItemClick(OnItemClick onItem) {
        this.onItemClick = onItem;
    }

    class LabelHolder extends RecyclerView.ViewHolder {

        private TextView tv;

        public LabelHolder(@NonNull View itemView) {
            super(itemView);
            // This row layout uses the lable_tv ID, while DataAdapter's rows use label_tv.
            tv = (TextView) itemView.findViewById(R.id.lable_tv);
        }
    }

    public interface OnItemClick {
        void onClick(int i);
    }

}
