/*
 * Wraps exactly one of five chat room message models as an item for a multi-type list adapter.
 * Each constructor stores its argument in the matching public field and sets itemType to the
 * matching constant, leaving the other four fields null. The adapter calls getItemType to choose
 * how to render the item, and the code then reads the field that this type names.
 */
package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NormalMsgItemEntity implements MultiItemEntity, Serializable {

    public static final int CHAT_ROOM_TYPE_NORMAL = 1;
    public static final int CHAT_ROOM_TYPE_SYSTEM = 2;
    public static final int CHAT_ROOM_TYPE_TEXT = 3;
    public static final int CHAT_ROOM_TYPE_TURN_START = 4;

    public static final int CHAT_ROOM_TYPE_GIFT = 5;

    /**
     * A fixed serialVersionUID keeps earlier serialized items readable after field changes that
     * Java serialization tolerates.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set only in the constructors and never changed afterwards, so an item never changes its
     * type.
     */
    private int itemType;

    public ChatRoomMessageModel messageModel;

    public ChatRoomSystemMessageModel systemMessageModel;

    public ChatRoomTextMessageModel textMessageModel;

    public ChatRoomTurnStartMessageModel turnStartMessageModel;

    public ChatRoomGiftMessageModel giftMessageModel;

    public NormalMsgItemEntity(ChatRoomMessageModel messageModel) {
        itemType = CHAT_ROOM_TYPE_NORMAL;
        this.messageModel = messageModel;
    }

    public NormalMsgItemEntity(ChatRoomSystemMessageModel systemMessageModel) {
        itemType = CHAT_ROOM_TYPE_SYSTEM;
        this.systemMessageModel = systemMessageModel;
    }

    public NormalMsgItemEntity(ChatRoomTextMessageModel textMessageModel) {
        itemType = CHAT_ROOM_TYPE_TEXT;
        this.textMessageModel = textMessageModel;
    }

    public NormalMsgItemEntity(ChatRoomTurnStartMessageModel turnStartMessageModel) {
        itemType = CHAT_ROOM_TYPE_TURN_START;
        this.turnStartMessageModel = turnStartMessageModel;
    }

    public NormalMsgItemEntity(ChatRoomGiftMessageModel giftMessageModel) {
        itemType = CHAT_ROOM_TYPE_GIFT;
        this.giftMessageModel = giftMessageModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
