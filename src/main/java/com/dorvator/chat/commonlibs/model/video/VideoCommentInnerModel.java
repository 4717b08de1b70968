/*
 * Adds no fields or behavior, so instances act exactly like VideoCommentModel.
 */
package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;

public class VideoCommentInnerModel extends VideoCommentModel implements Serializable {
}
