package com.dorvator.chat.commonlibs.model.news;

import java.io.Serializable;

/**
 * A random advert.
 */
public class AdvertModel implements Serializable {
}
