package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * A user mentioned with @ in a comment.
 */
public class ReqCommentAiTeUserParams implements Serializable {
}
