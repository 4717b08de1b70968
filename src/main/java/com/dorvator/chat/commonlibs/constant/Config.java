/*
 * Holds the string keys used for SPUtils storage, intent extras and event tags, along with a
 * lazily created singleton. Three static helpers derive audio-mix values from two stored slider
 * progress values. Each helper reads those same two keys, and each key defaults to 50 when nothing
 * has been saved, so all three agree with one another. The other members are constants, except a
 * few public static strings that are not declared final.
 */
package com.dorvator.chat.commonlibs.constant;

import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

public class Config {
    public static final String SP_SYSTEM_CONFIG_MODEL = "SP_SYSTEM_CONFIG_MODEL";
    //系统推送key
    public static String KEY_SYSTEM_NOTIFY_LAST_MESSAGE_TIME = "KEY_SYSTEM_NOTIFY_LAST_MESSAGE_TIME";
    /**
     * Generic extra keys, so a screen can pass up to four values through one Intent without
     * defining its own names.
     */
    public static String INTENT_DATA = "INTENT_DATA";
    public static String INTENT_DATA_A = "INTENT_DATA_A";
    public static String INTENT_DATA_B = "INTENT_DATA_B";
    public static String INTENT_DATA_C = "INTENT_DATA_C";

    public static String ROOM_GAME_TABLE = "LuckyTurntable";

    /**
     * Stays null until the first getInstance call. After that it is reused, and it is never
     * cleared in the code shown.
     */
    private static Config inst = null;
    private final static Object s_lockObj = new Object();
    public final static String LAST_BACK_APP_TIME_KEY = "last_back_app_time_key";
    public static final String VIDEO_SHOW_COUNT_KEY = "video_show_count_key";
    public static final String VIDEO_SHOW_PAGE_DURATION_KEY = "video_show_page_duration_key";

    public static final String KEY_ALIYUN_IEDITOR_PROGRESS = "KEY_ALIYUN_IEDITOR_PROGRESS";//原始音量key
    public static final String KEY_ALIYUN_IEDITOR_PROGRESS_ASSISTANT = "KEY_ALIYUN_IEDITOR_PROGRESS_ASSISTANT";//助手音效key

    public static final String ROBOT_ASSISTANT_SESSION_ID = "robotassistant";//机器人助手id
    public static final String SYSTEM_SESSION_ID = "admin";//系统通知id

    /**
     * Double-checked creation: the outer null check skips locking once the instance exists, and
     * the inner check under s_lockObj stops two racing threads from both creating one.
     */
    public static Config getInstance() {
        if (inst == null) {
            synchronized (s_lockObj) {
                if (inst == null) {
                    inst = new Config();
                }
            }
        }
        return inst;
    }

    /**
     * 助手音量占比（百分比），两个音量默认值均为50
     */
    public static int getAssistantWeight() { // 1.0 * assistant_progress / (origin_progress + assistant_progress) * 100
        int origin_progress = SPUtils.getInstance().getInt(KEY_ALIYUN_IEDITOR_PROGRESS, 50);
        int assistant_progress = SPUtils.getInstance().getInt(KEY_ALIYUN_IEDITOR_PROGRESS_ASSISTANT, 50);
        // Multiplying by 1.0 forces floating-point division, which keeps an integer division from
        // rounding the share down to 0. Example: origin 30 and assistant 70 gives 70 / 100 * 100 =
        // 70, and the defaults 50 and 50 give 50. The cast truncates, so 1 and 2 gives 66, not 67.
        // If both values are stored as 0, the result is 0.0 / 0, which is NaN, and casting NaN to
        // int gives 0.
        return (int) (1.0 * assistant_progress / (origin_progress + assistant_progress) * 100);
    }

    /**
     * 混音尺寸
     */
    public static int getMixVolume() {
        int origin_progress = SPUtils.getInstance().getInt(KEY_ALIYUN_IEDITOR_PROGRESS, 50);
        int assistant_progress = SPUtils.getInstance().getInt(KEY_ALIYUN_IEDITOR_PROGRESS_ASSISTANT, 50);
        // The louder slider sets the mix level. Example: 30 and 70 gives 70, and the defaults give
        // 50.
        return Math.max(origin_progress, assistant_progress);
    }

    /**
     * 获取原音大小
     */
    public static int getOriginVolume() {
        // Uses the same key and default as the two helpers above, so the three stay consistent.
        return SPUtils.getInstance().getInt(KEY_ALIYUN_IEDITOR_PROGRESS, 50);
    }


    public static final String SEND_GIFT_ACTION = "SendGiftAction";
    public static String KEY_SEND_GIFT_NOT_TIP = "KEY_SEND_GIFT_NOT_TIP";

    public static final String KEY_ON_KICK_OUT = "KEY_ON_KICK_OUT";
    public static String KEY_WATCH_WHO_LIKE_ME_NOT_TIP = "KEY_WATCH_WHO_LIKE_ME_NOT_TIP";
    public static final String KEY_DRAWER_PARTICIPATION_ID = "KEY_DRAWER_PARTICIPATION_ID";
    public static final String AGENT_REJECTED_FIRST_IN_HOME = "AGENT_REJECTED_FIRST_IN_HOME";
    public static final String AGENT_APPROVED_FIRST_IN_HOME = "AGENT_APPROVED_FIRST_IN_HOME";
    //cookieKey
    public static final String SP_COOKIE_ACTIVITY_KEY = "SP_COOKIE_ACTIVITY_KEY";

    public static final String KEY_PAY_SUCCESS = "KEY_PAY_SUCCESS";

    //相机视频参数
    public static final String KEY_CAMERA_TYPE = "KEY_CAMERA_TYPE";

    //聊天室音量大小设置
    public static final String KEY_CHAT_ROOM_AUDIO_MIX_VOLUME = "KEY_CHAT_ROOM_AUDIO_MIX_VOLUME";
    //用户信息
    public static final String KEY_USER_MODEL_MIME = "KEY_USER_MODEL_MIME";
    //KEY_SCHEME_FILTER_URL
    public static final String KEY_SCHEME_FILTER_URL = "KEY_SCHEME_FILTER_URL";
    public static final String KEY_NIM_ACCOUNT = "KEY_NIM_ACCOUNT";
    public static final String KEY_NIM_ATOKEN = "KEY_NIM_ATOKEN";

    public static final String KEY_CREATE_ROOM_ENTER_TAG = "KEY_CREATE_ROOM_ENTER_TAG";
    public static final String KEY_LOCATION_DATA = "KEY_LOCATION_DATA";

    public static final String LAST_REQUEST_COMMENT_NOTICE_TIME = "LAST_REQUEST_COMMENT_NOTICE_TIME";
    public static final String LAST_REQUEST_PRAISE_NOTICE_TIME = "LAST_REQUEST_PRAISE_NOTICE_TIME";

    //聊天室评论里面@人员名单
    public static final String KEY_COMMENT_CALL_USER_MODEL = "KEY_COMMENT_CALL_USER_MODEL";

    public static final String KEY_USER_MODEL_MIME_CHANGE = "KEY_USER_MODEL_MIME_CHANGE";

}
