/*
 * Callbacks for the two states reached by tapping a TopicLikeView.
 */
package com.dorvator.chat.commonlibs.view.likeview;

public interface OnTopicLikeListener {
    void liked(TopicLikeView likeView);

    void unLiked(TopicLikeView likeView);
}
