package com.dorvator.chat.commonlibs.cachewebview;

/**
 * Implementations return true only when they take over loading the given URL themselves.
 */
public interface ResourceInterceptor {
    /**
     * 当某一个资源加载的时候回调给外部，如果 interceptor 方法返回 true，则表示有外部接管处理了这个资源的加载。
     * @param url 外部加载URL
     * @return 是否外部接管加载资源
     */
    boolean interceptor(String url);
}
