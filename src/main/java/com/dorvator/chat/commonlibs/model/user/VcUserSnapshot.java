/*
 * Holds a user's follow, fan and praise counters plus two frozen profit amounts, and lets them
 * cross Android component or process boundaries either as a Java Serializable or as a Parcelable.
 * Parceling writes the four int counters and then the two long amounts. CREATOR hands the Parcel
 * to the protected constructor, which reads them back in that same fixed sequence.
 */
package com.dorvator.chat.commonlibs.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VcUserSnapshot implements Serializable, Parcelable {

    private int attentionNum;
    private int fansNum;
    private int virtualPraiseNum;
    private int praiseNum;
    private long userProfitTaxFreezeAmount;
    private long userProfitFreezeBalance;

    public long getUserProfitTaxFreezeAmount() {
        return userProfitTaxFreezeAmount;
    }

    public void setUserProfitTaxFreezeAmount(long userProfitTaxFreezeAmount) {
        this.userProfitTaxFreezeAmount = userProfitTaxFreezeAmount;
    }

    public int getVirtualPraiseNum() {
        return virtualPraiseNum;
    }

    public void setVirtualPraiseNum(int virtualPraiseNum) {
        this.virtualPraiseNum = virtualPraiseNum;
    }

    public long getUserProfitFreezeBalance() {
        return userProfitFreezeBalance;
    }

    public void setUserProfitFreezeBalance(long userProfitFreezeBalance) {
        this.userProfitFreezeBalance = userProfitFreezeBalance;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object that would need
        // a flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeInt(this.attentionNum);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.virtualPraiseNum);
        dest.writeInt(this.praiseNum);
        // The longs come after all four ints. Reading them in another position, or with readInt,
        // would shift every later field onto the wrong value.
        dest.writeLong(this.userProfitTaxFreezeAmount);
        dest.writeLong(this.userProfitFreezeBalance);
    }

    public VcUserSnapshot() {
    }

    /**
     * Must read exactly as writeToParcel wrote. A new field needs a write and a read at the same
     * position, or every value after it is mis-assigned.
     */
    protected VcUserSnapshot(Parcel in) {
        this.attentionNum = in.readInt();
        this.fansNum = in.readInt();
        this.virtualPraiseNum = in.readInt();
        this.praiseNum = in.readInt();
        this.userProfitTaxFreezeAmount = in.readLong();
        this.userProfitFreezeBalance = in.readLong();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel. newArray only allocates an array
     * of the given size filled with nulls.
     */
    public static final Creator<VcUserSnapshot> CREATOR = new Creator<VcUserSnapshot>() {
        @Override
        public VcUserSnapshot createFromParcel(Parcel source) {
            return new VcUserSnapshot(source);
        }

        @Override
        public VcUserSnapshot[] newArray(int size) {
            return new VcUserSnapshot[size];
        }
    };
}
