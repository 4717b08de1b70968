/*
 * Pairs a RecentContact from the nimlib SDK with a UserModel in one Serializable holder. The empty
 * constructor leaves both references null until the setters fill them.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

/**
 * 最近联系人模型
 */

public class RecentContactModel implements Serializable{

    private RecentContact recentContact;
    private UserModel userModel;
    public RecentContactModel() {
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

}
