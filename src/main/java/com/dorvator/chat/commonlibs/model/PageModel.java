/*
 * Carries one page of a paged query result: the items of this page, whether it is the first or the
 * last page, and the item count across all pages.
 */
package com.dorvator.chat.commonlibs.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged query result.
 */
public class PageModel<T> implements Serializable {

    private List<T> content;
    private boolean first;
    private boolean last;
    /**
     * Counts items across all pages, not just those in content; it is a long, so totals beyond the
     * int range fit.
     */
    private long totalElements;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }
}
