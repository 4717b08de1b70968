/*
 * Comment text plus an optional list of mentioned users, used as the content object inside
 * ReqSendVideoCommentParams.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.util.List;

public class ReqCommentContentParams {

    private String text;
    // @用户列表
    private List<ReqCommentAiTeUserParams> users;

    /**
     * This text-only form leaves users null rather than setting an empty list.
     */
    public ReqCommentContentParams(String text) {
        this.text = text;
    }

    public ReqCommentContentParams(String text, List<ReqCommentAiTeUserParams> users) {
        this.text = text;
        this.users = users;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ReqCommentAiTeUserParams> getUsers() {
        return users;
    }

    public void setUsers(List<ReqCommentAiTeUserParams> users) {
        this.users = users;
    }

    /**
     * Prints the users list through the list's own toString, so each entry appears as
     * ReqCommentAiTeUserParams renders itself.
     */
    @Override
    public String toString() {
        return "ReqCommentContentParams{" +
                "text='" + text + '\'' +
                ", users=" + users +
                '}';
    }
}
