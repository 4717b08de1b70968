/*
 * Holds app-wide, mutable static defaults for video recording and editing: resolution and aspect
 * modes, crop mode, quality, codec, output size, durations and encoder settings. It also holds
 * cache directory paths. The paths are built once, when the class is first initialised, from the
 * application's external cache directory and package name. Any first use of this class therefore
 * needs Utils.getApp() to already return the application.
 */
package com.aliyun.svideo.base;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

public class CommonParam {

    /**
     * 分页大小
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    public static int resolutionMode = 3; // 分辨率

    public static VideoDisplayMode cropMode = VideoDisplayMode.SCALE; // 填充模式
    public static VideoQuality videoQuality = VideoQuality.SSD; // 视频质量

    public static VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE; // 压缩方式
    public static int ratioMode = 2; //比例
    /**
     * Output defaults to 720 wide by 1280 high, a portrait frame.
     */
    public static int outHeight = 1280;
    public static int outWidth = 720;

    public static int cropDuration = 2000;
    public static int minDuration = 3000;
    public static int maxDuration_60 = 60000;
    public static int frameRate = 30;
    public static int bitrate = 4000;
    public static int gop = 5;
    public static int crf = 0;
    public static int fps = 35;
    public static boolean isUseGPU = false;
    public static boolean hasTailAnimation = false;

    public static String entrance = "svideo";

    /**
     * Each cache path has the form `<external cache>/<package name>/<folder>/`, ending with a
     * slash so file names can be appended directly.
     */
    public static String DIR_CACHE =
            Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/VideoPlayCache/";
    public static String DIR_VIDEO_CACHE =
            Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/VideoCache/";
    public static String DIR_IMAGE_CACHE =
            Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/ImageCache/";
    /**
     * Unlike the cache folders, this comes from FileUtils and is not placed under the package
     * folder.
     */
    public static String DIR_VIDEO_CAMERA = FileUtils.getCameraPath();

    public static String DIR_VIDEO_DRAFT =
            Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/VideoDraft/";

    /**
     * Settings for playback: a region identifier string and a logging switch.
     */
    public static class Player {
        public static String REGION = "cn-shanghai";
        public static boolean LOG_ENABLE = false;
    }
}
