/*
 * Holds one entry of the bill detail list: the user it concerns, the change amount, its creation
 * time, the associated business type and that type's text, plus a gift snapshot. The two nested
 * static classes carry one string each, a nickname and a gift name, and an entry reaches them
 * through getUserSnapshot and getGiftSnapshot. Every field is set and read only through its plain
 * getter and setter.
 */
package com.dorvator.chat.commonlibs.model.user;

/**
 * 账单明细 model
 */
public class AccountDetailsModel {

    private UserSnapshotBean userSnapshot;
    /**
     * An int here, while the pay models hold amounts as a String or a double, and a value that was
     * never set reads as 0.
     */
    private int changeAmount;
    private String creationTime;
    private String associatedBizType;
    private String vAssociatedBizTypeText;
    /**
     * Stays null unless it is set, so callers check it before calling getName(), and the same
     * holds for userSnapshot before getNickname().
     */
    private GiftSnapshotBean giftSnapshot;

    public UserSnapshotBean getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapshotBean userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public int getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(int changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getAssociatedBizType() {
        return associatedBizType;
    }

    public void setAssociatedBizType(String associatedBizType) {
        this.associatedBizType = associatedBizType;
    }

    public GiftSnapshotBean getGiftSnapshot() {
        return giftSnapshot;
    }

    public void setGiftSnapshot(GiftSnapshotBean giftSnapshot) {
        this.giftSnapshot = giftSnapshot;
    }

    public String getvAssociatedBizTypeText() {
        return vAssociatedBizTypeText;
    }

    public void setvAssociatedBizTypeText(String vAssociatedBizTypeText) {
        this.vAssociatedBizTypeText = vAssociatedBizTypeText;
    }

    /**
     * Static nested, so it can be created without an enclosing AccountDetailsModel instance, and
     * GiftSnapshotBean is built the same way.
     */
    public static class UserSnapshotBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class GiftSnapshotBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
