/*
 * Integer codes for the "type" field of the custom message envelope; CustomAttachParser switches
 * on them to choose the attachment class. The values are not contiguous: 18, 19, 24 to 99 and 103
 * are unused. Each value used in that switch must stay unique, or the switch stops compiling.
 */
package com.dorvator.chat.commonlibs.model.attachment;

/**
 * 所有自定义消息的类型定义处
 */
public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    /**
     * Neither this nor OpenedRedPacket has a parser case, so both parse as
     * DefaultCustomAttachment.
     */
    int RTS = 4;
    int RedPacket = 5;
    int OpenedRedPacket = 6;
    int gift = 7;
    int connectedMic = 8;
    int disconnectMic = 9;
    int applyMic = 10;
    // 聊天室基本信息变更
    int chatRoomInfoChange = 11;
    int text = 12;
    // 游戏开始
    int roomGameStart = 13;
    // 游戏结束
    int roomGameEnd = 14;
    // 幸运转盘结果
    int turntableGameResult = 15;
    int doodleResult = 16;
    int textAvatar = 17;
    int doodleStatusUpdate = 20;
    int sendGiftAnim = 21;
    int tip = 22;
    // 举报扬声器
    int onReportSpeaker = 23;
    // 红包游戏结果
    int redPacketResult = 100;
    // 红包游戏结束
    int redPacketOver = 101;
    int customMessage = 102;
    // 视频
    int videoMsg = 104;
    int roomShare = 105;
    // 评论消息
    int videoCommentNotice = 200;
    // 点赞消息
    int videoOrCommentPraise = 201;
    // 关注
    int attention = 202;
    // 取消关注
    int attentionCancel = 203;
    // 移除黑名单
    int pullBlackCancel = 204;
    // 加入黑名单
    int pullBlack = 205;
}
