/*
 * Plays SVGA animations loaded from URLs one after another, keeping a first-in, first-out list of
 * urls that arrive while one is already playing. startAnimatorData either calls doAnimator at once
 * or appends to urlData. doAnimator sets isPlaying, decodes asynchronously and starts playback.
 * The callback's onFinished, a decode error or a malformed URL then clears isPlaying and pulls the
 * next url through hasNext. The callback is installed on attach and removed on detach, where the
 * queue is emptied; cacheInit is a separate static step that installs a process-wide HTTP response
 * cache.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装基于串行队列的svga播放view
 * <p>
 * 不支持视频单例单独播放=),需要独立播放就new其他实例;
 */
public class MSVGAImageView extends SVGAImageView {

    private Context context;
    /**
     * True from the moment doAnimator begins until a finish or error, so it also covers download
     * and decode time; it decides between playing now and queueing.
     */
    private boolean isPlaying = false;
    /**
     * Filled only as a side effect of hasNext and read right after by startAnimatorData.
     */
    private String nextUrl;
    private List<String> urlData = new ArrayList<>();
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
            isPlaying = false;
            if (hasNext()) {
                startAnimatorData(nextUrl);
            }
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {
            isPlaying = true;
        }
    };

    public MSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public MSVGAImageView(Context context) {
        this(context, null);
    }

    public MSVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCallback(svgaCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setCallback(null);
        // The field is kept, so a later re-attach installs the callback again; the flag is
        // cleared so later urls play.
        stopAllAnimator();
        isPlaying = false;
    }

    /**
     * 播放指定的url(无队列)
     */
    public void startAnimator(String url) {
        // Unlike startAnimatorData, a url given while something plays is dropped rather than
        // queued.
        if (!isPlaying)
            doAnimator(url);
    }

    /**
     * 播放指定的url(带队列)
     */
    public void startAnimatorData(String url) {
        // Example: calling with A, B and C in quick succession plays A and queues [B, C]; each
        // onFinished takes the head, so B and then C play.
        if (isPlaying) {
            urlData.add(url);
        } else {
            doAnimator(url);
        }
    }

    /**
     * 停止所有animator
     */
    public void stopAllAnimator() {
        if (urlData != null) {
            urlData.clear();
            stopAnimation();
        }
    }

    /**
     * 执行播放
     */
    private void doAnimator(String url) {
        // Set before the asynchronous decode so that calls arriving during the download queue up
        // instead of starting a second decode.
        isPlaying = true;
        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Playback then runs until onFinished in svgaCallback moves the queue on.
                    setVideoItem(svgaVideoEntity);
                    startAnimation();
                }

                @Override
                public void onError() {
                    // On a decode error the queue is advanced to the next waiting url.
                    isPlaying = false;
                    if (hasNext()) {
                        startAnimatorData(nextUrl);
                    }
                }
            });
        } catch (MalformedURLException e) {
            // A malformed url clears isPlaying and advances the queue.
            e.printStackTrace();
            isPlaying = false;
            if (hasNext()) {
                startAnimatorData(nextUrl);
            }
        }
    }

    /**
     * 下一个url
     */
    public boolean hasNext() {
        // Not a pure query: a true result removes the head of urlData and stores it in nextUrl, so
        // each call consumes one entry and callers must use nextUrl at once.
        if (urlData != null && urlData.size() != 0) {
            nextUrl = urlData.get(0);
            urlData.remove(0);
            return true;
        }
        return false;
    }

    /**
     * 开启缓存
     */
    public static void cacheInit() {
        try {
            File httpCacheDir = new File(Utils.getApp().getCacheDir(), "chat_msvg");
            // 128 * 1024 * 1024 = 134,217,728 bytes is the size limit; an IOException here is only
            // printed, and no cache is installed.
            HttpResponseCache.install(httpCacheDir, 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
