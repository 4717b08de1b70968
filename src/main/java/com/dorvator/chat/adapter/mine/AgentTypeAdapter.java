/*
 * Shows agent reasons as checkable rows. A toggle from either the checkbox or the whole row
 * updates the item's checked flag and adds it to or removes it from a running selection list.
 * After each change the listener receives the row position and the new selection count.
 * getSelectModel hands out that same list, so callers see later toggles too.
 */
package com.dorvator.chat.adapter.mine;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.AgentHaveTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理类型选择
 */
public class AgentTypeAdapter extends BaseQuickAdapter<AgentHaveTypeModel, BaseViewHolder> {

    /**
     * setCheckedSize calls this without a null check, so setListener must be called before the
     * user toggles any row.
     */
    private OnAgentTypeChooseListener listener = null;

    public void setListener(OnAgentTypeChooseListener listener) {
        this.listener = listener;
    }

    public AgentTypeAdapter(@Nullable List<AgentHaveTypeModel> data) {
        super(R.layout.item_agent_choose_type, data);
    }

    /**
     * This starts empty and changes only through user toggles; items that arrive already checked
     * in the data are not added to it.
     */
    private List<AgentHaveTypeModel> currentSelectModel = new ArrayList<>();
    private int currentSelectPosition;

    @Override
    protected void convert(BaseViewHolder helper, AgentHaveTypeModel item) {
        helper.setText(R.id.tvAgentReason, item.getAgentReason());
        CheckBox cbAgentReason = helper.getView(R.id.cbAgentReason);
        // The checkbox is set here while a listener from a previous bind may still be attached;
        // the isPressed guard below keeps that from counting as a toggle.
        if (item.isChecked()) {
            cbAgentReason.setChecked(true);
            currentSelectPosition = helper.getAdapterPosition();
        } else {
            cbAgentReason.setChecked(false);
        }
        cbAgentReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made in code, both here in convert and by the row click that calls
                // setChecked, arrive with the checkbox not pressed and are ignored, so the row
                // path is not counted twice.
                if (!buttonView.isPressed()) return;
                Log.e(TAG, "onCheckedChanged: -------------------------" + isChecked);
                item.setChecked(isChecked);
                // The position is read when the event fires, not when the row was bound, so it
                // reflects moves since the bind.
                setCheckedSize(isChecked, item, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.consAgentReason).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Log.e(TAG, "onNoDoubleClick: -------------------------");
                cbAgentReason.setChecked(!cbAgentReason.isChecked());
                item.setChecked(cbAgentReason.isChecked());
                setCheckedSize(cbAgentReason.isChecked(), item,helper.getAdapterPosition());
            }
        });
    }

    public List<AgentHaveTypeModel> getSelectModel() {
        return currentSelectModel;
    }

    /**
     * add appends and remove drops the first equal entry. Because each toggle flips the checkbox,
     * adds and removes alternate for a given item.
     */
    private void setCheckedSize(boolean isChecked, AgentHaveTypeModel item, int position) {
        if (isChecked) {
            currentSelectModel.add(item);
        } else {
            currentSelectModel.remove(item);
        }
        // The count is the size after the change; for example, with two items selected, unchecking
        // one reports 1.
        listener.onItemChecked(position, currentSelectModel.size());
    }


    public interface OnAgentTypeChooseListener {
        void onItemChecked(int position, int num);
    }

}
