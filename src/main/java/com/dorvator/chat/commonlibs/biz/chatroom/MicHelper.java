/*
 * Sends a voice chat room's signals through the NetEase IM SDK, using four separate paths.
 * Mic-control commands go to a single account as point-to-point custom notifications, and
 * sendCustomNotify packs them into JSON with the room id and a command code. Room-wide events are
 * wrapped in custom attachment objects and broadcast as chat room messages. Room and member
 * extension updates go through ChatRoomService, and the audio channel is joined and left through
 * AVChatManager. The class keeps no per-call state, so each method builds its payload and sends it
 * on its own, and any caller callback is forwarded the SDK result.
 */
package com.dorvator.chat.commonlibs.biz.chatroom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dorvator.chat.commonlibs.constant.LiveType;
import com.dorvator.chat.commonlibs.constant.PushMicNotificationType;
import com.dorvator.chat.commonlibs.model.attachment.ApplyMicAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ChatRoomInfoChangeAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ConnectedAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DisconnectAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DoodleUpdateAttachment;
import com.dorvator.chat.commonlibs.model.attachment.GiftAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ReportSpeakerAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomGameEndAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomGameStartAttachment;
import com.dorvator.chat.commonlibs.model.attachment.SendGiftAnimAttachment;
import com.dorvator.chat.commonlibs.model.attachment.TextAttachment;
import com.dorvator.chat.commonlibs.model.attachment.TextAvatarAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.game.DoodleUpdateModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameEndModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers reach the shared instance through getInstance; no field changes after construction, so
 * calls need no particular order.
 */
public class MicHelper {
    private static final String TAG = MicHelper.class.getSimpleName();

    /**
     * 通知对方断开连麦
     *
     * @param chatRoomId
     * @param account
     */
    public void masterDownMic(String chatRoomId, String account) {
        // Null data means the payload holds only roomid and command. The flag handed to
        // setSendToOnlineUserOnly is false here, while the other notification senders pass true.
        sendCustomNotify(chatRoomId, account, PushMicNotificationType.DISCONNECT_MIC.getValue(), null, false);
    }

    /**
     * 主播开启个人麦克风
     *
     * @param chatRoomId
     * @param account
     */
    public void masterUpMic(String chatRoomId, String account) {
        JSONObject data = new JSONObject();
        // The payload sent is {"style": audio type value, "roomid": chatRoomId, "command":
        // CONNECTING_MIC value}, because sendCustomNotify adds the last two keys.
        data.put("style", AVChatType.AUDIO.getValue());
        sendCustomNotify(chatRoomId, account, PushMicNotificationType.CONNECTING_MIC.getValue(), data, true);
    }

    /**
     * 主播邀请连麦
     *
     * @param chatRoomId
     * @param account
     */
    public void masterInviteUpMic(String chatRoomId, String account) {
        JSONObject data = new JSONObject();
        data.put("style", AVChatType.AUDIO.getValue());
        // The payload has the same shape as in masterUpMic, and only the command code differs.
        sendCustomNotify(chatRoomId, account, PushMicNotificationType.INVITE_CONNECTING_MIC.getValue(), data, true);
    }

    /**
     * 主播拒绝连麦请求
     *
     * @param chatRoomId
     * @param account
     */
    public void rejectMic(String chatRoomId, String account, String name) {
        JSONObject data = new JSONObject();
        // The sender's display name travels under the key lipoName next to the roomid and command
        // keys.
        data.put("lipoName", name);
        sendCustomNotify(chatRoomId, account, PushMicNotificationType.REJECT_CONNECTING.getValue(), data, true);
    }

    /**
     * 向对方发送拒绝连麦通知
     *
     * @param chatRoomId
     * @param account
     */
    public void onReportSpeaker(String chatRoomId, String account, String name) {
        JSONObject data = new JSONObject();
        data.put("lipoName", name);
        // The command and payload are the same as in rejectMic, so a receiver gets the same
        // notification from either method.
        sendCustomNotify(chatRoomId, account, PushMicNotificationType.REJECT_CONNECTING.getValue(), data, true);
    }

    /**
     * 发自定义通知
     *
     * @param mChatRoomid
     * @param account
     */
    public void sendCustomNotify(String mChatRoomid, String account, int command, JSONObject data, boolean sendOnlineUserOnly) {
        // The notification goes to one account as a P2P session, not to the chat room, so the room
        // id can only reach the receiver inside the JSON content.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        // Callers may pass null. A non-null object is changed in place, so the caller's JSONObject
        // gains the roomid and command keys.
        if (data == null) {
            data = new JSONObject();
        }
        // These keys are written after the caller's keys, so they overwrite any caller entry with
        // the same name.
        data.put("roomid", mChatRoomid);
        data.put("command", command);
        notification.setContent(data.toString());
        notification.setSendToOnlineUserOnly(sendOnlineUserOnly);
        // The send runs asynchronously and every callback body is empty, so this method returns no
        // delivery outcome to its caller.
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    public void sendDisConnectedMicMsg(String roomId, String mAccount) {
        // Unlike masterDownMic, this broadcasts to every member of the room, and the attachment
        // carries only the account.
        DisconnectAttachment attachment = new DisconnectAttachment(mAccount);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    public void sendConnectedMicMsg(String roomId, String mAccount) {
        // The member is looked up asynchronously through ChatRoomDataManager. The message is built
        // and sent only inside the callback and only when success is true, so a failed lookup
        // sends nothing.
        ChatRoomDataManager.getInstance().getMemberByCache(roomId, mAccount, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember result) {
                if (success) {
                    // The name and avatar come from the member's extension under lipoName and
                    // lipoAvatar, with an empty string passed as the fallback.
                    String name = ParseUtils.getInstance().parse(result.getExtension(), "lipoName", "");
                    String url = ParseUtils.getInstance().parse(result.getExtension(), "lipoAvatar", "");
                    ConnectedAttachment attachment = new ConnectedAttachment(mAccount, name, url);
                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
                    NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
                }
            }
        });
    }

    public void sendApplyMicMsg(String roomId, String mAccount, String userName, String avatarUrl) {
        // Unlike sendConnectedMicMsg, the name and avatar come straight from the caller, with no
        // member lookup.
        ApplyMicAttachment attachment = new ApplyMicAttachment(mAccount, userName, avatarUrl);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 背景图更改
     *
     * @param roomId
     * @param url
     */
    public void sendBgpChangeMsg(String roomId, String url) {
        // Only the URL field is set. The name-change and cover-change senders below reuse this
        // attachment type and set a different single field.
        ChatRoomInfoChangeAttachment attachment = new ChatRoomInfoChangeAttachment();
        attachment.setUrl(url);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 聊天室名称更改
     *
     * @param roomId
     * @param name
     */
    public void sendChatRoomNameChangeMsg(String roomId, String name) {
        ChatRoomInfoChangeAttachment attachment = new ChatRoomInfoChangeAttachment();
        attachment.setChatRoomName(name);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 聊天室封面更改
     *
     * @param roomId
     * @param url
     */
    public void sendChatRoomCoverChangeMsg(String roomId, String url) {
        ChatRoomInfoChangeAttachment attachment = new ChatRoomInfoChangeAttachment();
        attachment.setChatRoomCoverUrl(url);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 房间游戏开始
     *
     * @param roomId
     * @param roomGameStartModel
     */
    public void sendRoomGameStartMsg(String roomId, RoomGameStartModel roomGameStartModel) {
        // The caller's model is attached unchanged. Nothing is checked or reported back, because
        // this send has no callback.
        RoomGameStartAttachment attachment = new RoomGameStartAttachment();
        attachment.setRoomGameStartModel(roomGameStartModel);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 房间游戏结束
     *
     * @param roomId
     * @param type
     * @param content
     */
    public void sendRoomGameEndMsg(String roomId, String type, String content) {
        // The type and content strings are wrapped in a fresh end model before they go into the
        // attachment.
        RoomGameEndModel roomGameEndModel = new RoomGameEndModel();
        roomGameEndModel.setType(type);
        roomGameEndModel.setContent(content);
        RoomGameEndAttachment attachment = new RoomGameEndAttachment();
        attachment.setRoomGameEndModel(roomGameEndModel);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 发送涂鸦头部内容
     *
     * @param roomId
     * @param strCategory
     */
    public void sendDoodleUpdateMsg(String roomId, String strCategory,String drawingWord, RequestCallbackWrapper<Void> requestCallbackWrapper) {
        DoodleUpdateAttachment doodleUpdateAttachment = new DoodleUpdateAttachment();
        DoodleUpdateModel doodleUpdateModel = new DoodleUpdateModel();
        // The game action defaults to 1 and becomes 3 only when EmptyUtils.isNotEmpty accepts both
        // strCategory and drawingWord. If either check fails, the message carries action 1 with no
        // category and no word.
        doodleUpdateModel.setGameAction(1);
        if (EmptyUtils.isNotEmpty(strCategory) && EmptyUtils.isNotEmpty(drawingWord)) {
            doodleUpdateModel.setGameAction(3);
            doodleUpdateModel.setDrawingCategory(strCategory);
            doodleUpdateModel.setDrawingWord(drawingWord);
        }
        doodleUpdateAttachment.setDoodleUpdateModel(doodleUpdateModel);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, doodleUpdateAttachment);
        // The SDK result is passed to the caller's wrapper only when one was given, so null is an
        // accepted argument.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (requestCallbackWrapper != null)
                            requestCallbackWrapper.onResult(code, result, exception);
                    }
                });
    }

    /**
     * 发送礼物信息
     *
     * @param roomId
     * @param giftModel
     */
    public void sendGiftModelMsg(String roomId, LipoGiftModel giftModel, RequestCallbackWrapper<Object> requestCallbackWrapper) {
        GiftAttachment attachment = new GiftAttachment();
        attachment.setGiftModel(giftModel);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        // The Void result, which is always null, is forwarded into the caller's Object-typed
        // wrapper along with the code and the exception.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (requestCallbackWrapper != null)
                            requestCallbackWrapper.onResult(code, result, exception);
                    }
                });
    }

    public void sendReportSpeakerMsg(String roomId, Map<String, Integer> map, int timeStamp) {
        ReportSpeakerAttachment reportSpeakerAttachment = new ReportSpeakerAttachment();
        // The speaker map is attached as given. The int timestamp is turned into its decimal
        // string and stored through setMixedEnergy, so 42 becomes "42".
        reportSpeakerAttachment.setSpeakers(map);
        reportSpeakerAttachment.setMixedEnergy("" + timeStamp);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, reportSpeakerAttachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 发送文本+头像消息
     *
     * @param roomId
     * @param content
     * @param avatar
     */
    public void sendTextAvatarMsg(String roomId, String content, String avatar) {
        // The text and avatar go in through the constructor, and no callback is attached.
        TextAvatarAttachment attachment = new TextAvatarAttachment(content, avatar);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    public void sendTextMsg(String roomId, String content) {
        // Plain text is carried in a custom attachment rather than a built-in SDK text message.
        TextAttachment attachment = new TextAttachment();
        attachment.setContent(content);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 发送礼物动画
     */
    public void sendGiftAnim(String roomId, int gitTypeAnim) {
        SendGiftAnimAttachment sendGiftAnimAttachment = new SendGiftAnimAttachment();
        // The animation type int is forwarded unchanged in the attachment.
        sendGiftAnimAttachment.setGiftTypeAnim(gitTypeAnim);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, sendGiftAnimAttachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
    }

    /**
     * 修改自己在聊天室的角色
     *
     * @param roomId            聊天室ID
     * @param extension         扩展字段
     * @param requestCallbackWrapper
     */
    public void updateMyRoleMember(String roomId, Map<String, Object> extension, RequestCallbackWrapper<Object> requestCallbackWrapper) {
        // The same extension map is set on the update object and also passed as the fourth
        // argument of updateMyRoomRole.
        ChatRoomMemberUpdate chatRoomMemberUpdate = new ChatRoomMemberUpdate();
        chatRoomMemberUpdate.setExtension(extension);
        NIMClient.getService(ChatRoomService.class).updateMyRoomRole(roomId, chatRoomMemberUpdate, true, extension)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (requestCallbackWrapper != null)
                            requestCallbackWrapper.onResult(code, result, exception);
                    }
                });
    }

    /**
     * 加入音视频频道，不存在时创建
     *
     * @param meetName
     */
    public void joinChannel(final String meetName, final ChannelCallback callback) {
        // A null name returns at once without calling the callback, so the caller gets neither
        // success nor failure.
        if (meetName == null) {
            return;
        }

        // The flow is: join as audio, and on code 404 create the channel and join again. The
        // callback hears only the final join result, or a failure from whichever step stopped the
        // chain.
        AVChatManager.getInstance().joinRoom2(meetName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                callback.onJoinChannelSuccess();
            }

            @Override
            public void onFailed(int code) {
                // Only code 404 leads to creation. Code 408, for example, goes straight to
                // onJoinChannelFailed.
                if (code == 404) {
                    // After creating the channel, it is joined again and that result is reported.
                    AVChatManager.getInstance().createRoom(meetName, null, new AVChatCallback<AVChatChannelInfo>() {
                        @Override
                        public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                            // This second join uses the same name and audio type as the first
                            // attempt.
                            AVChatManager.getInstance().joinRoom2(meetName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
                                @Override
                                public void onSuccess(AVChatData data) {
                                    callback.onJoinChannelSuccess();
                                }

                                @Override
                                public void onFailed(int code) {
                                    callback.onJoinChannelFailed();
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    callback.onJoinChannelFailed();
                                }
                            });
                        }

                        @Override
                        public void onFailed(int code) {
                            // If creation fails or throws, the chain ends and the retry join never
                            // runs.
                            callback.onJoinChannelFailed();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            callback.onJoinChannelFailed();
                        }
                    });
                } else {
                    callback.onJoinChannelFailed();
                }
            }

            // An exception from the first join has an empty handler, so no callback method runs.
            // On the retry path an exception reports failure instead.
            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 离开音视频频道
     *
     * @param meetName
     */
    public void leaveChannel(final String meetName) {
        // The null callback means the leave result is dropped.
        leaveChannel(meetName, null);
    }

    /**
     * 离开音视频频道
     *
     * @param meetName
     */
    public void leaveChannel(final String meetName, final AVChatCallback<Void> avChatCallback) {
        // RTC is disabled before the leave request starts and whatever that request returns.
        AVChatManager.getInstance().disableRtc();
        AVChatManager.getInstance().leaveRoom2(meetName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void avChatData) {
                // Each of the three results is passed on only when the caller supplied a callback.
                if (avChatCallback != null){
                    avChatCallback.onSuccess(avChatData);
                }
            }

            @Override
            public void onFailed(int code) {
                if (avChatCallback != null){
                    avChatCallback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (avChatCallback != null){
                    avChatCallback.onException(exception);
                }
            }
        });
    }

    /**
     * 修改直播状态
     *
     * @param roomId
     * @param requestCallbackWrapper
     */
    public void setLiveClose(String roomId, RequestCallbackWrapper<Void> requestCallbackWrapper) {
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        // The single-entry map marks the room type as NOT_ONLINE. It is used both as the room info
        // extension and as the fourth argument of updateRoomInfo.
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", LiveType.NOT_ONLINE.getValue());
        info.setExtension(map);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, info, true, map)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (requestCallbackWrapper != null)
                            requestCallbackWrapper.onResult(code, result, exception);
                    }
                });
    }

    /**
     * InstanceHolder is initialized once, on the first call, so concurrent first calls get the
     * same instance without locking.
     */
    public static MicHelper getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static final MicHelper instance = new MicHelper();
    }

    /**
     * joinChannel calls at most one of these methods per call, and none when the name is null or
     * the first join throws.
     */
    public interface ChannelCallback {
        void onJoinChannelSuccess();

        void onJoinChannelFailed();
    }
}
