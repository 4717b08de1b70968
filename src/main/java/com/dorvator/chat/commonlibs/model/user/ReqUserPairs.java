package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * Pair status lookup.
 */
public class ReqUserPairs implements Serializable {
}
