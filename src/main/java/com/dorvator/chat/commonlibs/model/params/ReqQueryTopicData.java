package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * Topic lookup by name (play count, associated topics).
 */
public class ReqQueryTopicData implements Serializable {
    private String topic;

    /**
     * The topic name is stored exactly as passed.
     */
    public ReqQueryTopicData(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
