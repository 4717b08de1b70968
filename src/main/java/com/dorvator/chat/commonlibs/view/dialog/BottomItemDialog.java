/*
 * builder() makes a vertical layout holding a white item block and a separate cancel row, placed
 * in a title-less Dialog pinned to the bottom at full width with a transparent window background.
 * addSheetItem appends a row, with a 1 px divider before each row after the first, and a row's
 * click reports its number and then dismisses. builder() must run before any other method, since
 * the others all use dialog or itemLayout.
 */
package com.dorvator.chat.commonlibs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

/**
 * Action sheet at the bottom of the screen: one row per item and a cancel row. Items report their
 * 1-based position to their listener.
 */
public class BottomItemDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout itemLayout;

    public BottomItemDialog(Context context) {
        this.context = context;
    }

    public BottomItemDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = SizeUtils.dp2px(8);
        // Side and bottom padding only, lifting the sheet 8 dp off the screen edges.
        root.setPadding(margin, 0, margin, margin);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        root.addView(itemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel label is fixed Chinese text for "Cancel".
        TextView cancel = createRow("取消", Color.parseColor("#333333"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned below, before any click can occur.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50));
        // Gap separating the item block from the cancel row.
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // Must precede setContentView, since window features have to be requested before content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full-width layout set after setContentView, since the default dialog window is
            // narrower than the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    public BottomItemDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BottomItemDialog setCanceled(boolean canceled) {
        // Sets only whether a touch outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(canceled);
        return this;
    }

    public BottomItemDialog addSheetItem(String text, int color, final OnSheetItemClickListener listener) {
        // Dividers go only between rows, so the block never starts with one.
        if (itemLayout.getChildCount() > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            itemLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Children alternate row and divider: for the third item, 2 rows and 2 dividers give 4
        // children, 4 / 2 + 1 = 3.
        final int which = itemLayout.getChildCount() / 2 + 1;
        TextView row = createRow(text, color);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the row still dismisses the dialog.
                if (listener != null) {
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        // Each item row is 50 dp tall, the same as the cancel row.
        itemLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
