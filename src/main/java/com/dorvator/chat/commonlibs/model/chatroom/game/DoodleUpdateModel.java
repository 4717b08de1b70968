/*
 * Carries a drawing-game update: the word to draw, its category and an integer game action, all
 * set through plain accessors after the no-argument constructor. toString delegates to
 * GsonUtils.toJson, so logging the object prints its fields in JSON form.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

public class DoodleUpdateModel implements Serializable {
    /**
     * 画面词
     */
    private String drawingWord;
    /**
     * 分类
     */
    private String drawingCategory;

    /**
     * Integer action code; no values are defined in this class, so sender and receiver must agree
     * on what each number means.
     */
    private int gameAction;

    public int getGameAction() {
        return gameAction;
    }

    public void setGameAction(int gameAction) {
        this.gameAction = gameAction;
    }

    public DoodleUpdateModel() {
    }

    public String getDrawingWord() {
        return drawingWord;
    }

    public void setDrawingWord(String drawingWord) {
        this.drawingWord = drawingWord;
    }

    public String getDrawingCategory() {
        return drawingCategory;
    }

    public void setDrawingCategory(String drawingCategory) {
        this.drawingCategory = drawingCategory;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
