/*
 * Plain data holder shaped for Gson: the top-level class carries the scalar ids, amounts, times
 * and status strings of one record, and each nested JSON object maps to one of the static nested
 * classes declared inside it. Under default settings Gson's reflective adapter matches JSON keys
 * to field names and writes the fields directly, so the getters and setters serve only app code
 * and never take part in parsing. No method computes, converts or validates anything, and
 * instances share no state, so there is no required call order. A key that is absent leaves
 * numeric fields at 0 and reference fields at null.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is private and paired with a getter and a setter that copy nothing and check
 * nothing: negative amounts, empty strings and nulls are stored exactly as given, and a nested
 * bean handed to a setter stays shared with the caller.
 */
public class MineGiftModel {

    /**
     * Declared long, so values past the int limit of about 2.1 billion still parse; the leading
     * underscore is part of the name Gson matches by default, so renaming this field changes which
     * JSON key fills it.
     */
    private long _versionTimestamp;
    /**
     * A missing key, or a JSON null, leaves this at 0 because Gson skips null for primitive
     * fields, so 0 cannot be told apart from an absent id.
     */
    private int id;
    private String no;
    /**
     * Whole numbers only: Gson's int reading rejects a value such as 12.5 and the whole parse
     * fails with JsonSyntaxException, while 12.0 is accepted as 12.
     */
    private int purchasePrice;
    /**
     * Stored exactly as read; no method here scales or converts this or any other D4-suffixed
     * amount, so any unit handling belongs to callers.
     */
    private int receiverProfitD4;
    /**
     * Read from a nested JSON object; Gson leaves this null when the key is absent or null, so
     * callers must null-check before reaching into it.
     */
    private RebateProfitSnapshotBean rebateProfitSnapshot;
    /**
     * Its class declares no fields, so Gson walks the JSON object under this key and keeps none of
     * its entries; the value ends up either null or an empty instance.
     */
    private RebateUsersSnapshotBean rebateUsersSnapshot;
    /**
     * Kept as raw text with no parsing here, so sorting or comparing times needs the caller to
     * parse both values with one agreed format.
     */
    private String creationTime;
    /**
     * Filled from its own key, independently of giverUserSnapshot; nothing keeps this equal to the
     * snapshot's id, so the two can disagree if the JSON does.
     */
    private int giverUserId;
    private GiverUserSnapshotBean giverUserSnapshot;
    /**
     * Likewise independent of giftId; a record may carry one without the other, and their ids are
     * never cross-checked.
     */
    private GiftSnapshotBean giftSnapshot;
    private int giftId;
    /**
     * Independent of both receiverUserSnapshot and vReceiverUser, whose own id fields are read
     * from separate keys.
     */
    private int receiverUserId;
    private ReceiverUserSnapshotBean receiverUserSnapshot;
    /**
     * Separate from creationTime; both are plain strings and neither is derived from the other.
     */
    private String givenTime;
    /**
     * status, vStatusText and _statusDict are three independent strings filled from three keys; no
     * setter touches the others, so changing one in app code leaves the rest as they were.
     */
    private String status;
    /**
     * Like the other tax and rebate amounts, a plain int with no link to purchasePrice; no total
     * is checked or recomputed anywhere in this class.
     */
    private int taxCountBaseAmountD4;
    /**
     * No scale is applied to this rate here; it is stored as the integer read.
     */
    private int taxFreezeRate;
    private int taxFreezeD4;
    private int rebateAmountAfterTaxD4;
    /**
     * A String here, while the similarly named playing room id inside VReceiverUserBean is
     * declared Object, so the two cannot be compared without converting one.
     */
    private String userLiveBroadcastRoomId;
    private String vStatusText;
    private String _statusDict;
    /**
     * Holds a much larger nested user object than receiverUserSnapshot; both can be present at
     * once and nothing reconciles their overlapping fields such as nickname or avatarUrl.
     */
    private VReceiverUserBean vReceiverUser;

    public long get_versionTimestamp() {
        return _versionTimestamp;
    }

    public void set_versionTimestamp(long _versionTimestamp) {
        this._versionTimestamp = _versionTimestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(int purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public int getReceiverProfitD4() {
        return receiverProfitD4;
    }

    public void setReceiverProfitD4(int receiverProfitD4) {
        this.receiverProfitD4 = receiverProfitD4;
    }

    /**
     * Returns the stored object itself rather than a copy, so edits made through it change this
     * model; the same holds for every getter here that returns a nested bean or a list.
     */
    public RebateProfitSnapshotBean getRebateProfitSnapshot() {
        return rebateProfitSnapshot;
    }

    /**
     * Accepts null, which simply clears the reference; later getter calls then return null.
     */
    public void setRebateProfitSnapshot(RebateProfitSnapshotBean rebateProfitSnapshot) {
        this.rebateProfitSnapshot = rebateProfitSnapshot;
    }

    public RebateUsersSnapshotBean getRebateUsersSnapshot() {
        return rebateUsersSnapshot;
    }

    public void setRebateUsersSnapshot(RebateUsersSnapshotBean rebateUsersSnapshot) {
        this.rebateUsersSnapshot = rebateUsersSnapshot;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getGiverUserId() {
        return giverUserId;
    }

    public void setGiverUserId(int giverUserId) {
        this.giverUserId = giverUserId;
    }

    public GiverUserSnapshotBean getGiverUserSnapshot() {
        return giverUserSnapshot;
    }

    public void setGiverUserSnapshot(GiverUserSnapshotBean giverUserSnapshot) {
        this.giverUserSnapshot = giverUserSnapshot;
    }

    public GiftSnapshotBean getGiftSnapshot() {
        return giftSnapshot;
    }

    public void setGiftSnapshot(GiftSnapshotBean giftSnapshot) {
        this.giftSnapshot = giftSnapshot;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(int receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public ReceiverUserSnapshotBean getReceiverUserSnapshot() {
        return receiverUserSnapshot;
    }

    public void setReceiverUserSnapshot(ReceiverUserSnapshotBean receiverUserSnapshot) {
        this.receiverUserSnapshot = receiverUserSnapshot;
    }

    public String getGivenTime() {
        return givenTime;
    }

    public void setGivenTime(String givenTime) {
        this.givenTime = givenTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTaxCountBaseAmountD4() {
        return taxCountBaseAmountD4;
    }

    public void setTaxCountBaseAmountD4(int taxCountBaseAmountD4) {
        this.taxCountBaseAmountD4 = taxCountBaseAmountD4;
    }

    public int getTaxFreezeRate() {
        return taxFreezeRate;
    }

    public void setTaxFreezeRate(int taxFreezeRate) {
        this.taxFreezeRate = taxFreezeRate;
    }

    public int getTaxFreezeD4() {
        return taxFreezeD4;
    }

    public void setTaxFreezeD4(int taxFreezeD4) {
        this.taxFreezeD4 = taxFreezeD4;
    }

    public int getRebateAmountAfterTaxD4() {
        return rebateAmountAfterTaxD4;
    }

    public void setRebateAmountAfterTaxD4(int rebateAmountAfterTaxD4) {
        this.rebateAmountAfterTaxD4 = rebateAmountAfterTaxD4;
    }

    public String getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public void setUserLiveBroadcastRoomId(String userLiveBroadcastRoomId) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
    }

    public String getVStatusText() {
        return vStatusText;
    }

    public void setVStatusText(String vStatusText) {
        this.vStatusText = vStatusText;
    }

    public String get_statusDict() {
        return _statusDict;
    }

    public void set_statusDict(String _statusDict) {
        this._statusDict = _statusDict;
    }

    public VReceiverUserBean getVReceiverUser() {
        return vReceiverUser;
    }

    public void setVReceiverUser(VReceiverUserBean vReceiverUser) {
        this.vReceiverUser = vReceiverUser;
    }

    /**
     * Declares only nested static types and no instance fields, so an instance Gson builds for
     * rebateProfitSnapshot holds no values; being static, each nested type can be created without
     * an enclosing instance.
     */
    public static class RebateProfitSnapshotBean {

        /**
         * No fields, so reading a JSON object into it keeps nothing; a non-object JSON value makes
         * Gson throw.
         */
        public static class RoomReceiverAgentGiftRebateBean {
        }

        /**
         * Carries subRate and subProfitD4 on top of the rate, rmbD4 and profitD4 fields shared by
         * its sibling types, making it the only rebate type with that extra pair.
         */
        public static class RoomOwnerAgentGiftRebateBean {

            /**
             * No range or scale is enforced on rate or subRate; both are stored exactly as read
             * and stay 0 when absent.
             */
            private int rate;
            private int rmbD4;
            private int subRate;
            private int profitD4;
            private int subProfitD4;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getRmbD4() {
                return rmbD4;
            }

            public void setRmbD4(int rmbD4) {
                this.rmbD4 = rmbD4;
            }

            public int getSubRate() {
                return subRate;
            }

            public void setSubRate(int subRate) {
                this.subRate = subRate;
            }

            public int getProfitD4() {
                return profitD4;
            }

            public void setProfitD4(int profitD4) {
                this.profitD4 = profitD4;
            }

            public int getSubProfitD4() {
                return subProfitD4;
            }

            public void setSubProfitD4(int subProfitD4) {
                this.subProfitD4 = subProfitD4;
            }
        }

        /**
         * Has the same three fields as RoomReceiverGiftRebateBean, OtherAgentGiftRebateBean and
         * RoomOwnerGiftRebateBean but is a distinct type, so moving data between them means
         * copying each field by hand.
         */
        public static class OtherReceiverGiftRebateBean {

            private int rate;
            private int rmbD4;
            private int profitD4;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getRmbD4() {
                return rmbD4;
            }

            public void setRmbD4(int rmbD4) {
                this.rmbD4 = rmbD4;
            }

            public int getProfitD4() {
                return profitD4;
            }

            public void setProfitD4(int profitD4) {
                this.profitD4 = profitD4;
            }
        }

        /**
         * Same shape as its three siblings; a field added here is not picked up by the others.
         */
        public static class RoomReceiverGiftRebateBean {

            private int rate;
            private int rmbD4;
            private int profitD4;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getRmbD4() {
                return rmbD4;
            }

            public void setRmbD4(int rmbD4) {
                this.rmbD4 = rmbD4;
            }

            public int getProfitD4() {
                return profitD4;
            }

            public void setProfitD4(int profitD4) {
                this.profitD4 = profitD4;
            }
        }

        /**
         * Distinct type with the shared rate, rmbD4 and profitD4 layout; none of the three values
         * is derived from the others.
         */
        public static class OtherAgentGiftRebateBean {

            private int rate;
            private int rmbD4;
            private int profitD4;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getRmbD4() {
                return rmbD4;
            }

            public void setRmbD4(int rmbD4) {
                this.rmbD4 = rmbD4;
            }

            public int getProfitD4() {
                return profitD4;
            }

            public void setProfitD4(int profitD4) {
                this.profitD4 = profitD4;
            }
        }

        /**
         * Shares its fields with RoomOwnerAgentGiftRebateBean except subRate and subProfitD4,
         * which only that type has.
         */
        public static class RoomOwnerGiftRebateBean {

            private int rate;
            private int rmbD4;
            private int profitD4;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getRmbD4() {
                return rmbD4;
            }

            public void setRmbD4(int rmbD4) {
                this.rmbD4 = rmbD4;
            }

            public int getProfitD4() {
                return profitD4;
            }

            public void setProfitD4(int profitD4) {
                this.profitD4 = profitD4;
            }
        }
    }

    /**
     * Empty, so Gson accepts a JSON object or null for rebateUsersSnapshot and drops every entry;
     * an array or plain value under that key fails the whole parse.
     */
    public static class RebateUsersSnapshotBean {
    }

    /**
     * Has the same fields as ReceiverUserSnapshotBean plus roomNo, yet is a separate type, so a
     * giver snapshot cannot be passed where a receiver snapshot is expected.
     */
    public static class GiverUserSnapshotBean {

        /**
         * Read from the snapshot's own key and not tied to the outer giverUserId.
         */
        private int id;
        private String gender;
        private String mobile;
        private String nickname;
        private String avatarUrl;
        /**
         * Declared String here, while VReceiverUserBean declares roomNo as Object; Gson's string
         * reading turns a JSON number such as 12 into the text 12 rather than failing.
         */
        private String roomNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }

    /**
     * sellPrice here is read separately from the outer purchasePrice; nothing checks that the two
     * match.
     */
    public static class GiftSnapshotBean {

        /**
         * Not tied to the outer giftId; each comes from its own key.
         */
        private int id;
        private String name;
        /**
         * Stored as given; no URL parsing or checking happens in this class.
         */
        private String imageUrl;
        private int sellPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }
    }

    /**
     * Same fields as GiverUserSnapshotBean minus roomNo, and read into a type of its own.
     */
    public static class ReceiverUserSnapshotBean {

        private int id;
        private String gender;
        private String mobile;
        private String nickname;
        private String avatarUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }

    /**
     * Large nested user object; next to the raw status strings it keeps parallel v-prefixed text
     * fields and underscore-prefixed dict fields, all independent strings with no mapping between
     * them in this class.
     */
    public static class VReceiverUserBean {

        /**
         * Each underscore-prefixed field is matched by Gson to a JSON key that keeps the
         * underscore, and its getter and setter carry the underscore too.
         */
        private String _constellationDict;
        private String _behaviorDict;
        private String _faceRecognitionStatusDict;
        private String _realNameCertificationStatusDict;
        private String _genderDict;
        private String _agentStatusDict;
        private String _signupChannelDict;
        private String _statusDict;
        /**
         * This bean's own version value, read independently of the outer _versionTimestamp.
         */
        private long _versionTimestamp;
        private int id;
        /**
         * Declared Object, so with Gson's default settings a JSON string becomes String, a number
         * becomes Double, an object becomes LinkedTreeMap, an array becomes ArrayList and null
         * stays null; callers must check the runtime type before casting.
         */
        private Object wechatOpenOpenId;
        private String nickname;
        private String avatarUrl;
        private String mobile;
        private String realNameCertificationStatus;
        /**
         * Balances are plain ints; a value past about 2.1 billion or with a fraction fails the
         * parse, and nothing here sums or compares them.
         */
        private int lipoBalance;
        private int userProfitBalance;
        private int agentProfitBalance;
        private String status;
        private String faceRecognitionStatus;
        private String gender;
        /**
         * Birthday and constellation are separate strings; this class never derives one from the
         * other.
         */
        private String birthday;
        private String constellation;
        private CharacteristicsBean characteristics;
        private LastLocationGeometryPointBean lastLocationGeometryPoint;
        private String lastLocationCountry;
        private String lastLocationRegion;
        private String signupIp;
        private String signupTime;
        private String signupChannel;
        private String loginIpLast;
        /**
         * Object, so under Gson's defaults a numeric id such as 42 comes back as the Double 42.0;
         * code that needs an int must check the type and convert, for example with ((Number)
         * value).intValue().
         */
        private Object refererUserId;
        private String lastOnlineTime;
        private String creationTime;
        private String loginLastTime;
        /**
         * Object like the other loosely typed times here, so a string time stays a String while a
         * number would arrive as Double.
         */
        private Object vipExpiryTime;
        private String behavior;
        private String vAgentStatusText;
        private String vGenderText;
        private String vRealNameCertificationStatusText;
        private String vStatusText;
        private String vSignupChannelText;
        private String vFaceRecognitionStatusText;
        private String vBehaviorText;
        private String vConstellationText;
        /**
         * Object; stored and returned as read, with no handling in this class.
         */
        private Object fundPassword;
        /**
         * FundAccountsBean has no fields, so only the difference between null and an empty
         * instance survives parsing.
         */
        private FundAccountsBean fundAccounts;
        /**
         * The one nested settings object in this bean with real fields; its values are kept as
         * read.
         */
        private CurrentExploreUserParamsBean currentExploreUserParams;
        private ParentUserRelationshipIdsBean parentUserRelationshipIds;
        private AgreementsBean agreements;
        private PrivacyLimitConfigurationBean privacyLimitConfiguration;
        /**
         * Holds a counter, a time string and the two nested message objects that use the renamed
         * new key.
         */
        private BizJournalBean bizJournal;
        private String firstLoginYunxinTime;
        private HandlerBean handler;
        private HibernateLazyInitializerBean hibernateLazyInitializer;
        private Object currentPrimaryUserMediaVideoId;
        private Object lastUpdatedCurrentPrimaryUserMediaVideoIdTime;
        private YunxinAccountBean yunxinAccount;
        private AgentParentUserRelationshipIdsBean agentParentUserRelationshipIds;
        private Object agentBindTime;
        private String agentStatus;
        /**
         * Object here but String in GiverUserSnapshotBean, so the same key name yields different
         * Java types in the two classes.
         */
        private Object roomNo;
        /**
         * Object, unlike the outer String userLiveBroadcastRoomId; compare them only after
         * converting.
         */
        private Object playingUserLiveBroadcastRoomId;
        private Object realNameCertificationTime;
        /**
         * Gson fills this with an ArrayList when the key holds an array; an absent key leaves
         * null, not an empty list, so check for null before iterating.
         */
        private List<String> personLabels;

        public long get_versionTimestamp() {
            return _versionTimestamp;
        }

        public void set_versionTimestamp(long _versionTimestamp) {
            this._versionTimestamp = _versionTimestamp;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the loosely typed value as read; use instanceof before casting since its runtime
         * class depends on the kind of JSON value.
         */
        public Object getWechatOpenOpenId() {
            return wechatOpenOpenId;
        }

        public void setWechatOpenOpenId(Object wechatOpenOpenId) {
            this.wechatOpenOpenId = wechatOpenOpenId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getRealNameCertificationStatus() {
            return realNameCertificationStatus;
        }

        public void setRealNameCertificationStatus(String realNameCertificationStatus) {
            this.realNameCertificationStatus = realNameCertificationStatus;
        }

        public Object getRealNameCertificationTime() {
            return realNameCertificationTime;
        }

        public void setRealNameCertificationTime(Object realNameCertificationTime) {
            this.realNameCertificationTime = realNameCertificationTime;
        }

        public int getLipoBalance() {
            return lipoBalance;
        }

        public void setLipoBalance(int lipoBalance) {
            this.lipoBalance = lipoBalance;
        }

        public int getUserProfitBalance() {
            return userProfitBalance;
        }

        public void setUserProfitBalance(int userProfitBalance) {
            this.userProfitBalance = userProfitBalance;
        }

        public int getAgentProfitBalance() {
            return agentProfitBalance;
        }

        public void setAgentProfitBalance(int agentProfitBalance) {
            this.agentProfitBalance = agentProfitBalance;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFaceRecognitionStatus() {
            return faceRecognitionStatus;
        }

        public void setFaceRecognitionStatus(String faceRecognitionStatus) {
            this.faceRecognitionStatus = faceRecognitionStatus;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public CharacteristicsBean getCharacteristics() {
            return characteristics;
        }

        public void setCharacteristics(CharacteristicsBean characteristics) {
            this.characteristics = characteristics;
        }

        public LastLocationGeometryPointBean getLastLocationGeometryPoint() {
            return lastLocationGeometryPoint;
        }

        public void setLastLocationGeometryPoint(LastLocationGeometryPointBean lastLocationGeometryPoint) {
            this.lastLocationGeometryPoint = lastLocationGeometryPoint;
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

        public String getSignupIp() {
            return signupIp;
        }

        public void setSignupIp(String signupIp) {
            this.signupIp = signupIp;
        }

        public String getSignupTime() {
            return signupTime;
        }

        public void setSignupTime(String signupTime) {
            this.signupTime = signupTime;
        }

        public String getSignupChannel() {
            return signupChannel;
        }

        public void setSignupChannel(String signupChannel) {
            this.signupChannel = signupChannel;
        }

        public String getLoginIpLast() {
            return loginIpLast;
        }

        public void setLoginIpLast(String loginIpLast) {
            this.loginIpLast = loginIpLast;
        }

        public Object getRefererUserId() {
            return refererUserId;
        }

        public void setRefererUserId(Object refererUserId) {
            this.refererUserId = refererUserId;
        }

        public String getLastOnlineTime() {
            return lastOnlineTime;
        }

        public void setLastOnlineTime(String lastOnlineTime) {
            this.lastOnlineTime = lastOnlineTime;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getLoginLastTime() {
            return loginLastTime;
        }

        public void setLoginLastTime(String loginLastTime) {
            this.loginLastTime = loginLastTime;
        }

        public Object getVipExpiryTime() {
            return vipExpiryTime;
        }

        public void setVipExpiryTime(Object vipExpiryTime) {
            this.vipExpiryTime = vipExpiryTime;
        }

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }

        public String getVAgentStatusText() {
            return vAgentStatusText;
        }

        public void setVAgentStatusText(String vAgentStatusText) {
            this.vAgentStatusText = vAgentStatusText;
        }

        public String getVGenderText() {
            return vGenderText;
        }

        public void setVGenderText(String vGenderText) {
            this.vGenderText = vGenderText;
        }

        public String getVRealNameCertificationStatusText() {
            return vRealNameCertificationStatusText;
        }

        public void setVRealNameCertificationStatusText(String vRealNameCertificationStatusText) {
            this.vRealNameCertificationStatusText = vRealNameCertificationStatusText;
        }

        public String getVStatusText() {
            return vStatusText;
        }

        public void setVStatusText(String vStatusText) {
            this.vStatusText = vStatusText;
        }

        public String getVSignupChannelText() {
            return vSignupChannelText;
        }

        public void setVSignupChannelText(String vSignupChannelText) {
            this.vSignupChannelText = vSignupChannelText;
        }

        public String getVFaceRecognitionStatusText() {
            return vFaceRecognitionStatusText;
        }

        public void setVFaceRecognitionStatusText(String vFaceRecognitionStatusText) {
            this.vFaceRecognitionStatusText = vFaceRecognitionStatusText;
        }

        public String getVBehaviorText() {
            return vBehaviorText;
        }

        public void setVBehaviorText(String vBehaviorText) {
            this.vBehaviorText = vBehaviorText;
        }

        public String getVConstellationText() {
            return vConstellationText;
        }

        public void setVConstellationText(String vConstellationText) {
            this.vConstellationText = vConstellationText;
        }

        public Object getFundPassword() {
            return fundPassword;
        }

        public void setFundPassword(Object fundPassword) {
            this.fundPassword = fundPassword;
        }

        public FundAccountsBean getFundAccounts() {
            return fundAccounts;
        }

        public void setFundAccounts(FundAccountsBean fundAccounts) {
            this.fundAccounts = fundAccounts;
        }

        public CurrentExploreUserParamsBean getCurrentExploreUserParams() {
            return currentExploreUserParams;
        }

        public void setCurrentExploreUserParams(CurrentExploreUserParamsBean currentExploreUserParams) {
            this.currentExploreUserParams = currentExploreUserParams;
        }

        public ParentUserRelationshipIdsBean getParentUserRelationshipIds() {
            return parentUserRelationshipIds;
        }

        public void setParentUserRelationshipIds(ParentUserRelationshipIdsBean parentUserRelationshipIds) {
            this.parentUserRelationshipIds = parentUserRelationshipIds;
        }

        public AgreementsBean getAgreements() {
            return agreements;
        }

        public void setAgreements(AgreementsBean agreements) {
            this.agreements = agreements;
        }

        public PrivacyLimitConfigurationBean getPrivacyLimitConfiguration() {
            return privacyLimitConfiguration;
        }

        public void setPrivacyLimitConfiguration(PrivacyLimitConfigurationBean privacyLimitConfiguration) {
            this.privacyLimitConfiguration = privacyLimitConfiguration;
        }

        public BizJournalBean getBizJournal() {
            return bizJournal;
        }

        public void setBizJournal(BizJournalBean bizJournal) {
            this.bizJournal = bizJournal;
        }

        public Object getCurrentPrimaryUserMediaVideoId() {
            return currentPrimaryUserMediaVideoId;
        }

        public void setCurrentPrimaryUserMediaVideoId(Object currentPrimaryUserMediaVideoId) {
            this.currentPrimaryUserMediaVideoId = currentPrimaryUserMediaVideoId;
        }

        public Object getLastUpdatedCurrentPrimaryUserMediaVideoIdTime() {
            return lastUpdatedCurrentPrimaryUserMediaVideoIdTime;
        }

        public void setLastUpdatedCurrentPrimaryUserMediaVideoIdTime(Object lastUpdatedCurrentPrimaryUserMediaVideoIdTime) {
            this.lastUpdatedCurrentPrimaryUserMediaVideoIdTime = lastUpdatedCurrentPrimaryUserMediaVideoIdTime;
        }

        public YunxinAccountBean getYunxinAccount() {
            return yunxinAccount;
        }

        public void setYunxinAccount(YunxinAccountBean yunxinAccount) {
            this.yunxinAccount = yunxinAccount;
        }

        public AgentParentUserRelationshipIdsBean getAgentParentUserRelationshipIds() {
            return agentParentUserRelationshipIds;
        }

        public void setAgentParentUserRelationshipIds(AgentParentUserRelationshipIdsBean agentParentUserRelationshipIds) {
            this.agentParentUserRelationshipIds = agentParentUserRelationshipIds;
        }

        public Object getAgentBindTime() {
            return agentBindTime;
        }

        public void setAgentBindTime(Object agentBindTime) {
            this.agentBindTime = agentBindTime;
        }

        public String getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(String agentStatus) {
            this.agentStatus = agentStatus;
        }

        public Object getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(Object roomNo) {
            this.roomNo = roomNo;
        }

        public Object getPlayingUserLiveBroadcastRoomId() {
            return playingUserLiveBroadcastRoomId;
        }

        public void setPlayingUserLiveBroadcastRoomId(Object playingUserLiveBroadcastRoomId) {
            this.playingUserLiveBroadcastRoomId = playingUserLiveBroadcastRoomId;
        }

        public String getFirstLoginYunxinTime() {
            return firstLoginYunxinTime;
        }

        public void setFirstLoginYunxinTime(String firstLoginYunxinTime) {
            this.firstLoginYunxinTime = firstLoginYunxinTime;
        }

        public HandlerBean getHandler() {
            return handler;
        }

        public void setHandler(HandlerBean handler) {
            this.handler = handler;
        }

        public HibernateLazyInitializerBean getHibernateLazyInitializer() {
            return hibernateLazyInitializer;
        }

        public void setHibernateLazyInitializer(HibernateLazyInitializerBean hibernateLazyInitializer) {
            this.hibernateLazyInitializer = hibernateLazyInitializer;
        }

        public String get_agentStatusDict() {
            return _agentStatusDict;
        }

        public void set_agentStatusDict(String _agentStatusDict) {
            this._agentStatusDict = _agentStatusDict;
        }

        public String get_genderDict() {
            return _genderDict;
        }

        public void set_genderDict(String _genderDict) {
            this._genderDict = _genderDict;
        }

        public String get_realNameCertificationStatusDict() {
            return _realNameCertificationStatusDict;
        }

        public void set_realNameCertificationStatusDict(String _realNameCertificationStatusDict) {
            this._realNameCertificationStatusDict = _realNameCertificationStatusDict;
        }

        public String get_statusDict() {
            return _statusDict;
        }

        public void set_statusDict(String _statusDict) {
            this._statusDict = _statusDict;
        }

        public String get_signupChannelDict() {
            return _signupChannelDict;
        }

        public void set_signupChannelDict(String _signupChannelDict) {
            this._signupChannelDict = _signupChannelDict;
        }

        public String get_faceRecognitionStatusDict() {
            return _faceRecognitionStatusDict;
        }

        public void set_faceRecognitionStatusDict(String _faceRecognitionStatusDict) {
            this._faceRecognitionStatusDict = _faceRecognitionStatusDict;
        }

        public String get_behaviorDict() {
            return _behaviorDict;
        }

        public void set_behaviorDict(String _behaviorDict) {
            this._behaviorDict = _behaviorDict;
        }

        public String get_constellationDict() {
            return _constellationDict;
        }

        public void set_constellationDict(String _constellationDict) {
            this._constellationDict = _constellationDict;
        }

        /**
         * Returns the stored list itself, so adding or removing labels through it changes this
         * bean.
         */
        public List<String> getPersonLabels() {
            return personLabels;
        }

        /**
         * Keeps the caller's list reference without copying; later changes to that list show up
         * here.
         */
        public void setPersonLabels(List<String> personLabels) {
            this.personLabels = personLabels;
        }

        /**
         * This empty type and the others like it below keep no entries from the JSON objects they
         * are read from; Gson accepts only an object or null for them and fails the parse on
         * anything else.
         */
        public static class CharacteristicsBean {
        }

        public static class LastLocationGeometryPointBean {
        }

        public static class ParentUserRelationshipIdsBean {
        }

        public static class AgreementsBean {
        }

        public static class PrivacyLimitConfigurationBean {
        }

        public static class FundAccountsBean {
        }

        /**
         * ageBegin and ageEnd are not checked against each other, so ageBegin greater than ageEnd
         * is stored as is, and each stays 0 when absent.
         */
        public static class CurrentExploreUserParamsBean {

            private int ageBegin;
            /**
             * No unit or range is applied to distance here; it is the integer read.
             */
            private int distance;
            private int ageEnd;
            /**
             * Separate from the enclosing user's own gender field; nothing links the two.
             */
            private String gender;

            public int getAgeBegin() {
                return ageBegin;
            }

            public void setAgeBegin(int ageBegin) {
                this.ageBegin = ageBegin;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getAgeEnd() {
                return ageEnd;
            }

            public void setAgeEnd(int ageEnd) {
                this.ageEnd = ageEnd;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }
        }

        public static class BizJournalBean {

            private FavorMeMessageBean favorMeMessage;
            /**
             * Plain counter with no increment logic here; only setUsedNum changes it.
             */
            private int usedNum;
            /**
             * Raw string; nothing in this class compares it to the current time or resets usedNum.
             */
            private String resetTime;
            private GiftMeMessageBean giftMeMessage;

            public int getUsedNum() {
                return usedNum;
            }

            public void setUsedNum(int usedNum) {
                this.usedNum = usedNum;
            }

            public String getResetTime() {
                return resetTime;
            }

            public void setResetTime(String resetTime) {
                this.resetTime = resetTime;
            }

            public GiftMeMessageBean getGiftMeMessage() {
                return giftMeMessage;
            }

            public void setGiftMeMessage(GiftMeMessageBean giftMeMessage) {
                this.giftMeMessage = giftMeMessage;
            }

            public FavorMeMessageBean getFavorMeMessage() {
                return favorMeMessage;
            }

            public void setFavorMeMessage(FavorMeMessageBean favorMeMessage) {
                this.favorMeMessage = favorMeMessage;
            }

            /**
             * Wraps one string read from the JSON key new.
             */
            public static class FavorMeMessageBean {

                /**
                 * new is a reserved word in Java, so the field is named newX and this annotation
                 * maps it to the JSON key new; with it in place Gson ignores any key literally
                 * called newX.
                 */
                @SerializedName("new")
                private String newX;

                public String getNewX() {
                    return newX;
                }

                public void setNewX(String newX) {
                    this.newX = newX;
                }
            }

            /**
             * Uses the same renamed new key as FavorMeMessageBean, plus a loosely typed list.
             */
            public static class GiftMeMessageBean {

                @SerializedName("new")
                private String newX;
                /**
                 * Wildcard element type, so Gson reads each element as Object: objects arrive as
                 * LinkedTreeMap and numbers as Double under default settings, not as any gift
                 * class.
                 */
                private List<?> userGifts;

                public String getNewX() {
                    return newX;
                }

                public void setNewX(String newX) {
                    this.newX = newX;
                }

                /**
                 * Through List<?> callers can read elements only as Object and can add nothing but
                 * null, so filling the list means building a new one and passing it to
                 * setUserGifts.
                 */
                public List<?> getUserGifts() {
                    return userGifts;
                }

                public void setUserGifts(List<?> userGifts) {
                    this.userGifts = userGifts;
                }
            }
        }

        /**
         * Empty like the beans above; only null or an empty instance can result from parsing.
         */
        public static class HandlerBean {
        }

        public static class HibernateLazyInitializerBean {
        }

        public static class YunxinAccountBean {
        }

        public static class AgentParentUserRelationshipIdsBean {
        }
    }
}
