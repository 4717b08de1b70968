/*
 * Login request extending ReqDataBaseModel whose fields are public, so callers may also set them
 * directly. The short constructor fills only username, password and action, leaving remember false
 * and signupChannel, deviceMac and deviceType null; the long constructor sets all seven fields.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqLoginModel extends ReqDataBaseModel {

    public String username;
    public String password;
    public String action;

    //remember 是否记录密码
    //signupChannel 注册类型
    //deviceMac Mac地址
    //deviceType 设备类型
    public boolean remember;

    public String signupChannel;
    public String deviceMac;
    public String deviceType;

    public ReqLoginModel(String user, String password,String action) {
        this.username = user;
        this.password = password;
        this.action = action;
    }

    /**
     * Argument order differs from field order: remember comes third, before action.
     */
    public ReqLoginModel(String username, String password, boolean remember, String action, String signupChannel, String deviceMac, String deviceType) {
        this.username = username;
        this.password = password;
        this.remember = remember;
        this.action = action;
        this.signupChannel = signupChannel;
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
    }
}
