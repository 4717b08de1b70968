/*
 * Holds one payment option for display: its name, an int value in payRes and a checked flag, all
 * set by the constructor and changeable through setters.
 */
package com.dorvator.chat.commonlibs.model.pay;

/**
 * 封装显示系统支付、微信支付、支付宝支付 model
 */
public class PayTypeModel {
    private String payName;
    private int payRes;
    /**
     * Nothing here keeps the checked flag exclusive across options, so a caller holding several
     * options must clear the others itself.
     */
    private boolean isChecked;

    public PayTypeModel(String payName, int payRes, boolean isChecked) {
        this.payName = payName;
        this.payRes = payRes;
        this.isChecked = isChecked;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayRes() {
        return payRes;
    }

    public void setPayRes(int payRes) {
        this.payRes = payRes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
