/*
 * Binds each topic row: title and play count text, plus an icon showing a history mark for history
 * topics, otherwise a recommended mark when the recommended status is exactly "Yes", otherwise
 * nothing.
 */
package com.dorvator.chat.alieditor.activity.editor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.commonlibs.model.user.TopicModel;

public class TopicAdapter extends BaseQuickAdapter<TopicModel, BaseViewHolder> {
    public TopicAdapter() {
        super(R.layout.topic_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicModel item) {
        helper.setText(R.id.topic_tv,item.getTitle());
        helper.setText(R.id.count_tv,item.getPlayCount());
        if(item.isHistory()){
            helper.setVisible(R.id.topic_iv,true);
            helper.setBackgroundRes(R.id.topic_iv,R.mipmap.topic_history);
        }else {
            if("Yes".equals(item.getRecommendedStatus())){
                helper.setVisible(R.id.topic_iv,true);
                helper.setBackgroundRes(R.id.topic_iv,R.mipmap.topic_recommend);
            }else {
                // Hidden explicitly because a recycled row may still show an icon set for an
                // earlier topic.
                helper.setVisible(R.id.topic_iv,false);
            }
        }
    }
}
