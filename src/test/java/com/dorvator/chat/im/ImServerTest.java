/*
 * Runs the NIM SDK client against ImServer, which the test resets and seeds with the accounts
 * alice and bob before each test. Every SDK call returns an InvocationFuture; await() attaches a
 * callback, idles the main looper so the callback runs, asserts code 200 and hands back the
 * result. The first test sends a text message and a custom message from alice to bob, then checks
 * bob's recent contacts, unread count and history, and clearing the unread count. The second test
 * has bob enter a chat room. It then checks that the room observer gets the member-in notification
 * followed by alice's custom message.
 */
package com.dorvator.chat.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.commonlibs.model.attachment.CustomAttachParser;
import com.dorvator.chat.commonlibs.model.attachment.CustomMessageAttachment;
import com.dorvator.chat.commonlibs.model.message.CustomMessageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on a plain Application, so no app start-up code runs; the one piece the tests need, the
 * custom attachment parser, is registered in setUp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImServerTest {

    /**
     * The code and result of the latest callback, at index 0 and 1; each await clears it first, so
     * values never leak from one call into the next.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Creates the two accounts (account, token, nickname) that the tests log in with through
        // LoginInfo("alice", "ta") and LoginInfo("bob", "tb").
        ImServer.reset();
        ImServer.createAccount("alice", "ta", "Alice", null);
        ImServer.createAccount("bob", "tb", "Bob", null);
        // Without this parser the custom message would not come back as a CustomMessageAttachment,
        // and the instanceof checks below would fail.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    private <T> T await(com.netease.nimlib.sdk.InvocationFuture<T> future) {
        results.clear();
        future.setCallback(new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T result, Throwable exception) {
                results.add(code);
                results.add(result);
            }
        });
        // The callback is expected to run on the main looper, so it has run once idle() returns;
        // if it has not, results is empty and get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, results.get(0));
        @SuppressWarnings("unchecked")
        T result = (T) results.get(1);
        return result;
    }

    @Test
    public void textAndCustomMessagesReachTheOtherAccount() {
        await(NIMClient.getService(AuthService.class).login(new LoginInfo("alice", "ta")));
        MsgService msg = NIMClient.getService(MsgService.class);
        await(msg.sendMessage(MessageBuilder.createTextMessage("bob", SessionTypeEnum.P2P, "hello"), false));
        CustomMessageModel model = new CustomMessageModel();
        model.setContent("a card");
        CustomMessageAttachment attachment = new CustomMessageAttachment();
        attachment.setCustomMessageModel(model);
        await(msg.sendMessage(MessageBuilder.createCustomMessage("bob", SessionTypeEnum.P2P, attachment), false));

        // Logging in as bob switches the client's account, so alice's two messages are now read
        // from the receiving side.
        await(NIMClient.getService(AuthService.class).login(new LoginInfo("bob", "tb")));
        List<RecentContact> recents = await(msg.queryRecentContacts());
        assertEquals(1, recents.size());
        assertEquals("alice", recents.get(0).getContactId());
        // Both messages from alice are counted: the text and the custom card give an unread count
        // of 2.
        assertEquals(2, recents.get(0).getUnreadCount());

        // The tip message is only used as a query anchor in the P2P session with alice; QUERY_OLD
        // with a limit of 20 returns both stored messages.
        IMMessage anchor = MessageBuilder.createTipMessage("alice", SessionTypeEnum.P2P);
        List<IMMessage> history = await(msg.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, true));
        assertEquals(2, history.size());
        // The history is asserted oldest first: "hello" at index 0 and the card at index 1.
        assertEquals("hello", history.get(0).getContent());
        assertEquals(MsgDirectionEnum.In, history.get(0).getDirect());
        assertEquals("alice", history.get(1).getFromAccount());
        assertTrue(history.get(1).getAttachment() instanceof CustomMessageAttachment);
        assertEquals("a card", ((CustomMessageAttachment) history.get(1).getAttachment()).getCustomMessageModel().getContent());

        // clearUnreadCount is not awaited, and the result is checked right away with the
        // synchronous queryRecentContact.
        msg.clearUnreadCount("alice", SessionTypeEnum.P2P);
        assertEquals(0, msg.queryRecentContact("alice", SessionTypeEnum.P2P).getUnreadCount());
    }

    @Test
    public void chatRoomMessageReachesTheRoomObservers() {
        // Room "7" is created on the server with alice as its creator and "room" as its name.
        ImServer.createChatRoom("7", "alice", "room");
        final List<ChatRoomMessage> received = new ArrayList<>();
        // The observer is registered before bob enters, so the member-in notification is captured.
        // received::addAll appends each delivered batch in arrival order.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(received::addAll, true);
        await(NIMClient.getService(AuthService.class).login(new LoginInfo("bob", "tb")));
        await(NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("7"), 1));

        CustomMessageModel model = new CustomMessageModel();
        model.setContent("welcome");
        CustomMessageAttachment attachment = new CustomMessageAttachment();
        attachment.setCustomMessageModel(model);
        // The server pushes alice's custom message into the room, carrying the attachment's JSON.
        ImServer.sendChatRoomCustomMessage("7", "alice", attachment.toJson(true));
        await(NIMClient.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage("7", "mine"), false));

        // Exactly two receipts, the member-in notice and alice's message, means bob's own "mine"
        // message is not delivered back to his observer.
        assertEquals(2, received.size());
        ChatRoomNotificationAttachment in = (ChatRoomNotificationAttachment) received.get(0).getAttachment();
        assertEquals(NotificationType.ChatRoomMemberIn, in.getType());
        assertEquals("bob", in.getTargets().get(0));
        assertEquals("alice", received.get(1).getFromAccount());
        // The sender nickname comes from the "Alice" given when the account was created.
        assertEquals("Alice", received.get(1).getChatRoomMessageExtension().getSenderNick());
        assertEquals("welcome", ((CustomMessageAttachment) received.get(1).getAttachment()).getCustomMessageModel().getContent());
    }
}
