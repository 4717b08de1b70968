// Stand-in for the NetEase live player SDK: init options.
package com.netease.neliveplayer.sdk.model;

public class NESDKConfig {
    public String thirdUserId;
}
