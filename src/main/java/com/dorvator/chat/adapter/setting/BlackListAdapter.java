/*
 * Lists blocked users with avatar and name, and has a multi-select mode that shows a checkbox on
 * each row and turns off swiping. Selections are kept in checkedData across rebinding, and after
 * each toggle the listener gets the selection size. Deleting a row asks for confirmation, then
 * calls the server, then removes the row only on success.
 */
package com.dorvator.chat.adapter.setting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.BlackListModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.EasySwipeMenuLayout;
import com.dorvator.chat.commonlibs.view.ToastMsg;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListModel, BaseViewHolder> {

	private boolean isMultiChoose = false;//是否是多选状态

	public BlackListAdapter(@Nullable List<BlackListModel> data) {
		super(R.layout.item_black_list, data);
	}

	/**
	 * Selection shared by all rows and kept when views are recycled; contains and remove depend on
	 * BlackListModel's equals. The getter returns this same list, not a copy.
	 */
	private List<BlackListModel> checkedData = new ArrayList<>();

	public List<BlackListModel> getCheckedData() {
		return checkedData;
	}

	public void setMultiChoose(boolean multiChoose) {
		isMultiChoose = multiChoose;
		// Rebinds every visible row so checkbox visibility and swipe permission follow the new
		// mode.
		notifyDataSetChanged();
	}

	public boolean isMultiChoose() {
		return isMultiChoose;
	}

	@Override
	protected void convert(final BaseViewHolder helper, final BlackListModel item) {
		//用户名
		helper.setText(R.id.tv_username, item.getTargetUserSnapshot().getNickname());
		//头像
		GlideManger.loadAvatar(helper.getView(R.id.iv_avatar), item.getTargetUserSnapshot().getAvatarUrl());
		//多选按钮
		final CheckBox checkBox = helper.getView(R.id.checkbox);
		if (isMultiChoose) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}
		// On a recycled view, the previous row's listener is detached before setChecked runs
		// here, so it cannot change checkedData or fire onChecked for the wrong item.
		checkBox.setOnCheckedChangeListener(null);
		// A row shows as checked if the model's own flag is set or it is in checkedData; a model
		// flagged as checked but absent from the list is not added here, because the listener is
		// detached.
		if (item.isChecked() || checkedData.contains(item)) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// checkedData is a list, so the item is added only if it is not already there.
					if (!checkedData.contains(item)) {
						checkedData.add(item);
					}
				} else {
					checkedData.remove(item);
				}
				int count = checkedData.size();
				// The listener must be set before any toggle; it gets the size after the add or
				// remove.
				listener.onChecked(count);
			}
		});
		//点击内容框，切换选中状态
		helper.getView(R.id.rl_content).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Toggling the box programmatically fires the change listener above, so row taps
				// update checkedData too.
				checkBox.setChecked(!checkBox.isChecked());
			}
		});
		//滑动
		EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easySwipeMenuLayout);
		// Swipe is allowed only outside multi-select, so the delete menu cannot be opened while
		// choosing.
		easySwipeMenuLayout.setCanLeftSwipe(!isMultiChoose);
		easySwipeMenuLayout.setCanRightSwipe(!isMultiChoose);
		//删除拉黑用户
		helper.getView(R.id.rl_delete).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// The row position is read at click time and used again after the server replies.
				removeBlackList(item.getTargetUserId(), helper.getAdapterPosition());
			}
		});
		//用户详情
		helper.getView(R.id.iv_avatar).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				ARouterHelper.UserDetailActivity(item.getTargetUserId());
			}
		});
	}

	/**
	 * 移除拉黑用户
	 */
	private void removeBlackList(final int targetUserId, final int position) {
		// This local dialog listener hides the field of the same name inside this method.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ApiHelper.post().getRemoveUserFromBlackList(new ReqTargetUserId(targetUserId))
						.compose(SchedulerTransformer.transformer())
						.subscribe(new RetrofitCallback<String>() {
							@Override
							public void onSuccess(String data) {
								super.onSuccess(data);
								ToastMsg.showOKToast("解除拉黑成功");
								// Removes by the position captured at click; if rows shift before
								// the reply arrives, a different row is removed.
								remove(position);
							}
						});
			}
		};
		// The cancel button has no listener, so cancelling sends no request.
		DialogPretty.getInstance().showAlertDialog("是否解除黑名单", "确定", listener, "取消", null);
	}

	public void setListener(OnCheckedListener listener) {
		this.listener = listener;
	}

	private OnCheckedListener listener;

	public interface OnCheckedListener {
		void onChecked(int count);
	}
}
