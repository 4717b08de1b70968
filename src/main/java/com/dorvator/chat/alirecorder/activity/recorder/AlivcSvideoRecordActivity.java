/*
 * Records a short video in clips. Each press of the record button starts a clip, and a 100 ms tick
 * shows the running total and stops the clip at 15 s. The recorder's onComplete adds each valid
 * clip's length to recordedDuration, and "下一步" calls finishRecording, whose onFinish opens the
 * publish screen with the output file. Preview starts in onResume and stops in onPause. Music
 * comes back through onActivityResult, and beauty setup runs at most once on a worker thread.
 */
package com.dorvator.chat.alirecorder.activity.recorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.dorvator.chat.R;
import com.dorvator.chat.alirecorder.faceunity.authpack;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.activity.MusicChooseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.music.MusicFileBean;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.faceunity.wrapper.faceunity;

import java.io.File;
import java.util.Locale;

/**
 * 拍摄: camera preview, background music, FaceUnity beauty, a record button (up to 15 s in
 * clips) and "下一步" to the publish screen. Without videoShoot it opens the album instead.
 */
@Route(path = "/alirecorder/recorder/AlivcSvideoRecordActivity")
public class AlivcSvideoRecordActivity extends BaseActivity {

    /**
     * The next button is shown only once valid clips add up to at least 2 s.
     */
    private static final long MIN_DURATION = 2000;
    private static final long MAX_DURATION = 15000;

    @Autowired
    boolean videoShoot;
    @Autowired
    String topic;

    private AliyunIRecorder recorder;
    private TextView tvRecord, tvNext, tvDuration, tvMusic;
    private MusicFileBean music;
    private boolean recording;
    /**
     * Sum of the completed valid clips in ms, capped at MAX_DURATION. It is updated only in
     * onComplete, so while a clip runs the tick adds the elapsed time itself.
     */
    private long recordedDuration;
    /**
     * Uses uptimeMillis, which wall-clock changes do not move.
     */
    private long clipStartedAt;
    private boolean beautyTried;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, 4000 ms recorded plus 2500 ms into the current clip gives 6500, shown
            // as "6.5秒".
            long total = recordedDuration + SystemClock.uptimeMillis() - clipStartedAt;
            tvDuration.setText(String.format(Locale.CHINA, "%.1f秒", total / 1000f));
            // Stops the clip itself at 15 s; otherwise it re-posts every 100 ms until stopClip
            // removes it.
            if (total >= MAX_DURATION) {
                stopClip();
            } else {
                getHandler().postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before videoShoot and topic are read.
        ARouter.getInstance().inject(this);
        // This path returns before the recorder is created, which is why onResume, onPause and
        // onDestroy check recorder for null.
        if (!videoShoot) {
            ARouterHelper.MediaActivity(0, topic);
            finish();
            return;
        }
        mImmersionBar.transparentStatusBar().init();
        setContentView(R.layout.activity_alivc_svideo_record);
        tvRecord = findViewById(R.id.record_button);
        tvNext = findViewById(R.id.record_next);
        tvDuration = findViewById(R.id.record_duration);
        tvMusic = findViewById(R.id.record_music);

        recorder = AliyunRecorderCreator.getRecorderInstance(this);
        recorder.setDisplayView((SurfaceView) findViewById(R.id.record_preview));
        File dir = getExternalFilesDir("record");
        // Falls back to internal storage when getExternalFilesDir returns null. The timestamp
        // gives each activity instance its own file.
        recorder.setOutputPath(new File(dir != null ? dir : getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4").getPath());
        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(boolean validClip, long clipDuration) {
                if (validClip) {
                    // Only valid clips count. For example, 14000 + 1500 is capped to 15000.
                    recordedDuration = Math.min(MAX_DURATION, recordedDuration + clipDuration);
                }
                // INVISIBLE keeps the button's layout space while it is hidden.
                tvNext.setVisibility(recordedDuration >= MIN_DURATION ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onFinish(String outputPath) {
                VideoInfoModel model = new VideoInfoModel();
                model.setResourceUri(outputPath);
                model.setDraftTime(System.currentTimeMillis());
                // The draft time is the moment recording finished. The activity then closes.
                ARouterHelper.PublishActivity(model, topic);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                ToastMsg.showErrorToast("录制失败(" + errorCode + ")");
            }
        });
        initListeners();
    }

    private void initListeners() {
        findViewById(R.id.record_back).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button toggles between starting and stopping a clip.
                if (recording) {
                    stopClip();
                } else if (recordedDuration < MAX_DURATION) {
                    recording = true;
                    clipStartedAt = SystemClock.uptimeMillis();
                    recorder.startRecording();
                    tvRecord.setText("停止");
                    // Starts the tick loop; stopClip removes it.
                    getHandler().post(tick);
                }
            }
        });
        tvNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ends an open clip first, so finishRecording is called with no clip in progress.
                if (recording) {
                    stopClip();
                }
                recorder.finishRecording();
            }
        });
        tvMusic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current music path, or null when none has been chosen, with the
                // request code that onActivityResult checks.
                MusicChooseActivity.start(music == null ? null : music.path, MusicChooseActivity.REQUEST_CODE_MUSIC_CHOOSE_FROM_RECORD);
            }
        });
        findViewById(R.id.record_album).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MediaActivity(0, topic);
            }
        });
        findViewById(R.id.record_beauty).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setupBeauty();
            }
        });
    }

    /**
     * Hands the FaceUnity licence to the beauty engine once; when it is refused, recording goes on
     * without beauty.
     */
    private void setupBeauty() {
        if (beautyTried) {
            ToastMsg.showInfoToast("美颜不可用");
            return;
        }
        beautyTried = true;
        ThreadUtils.runOnSubThread(() -> {
            // Hands over the licence returned by authpack.A(); a return value of 0 is treated as
            // refused.
            final int ok = faceunity.fuSetup(null, authpack.A());
            // fuSetup runs off the UI thread, so the toast is posted back to it.
            ThreadUtils.runOnUiThread(() -> ToastMsg.showInfoToast(ok == 0 ? "美颜不可用" : "美颜已开启"));
        });
    }

    private void stopClip() {
        // Makes stopClip safe to call from the tick, the button, next and onPause, whether or not
        // a clip is running.
        if (!recording) {
            return;
        }
        recording = false;
        getHandler().removeCallbacks(tick);
        recorder.stopRecording();
        tvRecord.setText("拍摄");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the music request with an OK result and data.
        if (requestCode == MusicChooseActivity.REQUEST_CODE_MUSIC_CHOOSE_FROM_RECORD && resultCode == RESULT_OK && data != null) {
            music = (MusicFileBean) data.getSerializableExtra(Config.INTENT_DATA);
            boolean none = music == null || music.path == null;
            // Passes null when the result has no music path; otherwise the music covers 0 to 15 s.
            recorder.setMusic(none ? null : music.path, 0, MAX_DURATION);
            tvMusic.setText(none ? "选择音乐" : music.title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recorder != null) {
            recorder.startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (recorder != null) {
            // An open clip is ended before the preview stops.
            stopClip();
            recorder.stopPreview();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            recorder.destroy();
        }
        super.onDestroy();
    }
}
