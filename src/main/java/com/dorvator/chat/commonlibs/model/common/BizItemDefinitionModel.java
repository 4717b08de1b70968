/*
 * Holds one list of strings; the getter returns the stored list itself, so changes made through it
 * show up in this object.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;
import java.util.List;

public class BizItemDefinitionModel implements Serializable {



    private List<String> userLiveBroadcastRoom;

    public List<String> getUserLiveBroadcastRoom() {
        return userLiveBroadcastRoom;
    }

    public void setUserLiveBroadcastRoom(List<String> userLiveBroadcastRoom) {
        this.userLiveBroadcastRoom = userLiveBroadcastRoom;
    }
}
