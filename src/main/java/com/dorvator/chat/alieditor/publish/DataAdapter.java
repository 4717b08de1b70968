/*
 * RecyclerView adapter that shows each SelectModel name as a label, red when selected and black
 * otherwise, and reports taps by position to an OnItemClick callback. A counter rises on each
 * setData call and falls on each setRemoveData call, and once it reaches 4 taps are ignored.
 * setData must run before the list is laid out, because getItemCount reads datas directly.
 */
package com.dorvator.chat.alieditor.publish;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.commonlibs.model.common.SelectModel;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataHolder> {

    private Context context;
    private List<SelectModel> datas;
    private OnItemClick onItemClick;
    /**
     * dataBean and ischeckd are overwritten on every bind and by setRemoveData, so they only
     * reflect the most recent call.
     */
    SelectModel dataBean;
    boolean ischeckd;
    /**
     * After four setData calls with no removals, count equals 4 and every tap returns early; one
     * setRemoveData brings it back to 3.
     */
    int count=0;
    public DataAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.lable_tv, viewGroup, false);
        DataHolder dataHolder = new DataHolder(inflate);
        return dataHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder dataHolder, int i) {
        dataBean=datas.get(i);
        dataHolder.tv.setText(datas.get(i).getName());
        ischeckd=datas.get(i).isSelect();
        if (ischeckd){
            dataHolder.tv.setTextColor(Color.RED);
        }else {
            dataHolder.tv.setTextColor(Color.BLACK);
        }
        // The listener keeps the bind-time position i, and onItemClick must be set before any tap.
        dataHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count>=4){
                    return;
                }
                onItemClick.onClick(i);
            }
        });
    }
    /**
     * Clears the select flag on the given bean and redraws all rows so it turns black; the bean
     * stays in datas.
     */
    public void setRemoveData(SelectModel bean){
        dataBean=bean;
        dataBean.setSelect(false);
        count--;
        notifyDataSetChanged();
    }
    /**
     * 设置数据
     *
     * @param beanDatas
     */
    public void setData(List<SelectModel> beanDatas) {
        count++;
        datas = beanDatas;
        notifyDataSetChanged();
    }

    /**
     * 点击事件
     *
     * @param onItem
     */
    public void setOnItemClick(OnItemClick onItem) {
        this.onItemClick = onItem;
    }

    @Override
    public int getItemCount() {
        return datas.size() > 0 ? datas.size() : 0;
    }

    class DataHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.label_tv);
        }
    }

    public interface OnItemClick {
        void onClick(int i);
    }
}
