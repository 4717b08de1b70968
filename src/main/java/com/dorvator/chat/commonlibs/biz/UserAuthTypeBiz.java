/*
 * Maps an authentication record to one of four integer levels, falling back to the
 * no-authentication level when the record is null or not marked "Yes".
 */
package com.dorvator.chat.commonlibs.biz;

import com.dorvator.chat.commonlibs.model.user.UserAuthenticationInfoModel;

public class UserAuthTypeBiz {
    /** 无认证 */
    public static final int TYPE_NULL = 1;
    /** 个人认证 */
    public static final int TYPE_PERSONAL = 2;
    /** 商家认证 */
    public static final int TYPE_MERCHANT = 3;
    /** 机构认证 */
    public static final int TYPE_MECHANISM = 4;

    /**
     * 用户的认证类型
     * @return
     */
    public static int authType(UserAuthenticationInfoModel authenticationInfoModel) {
        if (authenticationInfoModel == null) {
            return TYPE_NULL;
        }

        // The cases have no break, so a type that is not marked "Yes" falls into the later cases.
        // For example, "Individual" with "No" fails the Merchant and Mechanism checks, which test
        // the same field, and ends at TYPE_NULL.
        switch (authenticationInfoModel.getType()) {
            case "Individual":
                if ("Yes".equals(authenticationInfoModel.getAuthenticUser())) {
                    return TYPE_PERSONAL;
                }
            case "Merchant":
                if ("Yes".equals(authenticationInfoModel.getAuthenticUser())) {
                    return TYPE_MERCHANT;
                }
            case "Mechanism":
                if ("Yes".equals(authenticationInfoModel.getAuthenticUser())) {
                    return TYPE_MECHANISM;
                }
            default:
                return TYPE_NULL;
        }
    }
}
