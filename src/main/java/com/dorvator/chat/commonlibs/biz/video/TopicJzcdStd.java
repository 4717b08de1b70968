/*
 * Customises the JZVD standard player for a topic view. It has 10dp rounded corners, hidden time
 * and progress widgets, no title or battery bar, and the room play and pause icons. It behaves
 * like the room player with two differences: it has no close button, and onAutoCompletion calls
 * startVideo again on every screen, so a finished video starts over. In full screen, startVideo
 * prepares playback itself instead of taking the parent's path. changeUrl replaces the source on
 * the shared media manager and prepares it.
 */
package com.dorvator.chat.commonlibs.biz.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utils.ViewUtils;

public class TopicJzcdStd extends JzvdStd {
    //自动播放
    public static boolean AUTOPLAY = true;

    public TopicJzcdStd(Context context) {
        super(context);
        // initView runs after the parent constructor so that the inherited control fields are
        // already bound.
        initView();
    }

    public TopicJzcdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public int getLayoutId() {
        // The methods below use the parent's control fields without null checks, so this layout
        // must provide them.
        return R.layout.jz_layout_std_topic;
    }

    private void initView() {
        //设置圆角
        ViewUtils.setRadius(this, dp2px(10));
        //隐藏进度显示
        currentTimeTextView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        totalTimeTextView.setVisibility(View.INVISIBLE);
    }

    // 重写父类方法,设置视频播放状态和进度的一些 UI 控件的显示策略。
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // bottomPro is not used, so the bottom progress bar is gone in every state the parent
        // passes.
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(View.GONE); // 直接隐藏 bottomProgressBar
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void dissmissControlView() {
        // Auto-hide only applies outside the normal, error and auto-complete states.
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            // Posting the hiding runs it on the UI thread, whichever thread calls this method.
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                    // Outside the tiny window the bottom progress bar is set to gone, not shown.
                    if (currentScreen != SCREEN_WINDOW_TINY) {
                        bottomProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        batteryTimeLayout.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
        // Full screen drops the radius to 0 and hides the full-screen button. Normal and list
        // screens restore 10dp and show the button with the enlarge icon. Other screens keep their
        // current settings.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setVisibility(View.INVISIBLE);
            ViewUtils.setRadius(this, dp2px(0));
        } else if (currentScreen == SCREEN_WINDOW_NORMAL || currentScreen == SCREEN_WINDOW_LIST) {
            fullscreenButton.setVisibility(View.VISIBLE);
            fullscreenButton.setImageResource(R.mipmap.jz_enlarge_room);
            //设置圆角
            ViewUtils.setRadius(this, dp2px(10));
        }
    }

    @Override
    public void updateStartImage() {
        // The parent's icon choice is overridden below, and the button is always re-enabled.
        super.updateStartImage();
        startButton.setEnabled(true);
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.jz_click_pause_selector_room);
            replayTextView.setVisibility(View.GONE);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.jz_click_play_selector_room);
            replayTextView.setVisibility(View.GONE);
        } else {
            // Other states only switch the icon to play and keep the visibility the parent set.
            startButton.setImageResource(R.mipmap.jz_click_play_selector_room);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void startVideo() {
        // Full screen sets up the texture view, audio focus, keep-screen-on, source and list
        // position itself, then enters preparing. Other screens go through super.startVideo.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(jzDataSource);
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        // The state, seek position and source change here, then the media player prepares the new source.
        currentState = CURRENT_STATE_PREPARING_CHANGING_URL;
        this.seekToInAdvance = seekToInAdvance;
        this.jzDataSource = jzDataSource;
        // With a second floor present, the first-floor player also takes the new source.
        if (JzvdMgr.getSecondFloor() != null && JzvdMgr.getFirstFloor() != null) {
            JzvdMgr.getFirstFloor().jzDataSource = jzDataSource;
        }
        // 刷新url
        JZMediaManager.setDataSource(jzDataSource);
        JZMediaManager.instance().prepare();
    }

    @Override
    public void onAutoCompletion() {
        // Both branches call startVideo after completion, so playback begins again. Full screen
        // first enters the completed state directly, and other screens first run the parent's
        // completion handling.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            onStateAutoComplete();
            startVideo();
        } else {
            super.onAutoCompletion();
            startVideo();
        }
    }
    /**
     * Rounds dp to pixels. At density 1.5, 10dp gives 15 + 0.5 = 15.5, so 15px, and 0dp stays 0.
     */
    public int dp2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
