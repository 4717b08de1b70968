/*
 * Callbacks for the two states reached by tapping a LikeAnimationView.
 */
package com.dorvator.chat.commonlibs.view.likeview;

public interface OnLikeListener {
    void liked(LikeAnimationView likeButton);

    void unLiked(LikeAnimationView likeButton);
}
