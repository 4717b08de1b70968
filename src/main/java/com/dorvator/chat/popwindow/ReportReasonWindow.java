/*
 * Builds a popup that lists report reasons and marks the current one. It shows right under the
 * anchor as soon as it is constructed and hands a tapped reason to the caller's listener before
 * closing. Every close, whether from a pick, a tap outside or back, posts a
 * REPORT_REASON_WINDOW_CLOSE event on the default EventBus.
 */
package com.dorvator.chat.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.adapter.contact.ReportReasonAdapter;
import com.dorvator.chat.commonlibs.model.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报原因选择弹窗，创建即显示在anchor下方，关闭时通知页面
 */
public class ReportReasonWindow extends PopupWindow {

    public ReportReasonWindow(Activity activity, List<String> reasons, String currentName, View anchor, ReportReasonAdapter.OnSelectListener listener) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_report_reason, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ReportReasonAdapter adapter = new ReportReasonAdapter(reason -> {
            // The listener runs before dismiss, so the chosen reason reaches the caller ahead of
            // the close event.
            listener.onSelect(reason);
            dismiss();
        });
        adapter.setDefault(currentName);
        adapter.setNewData(reasons);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(() -> EventBus.getDefault().post(new MessageEvent("REPORT_REASON_WINDOW_CLOSE")));
        // Every setting above must be in place before this call, since the window is already
        // showing when the constructor returns.
        showAsDropDown(anchor);
    }
}
