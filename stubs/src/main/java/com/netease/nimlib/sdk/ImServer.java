// Stand-in for the NetEase IM server and SDK core: a small IM server kept in memory in this JVM. It holds every
// account's messages, recent contacts and chat rooms, and serves the account that is logged in through the
// NIM service interfaces. Events and callbacks reach the app on the main looper.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    private static final Map<String, List<Observer>> observers = new HashMap<>();
    private static String current;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String chatting;
    private static MsgAttachmentParser parser;
    private static long lastTime;

    private ImServer() {
    }

    // ---------------------------------------------------------------- API for the backend and tests

    /** Creates an IM account, or updates its token, name and avatar. */
    public static synchronized void createAccount(String accid, String token, String name, String avatar) {
        Account a = account(accid);
        a.token = token;
        a.name = name;
        a.avatar = avatar;
    }

    /** Creates a chat room (or renames it / sets its creator). */
    public static synchronized void createChatRoom(String roomId, String creator, String name) {
        Room r = room(roomId);
        r.creator = creator;
        r.name = name;
    }

    /** Sends a P2P custom notification (content is usually JSON) from an account or the server. */
    public static synchronized void sendCustomNotification(String fromAccid, String toAccid, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(toAccid);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(content);
        n.setSendToOnlineUserOnly(false);
        notifyAccount(fromAccid, n);
    }

    /** Sends a P2P text message on behalf of fromAccid. */
    public static synchronized void sendTextMessage(String fromAccid, String toAccid, String text) {
        deliverOnBehalf(newMsg(fromAccid, toAccid, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null, null));
    }

    /** Sends a P2P custom message on behalf of fromAccid; attachJson is {"type":n,"data":{...}}. */
    public static synchronized void sendCustomMessage(String fromAccid, String toAccid, String attachJson) {
        deliverOnBehalf(newMsg(fromAccid, toAccid, SessionTypeEnum.P2P, MsgTypeEnum.custom, null, null, attachJson));
    }

    /** Sends a P2P image message on behalf of fromAccid (gifts: remote extension {type:"7", giftName, ...}). */
    public static synchronized void sendImageMessage(String fromAccid, String toAccid, String url, Map<String, Object> remoteExtension) {
        Msg m = newMsg(fromAccid, toAccid, SessionTypeEnum.P2P, MsgTypeEnum.image, "[图片]", new ImageAttachment(url, 0, 0, 0), null);
        m.remoteExt = remoteExtension;
        deliverOnBehalf(m);
    }

    /** Sends a P2P read receipt on behalf of fromAccid: toAccid's messages up to time are read. */
    public static synchronized void sendMessageReceipt(String fromAccid, String toAccid, long time) {
        markRead(fromAccid, toAccid, time);
    }

    /** Sends a chat-room custom message on behalf of fromAccid (or of the server when fromAccid is null). */
    public static synchronized void sendChatRoomCustomMessage(String roomId, String fromAccid, String attachJson) {
        Msg m = newMsg(fromAccid, roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.custom, null, null, attachJson);
        deliverRoom(room(roomId), m);
    }

    /** Sends a chat-room text message on behalf of fromAccid. */
    public static synchronized void sendChatRoomTextMessage(String roomId, String fromAccid, String text) {
        deliverRoom(room(roomId), newMsg(fromAccid, roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, text, null, null));
    }

    /** Puts a member out of a room; the account is told with a kick-out event when it is the one logged in. */
    public static synchronized void kickChatRoomMember(String roomId, String accid) {
        kick(room(roomId), accid);
    }

    /** Ends the session of a logged-in account (its observers see StatusCode.KICKOUT). */
    public static synchronized void kickOut(String accid) {
        if (accid != null && accid.equals(current)) {
            leaveRooms();
            current = null;
            setStatus(StatusCode.KICKOUT);
        }
    }

    /** Forgets every account, room and observer (for tests). */
    public static synchronized void reset() {
        accounts.clear();
        rooms.clear();
        observers.clear();
        current = null;
        chatting = null;
        status = StatusCode.UNLOGIN;
    }

    // ---------------------------------------------------------------- used by the SDK stand-in classes

    public static ChatRoomMessage newMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        return newMsg(current, sessionId, type, msgType, content, attachment, null);
    }

    /** Stored credentials come from an earlier login, so an account this JVM has not seen yet is taken as known. */
    static synchronized void init(LoginInfo info) {
        if (info != null) {
            if (!accounts.containsKey(info.getAccount())) {
                account(info.getAccount()).token = info.getToken();
            }
            login(info);
        }
    }

    static StatusCode status() {
        return status;
    }

    @SuppressWarnings("unchecked")
    static <T> T service(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) MSG;
        } else if (clazz == ChatRoomService.class || clazz == ChatRoomServiceObserver.class) {
            return (T) ROOM;
        } else if (clazz == AuthService.class || clazz == AuthServiceObserver.class || clazz == UserService.class) {
            return (T) AUTH;
        }
        // Any other service class throws here, whereas the NIM SDK hands out many more services,
        // such as team services, through NIMClient.getService.
        throw new IllegalArgumentException("no service " + clazz);
    }

    // ---------------------------------------------------------------- server state

    private static final class Account implements NimUserInfo {
        final String accid;
        String token;
        String name;
        String avatar;
        final Map<String, List<Msg>> history = new HashMap<>();
        final Map<String, Recent> recents = new LinkedHashMap<>();
        final List<CustomNotification> pending = new ArrayList<>();

        Account(String accid) {
            this.accid = accid;
        }

        @Override
        public String getAccount() {
            return accid;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        List<Msg> history(String peer) {
            List<Msg> list = history.get(peer);
            if (list == null) {
                list = new ArrayList<>();
                history.put(peer, list);
            }
            return list;
        }
    }

    private static final class Room {
        final String id;
        String name;
        String creator;
        Map<String, Object> extension = new HashMap<>();
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final Map<String, Long> kickedUntil = new HashMap<>();

        Room(String id) {
            this.id = id;
        }

        ChatRoomInfo info() {
            int online = 0;
            for (ChatRoomMember m : members.values()) {
                online += m.isOnline() ? 1 : 0;
            }
            return new ChatRoomInfo(id, name, creator, online, extension);
        }

        boolean isOnline(String accid) {
            ChatRoomMember m = accid == null ? null : members.get(accid);
            return m != null && m.isOnline();
        }
    }

    private static Account account(String accid) {
        Account a = accounts.get(accid);
        if (a == null) {
            a = new Account(accid);
            accounts.put(accid, a);
        }
        return a;
    }

    private static Room room(String roomId) {
        Room r = rooms.get(roomId);
        if (r == null) {
            r = new Room(roomId);
            rooms.put(roomId, r);
        }
        return r;
    }

    private static synchronized long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static Msg newMsg(String from, String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment, String attachJson) {
        Msg m = new Msg();
        m.uuid = UUID.randomUUID().toString();
        m.from = from;
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.content = content;
        m.attachment = attachment;
        m.attachJson = attachJson;
        m.time = nextTime();
        return m;
    }

    // ---------------------------------------------------------------- events

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @SuppressWarnings("unchecked")
    private static void emit(String key, final Object event) {
        List<Observer> list = observers.get(key);
        if (list == null) {
            return;
        }
        for (final Observer o : list) {
            post(() -> o.onEvent(event));
        }
    }

    private static synchronized void observe(String key, Observer<?> observer, boolean register) {
        List<Observer> list = observers.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            observers.put(key, list);
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private static void setStatus(StatusCode code) {
        status = code;
        emit("online", code);
    }

    private static final class Future<T> implements AbortableFuture<T> {
        final int code;
        final T value;

        Future(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        /**
         * abort here never cancels anything and always answers false; the NIM SDK's abort tries to
         * cancel a request that is still running.
         */
        @Override
        public boolean abort() {
            return false;
        }
    }

    private static <T> Future<T> ok(T value) {
        return new Future<>(ResponseCode.RES_SUCCESS, value);
    }

    private static <T> Future<T> fail(int code) {
        return new Future<>(code, null);
    }

    // ---------------------------------------------------------------- login

    private static synchronized Future<LoginInfo> login(LoginInfo info) {
        Account a = accounts.get(info.getAccount());
        if (a == null || a.token == null || !a.token.equals(info.getToken())) {
            return fail(ResponseCode.RES_PASSWORD_ERROR);
        }
        if (!a.accid.equals(current)) {
            leaveRooms();
        }
        current = a.accid;
        chatting = null;
        setStatus(StatusCode.LOGINED);
        for (CustomNotification n : a.pending) {
            emit("notification", n);
        }
        a.pending.clear();
        return ok(info);
    }

    private static synchronized void logout() {
        leaveRooms();
        current = null;
        chatting = null;
        status = StatusCode.UNLOGIN;
    }

    private static Account me() {
        return current == null ? null : accounts.get(current);
    }

    // ---------------------------------------------------------------- private messages

    private static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        Msg last;
        int unread;
        long tag;
        Map<String, Object> extension;

        Recent(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return last.from;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getRecentMessageId() {
            return last.uuid;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.msgType;
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return last.status;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public long getTag() {
            return tag;
        }

        @Override
        public void setTag(long tag) {
            this.tag = tag;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }
    }

    /** Stores m in the history of owner (the other party being peer) and updates the recent contact. */
    private static Recent store(Account owner, String peer, Msg m, boolean countUnread) {
        List<Msg> list = owner.history(peer);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).uuid.equals(m.uuid)) {
                list.remove(i);
            }
        }
        list.add(m);
        Recent r = owner.recents.get(peer);
        if (r == null) {
            r = new Recent(peer, SessionTypeEnum.P2P);
            owner.recents.put(peer, r);
        }
        if (r.last == null || r.last.time <= m.time) {
            r.last = m;
        }
        if (countUnread) {
            r.unread++;
        }
        if (owner.accid.equals(current)) {
            emit("recent", new ArrayList<RecentContact>(Collections.singletonList(r)));
        }
        return r;
    }

    private static void deliverP2P(Msg m) {
        m.status = MsgStatusEnum.success;
        if (m.from != null) {
            store(account(m.from), m.sessionId, m, false);
        }
        Account to = account(m.sessionId);
        Msg in = m.copyIn();
        in.sessionId = m.from;
        boolean reading = to.accid.equals(current) && in.sessionId != null && in.sessionId.equals(chatting);
        in.status = reading ? MsgStatusEnum.read : MsgStatusEnum.unread;
        boolean count = !reading && (m.config == null || m.config.enableUnreadCount);
        store(to, in.sessionId, in, count);
        if (to.accid.equals(current)) {
            emit("receive", new ArrayList<IMMessage>(Collections.singletonList(in)));
        }
    }

    /** As deliverP2P; the sender's own logged-in client receives the message too, as the IM service does. */
    private static void deliverOnBehalf(Msg m) {
        deliverP2P(m);
        if (m.from != null && m.from.equals(current)) {
            emit("receive", new ArrayList<IMMessage>(Collections.singletonList(m)));
        }
    }

    private static synchronized Future<Void> send(IMMessage message) {
        Msg m = (Msg) message;
        if (current == null || m.sessionId == null) {
            m.status = MsgStatusEnum.fail;
            emit("status", m);
            return fail(ResponseCode.RES_EXCEPTION);
        }
        m.from = current;
        m.time = nextTime();
        deliverP2P(m);
        emit("status", m);
        return ok(null);
    }

    private static synchronized void saveLocal(IMMessage message, boolean notify, long time) {
        Msg m = (Msg) message;
        Account a = me();
        if (a == null) {
            return;
        }
        if (time > 0) {
            m.time = time;
        }
        if (m.status == MsgStatusEnum.sending) {
            m.status = MsgStatusEnum.success;
        }
        store(a, m.sessionId, m, false);
        if (notify) {
            emit("receive", new ArrayList<IMMessage>(Collections.singletonList(m)));
        }
    }

    private static void notifyAccount(String from, CustomNotification n) {
        n.setFromAccount(from);
        n.setTime(nextTime());
        Account to = account(n.getSessionId());
        if (to.accid.equals(current)) {
            emit("notification", n);
        } else if (!n.isSendToOnlineUserOnly()) {
            to.pending.add(n);
        }
    }

    private static synchronized List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        Account a = me();
        if (a == null) {
            return result;
        }
        long t = anchor.getTime() > 0 ? anchor.getTime() : (direction == QueryDirectionEnum.QUERY_OLD ? Long.MAX_VALUE : 0);
        for (Msg m : a.history(anchor.getSessionId())) {
            if (direction == QueryDirectionEnum.QUERY_OLD ? m.time < t : m.time > t) {
                result.add(m);
            }
        }
        if (direction == QueryDirectionEnum.QUERY_OLD && result.size() > limit) {
            result = new ArrayList<>(result.subList(result.size() - limit, result.size()));
        } else if (result.size() > limit) {
            result = new ArrayList<>(result.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return result;
    }

    private static synchronized List<IMMessage> byUuid(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        Account a = me();
        if (a != null) {
            for (List<Msg> list : a.history.values()) {
                for (Msg m : list) {
                    if (uuids.contains(m.uuid)) {
                        result.add(m);
                    }
                }
            }
        }
        return result;
    }

    private static void removeEverywhere(String uuid) {
        for (Account a : accounts.values()) {
            for (List<Msg> list : a.history.values()) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).uuid.equals(uuid)) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    private static synchronized Future<Void> revoke(IMMessage message) {
        if (current == null || !current.equals(message.getFromAccount())) {
            return fail(ResponseCode.RES_FORBIDDEN);
        }
        removeEverywhere(message.getUuid());
        Account to = account(message.getSessionId());
        if (to.accid.equals(current)) {
            emit("revoke", new RevokeMsgNotification(message, current));
        }
        return ok(null);
    }

    private static synchronized Future<Void> receipt(String sessionId, IMMessage message) {
        if (current == null) {
            return fail(ResponseCode.RES_EXCEPTION);
        }
        markRead(current, sessionId, message.getTime());
        return ok(null);
    }

    /** The reader has read the sender's messages up to time; the sender's logged-in client gets the receipt. */
    private static void markRead(String reader, String sender, long time) {
        for (Msg m : account(sender).history(reader)) {
            if (m.time <= time && sender.equals(m.from)) {
                m.remoteRead = true;
            }
        }
        if (sender.equals(current)) {
            emit("receipt", new ArrayList<MessageReceipt>(Collections.singletonList(new MessageReceipt(reader, time))));
        }
    }

    private static synchronized List<RecentContact> recents() {
        List<RecentContact> list = new ArrayList<>();
        Account a = me();
        if (a != null) {
            for (Recent r : a.recents.values()) {
                if (r.last != null) {
                    list.add(r);
                }
            }
        }
        Collections.sort(list, (r1, r2) -> Long.compare(r2.getTime(), r1.getTime()));
        return list;
    }

    private static synchronized void clearUnread(String account) {
        Account a = me();
        Recent r = a == null || account == null ? null : a.recents.get(account);
        if (r != null) {
            for (Msg m : a.history(account)) {
                if (m.status == MsgStatusEnum.unread) {
                    m.status = MsgStatusEnum.read;
                }
            }
            if (r.unread > 0) {
                r.unread = 0;
                emit("recent", new ArrayList<RecentContact>(Collections.singletonList(r)));
            }
        }
    }

    private static synchronized void deleteRecent(String account) {
        Account a = me();
        Recent r = a == null ? null : a.recents.remove(account);
        if (r != null) {
            emit("recentDeleted", r);
        }
    }

    // ---------------------------------------------------------------- chat rooms

    private static ChatRoomMember copy(ChatRoomMember m) {
        ChatRoomMember c = new ChatRoomMember();
        c.setRoomId(m.getRoomId());
        c.setAccount(m.getAccount());
        c.setNick(m.getNick());
        c.setAvatar(m.getAvatar());
        c.setMemberType(m.getMemberType());
        c.setExtension(m.getExtension() == null ? null : new HashMap<>(m.getExtension()));
        c.setOnline(m.isOnline());
        c.setEnterTime(m.getEnterTime());
        return c;
    }

    private static void notifyRoom(Room r, NotificationType type, String target, Map<String, Object> extension) {
        Msg m = newMsg(target, r.id, SessionTypeEnum.ChatRoom, MsgTypeEnum.notification, null,
            new ChatRoomNotificationAttachment(type, target, extension), null);
        deliverRoom(r, m);
    }

    /** Delivers a room message to the members online, except its sender. */
    private static void deliverRoom(Room r, Msg m) {
        m.status = MsgStatusEnum.success;
        ChatRoomMember sender = m.from == null ? null : r.members.get(m.from);
        Account a = m.from == null ? null : accounts.get(m.from);
        m.roomExtension = new ChatRoomMessageExtension(
            sender != null ? sender.getNick() : a != null ? a.name : null,
            sender != null ? sender.getAvatar() : a != null ? a.avatar : null,
            sender != null ? sender.getExtension() : null);
        boolean notification = m.msgType == MsgTypeEnum.notification;
        if (r.isOnline(current) && (notification || !current.equals(m.from))) {
            emit("roomReceive", new ArrayList<ChatRoomMessage>(Collections.singletonList(m.copyIn())));
        }
    }

    private static synchronized Future<EnterChatRoomResultData> enter(EnterChatRoomData data) {
        if (current == null) {
            return fail(ResponseCode.RES_EXCEPTION);
        }
        Room r = room(data.getRoomId());
        Long until = r.kickedUntil.get(current);
        if (until != null && until > System.currentTimeMillis()) {
            return fail(13003);
        }
        ChatRoomMember m = r.members.get(current);
        if (m == null) {
            m = new ChatRoomMember();
            m.setRoomId(r.id);
            m.setAccount(current);
            r.members.put(current, m);
        }
        Account a = me();
        m.setNick(data.getNick() != null ? data.getNick() : a.name);
        m.setAvatar(data.getAvatar() != null ? data.getAvatar() : a.avatar);
        m.setExtension(data.getExtension() == null ? new HashMap<String, Object>() : new HashMap<>(data.getExtension()));
        m.setMemberType(current.equals(r.creator) ? MemberType.CREATOR : MemberType.GUEST);
        m.setOnline(true);
        m.setEnterTime(nextTime());
        emit("roomStatus", new ChatRoomStatusChangeData(StatusCode.LOGINED, r.id));
        notifyRoom(r, NotificationType.ChatRoomMemberIn, current, data.getNotifyExtension());
        return ok(new EnterChatRoomResultData(current, r.info(), copy(m)));
    }

    private static synchronized void exit(String roomId) {
        Room r = rooms.get(roomId);
        if (r != null && r.isOnline(current)) {
            String who = current;
            r.members.get(who).setOnline(false);
            notifyRoom(r, NotificationType.ChatRoomMemberExit, who, null);
        }
    }

    private static void leaveRooms() {
        for (Room r : rooms.values()) {
            if (r.isOnline(current)) {
                exit(r.id);
            }
        }
    }

    private static void kick(Room r, String accid) {
        if (!r.isOnline(accid)) {
            return;
        }
        r.members.get(accid).setOnline(false);
        r.kickedUntil.put(accid, System.currentTimeMillis() + 3600_000L);
        if (accid.equals(current)) {
            emit("roomKick", new ChatRoomKickOutEvent(r.id, ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER));
        }
        notifyRoom(r, NotificationType.ChatRoomMemberKicked, accid, null);
    }

    private static synchronized Future<Void> sendRoom(ChatRoomMessage message) {
        Msg m = (Msg) message;
        Room r = rooms.get(m.sessionId);
        if (r == null || !r.isOnline(current)) {
            m.status = MsgStatusEnum.fail;
            return fail(13002);
        }
        m.from = current;
        deliverRoom(r, m);
        return ok(null);
    }

    private static synchronized List<ChatRoomMember> members(String roomId, MemberQueryType type, int limit) {
        List<ChatRoomMember> list = new ArrayList<>();
        Room r = rooms.get(roomId);
        if (r != null) {
            for (ChatRoomMember m : r.members.values()) {
                boolean guest = m.getMemberType() == MemberType.GUEST;
                boolean match = type == MemberQueryType.GUEST ? guest && m.isOnline()
                    : !guest && (type == MemberQueryType.NORMAL || m.isOnline());
                if (match) {
                    list.add(0, copy(m));
                }
            }
        }
        return list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
    }

    private static synchronized List<ChatRoomMember> membersById(String roomId, List<String> accids) {
        List<ChatRoomMember> list = new ArrayList<>();
        Room r = rooms.get(roomId);
        for (String accid : accids) {
            ChatRoomMember m = r == null ? null : r.members.get(accid);
            if (m != null) {
                list.add(copy(m));
            }
        }
        return list;
    }

    private static synchronized Future<Void> updateRole(String roomId, ChatRoomMemberUpdate update, boolean notify, Map<String, Object> ext) {
        Room r = rooms.get(roomId);
        if (r == null || !r.isOnline(current)) {
            return fail(13002);
        }
        if (update.getExtension() != null) {
            r.members.get(current).setExtension(new HashMap<>(update.getExtension()));
        }
        if (notify) {
            notifyRoom(r, NotificationType.ChatRoomMyRoomRoleUpdated, current, ext == null ? null : new HashMap<>(ext));
        }
        return ok(null);
    }

    private static synchronized Future<Void> updateRoom(String roomId, ChatRoomUpdateInfo info, boolean notify, Map<String, Object> ext) {
        Room r = rooms.get(roomId);
        if (r == null) {
            return fail(ResponseCode.RES_ENONEXIST);
        }
        if (info.getExtension() != null) {
            r.extension = new HashMap<>(info.getExtension());
        }
        if (notify) {
            notifyRoom(r, NotificationType.ChatRoomInfoUpdated, current, ext == null ? null : new HashMap<>(ext));
        }
        return ok(null);
    }

    private static synchronized Future<Void> kickMember(String roomId, String accid) {
        Room r = rooms.get(roomId);
        if (r == null || current == null || !current.equals(r.creator)) {
            return fail(ResponseCode.RES_FORBIDDEN);
        }
        kick(r, accid);
        return ok(null);
    }

    private static synchronized Future<ChatRoomInfo> roomInfo(String roomId) {
        Room r = rooms.get(roomId);
        return r == null ? ImServer.<ChatRoomInfo>fail(ResponseCode.RES_ENONEXIST) : ok(r.info());
    }

    // ---------------------------------------------------------------- messages

    private static final class Msg implements ChatRoomMessage {
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType;
        String from;
        MsgTypeEnum msgType;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        MsgStatusEnum status = MsgStatusEnum.sending;
        AttachStatusEnum attachStatus = AttachStatusEnum.transferred;
        String content;
        MsgAttachment attachment;
        String attachJson;
        long time;
        Map<String, Object> remoteExt;
        Map<String, Object> localExt;
        CustomMessageConfig config;
        String pushContent;
        Map<String, Object> pushPayload;
        boolean remoteRead;
        ChatRoomMessageExtension roomExtension;

        /** The receiving side's copy: custom attachments travel as JSON and are parsed again on delivery. */
        Msg copyIn() {
            Msg c = new Msg();
            c.uuid = uuid;
            c.sessionId = sessionId;
            c.sessionType = sessionType;
            c.from = from;
            c.msgType = msgType;
            c.direct = MsgDirectionEnum.In;
            c.status = status;
            c.content = content;
            if (msgType == MsgTypeEnum.custom) {
                c.attachJson = attachJson != null ? attachJson : attachment == null ? null : attachment.toJson(true);
            } else {
                c.attachment = attachment;
            }
            c.time = time;
            c.remoteExt = remoteExt == null ? null : new HashMap<>(remoteExt);
            c.config = config;
            c.roomExtension = roomExtension;
            return c;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public MsgAttachment getAttachment() {
            if (attachment == null && attachJson != null && parser != null) {
                attachment = parser.parse(attachJson);
            }
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExt;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> extension) {
            remoteExt = extension;
        }

        @Override
        public Map<String, Object> getLocalExtension() {
            return localExt;
        }

        @Override
        public void setLocalExtension(Map<String, Object> extension) {
            localExt = extension;
        }

        @Override
        public CustomMessageConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(CustomMessageConfig config) {
            this.config = config;
        }

        @Override
        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        @Override
        public void setPushPayload(Map<String, Object> pushPayload) {
            this.pushPayload = pushPayload;
        }

        @Override
        public boolean isRemoteRead() {
            return remoteRead;
        }

        @Override
        public ChatRoomMessageExtension getChatRoomMessageExtension() {
            return roomExtension;
        }
    }

    // ---------------------------------------------------------------- services

    private static final Object AUTH = new AuthImpl();
    private static final Object MSG = new MsgImpl();
    private static final Object ROOM = new RoomImpl();

    private static final class AuthImpl implements AuthService, AuthServiceObserver, UserService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return ImServer.login(info);
        }

        @Override
        public void logout() {
            ImServer.logout();
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe("online", observer, register);
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            synchronized (ImServer.class) {
                return accounts.get(account);
            }
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> list) {
            List<NimUserInfo> result = new ArrayList<>();
            for (String accid : list) {
                NimUserInfo u = getUserInfo(accid);
                if (u != null) {
                    result.add(u);
                }
            }
            return ok(result);
        }
    }

    private static final class MsgImpl implements MsgService, MsgServiceObserve {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            return send(message);
        }

        @Override
        public void saveMessageToLocal(IMMessage message, boolean notify) {
            saveLocal(message, notify, 0);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
            saveLocal(message, notify, time);
            return ok(null);
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            synchronized (ImServer.class) {
                if (current == null) {
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                notifyAccount(current, notification);
            }
            return ok(null);
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            return ok(query(anchor, direction, limit, asc));
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            return byUuid(uuids);
        }

        @Override
        public InvocationFuture<Void> revokeMessage(IMMessage message) {
            return revoke(message);
        }

        @Override
        public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
            return receipt(sessionId, message);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return ok(recents());
        }

        @Override
        public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
            synchronized (ImServer.class) {
                Account a = me();
                Recent r = a == null ? null : a.recents.get(contactId);
                return r == null || r.last == null ? null : r;
            }
        }

        @Override
        public int getTotalUnreadCount() {
            int n = 0;
            for (RecentContact r : recents()) {
                n += r.getUnreadCount();
            }
            return n;
        }

        /**
         * The session type is ignored, because recent contacts here are keyed by account alone and
         * are always P2P; the NIM SDK keeps team and P2P sessions apart.
         */
        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            clearUnread(account);
        }

        /**
         * The account is stored as given, so the NIM SDK's special values meaning "all sessions"
         * or "no session" get no special handling here. The session type is ignored too.
         */
        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            synchronized (ImServer.class) {
                chatting = account;
            }
            clearUnread(account);
        }

        @Override
        public void updateRecentAndNotify(RecentContact contact) {
            synchronized (ImServer.class) {
                emit("recent", new ArrayList<>(Collections.singletonList(contact)));
            }
        }

        @Override
        public void deleteRecentContact(RecentContact contact) {
            deleteRecent(contact.getContactId());
        }

        /**
         * The session type is ignored here as well, so a team contact with the same id as an
         * account would be removed along with it, unlike in the NIM SDK.
         */
        @Override
        public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
            deleteRecent(account);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            parser = attachmentParser;
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe("receive", observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            observe("status", observer, register);
        }

        @Override
        public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
            observe("receipt", observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            observe("revoke", observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe("notification", observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            observe("recent", observer, register);
        }

        @Override
        public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
            observe("recentDeleted", observer, register);
        }
    }

    private static final class RoomImpl implements ChatRoomService, ChatRoomServiceObserver {
        /**
         * retryCount is ignored, so entry is tried only once; the NIM SDK retries a failed entry
         * up to that count.
         */
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            return enter(data);
        }

        @Override
        public void exitChatRoom(String roomId) {
            exit(roomId);
        }

        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
            return roomInfo(roomId);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            return sendRoom(message);
        }

        /**
         * The time anchor is ignored, so every call returns the first page again. The NIM SDK
         * pages on from that time instead.
         */
        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            return ok(members(roomId, type, limit));
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            return ok(membersById(roomId, accounts));
        }

        /**
         * Only the update's extension is applied. Any nick or avatar it carries is dropped, unlike
         * in the NIM SDK.
         */
        @Override
        public InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean notify, Map<String, Object> notifyExtension) {
            return updateRole(roomId, update, notify, notifyExtension);
        }

        /**
         * Only the room info's extension is applied. A new name, announcement or broadcast address
         * is dropped, unlike in the NIM SDK.
         */
        @Override
        public InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean notify, Map<String, Object> notifyExtension) {
            return updateRoom(roomId, info, notify, notifyExtension);
        }

        /**
         * notifyExtension is ignored, so the kick notification carries no extension. Only the
         * room's creator may kick here, while the NIM SDK also lets room managers kick.
         */
        @Override
        public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
            return ImServer.kickMember(roomId, account);
        }

        @Override
        public InvocationFuture<Void> dropQueue(String roomId) {
            return ok(null);
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            observe("roomReceive", observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            observe("roomStatus", observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            observe("roomKick", observer, register);
        }
    }
}
