/*
 * Generic page holder whose content carries the items of one page, with the item type T chosen by
 * the caller.
 */
package com.dorvator.chat.commonlibs.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news.
 */
public class NewsModel<T> implements Serializable {

    private List<T> content;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
