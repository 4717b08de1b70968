// Stand-in for the NetEase IM SDK (NIM): whiteboard session data.
package com.netease.nimlib.sdk.rts.model;

import java.io.Serializable;

public class RTSData implements Serializable {
}
