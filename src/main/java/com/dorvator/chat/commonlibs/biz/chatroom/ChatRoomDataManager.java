/*
 * Keeps a process-wide, in-memory cache of chat room members, keyed by room id and then by
 * account, filled from NIM chat room service queries and read back as a fallback when those
 * queries return nothing. Single-member lookups go through fetchMember, which merges overlapping
 * requests for the same account so that one service call answers every waiting callback. Room-wide
 * fetches ask for normal members first and then for guests with the remaining limit, then sort and
 * cache the combined list. Gift records are kept apart in a disk cache, where a repeat of the same
 * gift within 30 seconds raises its count.
 */
package com.dorvator.chat.commonlibs.biz.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.utilcode.util.CacheDiskUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through getInstance. Calling clear() drops the cached members and the singleton, so the
 * next getInstance builds a fresh instance with empty maps.
 */
public class ChatRoomDataManager {

    private static final Object s_lockObj = new Object();
    private static ChatRoomDataManager inst;

    /**
     * Maps room id to account to member. saveMember creates each inner map the first time that
     * room is seen.
     */
    private Map<String, Map<String, ChatRoomMember>> memberCache = new HashMap<>();
    /**
     * Holds the callbacks waiting on an in-flight fetchMember request. A present key means a
     * request for that account is outstanding; the key is the account only, not the room.
     */
    private Map<String, List<SimpleCallback<ChatRoomMember>>> frequencyLimitCache = new HashMap<>();

    /**
     * Disk cache namespace holding LipoGiftModel objects under the hashed keys built by
     * getGiftByCache and saveGift.
     */
    private CacheDiskUtils giftCache = CacheDiskUtils.getInstance("giftMode");

    public static ChatRoomDataManager getInstance() {

        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (inst == null) {
            synchronized (s_lockObj) {
                if (inst == null)
                    inst = new ChatRoomDataManager();
            }
        }

        return inst;
    }

    /**
     * Only the member map and the singleton are reset here; gift entries already written to the
     * disk cache stay in place.
     */
    public void clear() {
        memberCache.clear();
        inst = null;
    }

    /**
     * Removing the entry makes the next callback-based getMemberByCache for this account go to the
     * server. Nothing happens if the room has no cached map.
     */
    public void clearMemberByAccount(String roomId, String account) {
        if (this.memberCache == null) {
            return;
        }
        if (this.memberCache.containsKey(roomId)) {
            Map<String, ChatRoomMember> memberMap = this.memberCache.get(roomId);
            memberMap.remove(account);
        }
    }

    /**
     * A cache hit calls back at once on the caller's thread. A miss defers to fetchMember, so the
     * callback may run later, and a successful fetch also fills the cache.
     */
    public void getMemberByCache(String roomId, String account, final SimpleCallback<ChatRoomMember> simpleCallback) {
        ChatRoomMember member = null;
        if (memberCache.containsKey(roomId)) {
            member = memberCache.get(roomId).get(account);
        }
        if (member != null) {
            simpleCallback.onResult(true, member);
        } else {
            fetchMember(roomId, account, new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember result) {
                    simpleCallback.onResult(success, result);
                }
            });
        }
    }

    /**
     * Synchronous variant that never fetches; it returns null when either the room or the account
     * is not cached.
     */
    public ChatRoomMember getMemberByCache(String roomId, String account) {
        if (memberCache.containsKey(roomId)) {
            return memberCache.get(roomId).get(account);
        }
        return null;
    }

    private void saveMembers(List<ChatRoomMember> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        for (ChatRoomMember m : members) {
            saveMember(m);
        }
    }

    /**
     * Members without a room id or account are ignored. A later save for the same room and account
     * replaces the earlier object.
     */
    public void saveMember(ChatRoomMember member) {
        if (member == null || TextUtils.isEmpty(member.getRoomId()) || TextUtils.isEmpty(member.getAccount())) {
            return;
        }
        Map<String, ChatRoomMember> members = memberCache.get(member.getRoomId());
        if (members == null) {
            members = new HashMap<>();
            memberCache.put(member.getRoomId(), members);
        }
        members.put(member.getAccount(), member);
    }

    /**
     * 计算礼物数量和是否加倍
     */
    public LipoGiftModel calculateGiftDoubleCount(String roomId, LipoGiftModel giftModel) {
        // Looks up the previous gift with the same room, sender, receiver and gift id. If the new
        // send time is less than 30 seconds after the cached one, the count becomes the cached
        // count plus one, so a run of repeats builds up; for example, a cached count of 3 sent at
        // 10000 and a new gift at 25000 gives 15 seconds and a count of 4. Otherwise the incoming
        // count is kept.
        LipoGiftModel cacheLipoGiftModel = getGiftByCache(roomId, giftModel);
        if (cacheLipoGiftModel != null) {
            // The difference is divided by 1000 and compared with 30, so send times are treated as
            // milliseconds. A new send time earlier than the cached one gives a negative
            // difference, which also counts as under 30.
            long time = giftModel.getSendTime() - cacheLipoGiftModel.getSendTime();
            double count = time * 1.0 / 1000;
            if (count < 30) {
                int doubleGiftCount = cacheLipoGiftModel.getCount() + 1;
                giftModel.setCount(doubleGiftCount);
            }
        }
        // The new gift is always saved, so the next repeat is timed against this send time and not
        // against the first gift of the run.
        saveGift(roomId, giftModel);
        return giftModel;
    }

    /**
     * 根据条件取得缓存中的礼物
     */
    public LipoGiftModel getGiftByCache(String roomId, LipoGiftModel giftModel) {
        // The key joins the fields with no separator, and the disk key is the decimal String
        // hashCode of that text. saveGift builds the same key, so the two must change together.
        String key = roomId + giftModel.getLipoYxSenderAccount() + giftModel.getLipoYxReceiverAccount() + giftModel.getId();
        String keyMode = "" + key.hashCode();
        Object giftMode = giftCache.getSerializable(keyMode);
        if (giftMode instanceof LipoGiftModel) {
            return (LipoGiftModel) giftMode;
        }
        return null;
    }

    /**
     * 保存新的一个礼物
     */
    private void saveGift(String roomId, LipoGiftModel giftModel) {
        String key = roomId + giftModel.getLipoYxSenderAccount() + giftModel.getLipoYxReceiverAccount() + giftModel.getId();
        String keyMode = "" + key.hashCode();
        giftCache.put(keyMode, giftModel);
    }

    public void fetchMember(String roomId, final String account, final SimpleCallback<ChatRoomMember> callback) {
        // Empty input fails at once with (false, null) and sends no request.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(account)) {
            callback.onResult(false, null);
            return;
        }

        // A request for this account is already outstanding, so this callback is queued and will
        // get that request's result.
        if (frequencyLimitCache.containsKey(account)) {
            frequencyLimitCache.get(account).add(callback);
            return;
        }

        // The first caller registers the list before sending, so callers arriving while the
        // request is in flight join it.
        List<SimpleCallback<ChatRoomMember>> cbs = new ArrayList<>();
        cbs.add(callback);
        frequencyLimitCache.put(account, cbs);

        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, accounts).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> members, Throwable exception) {
                boolean cb = !frequencyLimitCache.get(account).isEmpty();
                // Success needs code 200 and a non-empty list. The first returned member is given
                // to every queued callback, and failures pass null.
                boolean success = (code == 200 && members != null && !members.isEmpty());
                ChatRoomMember member = null;
                if (success) {
                    saveMembers(members);
                    member = members.get(0);
                }

                if (cb) {
                    List<SimpleCallback<ChatRoomMember>> cbs = frequencyLimitCache.get(account);
                    for (SimpleCallback<ChatRoomMember> cb2 : cbs) {
                        cb2.onResult(success, member);
                    }
                }

                // Dropping the entry after dispatch lets the next fetchMember for this account
                // send a new request.
                frequencyLimitCache.remove(account);
            }
        });
    }

    public void fetchRoomMembers(final String roomId, int limit, final SimpleCallback<List<ChatRoomMember>> callback) {
        final List<ChatRoomMember> chatRoomMembers = new ArrayList<>();
        // Runs two queries one after the other. Normal members come first, up to the limit, and
        // their result code is ignored.
        fetchRoomMembers(roomId, MemberQueryType.NORMAL, limit, new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                if (EmptyUtils.isNotEmpty(result)) {
                    chatRoomMembers.addAll(result);
                }
                // Guests fill the rest of the limit; for example, a limit of 20 with 12 normal
                // members asks for 8 guests, and a full first page asks for 0.
                fetchRoomMembers(roomId, MemberQueryType.GUEST, limit - chatRoomMembers.size(), new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        if (EmptyUtils.isNotEmpty(result)) {
                            chatRoomMembers.addAll(result);
                        }
                        // If both queries gave nothing, the room's cached members are used, so an
                        // offline or failed fetch can still return a list.
                        if (EmptyUtils.isEmpty(chatRoomMembers) && memberCache.containsKey(roomId)) {
                            chatRoomMembers.addAll(memberCache.get(roomId).values());
                        }

                        sortMembers(chatRoomMembers);
                        saveMembers(chatRoomMembers);
                        // Success simply means the final list is non-empty, whether it came from
                        // the server or from the cache.
                        callback.onResult(EmptyUtils.isNotEmpty(chatRoomMembers), chatRoomMembers);
                    }
                });
            }
        });
    }

    //获取候麦列表
    public void fetchWaitMembers(final String roomId, final SimpleCallback<List<ChatRoomMember>> callback) {
        final List<ChatRoomMember> chatRoomMembers = new ArrayList<>();
        // Asks for up to 1000 guests. On a non-200 code or an empty result, it falls back to the
        // cached members of the room.
        fetchRoomMembers(roomId, MemberQueryType.GUEST, 1000, new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                if (code == 200 && EmptyUtils.isNotEmpty(result)) {
                    chatRoomMembers.addAll(result);
                } else {
                    if (memberCache.containsKey(roomId)) {
                        chatRoomMembers.addAll(memberCache.get(roomId).values());
                    }
                }
                saveMembers(chatRoomMembers);
                List<ChatRoomMember> waitMembers = new ArrayList<>();
                for (ChatRoomMember chatRoomMember : chatRoomMembers) {
                    // A member with no state in its extension is treated as NONE, so only an
                    // explicit WAITING value counts as waiting.
                    int micState = ParseUtils.getInstance().parse(chatRoomMember.getExtension(),
                            "state", MicStateEnum.NONE.getValue());
                    if (micState == MicStateEnum.WAITING.getValue()) {
                        waitMembers.add(chatRoomMember);
                    }
                }
                callback.onResult(EmptyUtils.isNotEmpty(waitMembers), waitMembers);
            }
        });
    }

    //查询聊天室成员
    private void fetchRoomMembers(String roomId, MemberQueryType memberQueryType, int limit,
                                  final RequestCallbackWrapper<List<ChatRoomMember>> callback) {
        // Turns a null or empty result into a new empty list so callers can call addAll without a
        // null check. The code and the exception are passed through unchanged.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId,
                memberQueryType, 0, limit).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                if (EmptyUtils.isNotEmpty(result)) {
                    callback.onResult(code, result, exception);
                } else {
                    callback.onResult(code, new ArrayList<>(), exception);
                }
            }
        });
    }

    //统计游戏状态大于0的成员数
    public int getGamePeopleCount(List<ChatRoomMember> members) {
        int count = 0;
        for (ChatRoomMember chatRoomMember : members) {
            // Counts members whose lipoGuessGameStatus is above 0. A missing value parses as 0 and
            // is not counted.
            int t1gameStatus = ParseUtils.getInstance().parse(chatRoomMember.getExtension(), "lipoGuessGameStatus", 0);
            if (t1gameStatus > 0) {
                count = count + 1;
            }
        }
        return count;
    }

    //统计游戏状态大于0的成员数
    public int getGamePeopleCountAndCreate(List<ChatRoomMember> members) {
        int count = 0;
        for (ChatRoomMember chatRoomMember : members) {
            // Uses the same counting rule as getGamePeopleCount.
            int t1gameStatus = ParseUtils.getInstance().parse(chatRoomMember.getExtension(), "lipoGuessGameStatus", 0);
            if (t1gameStatus > 0) {
                count = count + 1;
            }
        }
        return count;
    }

    //获取麦位数
    public int getMicCount(List<ChatRoomMember> members) {
        int count = 0;
        for (ChatRoomMember chatRoomMember : members) {
            int micState = ParseUtils.getInstance().parse(chatRoomMember.getExtension(),
                    "state", MicStateEnum.NONE.getValue());
            // The creator is counted even without a CONNECTED state, and a connected creator is
            // still counted only once.
            if (micState == MicStateEnum.CONNECTED.getValue() || chatRoomMember.getMemberType() == MemberType.CREATOR) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Default ordering used outside a guess game, so drawer participation ids play no part.
     */
    public void sortMembers(List<ChatRoomMember> chatRoomMembers) {
        sortMembers(chatRoomMembers, false);
    }

    /**
     * Rules are applied in sequence, and each later rule that decides overwrites the earlier
     * result. The order is enter time, then mic connection, then creator, then drawer
     * participation id while a game is playing, and finally the HOLD account. The list is sorted
     * in place.
     */
    public void sortMembers(List<ChatRoomMember> chatRoomMembers, boolean guessGamePlaying) {
        // 开麦时间排序，新开麦的排在后面；没开麦的根据进入聊天室的时间排序，晚进的排后面
        Collections.sort(chatRoomMembers, new Comparator<ChatRoomMember>() {
            @Override
            public int compare(ChatRoomMember t1, ChatRoomMember t2) {
                // Enter time is the baseline, with earlier entrants first, used when none of the
                // later rules decide.
                int result = 0;
                long t1enterTime = t1.getEnterTime();
                if (t1.getEnterTime() < t2.getEnterTime()) {
                    result = -1;
                } else if (t1.getEnterTime() > t2.getEnterTime()) {
                    result = 1;
                }
                int t1State = ParseUtils.getInstance().parse(t1.getExtension(), "state", MicStateEnum.NONE.getValue());
                int t2State = ParseUtils.getInstance().parse(t2.getExtension(), "state", MicStateEnum.NONE.getValue());
                long t1MicTime = ParseUtils.getInstance().parse(t1.getExtension(), "lipoOnVoiceTime", 0L);
                long t2MicTime = ParseUtils.getInstance().parse(t2.getExtension(), "lipoOnVoiceTime", 0L);

                // When both are connected, the earlier lipoOnVoiceTime goes first. A connected
                // member goes ahead of one who is not.
                if (t1State == MicStateEnum.CONNECTED.getValue() && t2State == MicStateEnum.CONNECTED.getValue()) {
                    if (t1MicTime < t2MicTime) {
                        result = -1;
                    } else if (t1MicTime > t2MicTime) {
                        result = 1;
                    }
                } else if (t1State == MicStateEnum.CONNECTED.getValue() && t2State != MicStateEnum.CONNECTED.getValue()) {
                    result = -1;
                } else if (t1State != MicStateEnum.CONNECTED.getValue() && t2State == MicStateEnum.CONNECTED.getValue()) {
                    result = 1;
                }

                // The creator goes ahead of mic and enter ordering. If both are creators, t1 is
                // ranked first.
                if (t1.getMemberType() == MemberType.CREATOR) {
                    result = -1;
                } else if (t2.getMemberType() == MemberType.CREATOR) {
                    result = 1;
                }

                // Positive participation ids sort in ascending order. Zero or missing ids become
                // Integer.MAX_VALUE, so those members fall behind, and equal ids keep the earlier
                // result.
                if (guessGamePlaying) {
                    int drawerParticipationId1 = ParseUtils.getInstance().parse(t1.getExtension(), "lipoDrawerParticipationId", 0);
                    int drawerParticipationId2 = ParseUtils.getInstance().parse(t2.getExtension(), "lipoDrawerParticipationId", 0);
                    if (drawerParticipationId1 <= 0) {
                        drawerParticipationId1 = Integer.MAX_VALUE;
                    }
                    if (drawerParticipationId2 <= 0) {
                        drawerParticipationId2 = Integer.MAX_VALUE;
                    }
                    if (drawerParticipationId1 < drawerParticipationId2) {
                        result = -1;
                    } else if (drawerParticipationId1 > drawerParticipationId2) {
                        result = 1;
                    }
                }

                // An account equal to "HOLD" is placed after everyone, overriding every earlier
                // rule.
                if ("HOLD".equals(t1.getAccount())) {
                    result = 1;
                } else if ("HOLD".equals(t2.getAccount())) {
                    result = -1;
                }

                return result;
            }
        });
        // The sorted members are also written into the member cache, refreshing any stale entries
        // for the same room and account.
        saveMembers(chatRoomMembers);
    }
}
