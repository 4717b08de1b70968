/*
 * Mutable bean for one blacklist entry: the target user's id, a UserModel snapshot of that user,
 * and a checked flag.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * One blacklisted user.
 */
public class BlackListModel implements Serializable {

    /**
     * Held as an int, unlike the long userId fields elsewhere in these models.
     */
    private int targetUserId;
    private UserModel targetUserSnapshot;
    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked;

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public UserModel getTargetUserSnapshot() {
        return targetUserSnapshot;
    }

    public void setTargetUserSnapshot(UserModel targetUserSnapshot) {
        this.targetUserSnapshot = targetUserSnapshot;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
