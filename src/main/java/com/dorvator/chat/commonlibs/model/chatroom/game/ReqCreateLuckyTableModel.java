package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Create a lucky turntable game.
 */
public class ReqCreateLuckyTableModel extends ReqDataBaseModel {
}
