/*
 * Holds the outcome of one guess: whether it was right, the submitted answer, the rank and score
 * for the turn, and the game total. It can travel both as Serializable and as an Android
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back by position.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

public class GuessResult implements Serializable, Parcelable {
    /**
     * 猜中结果
     */
    private boolean right;
    /**
     * 提交的答案
     */
    private String answer;
    /**
     * 此回合猜中排名
     */
    private int rank;
    /**
     * 此回合获得分数
     */
    private int score;
    /**
     * 游戏总得分
     */
    private int totalScore;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Clears the per-guess fields for the next turn but leaves totalScore, so the running total
     * survives: a result with score 3 and totalScore 10 keeps 10 after rest.
     */
    public void rest() {
        this.right = false;
        this.answer = null;
        this.rank = 0;
        this.score = 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a byte of 1 or 0; the constructor reads any nonzero byte back
        // as true.
        dest.writeByte(this.right ? (byte) 1 : (byte) 0);
        dest.writeString(this.answer);
        dest.writeInt(this.rank);
        dest.writeInt(this.score);
        dest.writeInt(this.totalScore);
    }

    public GuessResult() {
    }

    protected GuessResult(Parcel in) {
        this.right = in.readByte() != 0;
        this.answer = in.readString();
        this.rank = in.readInt();
        this.score = in.readInt();
        this.totalScore = in.readInt();
    }

    public static final Parcelable.Creator<GuessResult> CREATOR = new Parcelable.Creator<GuessResult>() {
        @Override
        public GuessResult createFromParcel(Parcel source) {
            return new GuessResult(source);
        }

        @Override
        public GuessResult[] newArray(int size) {
            return new GuessResult[size];
        }
    };

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
