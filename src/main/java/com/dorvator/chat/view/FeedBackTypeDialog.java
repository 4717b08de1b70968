/*
 * A full-width, focusable popup that shows a fixed list of feedback categories in a RecyclerView
 * and reports its own showing and dismissal to an OnDialogShowListener. The content is inflated
 * and filled in the constructor, so the popup is ready before its first show.
 */
package com.dorvator.chat.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.adapter.FeedBackAdapter;
import com.dorvator.chat.bean.setting.FeedBackTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeDialog extends PopupWindow {
    private Context context;
    private  OnDialogShowListener listener  ;

    /**
     * Being outside-touchable and focusable lets a touch outside close the popup, which then goes
     * through dismiss().
     */
    public FeedBackTypeDialog(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.c_f5f5f5)));
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null, false);
        // The RecyclerView is filled before setContentView attaches the layout to the popup.
        initView(inflate);
        setContentView(inflate);

    }

    /**
     * Builds five fixed categories, with the second one already checked, and hands them to
     * FeedBackAdapter.
     */
    private void initView(View inflate) {
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<FeedBackTypeBean> list = new ArrayList<>();
        list.add(new FeedBackTypeBean("闪退、卡顿、界面错位"));

        FeedBackTypeBean feedBackTypeBean = new FeedBackTypeBean("账户注册登录");
        feedBackTypeBean.setChecked(true);
        list.add(feedBackTypeBean);

        list.add(new FeedBackTypeBean("密码管理"));
        list.add(new FeedBackTypeBean("个人资料与设置"));
        list.add(new FeedBackTypeBean("其他"));

        recyclerView.setAdapter(new FeedBackAdapter(list, context));
    }

    /**
     * Only this four-argument showAsDropDown notifies; setListener has to be called first, because
     * the listener is invoked right after showing.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        listener.isDialogShowing();
    }

    /**
     * Reports dismissal after the popup is gone, for outside touches as well as direct calls.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.isDialogDismiss();
    }

    public interface OnDialogShowListener {
        void isDialogShowing();

        void isDialogDismiss();
    }

    public void setListener(OnDialogShowListener listener) {
        this.listener = listener;
    }
}
