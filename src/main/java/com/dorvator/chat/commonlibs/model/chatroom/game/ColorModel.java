/*
 * Pairs a colour string, fixed at construction, with a selection flag that starts false.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

/**
 * A doodle pen colour such as "#FF0000".
 */
public class ColorModel {

    private String color;
    private boolean selected;

    public ColorModel(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this flag can change. Nothing here clears the flag on other colours, so keeping a
     * single choice is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
