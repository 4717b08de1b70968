package com.dorvator.chat.commonlibs.listener;

/**
 * Events raised by the live room UI. Implementers that only need a few events can extend
 * SimpleLiveListener instead.
 */
public interface LiveListener {
    /**
     * 充值
     */
    void recharge();

    /**
     * 撤回
     */
    void retractRoom();

    /**
     * 关闭
     */
    void closeRoom();

    /**
     * 举报
     */
    void reportRoom();

    /**
     * 同意上麦
     * @param account 帐号
     * @param roomId 房间号
     */
    void agreeApplyMic(String account, String roomId);

    /**
     * 分享
     */
    void share(int platformType);

    /**
     * 点击反禁言消息
     * @param account 帐号
     */
    void clickOnAntiMessage(String account);

    /**
     * 视频
     */
    void interactivteToolSendVideo();

    /**
     * 背景音乐
     */
    void interactivteToolBgMusic();

    /**
     * 背景图片
     */
    void interactivteToolBgImg();

    /**
     * 你画我猜
     */
    void interactivteToolYouDrawMyGuess();

    /**
     * 幸运转盘
     */
    void interactivteToolLuckyTurntable();

    /**
     * 红包
     */
    void interactivteToolRedEnvelopes();

    /**
     * 显示转盘弹框
     */
    void showTurnPopWindow();

    /**
     * 显示红包弹框
     */
    void showRedPacketPopWindow();

    /**
     * 到底部
     */
    void clickOnBottomMessage();

    /**
     * 添加到底部
     */
    void addBottomMessage();
}
