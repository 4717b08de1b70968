/*
 * Serializable request that holds one authority name, passed to the constructor and stored through
 * setAuthority. The eight String constants give the names a caller can pass, but nothing here
 * checks that authority matches one of them.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

public class ReqUserAuthorityModel implements Serializable {

    /**
     LuckyTurntable--幸运大转盘
     WhiteBoardGuess--你画我猜
     CreateRoom--创建房间
     UserStatus--个人账号状态
     AgentStatus--代理被冻结(被下线)
     UploadImageOrVideoStatus--上传图片或视频
     MasonryStatus--视频瀑布
     BalanceStatus--转账

     */

    // 权限 字段
    public final String LUCKYTURNTABLE = "LuckyTurntable";
    /**
     * These constants are instance fields, not static, so they are read through an object; for
     * example, new ReqUserAuthorityModel(x).CREATEROOM gives "CreateRoom".
     */
    public final String WHITEBORDGUESS = "WhiteBoardGuess";
    public final String CREATEROOM = "CreateRoom";
    public final String USERSTATUS = "UserStatus";
    public final String AGENTSTATUS = "AgentStatus";
    public final String UPLOADIMAGEORVIDESTATUS = "UploadImageOrVideoStatus";
    public final String MASONRYSTATUS = "MasonryStatus";
    public final String BALANCESTATUS = "BalanceStatus";

    private String authority;

    public ReqUserAuthorityModel(String authority) {
        // Goes through setAuthority, so any logic later added to the setter also applies at
        // construction.
        setAuthority(authority);
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
