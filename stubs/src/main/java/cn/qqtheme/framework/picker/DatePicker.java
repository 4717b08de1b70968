// Stand-in for AndroidPicker (cn.qqtheme.framework): year/month/day picker shown in a bottom dialog; returns the choice on submit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker {
    private final Activity activity;
    private int[] start = {1900, 1, 1}, end = {2100, 12, 31}, selected;
    private OnDatePickListener listener;
    private boolean cancelOutside = true;
    private int cancelColor = Color.BLACK, submitColor = Color.BLACK, topColor = Color.WHITE;
    private int cancelSize = 14, submitSize = 14, topHeight = 40, topPadding;
    private CharSequence submitText = "确定";
    private NumberPicker year, month, day;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        start = new int[]{startYear, startMonth, startDay};
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        end = new int[]{endYear, endMonth, endDay};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    public void setCancelTextColor(int color) {
        cancelColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelSize = sp;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setSubmitTextColor(int color) {
        submitColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitSize = sp;
    }

    public void setTopBackgroundColor(int color) {
        topColor = color;
    }

    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    // Wheel styling (weights, divider, label and text colours, top line, reset) is left to the platform NumberPicker.
    public void setUseWeight(boolean useWeight) {
    }

    /**
     * In the library, true sends the later wheels back to their first item after an earlier wheel
     * turns; here nothing is stored, and updateRanges only narrows month and day, so they keep
     * their value where it still fits.
     */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setTextColor(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(topPadding, 0, topPadding, 0);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setTextSize(cancelSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = new TextView(activity);
        submit.setText(submitText);
        submit.setTextColor(submitColor);
        submit.setTextSize(submitSize);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year.getValue()),
                        String.format(Locale.US, "%02d", month.getValue()), String.format(Locale.US, "%02d", day.getValue()));
            }
        });
        top.addView(cancel);
        top.addView(new TextView(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        top.addView(submit);

        LinearLayout wheels = new LinearLayout(activity);
        year = new NumberPicker(activity);
        month = new NumberPicker(activity);
        day = new NumberPicker(activity);
        for (NumberPicker picker : new NumberPicker[]{year, month, day}) {
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> updateRanges());
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        int[] chosen = selected != null ? selected : end;
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        year.setValue(chosen[0]);
        updateRanges();
        month.setValue(chosen[1]);
        updateRanges();
        day.setValue(chosen[2]);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (topHeight * density)));
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Keeps month and day inside the range and inside the chosen month. */
    private void updateRanges() {
        int y = year.getValue();
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        int m = month.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.set(y, m - 1, 1);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        day.setMaxValue(Math.min(calendar.getActualMaximum(Calendar.DAY_OF_MONTH), y == end[0] && m == end[1] ? end[2] : 31));
    }
}
