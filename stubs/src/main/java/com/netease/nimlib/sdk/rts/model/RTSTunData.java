// Stand-in for the NetEase IM SDK (NIM): whiteboard data packet.
package com.netease.nimlib.sdk.rts.model;

import java.io.Serializable;

public class RTSTunData implements Serializable {
    private final String account;
    private final byte[] data;

    public RTSTunData(String account, byte[] data) {
        this.account = account;
        this.data = data;
    }

    public String getAccount() {
        return account;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return data.length;
    }
}
