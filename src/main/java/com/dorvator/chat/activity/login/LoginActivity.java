/*
 * Shows the entry screen of the login flow, offering phone login or guest entry while a bundled
 * video loops behind the buttons. Creating the screen first clears any existing login through
 * LoginBiz.logout(). The video player is built only once the TextureView's surface becomes
 * available, is prepared asynchronously and starts itself in its prepared callback. When the
 * surface is destroyed the player is stopped, released and set to null, so the player's lifetime
 * follows the surface.
 */
package com.dorvator.chat.activity.login;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;

import java.io.IOException;

/**
 * Description:登录页面，背景循环播放内置视频
 */
@Route(path = "/app/login/LoginActivity")
public class LoginActivity extends BaseActivity {

    private TextureView mTextureView;
    /**
     * Null until the surface first becomes available, and null again after the surface is
     * destroyed, so initVideoPlayer builds a new player the next time.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_login);
        // Runs on every creation, so this screen always starts from a logged-out state.
        LoginBiz.logout();
        initViews();
        initListeners();
    }

    //初始化view
    private void initViews(){
        mTextureView = findViewById(R.id.textureView);
    }

    //初始化监听器事件
    private void initListeners(){
        //手机号登录
        findViewById(R.id.loginMobile).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.LoginMobileActivity();
            }
        });

        //游客模式
        findViewById(R.id.loginGuest).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MainActivity();
            }
        });

        // Video setup waits for this callback, because the player needs a Surface built from the
        // TextureView's SurfaceTexture.
        mTextureView.setSurfaceTextureListener(mlistener);
    }

    @Override
    public void checkGangUpInvite() {

    }

    @Override
    protected void onKickOut() {

    }

    private final TextureView.SurfaceTextureListener mlistener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            initVideoPlayer();

            AssetFileDescriptor afd = null;
            try {
                afd = LoginActivity.this.getAssets().openFd("video/video_launch.mp4");
                // The asset descriptor points into the packaged app file, so the start offset and
                // length are needed to pick out just the clip.
                mMediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                mMediaPlayer.setSurface(new Surface(surface));
                mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // Returns at once; playback begins in the onPrepared listener set in
                // initVideoPlayer.
                mMediaPlayer.prepareAsync();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Returning false leaves releasing the SurfaceTexture to the caller instead of the
            // TextureView.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
    };

    /**
     * Does nothing if a player already exists; otherwise it sets looping so the clip repeats
     * without end and starts playback once preparation completes.
     */
    private void initVideoPlayer() {
        if (mMediaPlayer!=null){
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }
}
