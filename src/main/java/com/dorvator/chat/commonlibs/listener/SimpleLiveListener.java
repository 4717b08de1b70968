/*
 * Gives every LiveListener callback an empty body, so a subclass overrides only the events it
 * handles and every other event is silently ignored.
 */
package com.dorvator.chat.commonlibs.listener;

/**
 * Declared abstract although none of its methods is abstract, so it can only be used through a
 * subclass, which may be anonymous.
 */
public abstract class SimpleLiveListener implements LiveListener {
    @Override
    public void recharge() {

    }

    @Override
    public void retractRoom() {

    }

    @Override
    public void closeRoom() {

    }

    @Override
    public void reportRoom() {

    }

    /**
     * The default drops the mic request entirely; override it to act on the account and room id.
     */
    @Override
    public void agreeApplyMic(String account, String roomId) {

    }

    @Override
    public void share(int platformType) {

    }

    @Override
    public void clickOnAntiMessage(String account) {

    }

    @Override
    public void interactivteToolSendVideo() {

    }

    @Override
    public void interactivteToolBgMusic() {

    }

    @Override
    public void interactivteToolBgImg() {

    }

    @Override
    public void interactivteToolYouDrawMyGuess() {

    }

    @Override
    public void interactivteToolLuckyTurntable() {

    }

    @Override
    public void interactivteToolRedEnvelopes() {

    }

    @Override
    public void showTurnPopWindow() {

    }

    @Override
    public void showRedPacketPopWindow() {

    }

    @Override
    public void clickOnBottomMessage() {

    }

    @Override
    public void addBottomMessage() {

    }
}
