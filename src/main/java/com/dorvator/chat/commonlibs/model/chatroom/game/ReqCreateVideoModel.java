package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Create a video game.
 */
public class ReqCreateVideoModel extends ReqDataBaseModel {
}
