/*
 * Request body with five profile fields sent together. All five are taken in one constructor call
 * and read back only through getters, since the class has no setters.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Profile filled in after the first login.
 */
public class ReqUserBaseInfoModel extends ReqDataBaseModel {

    /**
     * Spelled nickName with a capital N, unlike the nickname field in ReqUpdateNicknameParams.
     */
    private String nickName;
    private String avatarUrl;
    /**
     * Gender and birthday are plain strings with no format check here.
     */
    private String gender;
    private String birthday;
    private String personalSign;

    public ReqUserBaseInfoModel(String nickName, String avatarUrl, String gender, String birthday, String personalSign) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.birthday = birthday;
        this.personalSign = personalSign;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPersonalSign() {
        return personalSign;
    }
}
