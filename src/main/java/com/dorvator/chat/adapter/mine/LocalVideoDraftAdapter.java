/*
 * Lists local video drafts in two modes. In normal mode a tap opens the publish screen and a swipe
 * reveals delete. In multi-choose mode checkboxes appear, swiping is disabled and a tap toggles
 * the checkbox. Checked drafts collect in checkedData, and the count is sent to the listener after
 * every change. setNewData clears the selection. Deleting asks for confirmation and then hands off
 * to the listener, which is called without a null check, so setListener must come before any
 * checkbox change or delete.
 */
package com.dorvator.chat.adapter.mine;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.EasySwipeMenuLayout;
import com.dorvator.chat.commonlibs.view.ToastMsg;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoDraftAdapter extends BaseQuickAdapter<VideoInfoModel, BaseViewHolder> {

    private boolean isMultiChoose = false;

    /**
     * Selected drafts in the order they were checked. The getter returns this live list, not a
     * copy.
     */
    private List<VideoInfoModel> checkedData = new ArrayList<>();

    private OnCheckedListener listener;

    public LocalVideoDraftAdapter( @Nullable List<VideoInfoModel> data) {
        super(R.layout.item_local_video_draft, data);
    }


    public List<VideoInfoModel> getCheckedData() {
        return checkedData;
    }

    public void setMultiChoose(boolean multiChoose) {
        isMultiChoose = multiChoose;
        // Rebinds every row so checkbox visibility and the swipe flags follow the new mode.
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<VideoInfoModel> data) {
        super.setNewData(data);
        // A new data set drops the old selection, so checkedData never holds drafts that are no
        // longer listed.
        if (checkedData != null){
            checkedData.clear();
        }
    }

    public boolean isMultiChoose() {
        return isMultiChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoInfoModel item) {
        Log.e(TAG, "convert: ------------------:" + item.toString());

        helper.setText(R.id.tvContent, item.getDescription());
        GlideManger.load(helper.getView(R.id.ivAvatar), item.getResourceThumbnailUri());

        CheckBox checkBox = helper.getView(R.id.checkbox);
        if (isMultiChoose){
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The checkbox is set from the item's state with the previous row's listener detached, so
        // setting it cannot change checkedData before the listener below is attached.
        checkBox.setOnCheckedChangeListener(null);
        // A row starts checked if the model marks it checked or it is already in checkedData, so
        // the selection survives scrolling.
        if (item.isChecked() || checkedData.contains(item)){
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkedData.add(item);
                } else {
                    checkedData.remove(item);
                }

                // Reports the selection size after every add or remove, for example 2 after two
                // boxes are ticked.
                listener.onChecked(checkedData.size());
            }
        });

        helper.getView(R.id.rlContent).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // In multi-choose mode a tap only toggles the checkbox, and that runs the listener
                // above to update checkedData.
                if (LocalVideoDraftAdapter.this.isMultiChoose){
                    checkBox.setChecked(!checkBox.isChecked());
                }else{
                    // Publishing is blocked while a chat room is active; a toast is shown instead.
                    if (HeartBeatBiz.getInstance().existChatRoom()){
                        ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
                        return;
                    }
                    ARouterHelper.PublishActivity(item, "");
                }
            }
        });

        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easySwipeMenuLayout);
        // Swiping is turned off in multi-choose mode, so the delete menu is reachable only in
        // normal mode.
        easySwipeMenuLayout.setCanLeftSwipe(!isMultiChoose);
        easySwipeMenuLayout.setCanRightSwipe(!isMultiChoose);

        helper.getView(R.id.rlDelete).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position is taken at click time, not bind time.
                removeVideoFromDraftList(helper.getAdapterPosition());
            }
        });
    }

    private void removeVideoFromDraftList(int position) {
        DialogPretty.getInstance().showAlertDialog("确定删除选中的草稿", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only on confirm does the listener get the adapter position minus one; cancel
                // does nothing.
                listener.onItemDeleteClick(position - 1);
            }
        }, "取消", null);
    }


    public interface OnCheckedListener {

        void onChecked(int size);

        void onItemDeleteClick(int position);

    }

    public void setListener(OnCheckedListener listener){
        this.listener = listener;
    }
}
