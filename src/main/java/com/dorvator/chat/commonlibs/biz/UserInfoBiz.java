/*
 * Keeps the locally cached user model in SPUtils ("KEY_USER_MODEL_MIME") in step with profile
 * edits, and builds recent-contact lists paired with user data. Each update method loads the
 * model, sets one field or group of fields, and writes the whole model back. If nothing is stored,
 * the update does nothing. queryUserByAccids first removes "admin" from the caller's contact list,
 * then asks the server for the users behind the remaining ids, and reports through the callback
 * with null for empty input or failure. isNotCompileUserInfo reads the same cached model to decide
 * whether profile setup is unfinished.
 */
package com.dorvator.chat.commonlibs.biz;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.user.RecentContactModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description:    用户信息
 */
public class UserInfoBiz {
    /**
     * 更新用户信息
     */
    public static void updateLocalUserAvatar(String avatar) {
        // Read-modify-write of the whole cached model. A change made by another writer between the
        // read and the put would be overwritten.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel != null) {
            userModel.setAvatarUrl(avatar);
            SPUtils.getInstance().put("KEY_USER_MODEL_MIME", userModel);
        }
    }

    /**
     * 更新用户信息
     */
    public static void updateLocalUserName(String userName) {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel != null) {
            userModel.setNickname(userName);
            SPUtils.getInstance().put("KEY_USER_MODEL_MIME", userModel);
        }
    }

    /**
     * 更新签名
     */
    public static void updateLocalUserSign(String sign) {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel != null) {
            // Unlike the other updates, this one goes through the nested characteristics object
            // rather than a top-level setter.
            userModel.getCharacteristics().setPersonalSign(sign);
            SPUtils.getInstance().put("KEY_USER_MODEL_MIME", userModel);
        }
    }

    /**
     * 更新用户信息
     */
    public static void updateLocalUserBirthday(String birthday) {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel != null) {
            userModel.setBirthday(birthday);
            SPUtils.getInstance().put("KEY_USER_MODEL_MIME", userModel);
        }
    }

    /**
     * 更新地址
     * @param addressProvice
     * @param addressRegion
     * @param addressCounty
     */
    public static void updateLocalUserAddress(String addressProvice,String addressRegion,String addressCounty) {
        // All three location levels are written together, so passing null for one clears that
        // level in the cache.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel != null) {
            userModel.setLastLocationProvince(addressProvice);
            userModel.setLastLocationRegion(addressRegion);
            userModel.setLastLocationCounty(addressCounty);
            SPUtils.getInstance().put("KEY_USER_MODEL_MIME", userModel);
        }
    }

    /**
     * 获取所有最近会话的用户
     * @param recentContacts
     * @param resultCallback
     */
    public static void queryUserByAccids(List<RecentContact> recentContacts, ResultCallback<List<RecentContactModel>> resultCallback) {
        // The callback gets null, not an empty list, both here and when only "admin" entries were
        // present.
        if (EmptyUtils.isEmpty(recentContacts)) {
            resultCallback.onResult(null);
            return;
        }

        // The removal is done in place, so the caller's list also loses its "admin" entries.
        List<RecentContact> recentContactsResult = onRecentContactDelete(recentContacts, "admin");
        if (EmptyUtils.isEmpty(recentContactsResult)) {
            resultCallback.onResult(null);
            return;
        }
        // The ids are collected in list order, and the response is a map keyed by contact id, so
        // the ordering is rebuilt later from the local list.
        List<String> accids = new ArrayList<>();
        for (RecentContact recentContact : recentContactsResult) {
            accids.add(recentContact.getContactId());
        }

        ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(accids))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Map<String, UserModel>>(){
                    @Override
                    public void onSuccess(Map<String, UserModel> data) {
                        super.onSuccess(data);
                        List<RecentContactModel> recentContactModels = new ArrayList<>();
                        // The output keeps the order of the filtered local list. Every contact
                        // yields a model even if the server map has no entry for it; in that case
                        // the user model is null.
                        for (RecentContact recentContact : recentContactsResult) {
                            RecentContactModel recentContactModel = new RecentContactModel();
                            recentContactModel.setRecentContact(recentContact);
                            recentContactModel.setUserModel(data.get(recentContact.getContactId()));
                            recentContactModels.add(recentContactModel);
                        }
                        resultCallback.onResult(recentContactModels);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failed request gives null, the same signal as empty input, so callers
                        // cannot tell the two apart.
                        resultCallback.onResult(null);
                    }
                });
    }

    /**
     * 删除最近联系人
     * @param recentContacts
     * @param removeContactId
     * @return
     */
    public static List<RecentContact> onRecentContactDelete(List<RecentContact> recentContacts, String removeContactId) {
        // Removing through the iterator avoids the ConcurrentModificationException a for-each loop
        // would throw on remove.
        Iterator<RecentContact> recentContactIterator = recentContacts.iterator();
        while (recentContactIterator.hasNext()) {
            RecentContact recentContact = recentContactIterator.next();
            // Null contacts and contacts with empty ids are skipped and stay in the list.
            if (EmptyUtils.isNotEmpty(recentContact) && EmptyUtils.isNotEmpty(recentContact.getContactId()) ) {
                if (recentContact.getContactId().equals(removeContactId)) {
                    recentContactIterator.remove();
                }
            }
        }
        // Returns the same list object it was given, not a copy. Every contact whose id equals
        // removeContactId is removed, not just the first.
        return recentContacts;
    }


    /**
     * 判断有没有未完成的信息
     * @return
     */
    public static boolean isNotCompileUserInfo() {
        // No cached user counts as incomplete.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel == null) return true;

        // Only gender is checked. Any non-empty gender makes the profile count as complete,
        // whatever the other fields hold.
        if (!TextUtils.isEmpty(userModel.getGender())) {
            return false;
        }

        return true;
    }

}
