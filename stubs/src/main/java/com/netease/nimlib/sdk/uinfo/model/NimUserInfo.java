// Stand-in for the NetEase IM SDK (NIM): user info kept by the IM server.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
}
