/*
 * Turns a shared video into a branded clip: it downloads the poster's avatar and the video file,
 * draws two transparent overlay bitmaps, and appends a bundled tail video using the Aliyun editor.
 * download runs both fetches in parallel and hands back a shared map once both have arrived.
 * readySliceTailWater saves the video stream to a cache file and builds the overlays. composeVideo
 * imports the saved video followed by the tail clip, places the watermark overlay over the first
 * clip's time range and the end-card overlay over the tail's range, then writes a new file. The
 * caller gets the output path, an empty string if composing fails, or null if a download or a
 * preparation step fails.
 */
package com.dorvator.chat.biz;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.Nullable;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.base.CommonParam;
import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duanqu.transcode.NativeParser;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.biz.audio.SoundEffectCopyBiz;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.download_upload.DownloadUploadService;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.FileIOUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ImageUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.StringUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Lazily created singleton with no instance fields; every call shares only the static instance and
 * the lock.
 */
public class VideoEditBiz {

    // 单例对象
    private static VideoEditBiz inst = null;
    /**
     * Monitor for the second null check in getInstance, so that two threads racing on first use do
     * not both construct an instance.
     */
    private static final Object s_lockObj = new Object();

    public static VideoEditBiz getInstance() {
        if (inst == null) {
            synchronized (s_lockObj) {
                if (inst == null) {
                    inst = new VideoEditBiz();
                }
            }
        }
        return inst;
    }

    private VideoEditBiz() {
    }

    /**
     * Reports null when either download fails or preparation throws, and an empty string when
     * composing fails. Otherwise it reports the composed file's path.
     */
    public void downloadEditVideo(VideoShowModel videoShowModel, ResultCallback<String> resultCallback) {
        download(videoShowModel.getUserSnapshot().getAvatarUrl()
                , videoShowModel.getResourceUri()
                , new ResultCallback<Map<String, Object>>() {
                    @Override
                    public void onResult(Map<String, Object> stringObjectMap) {
                        // A null map means download saw a failed avatar load or a failed video
                        // request.
                        if (stringObjectMap == null) {
                            if (resultCallback != null) {
                                resultCallback.onResult(null);
                            }
                            return;
                        }
                        // The map keys read here must match the keys download stores: responseBody
                        // for the video stream and avatarFile for the downloaded avatar.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> readySliceTailWater(
                                (ResponseBody) stringObjectMap.get("responseBody")
                                , (File) stringObjectMap.get("avatarFile")
                                , videoShowModel.getUserSnapshot().getNickname()
                                , videoShowModel.getUserSnapshot().getRoomNo()
                                , new ResultCallback<String>() {
                                    @Override
                                    public void onResult(String s) {
                                        // Fires only after the asynchronous compose callback
                                        // returns, so the stream stays open through the whole
                                        // edit. An empty string from a compose error still arrives
                                        // here as a normal value.
                                        emitter.onNext(s);
                                        emitter.onComplete();
                                    }
                                }))
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(s -> {
                                    if (resultCallback != null) {
                                        resultCallback.onResult(s);
                                    }
                                }, throwable -> {
                                    if (resultCallback != null) {
                                        resultCallback.onResult(null);
                                    }
                                });
                    }
                });
    }

    //下载 准备
    final void readySliceTailWater(ResponseBody responseBody, File avatarFile, String nickName, String roomNo,
                                   ResultCallback<String> resultCallback) {
        // The file name uses the current time in milliseconds, so each call gets a fresh cache
        // file. composeVideo deletes this file once composing ends.
        String videoPath = CommonParam.DIR_VIDEO_CACHE + System.currentTimeMillis() + ".mp4";//保存的视频文件位置
        // Both overlays are drawn before the stream is written, so a failure while drawing them
        // stops the method before anything is saved to disk.
        Bitmap sliceBgBitmap = getSliceBitmap(avatarFile, nickName, roomNo);//头像，ID等片尾UI构建
        Bitmap originBgBitmap = getOriginBitmap(roomNo);//左上角水印构建
        if (!FileUtils.isFileExists(videoPath)) {
            FileUtils.createFileByDeleteOldFile(videoPath);
        }
        // This reads the whole response body into the cache file on the calling thread.
        // composeVideo must not start before this write finishes, because it imports from this
        // path.
        FileIOUtils.writeFileFromIS(videoPath
                , responseBody.byteStream());//保存下载的文件
        composeVideo(videoPath, originBgBitmap, sliceBgBitmap, new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                if (resultCallback != null) resultCallback.onResult(s);
            }
        });
    }

    //得到左上角水印
    private Bitmap getOriginBitmap(String roomNo) {
        //构建左上角水印，源视频
        Bitmap originBgBitmap = ImageUtils.generateTransparentBitmap(
                ResUtil.getDimen(R.dimen.dp_360), ResUtil.getDimen(R.dimen.dp_640));
        //left top water
        Bitmap leftTopWaterBitmap = ImageUtils.getBitmap(R.mipmap.slice_tail_water
                , ResUtil.getDimen(R.dimen.dp_79)
                , ResUtil.getDimen(R.dimen.dp_42));
        // The overlay canvas is dp_360 by dp_640 and starts transparent; the logo is stamped at
        // (dp_30, dp_30) with full alpha 255.
        originBgBitmap = ImageUtils.addImageWatermark(originBgBitmap, leftTopWaterBitmap
                , ResUtil.getDimen(R.dimen.dp_30)
                , ResUtil.getDimen(R.dimen.dp_30), 255);
        // The digits of roomNo run left to right from this x, all on the baseline row at dp_59.
        int numberX = ResUtil.getDimen(R.dimen.dp_60);
        for (int i = 0; i < roomNo.length(); i++) {
            //id
            Bitmap bitmapByNumber = getBitmapByNumber(roomNo.charAt(i));
            originBgBitmap = ImageUtils.addImageWatermark(originBgBitmap, bitmapByNumber
                    , numberX, ResUtil.getDimen(R.dimen.dp_59), 255);
            // Each digit image has its own width, so the next x is this digit's width plus a gap
            // of dp_1. For "12", the '1' is drawn at dp_60 and the '2' at dp_60 + width of '1' +
            // dp_1.
            numberX += bitmapByNumber.getWidth() + ResUtil.getDimen(R.dimen.dp_1);
        }
        return originBgBitmap;
    }

    //得到头像，ID等片尾UI构建
    private Bitmap getSliceBitmap(File avatarFile, String nickName, String roomNo) {
        // The nickname is trimmed by parseLimit with a limit of 16, and an @ sign is put in front
        // before it is measured and drawn.
        String nickNameAt = "@" + ParseUtils.getInstance().parseLimit(nickName, 16);
        Bitmap avatarBitmap = ImageUtils.getBitmap(
                avatarFile
                , ResUtil.getDimen(R.dimen.dp_86), ResUtil.getDimen(R.dimen.dp_86));
        // The avatar is scaled to dp_86 square, then made round with a white border of width dp_2.
        avatarBitmap = ImageUtils.toRound(avatarBitmap, ResUtil.getDimen(R.dimen.dp_2), ResUtil.getColor(R.color.white));
        //构建片尾UI
        //logo
        Bitmap logoBitmap = ImageUtils.getBitmap(R.mipmap.slice_tail_logo
                , ResUtil.getDimen(R.dimen.dp_33), ResUtil.getDimen(R.dimen.dp_33));
        // The end-card canvas has the same dp_360 by dp_640 size as the watermark canvas. Both are
        // stretched over the full frame in composeVideo.
        Bitmap sliceBgBitmap = ImageUtils.generateTransparentBitmap(
                ResUtil.getDimen(R.dimen.dp_360), ResUtil.getDimen(R.dimen.dp_640));
        sliceBgBitmap = ImageUtils.addImageWatermark(sliceBgBitmap, avatarBitmap
                , ResUtil.getDimen(R.dimen.dp_135), ResUtil.getDimen(R.dimen.dp_104), 255);
        sliceBgBitmap = ImageUtils.addImageWatermark(sliceBgBitmap, logoBitmap
                , ResUtil.getDimen(R.dimen.dp_195), ResUtil.getDimen(R.dimen.dp_95), 255);
        // To center the text, x is (canvas width − measured text width) / 2. For a canvas of 360
        // and text measuring 100, x = 130.
        sliceBgBitmap = ImageUtils.addTextWatermark(sliceBgBitmap
                , nickNameAt
                , ResUtil.getDimen(R.dimen.dp_18)
                , ResUtil.getColor(R.color.white)
                , (ResUtil.getDimen(R.dimen.dp_360) - getTextWidth(nickNameAt, 18)) / 2
                , ResUtil.getDimen(R.dimen.dp_209));
        // The ID line uses the same centering as the nickname at size 12, and sits below it at
        // dp_232.
        sliceBgBitmap = ImageUtils.addTextWatermark(sliceBgBitmap, "ID：" + roomNo
                , ResUtil.getDimen(R.dimen.dp_12)
                , ResUtil.getColor(R.color.white)
                , (ResUtil.getDimen(R.dimen.dp_360) - getTextWidth("ID：" + roomNo, 12)) / 2
                , ResUtil.getDimen(R.dimen.dp_232));
        return sliceBgBitmap;
    }

    //剪辑
    private void composeVideo(String originVideoPath
            , Bitmap originBgBitmap
            , Bitmap sliceBgBitmap
            , ResultCallback<String> resultCallback) {
        // The tail clip is read from the sound-effect directory under this fixed name, so the file
        // must already be there before composing starts.
        String sliceVideoPath = SoundEffectCopyBiz.DIR_SOUND_EFFECT + "slice_tail_video.mp4";
        // Both durations come from the parser in the same unit and set the overlay time ranges. If
        // either read fails, it becomes 0.
        long originVideoDuration = getVideoDuration(originVideoPath);
        long sliceVideoDuration = getVideoDuration(sliceVideoPath);
        //创建导入编辑
        AliyunIImport mImport = AliyunImportCreator
                .getImportInstance(Utils.getApp());
        // The same parameters are used for the import project and for compose, so the output
        // matches what was imported.
        AliyunVideoParam videoParam = geVideoParam();
        // Clips play in the order they are added: first the downloaded video, then the tail.
        mImport.addVideo(originVideoPath, null, AliyunDisplayMode.DEFAULT);//源视频
        mImport.addVideo(sliceVideoPath, null, AliyunDisplayMode.DEFAULT);//增加片尾
        mImport.setVideoParam(videoParam);
        // The editor is built from the project configuration file that the import writes out. That
        // is why the import has to be fully set up before this point.
        AliyunIEditor iEditor = AliyunEditorFactory
                .creatAliyunEditor(Uri.fromFile(new File(mImport.generateProjectConfigure())), null);
        // init takes a null first argument here and the application context as the second.
        iEditor.init(null, Utils.getApp());
        //添加左上角水印
        EffectPicture originPicture = new EffectPicture(originBgBitmap);
        // Center 0.5, 0.5 with width and height 1.0 stretches the bitmap over the whole frame,
        // which keeps the drawn positions in the same proportions as the dp_360 by dp_640 canvas.
        originPicture.x = 0.5f;
        originPicture.y = 0.5f;
        originPicture.width = 1.0f;
        originPicture.height = 1.0f;
        originPicture.start = 0;
        // The watermark covers the first clip only. With an original of 10000 and a tail of 3000,
        // it shows from 0 to 10000.
        originPicture.end = originVideoDuration;
        iEditor.addImage(originPicture);
        //片尾UI
        EffectPicture slicePicture = new EffectPicture(sliceBgBitmap);
        slicePicture.x = 0.5f;
        slicePicture.y = 0.5f;
        slicePicture.width = 1.0f;
        slicePicture.height = 1.0f;
        // The end card starts where the first clip ends. In the same example it runs from 10000 to
        // 13000, which matches the tail clip.
        slicePicture.start = originVideoDuration;
        slicePicture.end = originVideoDuration + sliceVideoDuration;
        iEditor.addImage(slicePicture);
        // A UUID name in the camera directory keeps outputs from overwriting each other.
        String targetVideoPath = CommonParam.DIR_VIDEO_CAMERA + StringUtils.get36UUID() + ".mp4";
        if (!FileUtils.isFileExists(targetVideoPath)) {
            FileUtils.createFileByDeleteOldFile(targetVideoPath);
        }
        final String finalTargetVideoPath = targetVideoPath;
        AliyunIComposeCallBack composeCallBack = new AliyunIComposeCallBack() {
            //合成失败
            @Override
            public void onComposeError(int errorCode) {
                // The downloaded cache file is deleted on both failure and success, so it never
                // outlives a compose.
                FileUtils.delete(originVideoPath);
                if (resultCallback != null) {
                    resultCallback.onResult("");
                }
                // The editor is released on the UI thread after the caller has been notified.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iEditor.onDestroy();
                    }
                });
            }

            //合成进度
            @Override
            public void onComposeProgress(int progress) {
                Log.w("info", "onComposeProgress " + progress);
            }

            //合成成功
            @Override
            public void onComposeCompleted() {
                // The caller gets the output path before the editor is destroyed.
                FileUtils.delete(originVideoPath);
                if (resultCallback != null) {
                    resultCallback.onResult(finalTargetVideoPath);
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iEditor.onDestroy();
                    }
                });
            }
        };
        //开始添加片尾
        iEditor.compose(videoParam, targetVideoPath, composeCallBack);
    }

    //获得视频参数
    private AliyunVideoParam geVideoParam() {
        // Every encoder setting comes from CommonParam, so changing output size or quality there
        // changes both the import and compose.
        return new AliyunVideoParam.Builder()
                .gop(CommonParam.gop)
                .bitrate(CommonParam.bitrate)
                .crf(CommonParam.crf)
                .frameRate(CommonParam.frameRate)
                .outputWidth(CommonParam.outWidth)
                .outputHeight(CommonParam.outHeight)
                .videoQuality(CommonParam.videoQuality)
                .videoCodec(CommonParam.videoCodec)
                .build();
    }

    //得到视频时长
    private long getVideoDuration(String videoPath) {
        // Stays 0 if the parser cannot open the file or the value does not parse as a long.
        long duration = 0;
        try {
            NativeParser parser = new NativeParser();
            parser.init(videoPath);
            // Only the parse is guarded here, so release and dispose still run when the value is
            // missing or not numeric.
            try {
                // 3: 视频时长
                duration = Long.parseLong(parser.getValue(3));
            } catch (Exception e) {
            }
            // The parser is released and then disposed. If init threw, neither call is made.
            parser.release();
            parser.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    //得到数字水印图片
    private Bitmap getBitmapByNumber(char value) {
        // Each character must be a decimal digit, because Integer.parseInt throws
        // NumberFormatException for anything else. Each digit maps to its own image at its own dp
        // size, so widths differ from digit to digit.
        switch (Integer.parseInt(String.valueOf(value))) {
            case 0:
                return ImageUtils.getBitmap(R.mipmap.slice_0, SizeUtils.dp2px(8), SizeUtils.dp2px(12.75f));
            case 1:
                return ImageUtils.getBitmap(R.mipmap.slice_1, SizeUtils.dp2px(4.5f), SizeUtils.dp2px(12.5f));
            case 2:
                return ImageUtils.getBitmap(R.mipmap.slice_2, SizeUtils.dp2px(7.5f), SizeUtils.dp2px(12.5f));
            case 3:
                return ImageUtils.getBitmap(R.mipmap.slice_3, SizeUtils.dp2px(7), SizeUtils.dp2px(12.75f));
            case 4:
                return ImageUtils.getBitmap(R.mipmap.slice_4, SizeUtils.dp2px(8.75f), SizeUtils.dp2px(12.25f));
            case 5:
                return ImageUtils.getBitmap(R.mipmap.slice_5, SizeUtils.dp2px(6.75f), SizeUtils.dp2px(12.5f));
            case 6:
                return ImageUtils.getBitmap(R.mipmap.slice_6, SizeUtils.dp2px(7.75f), SizeUtils.dp2px(12.75f));
            case 7:
                return ImageUtils.getBitmap(R.mipmap.slice_7, SizeUtils.dp2px(7.5f), SizeUtils.dp2px(12.5f));
            case 8:
                return ImageUtils.getBitmap(R.mipmap.slice_8, SizeUtils.dp2px(8), SizeUtils.dp2px(12.75f));
            case 9:
                return ImageUtils.getBitmap(R.mipmap.slice_9, SizeUtils.dp2px(7.5f), SizeUtils.dp2px(12.75f));
            // Any other parsed value falls back to the 0 image and size.
            default:
                return ImageUtils.getBitmap(R.mipmap.slice_0, SizeUtils.dp2px(8), SizeUtils.dp2px(12.75f));
        }
    }

    // 获取text的width
    private float getTextWidth(String str, int size) {
        // The width is measured at size × scaledDensity, which is the sp-to-pixel factor. Size 18
        // at scaledDensity 2 measures at 36 pixels.
        float scaleTextSize = Utils.getApp().getResources().getDisplayMetrics().scaledDensity;
        TextPaint paint = new TextPaint();
        paint.setTextSize(size * scaleTextSize);
        return paint.measureText(str);
    }

    //下载内容
    private void download(String avatarUrl, String videoUrl, ResultCallback<Map<String, Object>> resultCallback) {
        // This map is shared by both asynchronous callbacks. Each callback adds its own entry and
        // delivers the map only if the other entry is already there, so whichever finishes second
        // delivers it.
        Map<String, Object> map = new HashMap<>();
        // downloadOnly makes Glide hand over the cached file rather than a decoded image, and that
        // file is what getSliceBitmap decodes.
        GlideManger.getInstance().glide().downloadOnly().load(avatarUrl).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NotNull File resource
                    , Transition<? super File> transition) {
                map.put("avatarFile", resource);
                // If the video has not arrived yet, nothing is delivered here; the video callback
                // will deliver the map when it finds avatarFile.
                if (map.get("responseBody") != null) {
                    resultCallback.onResult(map);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed avatar load reports null without waiting for the video request.
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
            }
        });
        // Fetches the video from its full URL through the download Retrofit instance.
        RetrofitExt.getInstanceDownload()
                .create(DownloadUploadService.class)
                .downloadFileWithDynamicUrl(videoUrl)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        super.onSuccess(data);
                        // The body is stored unread; readySliceTailWater reads the stream later.
                        map.put("responseBody", data);
                        if (map.get("avatarFile") != null) {
                            resultCallback.onResult(map);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failed video request reports null; the error message is not passed on.
                        if (resultCallback != null) {
                            resultCallback.onResult(null);
                        }
                    }
                });
    }

}
