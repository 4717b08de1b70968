/*
 * Answers whether the stored current user may use individual features: the lucky turntable, image
 * or video upload, the masonry status, the balance status and the account as a whole. Each check
 * reads the user model cached in SPUtils under "KEY_USER_MODEL_MIME" through one shared helper, so
 * results follow whatever was last saved there. A check denies only when its status string is
 * exactly "Disable". Missing data at any level counts as permitted.
 */
package com.dorvator.chat.commonlibs.biz;

import com.dorvator.chat.commonlibs.model.user.UserBizJournalModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

/**
 * @Description:    用户业务权限判断
 */
public class UserAuthorityDeterminationBiz {
    /**
     * Walks user model → biz journal → biz authority and returns null as soon as any level is
     * empty. Callers therefore never need to look at the intermediate objects.
     */
    private static UserBizJournalModel.BizAuthorityBean getBizAuthorityBean() {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (EmptyUtils.isEmpty(userModel) || EmptyUtils.isEmpty(userModel.getBizJournal())
                || EmptyUtils.isEmpty(userModel.getBizJournal().getBizAuthority())) {
            return null;
        }
        return userModel.getBizJournal().getBizAuthority();
    }

    /**
     * 判断用户是否可以使用幸运转盘
     * @return
     */
    public static Boolean isHaveLuckyTurntablePermission() {
        UserBizJournalModel.BizAuthorityBean bizAuthorityBean = getBizAuthorityBean();
        // No stored authority data, or no entry for this feature, is treated as allowed rather
        // than denied.
        if (EmptyUtils.isEmpty(bizAuthorityBean) || EmptyUtils.isEmpty(bizAuthorityBean.getLuckyTurntable())) {
            return true;
        }
        // The comparison is case-sensitive and constant-first, so a null status, "disable" or any
        // other value all fall through to true.
        if ("Disable".equals(bizAuthorityBean.getLuckyTurntable().getStatus())) {
            return false;
        }
        return true;
    }

    /**
     * 判断用户是否可以上传图片和视频
     * @return
     */
    public static Boolean isHaveUploadImageOrVideoPermission() {
        UserBizJournalModel.BizAuthorityBean bizAuthorityBean = getBizAuthorityBean();
        // Same default-allow rule as the lucky turntable check, here applied to the upload status
        // entry.
        if (EmptyUtils.isEmpty(bizAuthorityBean) || EmptyUtils.isEmpty(bizAuthorityBean.getUploadImageOrVideoStatus())) {
            return true;
        }
        if ("Disable".equals(bizAuthorityBean.getUploadImageOrVideoStatus().getStatus())) {
            return false;
        }
        return true;
    }

    /**
     * 判断用户的砖石权限是否未被禁用
     * @return
     */
    public static Boolean isHaveMasonryStatusPermission() {
        UserBizJournalModel.BizAuthorityBean bizAuthorityBean = getBizAuthorityBean();
        if (EmptyUtils.isEmpty(bizAuthorityBean) || EmptyUtils.isEmpty(bizAuthorityBean.getMasonryStatus())) {
            return true;
        }
        if ("Disable".equals(bizAuthorityBean.getMasonryStatus().getStatus())) {
            return false;
        }
        return true;
    }

    /**
     * 判断用户的余额权限是否未被禁用
     * @return
     */
    public static Boolean isHaveBalanceStatusPermission() {
        UserBizJournalModel.BizAuthorityBean bizAuthorityBean = getBizAuthorityBean();
        if (EmptyUtils.isEmpty(bizAuthorityBean) || EmptyUtils.isEmpty(bizAuthorityBean.getBalanceStatus())) {
            return true;
        }
        if ("Disable".equals(bizAuthorityBean.getBalanceStatus().getStatus())) {
            return false;
        }
        return true;
    }

    /**
     * 判断用户状态是否未被禁用
     * @return
     */
    public static Boolean isHaveUserPermission() {
        // This check covers the account itself, and it reads the same cached authority bean as the
        // feature checks.
        UserBizJournalModel.BizAuthorityBean bizAuthorityBean = getBizAuthorityBean();
        if (EmptyUtils.isEmpty(bizAuthorityBean) || EmptyUtils.isEmpty(bizAuthorityBean.getUserStatus())) {
            return true;
        }
        if ("Disable".equals(bizAuthorityBean.getUserStatus().getStatus())) {
            return false;
        }
        return true;
    }

}
