// Stand-in for the NetEase IM SDK (NIM): engine parameters (kept, not acted on).
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

public class AVChatParameters {
    public static final class Key<T> {
        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    public static final Key<Boolean> KEY_AUDIO_CALL_PROXIMITY = new Key<>("audio_call_proximity");
    public static final Key<Boolean> KEY_AUDIO_REPORT_SPEAKER = new Key<>("audio_report_speaker");
    public static final Key<Boolean> KEY_SESSION_LIVE_MODE = new Key<>("session_live_mode");
    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>("session_multi_mode_user_role");
    public static final Key<String> KEY_SESSION_LIVE_URL = new Key<>("session_live_url");
    public static final Key<AVChatLiveCompositingLayout> KEY_SESSION_LIVE_COMPOSITING_LAYOUT = new Key<>("session_live_compositing_layout");

    private final Map<String, Object> values = new HashMap<>();

    public <T> void set(Key<T> key, T value) {
        values.put(key.name, value);
    }

    public void setBoolean(Key<Boolean> key, boolean value) {
        set(key, value);
    }

    public void setInteger(Key<Integer> key, int value) {
        set(key, value);
    }

    public void setString(Key<String> key, String value) {
        set(key, value);
    }
}
