/*
 * Serializable pair of a flag and a URL string; isFood and setFood read and write the flag, which
 * defaults to false.
 */
package com.dorvator.chat.commonlibs.model.discover;

import java.io.Serializable;

public class FoodModel implements Serializable {

    private boolean isFood;
    private String url;

    public boolean isFood() {
        return isFood;
    }

    public void setFood(boolean food) {
        isFood = food;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
