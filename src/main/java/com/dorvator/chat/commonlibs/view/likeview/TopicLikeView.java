/*
 * Heart like view that reports taps to an OnTopicLikeListener as well as to the base
 * OnLikeListener. Like the base, it reports only user taps, not setLiked calls.
 */
package com.dorvator.chat.commonlibs.view.likeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Heart like button of the topic list; it reports taps to an OnTopicLikeListener.
 */
public class TopicLikeView extends LikeAnimationView {

    /**
     * Kept separately from the base listener, so either one, both or neither can be set.
     */
    private OnTopicLikeListener onTopicLikeListener;

    public TopicLikeView(Context context) {
        super(context);
    }

    public TopicLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTopicLikeListener(OnTopicLikeListener onTopicLikeListener) {
        this.onTopicLikeListener = onTopicLikeListener;
    }

    @Override
    protected void onLikeChanged(boolean liked) {
        // Calling super keeps the base OnLikeListener notified. That listener runs before the
        // topic listener on each tap.
        super.onLikeChanged(liked);
        if (onTopicLikeListener != null) {
            if (liked) {
                onTopicLikeListener.liked(this);
            } else {
                onTopicLikeListener.unLiked(this);
            }
        }
    }
}
