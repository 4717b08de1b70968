package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

/**
 * The user's profit balance, as sent by the server.
 */
public class UserProfitModel implements Serializable {
}
