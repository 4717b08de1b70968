/*
 * Generic paged query in which page and size pick the slice and params holds a filter object of
 * the caller's type T. Both ints stay 0 until their setters are called.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * Paged banner query.
 */
public class ReqBannerData<T> implements Serializable {

    private int page;
    private int size;
    private T params;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
