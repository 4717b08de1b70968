/*
 * One feedback type: fixed text plus a checked flag. Keeping only one flag checked is left to the
 * callers of setChecked.
 */
package com.dorvator.chat.bean.setting;

/**
 * 反馈类型，单选
 */
public class FeedBackTypeBean {
    private String content;
    private boolean checked;

    public FeedBackTypeBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
