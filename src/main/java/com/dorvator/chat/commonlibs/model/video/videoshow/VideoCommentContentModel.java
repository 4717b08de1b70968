/*
 * Parsed body of a video comment: its text plus two user lists. None of the three fields has a
 * default or a null guard, so each getter returns null until its setter has run.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;
import java.util.List;

/**
 * 解析视频上评论的内容对象
 *
 */
public class VideoCommentContentModel implements Serializable {

    /**
     * 该条评论参与点赞排名的人
     */
    private List<PraiseUserModel> participantList;
    /**
     * 评论里revAiTe的真实对象
     */
    private List<AiTeUserModel> users;
    /**
     * Plain comment text; nothing in this class ties it to the users list.
     */
    private String text;

    public List<PraiseUserModel> getParticipantList() {
        return participantList;
    }

    public void setParticipantList(List<PraiseUserModel> participantList) {
        this.participantList = participantList;
    }

    public List<AiTeUserModel> getUsers() {
        return users;
    }

    public void setUsers(List<AiTeUserModel> users) {
        this.users = users;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
