// Stand-in for the NetEase IM SDK (NIM): history query direction.
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
