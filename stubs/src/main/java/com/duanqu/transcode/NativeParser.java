// Stand-in for the Aliyun/duanqu media parser: native code not rebuilt; it reads no values (getValue answers null).
package com.duanqu.transcode;

public class NativeParser {
    public int init(String path) {
        return -1;
    }

    public String getValue(int key) {
        return null;
    }

    public void release() {
    }

    public void dispose() {
    }
}
