package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * Topic filter of the topic video list: the topic without its leading '#'.
 */
public class ReqTopicString implements Serializable {
    private String topic;

    /**
     * The caller strips the '#'; the value is stored unchanged.
     */
    public ReqTopicString(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
