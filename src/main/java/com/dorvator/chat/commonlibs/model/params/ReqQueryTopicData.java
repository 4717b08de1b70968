package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * Topic lookup.
 */
public class ReqQueryTopicData implements Serializable {
}
