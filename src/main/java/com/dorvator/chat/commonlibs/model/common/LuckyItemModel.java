/*
 * Describes one turntable entry: a title plus two long values, lipoCoin and chance, stored and
 * returned without checks.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

public class LuckyItemModel implements Serializable {
    /**
     * title
     * lipoCoin
     * chance
     */

    private String title;
    /**
     * Both longs default to 0 when unset, and nothing here bounds chance to a range.
     */
    private long lipoCoin;
    private long chance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLipoCoin() {
        return lipoCoin;
    }

    public void setLipoCoin(long lipoCoin) {
        this.lipoCoin = lipoCoin;
    }

    public long getChance() {
        return chance;
    }

    public void setChance(long chance) {
        this.chance = chance;
    }
}
