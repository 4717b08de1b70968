// Stand-in for the NetEase IM SDK (NIM): file attachment; the in-process server keeps the local file as its url.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    protected JSONObject toJsonObject() throws JSONException {
        return new JSONObject().put("path", path).put("size", size).put("md5", md5).put("url", url);
    }

    @Override
    public String toJson(boolean send) {
        try {
            return toJsonObject().toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
