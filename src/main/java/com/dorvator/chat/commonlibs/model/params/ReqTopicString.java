package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * Topic filter of the topic video list.
 */
public class ReqTopicString implements Serializable {
}
