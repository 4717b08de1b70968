package com.dorvator.chat.commonlibs.model.news;

import java.io.Serializable;

/**
 * The result of sharing a news item.
 */
public class NewsShareModel implements Serializable {
}
