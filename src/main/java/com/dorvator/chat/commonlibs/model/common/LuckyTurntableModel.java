/*
 * Holds turntable settings: two long limits, a list of fixed entries and a pool of custom item
 * strings, and picks a random subset of that pool on request.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LuckyTurntableModel implements Serializable {
    /**
     * roomOwnerRebateRate
     * customItemMaxNum
     * fixedItems
     * items
     */

    private long roomOwnerRebateRate;
    private long customItemMaxNum;
    private List<LuckyItemModel> fixedItems;
    private List<String> items;

    public long getRoomOwnerRebateRate() {
        return roomOwnerRebateRate;
    }

    public void setRoomOwnerRebateRate(long roomOwnerRebateRate) {
        this.roomOwnerRebateRate = roomOwnerRebateRate;
    }

    public long getCustomItemMaxNum() {
        return customItemMaxNum;
    }

    public void setCustomItemMaxNum(long customItemMaxNum) {
        this.customItemMaxNum = customItemMaxNum;
    }

    public List<LuckyItemModel> getFixedItems() {
        return fixedItems;
    }

    public void setFixedItems(List<LuckyItemModel> fixedItems) {
        this.fixedItems = fixedItems;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }


    /**
     * Returns up to four distinct strings from items in random order, or all distinct values when
     * there are fewer; for example [a, b, a] gives a and b, an empty list gives an empty result,
     * and a null list throws NullPointerException.
     */
    public ArrayList<String> getRandomItems(){
        ArrayList<String> result = new ArrayList<>();

        // never ask for more distinct items than the list holds
        int maxNum = Math.min(4, new HashSet<>(items).size());

        int itemSize = items.size();

        // Draws with repeats and drops duplicates, so the loop ends once maxNum distinct values
        // are found, a count the cap on maxNum keeps reachable.
        while (result.size() < maxNum){
            // Math.random() is below 1, so index stays within 0..itemSize-1.
            int index = (int) (Math.random()*itemSize);
            String item = items.get(index);

            if(!result.contains(item)){
                result.add(item);
            }

        }
        return result;
    }


}
