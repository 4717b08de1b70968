package com.dorvator.chat.commonlibs.cachewebview;

/**
 * 缓存类型
 */
public enum CacheType {
    //默认
    NORMAL,
    //强缓存
    FORCE
}
