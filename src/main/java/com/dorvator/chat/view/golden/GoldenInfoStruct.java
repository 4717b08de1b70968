/*
 * Pairs a reward amount with its watch-seconds target for GoldenView.
 */
package com.dorvator.chat.view.golden;

public class GoldenInfoStruct{
    public int addGolden;
    public int seconds;
    public GoldenInfoStruct(int add, int sec){
        this.addGolden = add;
        this.seconds = sec;
    }
}
