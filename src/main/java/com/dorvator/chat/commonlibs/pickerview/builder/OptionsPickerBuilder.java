/*
 * Fluent builder for an options picker. The context and selection listener are fixed in the
 * constructor, each setter overwrites one style field and returns this, and build() passes the
 * builder itself to the OptionsPickerView constructor.
 */
package com.dorvator.chat.commonlibs.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.dorvator.chat.commonlibs.pickerview.listener.OnOptionsSelectListener;
import com.dorvator.chat.commonlibs.pickerview.view.OptionsPickerView;

/**
 * Builds an OptionsPickerView.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    /**
     * Defaults: an empty title, opaque divider and centre-text colours parsed from hex strings,
     * and a content text size of 18.
     */
    public String titleText = "";
    public int dividerColor = Color.parseColor("#D5D5D5");
    public int textColorCenter = Color.parseColor("#2A2A2A");
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * Each call creates a new view from this builder; T is chosen at the call site.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
