/*
 * Serializable wrapper that stores and returns one value of type T unchanged. Serializing fails at
 * runtime if a non-null value is not itself serializable.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

public class VideoParams<T> implements Serializable {

    private T currentExploreUserParams;

    public T getCurrentExploreUserParams() {
        return currentExploreUserParams;
    }

    public void setCurrentExploreUserParams(T currentExploreUserParams) {
        this.currentExploreUserParams = currentExploreUserParams;
    }
}
