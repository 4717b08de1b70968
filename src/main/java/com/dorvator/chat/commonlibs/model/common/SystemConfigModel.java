/*
 * Root of a system configuration tree that holds withdraw settings, company contact strings,
 * business rules, an app version, item definitions and room game settings, each as a nested object
 * filled through setters. Most nested types are static classes declared inside it. Two types
 * compute derived data: LuckyTurntableModel picks random items, and WhiteBoardGuess flattens
 * tagged word lists into tag and word pairs. Every class declared in this file implements
 * Serializable, so the tree can go through Java serialization as long as each referenced type does
 * too.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Declares no serialVersionUID, so adding or changing fields here changes the value Java computes,
 * and older serialized copies no longer read back.
 */
public class SystemConfigModel implements Serializable {

    /**
     * Withdraw
     * CompanyInfo
     * BizRule
     * BizItemDefinition
     * AppVersion
     * UserLiveBroadcastRoomGameConfig
     */

    private WithdrawModel Withdraw;
    /**
     * These fields start with a capital letter, unlike the Java norm; Java serialization and any
     * name-based mapping rely on these exact spellings, so renaming a field changes the names they
     * expect.
     */
    private CompanyInfoBean CompanyInfo;
    private BizRuleBean BizRule;
    /**
     * The field AppVersion shares its name with its type: in expressions the simple name
     * AppVersion means the field, while in declarations it names the type.
     */
    private AppVersion AppVersion;

    private BizItemDefinitionModel BizItemDefinition;

    public BizItemDefinitionModel getBizItemDefinition() {
        return BizItemDefinition;
    }

    /**
     * The setter parameters start lowercase, so a plain assignment without this. still reaches the
     * capitalized field.
     */
    public void setBizItemDefinition(BizItemDefinitionModel bizItemDefinition) {
        BizItemDefinition = bizItemDefinition;
    }

    public WithdrawModel getWithdraw() {
        return Withdraw;
    }

    public void setWithdraw(WithdrawModel withdraw) {
        Withdraw = withdraw;
    }

    public CompanyInfoBean getCompanyInfo() {
        return CompanyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        CompanyInfo = companyInfo;
    }

    public BizRuleBean getBizRule() {
        return BizRule;
    }

    public void setBizRule(BizRuleBean bizRule) {
        BizRule = bizRule;
    }

    public AppVersion getAppVersion() {
        return AppVersion;
    }

    /**
     * AppVersion = appVersion assigns the field, because a variable name obscures a type of the
     * same name in an expression.
     */
    public void setAppVersion(AppVersion appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Same pattern again: the field and the nested class are both named
     * UserLiveBroadcastRoomGameConfig; in the declaration the first word is the type and the
     * second is the field.
     */
    private UserLiveBroadcastRoomGameConfig UserLiveBroadcastRoomGameConfig;

    public UserLiveBroadcastRoomGameConfig getUserLiveBroadcastRoomGameConfig() {
        return UserLiveBroadcastRoomGameConfig;
    }

    public void setUserLiveBroadcastRoomGameConfig(UserLiveBroadcastRoomGameConfig userLiveBroadcastRoomGameConfig) {
        UserLiveBroadcastRoomGameConfig = userLiveBroadcastRoomGameConfig;
    }


    /**
     * Three contact strings, read and written as given; all stay null until set.
     */
    public static class CompanyInfoBean implements Serializable {
        /**
         * OfficialQQ
         * OfficialTel
         * OfficialWeChat
         */

        private String OfficialQQ;
        private String OfficialTel;
        private String OfficialWeChat;

        public String getOfficialQQ() {
            return OfficialQQ;
        }

        public void setOfficialQQ(String OfficialQQ) {
            this.OfficialQQ = OfficialQQ;
        }

        public String getOfficialTel() {
            return OfficialTel;
        }

        public void setOfficialTel(String OfficialTel) {
            this.OfficialTel = OfficialTel;
        }

        public String getOfficialWeChat() {
            return OfficialWeChat;
        }

        public void setOfficialWeChat(String OfficialWeChat) {
            this.OfficialWeChat = OfficialWeChat;
        }
    }

    /**
     * Business rule group: share settings, a balance config and three string lists, all references
     * that stay null until their setters run.
     */
    public static class BizRuleBean implements Serializable {
        /**
         * shareFriends
         * mediaLabels
         * lipoBalance
         * userIllegalReportItem
         * chatRoomDefBgImg
         */

        private ShareFriendsBean shareFriends;
        private LipoBalanceBean lipoBalance;
        private List<String> mediaLabels;
        private List<String> userIllegalReportItem;

        /**
         * Returned as the stored list, so callers that modify it change this config object.
         */
        private List<String> chatRoomDefBgImg;

        public ShareFriendsBean getShareFriends() {
            return shareFriends;
        }

        public void setShareFriends(ShareFriendsBean shareFriends) {
            this.shareFriends = shareFriends;
        }

        public List<String> getMediaLabels() {
            return mediaLabels;
        }

        public void setMediaLabels(List<String> mediaLabels) {
            this.mediaLabels = mediaLabels;
        }

        public LipoBalanceBean getLipoBalance() {
            return lipoBalance;
        }

        public List<String> getUserIllegalReportItem() {
            return userIllegalReportItem;
        }

        public void setUserIllegalReportItem(List<String> userIllegalReportItem) {
            this.userIllegalReportItem = userIllegalReportItem;
        }

        public void setLipoBalance(LipoBalanceBean lipoBalance) {
            this.lipoBalance = lipoBalance;
        }

        public List<String> getChatRoomDefBgImg() {
            return chatRoomDefBgImg;
        }

        public void setChatRoomDefBgImg(List<String> chatRoomDefBgImg) {
            this.chatRoomDefBgImg = chatRoomDefBgImg;
        }

        /**
         * Keeps asset entries in a LinkedHashMap, so iteration follows insertion order; for
         * example, entries put as k1 then k2 come back in that order.
         */
        public static class LipoBalanceBean implements Serializable {
            /**
             * android : asset name -> AssestModel
             */

            private LinkedHashMap<String,AssestModel> android;

            /**
             * Returns the map itself, not a copy.
             */
            public LinkedHashMap<String,AssestModel> getAndroid() {
                return android;
            }

            public void setAndroid(LinkedHashMap<String,AssestModel> android) {
                this.android = android;
            }
        }
    }

    /**
     * Four strings used for sharing: title, des, webUrl and avatarUrl, stored and returned as is.
     */
    public static class ShareFriendsBean implements Serializable {
        /**
         * title
         * des
         * webUrl
         * avatarUrl
         */

        private String title;
        private String des;
        private String webUrl;
        private String avatarUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }

    /**
     * One asset entry under LipoBalanceBean: a flag, a name, long amounts, text fields and an int
     * order count, all with plain accessors and no checks.
     */
    public static class AssestModel implements Serializable {

        /**
         * Read through isDefaultX, the boolean getter form; false unless set.
         */
        private boolean defaultX;

        /**
         * name
         * marketPrice
         * price
         * lipoBalance
         * firstBuyPresent
         * description
         * tag
         */

        private String name;
        /**
         * Amounts are longs that default to 0, and nothing here relates price to marketPrice.
         */
        private long marketPrice;
        private long price;
        private long lipoBalance;
        private long firstBuyPresent;
        private String description;

        private String tag;

        /**
         * An int, unlike the long amounts above, and 0 unless set.
         */
        private int userLipoBalanceOrderNum;

        public int getUserLipoBalanceOrderNum() {
            return userLipoBalanceOrderNum;
        }

        public void setUserLipoBalanceOrderNum(int userLipoBalanceOrderNum) {
            this.userLipoBalanceOrderNum = userLipoBalanceOrderNum;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(long marketPrice) {
            this.marketPrice = marketPrice;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getLipoBalance() {
            return lipoBalance;
        }

        public void setLipoBalance(long lipoBalance) {
            this.lipoBalance = lipoBalance;
        }

        public long getFirstBuyPresent() {
            return firstBuyPresent;
        }

        public void setFirstBuyPresent(long firstBuyPresent) {
            this.firstBuyPresent = firstBuyPresent;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

    /**
     * Groups three room game settings; each stays null until set, so a reader gets null for a game
     * when none was stored.
     */
    public static class UserLiveBroadcastRoomGameConfig implements Serializable {

        /**
         * The field and the type are both named RedPacket; within this class the simple name
         * RedPacket in an expression means the field.
         */
        private RedPacket RedPacket;

        public RedPacket getRedPacket() {
            return RedPacket;
        }

        public void setRedPacket(RedPacket redPacket) {
            RedPacket = redPacket;
        }

        public WhiteBoardGuess getWhiteBoardGuess() {
            return WhiteBoardGuess;
        }

        public void setWhiteBoardGuess(WhiteBoardGuess whiteBoardGuess) {
            WhiteBoardGuess = whiteBoardGuess;
        }

        /**
         * Declared after its accessors, which is legal because field order does not matter for use
         * inside methods.
         */
        private WhiteBoardGuess WhiteBoardGuess;

        private LuckyTurntableModel LuckyTurntable;

        public LuckyTurntableModel getLuckyTurntable() {
            return LuckyTurntable;
        }

        public void setLuckyTurntable(LuckyTurntableModel luckyTurntable) {
            LuckyTurntable = luckyTurntable;
        }
    }


    /**
     * Red packet bounds and defaults held as ints; the field initializers apply to every instance
     * made by the constructor and stay until a setter replaces them.
     */
    public static class RedPacket implements Serializable{

        /**
         * minNum : 2
         * maxNum : 50
         * maxAmount : 1
         * minAmount : 2000
         * minTotalAmount : 20
         * maxTotalAmount : 100000
         * defaultTotalNum : 5
         * defaultTotalAmount : 100
         */

        private int minNum = 2;
        private int maxNum = 50;
        private int maxAmount = 1;
        private int minAmount = 2000;
        private int minTotalAmount = 20;
        private int maxTotalAmount = 100000;
        private int defaultTotalNum = 5;
        private int defaultTotalAmount = 100;

        public int getMinNum() {
            return minNum;
        }

        /**
         * Setters assign as given, with no check against the paired bound and no check for a
         * non-negative value.
         */
        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public int getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(int maxAmount) {
            this.maxAmount = maxAmount;
        }

        public int getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(int minAmount) {
            this.minAmount = minAmount;
        }

        public int getMinTotalAmount() {
            return minTotalAmount;
        }

        public void setMinTotalAmount(int minTotalAmount) {
            this.minTotalAmount = minTotalAmount;
        }

        public int getMaxTotalAmount() {
            return maxTotalAmount;
        }

        public void setMaxTotalAmount(int maxTotalAmount) {
            this.maxTotalAmount = maxTotalAmount;
        }

        public int getDefaultTotalNum() {
            return defaultTotalNum;
        }

        public void setDefaultTotalNum(int defaultTotalNum) {
            this.defaultTotalNum = defaultTotalNum;
        }

        public int getDefaultTotalAmount() {
            return defaultTotalAmount;
        }

        public void setDefaultTotalAmount(int defaultTotalAmount) {
            this.defaultTotalAmount = defaultTotalAmount;
        }
    }

    /**
     * Holds tagged word groups (WordModel items) and can flatten them into one list of tag and
     * word pairs.
     */
    public static class WhiteBoardGuess implements Serializable{

        private List<WordModel> items;

        public  List<WordModel> getItems() {
            return items;
        }

        public void setItems(List<WordModel> items) {
            this.items = items;
        }

        /**
         * Builds a new list on each call: for each WordModel in order, one WordTagModel per word,
         * carrying that group's tag. For example, [{tag T, list [w1, w2]}, {tag U, list [w3]}]
         * gives (T,w1), (T,w2), (U,w3), and a group with an empty list adds nothing.
         */
        public ArrayList<WordTagModel> getWordTagModels(){

            ArrayList<WordTagModel> wordTagModels = new ArrayList<>();

            // A null items list, or a null list in any WordModel, throws NullPointerException in
            // these for-each loops.
            for(WordModel wordModel:items){
                for(String str:wordModel.getList()){
                    // Each pair is a fresh object, so changing one does not touch the source
                    // WordModel or other pairs; only the immutable tag string is shared.
                    WordTagModel wordTagModel = new WordTagModel();
                    wordTagModel.setTag(wordModel.getTag());
                    wordTagModel.setWord(str);

                    wordTagModels.add(wordTagModel);
                }
            }
            return wordTagModels;
        }

    }

    /**
     * One tag and its words, the input shape that getWordTagModels flattens.
     */
    public static class WordModel implements Serializable{

        /**
         * tag : 行为
         * list : ["吵吵闹闹"]
         */

        private String tag;
        private List<String> list;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

    }

    /**
     * One tag and one word, the output shape of getWordTagModels.
     */
    public static class WordTagModel implements Serializable{

        /**
         * tag : 行为
         */

        private String tag;

        /**
         * word : 脸色
         */

        private String word;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }


}
