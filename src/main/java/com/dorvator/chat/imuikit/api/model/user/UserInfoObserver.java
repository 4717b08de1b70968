package com.dorvator.chat.imuikit.api.model.user;

import java.util.List;

/**
 * 用户信息监听接口
 */
public interface UserInfoObserver {

    // 用户信息变更回调通知
    void onUserInfoChanged(List<String> accounts);
}
