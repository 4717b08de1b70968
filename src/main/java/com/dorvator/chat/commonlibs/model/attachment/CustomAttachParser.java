/*
 * Turns the JSON payload of a custom IM message into a typed attachment, and builds that payload
 * for sending. A payload is an object holding an integer "type" and a "data" object. parse reads
 * the type, picks the matching attachment subclass, and lets it fill itself from data. packData
 * makes the reverse shape, so a string from packData(7, data) parses back to a GiftAttachment
 * filled from the same data.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Implements the NIM SDK's MsgAttachmentParser interface, whose parse method turns an attachment
 * string into a MsgAttachment.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Both keys are shared by parse and packData, which must agree on the envelope shape.
     */
    private static final String KEY_TYPE = "type";

    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        // Stays null if the failure happens before a subclass is chosen, and that null is what the
        // caller then receives.
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // A missing "type" makes getInteger return null and the unboxing throws, so such input
            // ends in the catch and yields null.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.SnapChat:
                    // 构造时已解析数据，直接返回
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachment();
                    break;
                case CustomAttachmentType.gift:
                    attachment = new GiftAttachment();
                    break;
                case CustomAttachmentType.connectedMic:
                    attachment = new ConnectedAttachment();
                    break;
                case CustomAttachmentType.disconnectMic:
                    attachment = new DisconnectAttachment();
                    break;
                case CustomAttachmentType.applyMic:
                    attachment = new ApplyMicAttachment();
                    break;
                case CustomAttachmentType.roomGameStart:
                    attachment = new RoomGameStartAttachment();
                    break;
                case CustomAttachmentType.roomGameEnd:
                    attachment = new RoomGameEndAttachment();
                    break;
                case CustomAttachmentType.turntableGameResult:
                    attachment = new TurntableGameResultAttachment();
                    break;
                case CustomAttachmentType.redPacketResult:
                    attachment = new RedPacketResultAttachment();
                    break;
                case CustomAttachmentType.redPacketOver:
                    attachment = new RedPacketOverAttachment();
                    break;
                case CustomAttachmentType.chatRoomInfoChange:
                    attachment = new ChatRoomInfoChangeAttachment();
                    break;
                case CustomAttachmentType.text:
                    attachment = new TextAttachment();
                    break;
                case CustomAttachmentType.customMessage:
                    attachment = new CustomMessageAttachment();
                    break;
                case CustomAttachmentType.videoMsg:
                    attachment = new VideoMsgAttachment();
                    break;
                case CustomAttachmentType.roomShare:
                    attachment = new RoomShareAttachment();
                    break;
                case CustomAttachmentType.videoCommentNotice:
                    attachment = new VideoCommentNoticeAttachment();
                    break;
                case CustomAttachmentType.videoOrCommentPraise:
                    attachment = new VideoPraiseNoticeAttachment();
                    break;
                case CustomAttachmentType.attention:
                    attachment = new AttentionAttachment();
                    break;
                case CustomAttachmentType.attentionCancel:
                    attachment = new AttentionCancelAttachment();
                    break;
                case CustomAttachmentType.pullBlackCancel:
                    attachment = new PullBlackCancelAttachment();
                    break;
                case CustomAttachmentType.pullBlack:
                    attachment = new PullBlackAttachment();
                    break;
                case CustomAttachmentType.textAvatar:
                    attachment = new TextAvatarAttachment();
                    break;
                case CustomAttachmentType.sendGiftAnim:
                    attachment = new SendGiftAnimAttachment();
                    break;
                case CustomAttachmentType.tip:
                    attachment = new TipAttachment();
                    break;
                case CustomAttachmentType.doodleStatusUpdate:
                    attachment = new DoodleUpdateAttachment();
                    break;
                case CustomAttachmentType.doodleResult:
                    attachment = new DoodleResultAttachment();
                    break;
                case CustomAttachmentType.onReportSpeaker:
                    attachment = new ReportSpeakerAttachment();
                    break;
                // Unlisted codes, including RTS and OpenedRedPacket, which have no case, fall back
                // to DefaultCustomAttachment rather than failing.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // The shared fill step for every branch except SnapChat, which returned above. If it
            // throws, the exception is swallowed but attachment is already set, so a partly filled
            // object is returned.
            attachment.fromJson(data);
        } catch (Exception e) {
        }
        // Null only when parsing failed before a type was matched.
        return attachment;
    }

    /**
     * Builds the envelope that parse expects. Example: packData(5, {"x":1}) gives
     * {"type":5,"data":{"x":1}}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // With null data the "data" key is left out entirely, so the result is just {"type":n}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
