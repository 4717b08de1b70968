/*
 * Sends a room animation command holding one integer, read from and written to the "giftTypeAnim"
 * key; GIT_TYPE_ANIM_FLOWER and GIT_TYPE_ANIM_BOOM give its known values.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 房间浪漫玫瑰花，发送动画指令
 */
public class SendGiftAnimAttachment extends CustomAttachment {

    private final static String KEY_GIFT_TYPE_ANIM = "giftTypeAnim";
    private int giftTypeAnim;

    public SendGiftAnimAttachment() {
        super(21);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The key must be present, since the Integer from getInteger is unboxed into an int field.
        giftTypeAnim = data.getInteger(KEY_GIFT_TYPE_ANIM);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_GIFT_TYPE_ANIM, giftTypeAnim);
        return data;
    }

    public int getGiftTypeAnim() {
        return giftTypeAnim;
    }

    public void setGiftTypeAnim(int giftTypeAnim) {
        this.giftTypeAnim = giftTypeAnim;
    }
    public final static int GIT_TYPE_ANIM_FLOWER = 1; //玫瑰花
    public final static int GIT_TYPE_ANIM_BOOM = 2;
}
