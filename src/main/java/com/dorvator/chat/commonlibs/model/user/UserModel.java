/*
 * Serializable user profile assembled from many optional fields, mostly strings and nested models.
 * A few accessors derive or supply a value instead of returning the raw field.
 * getUserFavorSnapshot and getCharacteristics create and store an empty object, while
 * getVcUserSnapshot and getYunxinAccount build one without storing it. Relationship checks compare
 * the relationship string case-insensitively to Like and Paired, and two static filters split a
 * user list by the Paired check. The lipo balance can be set directly or adjusted by long amounts.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserModel implements Serializable{
    /**
     * 账号id
     */
    private long id;
    /**
     * Accid
     */
    private String accid;
    /**
     * Nickname
     */
    private String nickname;
    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 性别 Male：男 Female：女 Secrecy：保密
     */
    private String gender;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 会员过期时间
     */
    private String vipExpiryTime;
    /**
     * 利泼余额
     */
    private long lipoBalance;
    /**
     * 关系
     */
    private String relationship;
    /**
     *星座文本
     */
    private String vConstellationText;
    /**
     * for 查询指定用户返回数据
     */
    private UserPrivacyLimitConfigurationModel privacyLimitConfiguration;
    /**
     * 推送消息接收者的黑名单
     */
    private boolean  isInTargetUserBlackList;
    /**
     *是否在该用户黑名单中
     */
    private boolean  isInUserBlackList;
    /**
     * for 用户信息查询（站在自己角度）
     */
    private FundAccountsModel fundAccounts;
    /**
     * 小秘书
     */
    private String roomNo;
    /**
     * Mobile
     */
    private String mobile;
    /**
     * realName
     */
    private String realName;
    /**
     * vcFundPasswordConfigured
     */
    private String vcFundPasswordConfigured;
    /**
     * 用户实名认证状态（用户查询自己的返回除此参数外还有条目）
     */
    private String realNameCertificationStatus;

    /**
     * 交易流水限制状态，根据状态展示引导流程
     */
    private String userProfitFirstWithdrawStatus;

    /**
     * Returns the raw status string; nothing in this class interprets its values.
     */
    public String getUserProfitFirstWithdrawStatus() {
        return userProfitFirstWithdrawStatus;
    }

    public void setUserProfitFirstWithdrawStatus(String userProfitFirstWithdrawStatus) {
        this.userProfitFirstWithdrawStatus = userProfitFirstWithdrawStatus;
    }

    /**
     *经纪人邀请好友成为经纪人时，前端侧需要检查经纪人申请规则  只有未满足条件状态时  才能邀请好友成为经纪人
     */
    private String enableApplyAgent;

    /**
     * Nested models are plain references: setters store the given object and getters return it
     * without copying.
     */
    private UserAuthenticationInfoModel authenticInfo;
    private UserBizJournalModel bizJournal;
    /**
     * 个人总译币收益（用户查询自己的返回除此参数外还有条目）
     */
    private long userProfitBalance;
    /**
     * 利泼余额交易订单数量，选填字段
     */
    private int userLipoBalanceOrderNum;
    private FavorSnapshot userFavorSnapshot;
    /**
     * Read through getVcUserSnapshot, which never returns null but returns a throwaway object
     * while this is unset.
     */
    private VcUserSnapshot vcUserSnapshot;
    private LipoYunxinAccountModel yunxinAccount;
    /**
     * Read directly by getvConstellationText, which does not go through getCharacteristics, so it
     * may still be null there.
     */
    private UserCharacteristicsModel characteristics;
    /**
     * 标识该用户是否已成为经纪人 ready 待审批 ；unready :未申请 ；pass: 审批通过 ；reject: 拒绝
     */
    private String AgentStatus;
    /**
     * 最后一次手机定位信息的国家
     */
    private String lastLocationCountry;
    /**
     * 最后一次手机定位信息的区域
     */
    private String lastLocationRegion;

    /**
     * 最后一次手机定位信息的省份
     */
    private String lastLocationProvince;
    private String lastLocationCounty;

    public UserAuthenticationInfoModel getAuthenticInfo() {
        return authenticInfo;
    }

    public void setAuthenticInfo(UserAuthenticationInfoModel authenticInfo) {
        this.authenticInfo = authenticInfo;
    }

    public UserBizJournalModel getBizJournal() {
        return bizJournal;
    }

    public void setBizJournal(UserBizJournalModel bizJournal) {
        this.bizJournal = bizJournal;
    }

    public String getEnableApplyAgent() {
        return enableApplyAgent;
    }

    public void setEnableApplyAgent(String enableApplyAgent) {
        this.enableApplyAgent = enableApplyAgent;
    }

    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    public int getUserLipoBalanceOrderNum() {
        return userLipoBalanceOrderNum;
    }

    public void setUserLipoBalanceOrderNum(int userLipoBalanceOrderNum) {
        this.userLipoBalanceOrderNum = userLipoBalanceOrderNum;
    }

    /**
     * The field name starts with a capital letter; setAgentStatus works without this. because the
     * parameter differs from it in case.
     */
    public String getAgentStatus() {
        return AgentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        AgentStatus = agentStatus;
    }

    public String getLastLocationCountry() {
        return lastLocationCountry;
    }

    public void setLastLocationCountry(String lastLocationCountry) {
        this.lastLocationCountry = lastLocationCountry;
    }

    public String getLastLocationRegion() {
        return lastLocationRegion;
    }

    public void setLastLocationRegion(String lastLocationRegion) {
        this.lastLocationRegion = lastLocationRegion;
    }

    public String getLastLocationProvince() {
        return lastLocationProvince;
    }

    public void setLastLocationProvince(String lastLocationProvince) {
        this.lastLocationProvince = lastLocationProvince;
    }

    public String getLastLocationCounty() {
        return lastLocationCounty;
    }

    public void setLastLocationCounty(String lastLocationCounty) {
        this.lastLocationCounty = lastLocationCounty;
    }

    /**
     * The boolean fields carry an is prefix, so the getter repeats it and the setter drops it.
     */
    public boolean isInTargetUserBlackList() {
        return isInTargetUserBlackList;
    }

    public void setInTargetUserBlackList(boolean inTargetUserBlackList) {
        isInTargetUserBlackList = inTargetUserBlackList;
    }

    public boolean isInUserBlackList() {
        return isInUserBlackList;
    }

    public void setInUserBlackList(boolean inUserBlackList) {
        isInUserBlackList = inUserBlackList;
    }

    public UserPrivacyLimitConfigurationModel getPrivacyLimitConfiguration() {
        return privacyLimitConfiguration;
    }

    public void setPrivacyLimitConfiguration(UserPrivacyLimitConfigurationModel privacyLimitConfiguration) {
        this.privacyLimitConfiguration = privacyLimitConfiguration;
    }

    public FundAccountsModel getFundAccounts() {
        return fundAccounts;
    }

    public void setFundAccounts(FundAccountsModel fundAccounts) {
        this.fundAccounts = fundAccounts;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getVcFundPasswordConfigured() {
        return vcFundPasswordConfigured;
    }

    public void setVcFundPasswordConfigured(String vcFundPasswordConfigured) {
        this.vcFundPasswordConfigured = vcFundPasswordConfigured;
    }

    public String getRealNameCertificationStatus() {
        return realNameCertificationStatus;
    }

    public void setRealNameCertificationStatus(String realNameCertificationStatus) {
        this.realNameCertificationStatus = realNameCertificationStatus;
    }

    /**
     * A long, so with no value set it reads as 0.
     */
    public long getUserProfitBalance() {
        return userProfitBalance;
    }

    public void setUserProfitBalance(long userProfitBalance) {
        this.userProfitBalance = userProfitBalance;
    }

    public VcUserSnapshot getVcUserSnapshot() {
        // a fresh empty snapshot is returned without being stored
        if (vcUserSnapshot == null) {
            return new VcUserSnapshot();
        }
        return vcUserSnapshot;
    }

    public void setVcUserSnapshot(VcUserSnapshot vcUserSnapshot) {
        this.vcUserSnapshot = vcUserSnapshot;
    }

    /**
     * Raw string; isLike, isPaired and isRelationship give the case-insensitive checks.
     */
    public String getRelationship() {
        return relationship;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public LipoYunxinAccountModel getYunxinAccount() {
        // Falls back only when no account object is set and accid is non-empty per EmptyUtils. A
        // set yunxinAccount is returned even if accid has changed, and when neither is present the
        // result is null.
        if (yunxinAccount == null && EmptyUtils.isNotEmpty(getAccid())) {
            // A new object is built on each such call and not stored, so changes made to the
            // returned account are lost on the next call.
            LipoYunxinAccountModel accountModel = new LipoYunxinAccountModel();
            accountModel.setAccid(getAccid());

            return accountModel;
        }
        return yunxinAccount;
    }

    public void setYunxinAccount(LipoYunxinAccountModel yunxinAccount) {
        this.yunxinAccount = yunxinAccount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getVipExpiryTime() {
        return vipExpiryTime;
    }

    public void setVipExpiryTime(String vipExpiryTime) {
        this.vipExpiryTime = vipExpiryTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getLipoBalance() {
        return lipoBalance;
    }

    /**
     * Replaces the balance outright, unlike minusLipoBalance and plusLipoBalance, which adjust it.
     */
    public void setLipoBalance(long lipoBalance) {
        this.lipoBalance = lipoBalance;
    }

    /**
     * 减少余额
     */
    public void minusLipoBalance(long amount) {
        // Subtracts with no bounds check: a balance of 100 and an amount of 150 give -50, and a
        // negative amount raises the balance.
        this.lipoBalance -= amount;
    }
    /**
     * 增加余额
     */
    public void plusLipoBalance(long amount) {
        // Plain long addition; a sum beyond Long.MAX_VALUE wraps to a negative number under Java
        // overflow rules.
        this.lipoBalance += amount;
    }

    public String getvConstellationText() {
        // Falls back only when the stored text is empty and both characteristics and its
        // constellation are non-empty per EmptyUtils. With constellation X, the result is X
        // followed by 座.
        if (EmptyUtils.isEmpty(vConstellationText) && EmptyUtils.isNotEmpty(characteristics) && EmptyUtils.isNotEmpty(characteristics.getConstellation())) {
            // The derived text is returned but not stored, so a later non-empty
            // setvConstellationText takes priority over it.
            return characteristics.getConstellation() + "座";
        }
        return vConstellationText;
    }

    public void setvConstellationText(String vConstellationText) {
        this.vConstellationText = vConstellationText;
    }

    public FavorSnapshot getUserFavorSnapshot() {
        // Unlike getVcUserSnapshot, this stores the new object, so repeated calls return the same
        // instance and changes to it persist.
        if (userFavorSnapshot == null) {
            userFavorSnapshot = new FavorSnapshot();
        }
        return userFavorSnapshot;
    }

    public void setUserFavorSnapshot(FavorSnapshot userFavorSnapshot) {
        this.userFavorSnapshot = userFavorSnapshot;
    }

    public UserCharacteristicsModel getCharacteristics() {
        // Same lazy create-and-store pattern: after the first call this getter never returns null
        // unless setCharacteristics(null) is called.
        if (characteristics == null) {
            characteristics = new UserCharacteristicsModel();
        }
        return characteristics;
    }

    public void setCharacteristics(UserCharacteristicsModel characteristics) {
        this.characteristics = characteristics;
    }

    public boolean isRelationship() {
        // The literal is the receiver, so a null relationship gives false instead of throwing;
        // values such as like or PAIRED also match.
        return "Like".equalsIgnoreCase(this.relationship) || "Paired".equalsIgnoreCase(this.relationship);
    }

    public boolean isLike() {
        return "Like".equalsIgnoreCase(this.relationship);
    }

    public boolean isPaired() {
        return "Paired".equalsIgnoreCase(this.relationship);
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * 过滤出未配成功用户
     *
     * @return 过滤后 用户id列表
     */
    public static List<Long> filterUserByNoPair(List<UserModel> items) {
        // Builds a new list of ids in input order. Users whose relationship is null, Like or
        // anything other than Paired are kept, and duplicates are not removed. Example: ids 1
        // Paired, 2 Like and 3 null give [2, 3].
        List<Long> needLikes = new ArrayList<>();
        // A null items list throws NullPointerException here, and a null element throws at the
        // isPaired call; an empty list gives an empty result.
        for (UserModel item : items) {
            if (!item.isPaired()) {
                needLikes.add(item.getId());
            }
        }
        return needLikes;
    }

    /**
     * 过滤出已配成功用户
     */
    public static List<UserModel> filterUserByPair(List<UserModel> items) {
        // Returns the same UserModel objects, not copies, so edits to the result change the input
        // users; order is kept.
        List<UserModel> users = new ArrayList<>();
        for (UserModel item : items) {
            if (item.isPaired()) {
                users.add(item);
            }
        }
        return users;
    }

}
