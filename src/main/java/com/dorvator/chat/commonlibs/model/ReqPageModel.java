/*
 * Builds the body of a paged query: the page index and size, a list of sort entries, a generic
 * params object for the filters, and an all flag. The list overload of setSort replaces the list,
 * the String overload starts a new one-entry list, and addSort appends to it.
 */
package com.dorvator.chat.commonlibs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged query body: page, size, sort entries such as "creationTime,desc", and the query params.
 */
public class ReqPageModel<T> implements Serializable {

    private int page;
    private int size;
    private List<String> sort;
    private T params;
    private boolean all;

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

    public List<String> getSort() {
        return sort;
    }

    public void setSort(List<String> sort) {
        this.sort = sort;
    }

    /**
     * Replaces the sort list with this one entry.
     */
    public void setSort(String sort) {
        this.sort = new ArrayList<>();
        this.sort.add(sort);
    }

    public void addSort(String sort) {
        // Creates the list lazily, so sort stays null until a sort is set or added; for example,
        // calling addSort twice on a new model gives a two-entry list.
        if (this.sort == null) {
            this.sort = new ArrayList<>();
        }
        this.sort.add(sort);
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }
}
