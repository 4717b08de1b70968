package com.dorvator.chat.commonlibs.model.user;

/**
 * 用户实名认证
 */

public class RealNameModel {
}
