/*
 * Mutable bean for one topic: its title, play count and recommended status as strings, plus a
 * history flag.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * A video topic.
 */
public class TopicModel implements Serializable {

    private String title;
    /**
     * A string, so the play count is not summed or compared as a number here.
     */
    private String playCount;
    private String recommendedStatus;
    /**
     * Defaults to false and changes only through setHistory.
     */
    private boolean history;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getRecommendedStatus() {
        return recommendedStatus;
    }

    public void setRecommendedStatus(String recommendedStatus) {
        this.recommendedStatus = recommendedStatus;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
