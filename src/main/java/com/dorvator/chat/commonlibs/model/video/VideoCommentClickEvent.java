/*
 * Immutable value passed when a comment is clicked. The constructor fixes the position, id and
 * user, and only getters follow, so every receiver reads the same values.
 */
package com.dorvator.chat.commonlibs.model.video;

import com.dorvator.chat.commonlibs.model.user.UserModel;

/**
 * A click on a video comment.
 */
public class VideoCommentClickEvent {

    private int position;
    private long id;
    private UserModel userModel;

    public VideoCommentClickEvent(int position, long id, UserModel userModel) {
        this.position = position;
        this.id = id;
        this.userModel = userModel;
    }

    public int getPosition() {
        return position;
    }

    public long getId() {
        return id;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
