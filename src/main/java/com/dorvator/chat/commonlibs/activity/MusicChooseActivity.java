/*
 * Lets the user pick a local MP3 file and returns the chosen track to the calling screen. start()
 * launches the screen for a result and passes the current music path and a request code. initData
 * uses the request code to set the allowed duration range, then loads matching tracks from
 * MediaStore on an io thread into the adapter, with a default-constructed MusicFileBean inserted
 * at position 0. Tapping a row selects it and plays it in a looping MediaPlayer, which is replaced
 * on each pick, paused in onPause and released in onDestroy. The finish button places the selected
 * MusicFileBean in the result under Config.INTENT_DATA before the screen closes.
 */
package com.dorvator.chat.commonlibs.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.adapter.MusicChooseAdapter;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.music.MusicFileBean;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 描述：音乐选择
 */
public class MusicChooseActivity extends BaseActivity {

    /**
     * initData selects the tracks from 90 s to 6 min for this code, and also when the
     * INTENT_DATA_A extra is absent.
     */
    public static final int REQUEST_CODE_MUSIC_CHOOSE_FROM_LIVE = 2001;

    /**
     * Any code other than FROM_LIVE, including this one and FROM_EDIT, gives the range from 3 s to
     * 10 min.
     */
    public static final int REQUEST_CODE_MUSIC_CHOOSE_FROM_RECORD = 2002;

    /**
     * 编辑
     */
    public static final int REQUEST_CODE_MUSIC_CHOOSE_FROM_EDIT = 2003;

    /**
     * 最大尺寸20M
     */
    public static final int MAX_VIDEO_SIZE = 1024 * 1024 * 20;

    /**
     * 最小长度(毫秒)
     */
    public int MIN_VIDEO_DURATION = 1000 * 3;

    /**
     * 最大长度(毫秒)
     */
    public int MAX_VIDEO_DURATION = 1000 * 60 * 10;

    /**
     * Holds the list rows and the selection flags that the click handler, initData and the finish
     * button all read.
     */
    private MusicChooseAdapter musicChooseAdapter;
    private RecyclerView recyclerView;
    /**
     * Path that the caller had already chosen, used to preselect and play that row; it is null
     * when start() received an empty path.
     */
    private String musicPath;

    /**
     * The top activity serves both as the Intent context and as the activity that receives the
     * result. The path extra is written only when it is non-empty, and the request code is also
     * stored as an extra so initData can choose the duration range.
     */
    public static void start(String musicPath, int requestCode) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), MusicChooseActivity.class);
        if (EmptyUtils.isNotEmpty(musicPath)) {
            intent.putExtra(Config.INTENT_DATA, musicPath);
        }
        intent.putExtra(Config.INTENT_DATA_A, requestCode);
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, requestCode, R.anim.from_right_to_left_in_fast, R.anim.from_right_to_left_out_fast);
    }

    /**
     * Holds the track-loading subscription so onDestroy can clear it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This starting instance is never prepared; the first playMusic call releases it. The field
     * becomes null after an empty path or after onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_choose);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        // The order matters: initData's callback uses the adapter and RecyclerView that initViews
        // creates.
        initViews();
        initListeners();
        initData();
    }


    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicChooseAdapter = new MusicChooseAdapter();
        recyclerView.setAdapter(musicChooseAdapter);
        musicChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof MusicChooseAdapter) {
                    MusicChooseAdapter musicChooseAdapter = (MusicChooseAdapter) adapter;
                    // The tapped row is flagged, redrawn and played first; then the row that the
                    // adapter reports as last selected, if its index is >= 0, is unflagged and
                    // redrawn.
                    musicChooseAdapter.getItem(position).selected = true;
                    musicChooseAdapter.notifyItemChanged(position);
                    playMusic(musicChooseAdapter.getItem(position).path);
                    if (musicChooseAdapter.getLastSelectPosition() >= 0) {
                        musicChooseAdapter.getItem(musicChooseAdapter.getLastSelectPosition()).selected = false;
                        musicChooseAdapter.notifyItemChanged(musicChooseAdapter.getLastSelectPosition());
                    }
                }
                // The finish button becomes clickable once any row has been tapped.
                findViewById(R.id.layout_finish).setEnabled(true);
            }
        });
    }

    private void initListeners() {
        findViewById(R.id.layout_back).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.layout_finish).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When no row is selected, no result is set, so the caller receives Android's
                // default RESULT_CANCELED with no data.
                MusicFileBean selected = musicChooseAdapter.getSelectedItem();
                if (selected != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Config.INTENT_DATA, selected);
                    setResult(RESULT_OK, intent);
                }
                onBackPressed();
            }
        });

    }


    private void initData() {
        // Read here so the load callback can compare it with the loaded paths.
        musicPath = getIntent().getStringExtra(Config.INTENT_DATA);
        int requestCode = getIntent().getIntExtra(Config.INTENT_DATA_A, REQUEST_CODE_MUSIC_CHOOSE_FROM_LIVE);
        // For example, a FROM_LIVE request keeps only tracks longer than 90000 ms and shorter than
        // 360000 ms.
        if (requestCode == REQUEST_CODE_MUSIC_CHOOSE_FROM_LIVE) {
            MIN_VIDEO_DURATION = 1000 * 90;
            MAX_VIDEO_DURATION = 1000 * 60 * 6;
        } else {
            MIN_VIDEO_DURATION = 1000 * 3;
            MAX_VIDEO_DURATION = 1000 * 60 * 10;
        }
        // The duration fields are set above before this subscribes, because getLocalMusic reads
        // them on the io thread to build its query. The list is delivered on the main thread, and
        // bindUntilEvent stops delivery once the activity is destroyed.
        disposables.add(Observable.create((ObservableOnSubscribe<ArrayList<MusicFileBean>>) emitter -> {
            emitter.onNext(getLocalMusic());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(musicFileBeans -> {
                    // The inserted entry shifts every track down by one, and getSelectedPosition
                    // runs afterwards, so its index matches the adapter.
                    musicFileBeans.add(0, new MusicFileBean());
                    musicChooseAdapter.setNewData(musicFileBeans);
                    int selectedPosition = musicChooseAdapter.getSelectedPosition(musicPath);
                    if (selectedPosition >= 0) {
                        findViewById(R.id.layout_finish).setEnabled(true);
                        musicChooseAdapter.getItem(selectedPosition).setSelected(true);
                        musicChooseAdapter.notifyItemChanged(selectedPosition);
                        playMusic(musicChooseAdapter.getItem(selectedPosition).path);
                        // Posting defers the scroll until the RecyclerView has taken the new data.
                        getHandler().post(() -> recyclerView.smoothScrollToPosition(selectedPosition));
                    }
                }));
    }

    /**
     * 获取本地音乐
     */
    private ArrayList<MusicFileBean> getLocalMusic() {
        // Queries external audio within the duration and size limits and keeps only rows whose
        // MIME type is audio/mpeg.
        Cursor cursor = null;
        ArrayList<MusicFileBean> mediaList = new ArrayList<>();
        try {
            ContentResolver resolver = Utils.getApp().getContentResolver();
            // For a FROM_RECORD request this yields "duration > 3000 AND duration < 600000 AND
            // _size < 20971520"; the bounds are exclusive.
            String selection = String.format(Locale.CHINA, "%1$s > %2$d AND %1$s < %3$d AND %4$s < %5$d",
                    MediaStore.Audio.AudioColumns.DURATION,
                    MIN_VIDEO_DURATION,
                    MAX_VIDEO_DURATION,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MAX_VIDEO_SIZE);
            // A null projection returns every column, and the rows are ordered by the IS_MUSIC
            // column.
            cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, null, MediaStore.Audio.AudioColumns.IS_MUSIC);
            if (cursor != null && cursor.getCount() > 0) {
                // Column indexes are looked up once, before the loop, and reused for every row.
                int idCol = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                int titleCol = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                int displayNameCol = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                int durationCol = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                int sizeCol = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                int artistCol = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                int dataCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);

                while (cursor.moveToNext()) {
                    MusicFileBean mediaEntity = new MusicFileBean();
                    mediaEntity.id = cursor.getInt(idCol);
                    mediaEntity.title = cursor.getString(titleCol);
                    mediaEntity.displayName = cursor.getString(displayNameCol);
                    mediaEntity.duration = cursor.getInt(durationCol);
                    mediaEntity.size = cursor.getLong(sizeCol);
                    mediaEntity.artist = cursor.getString(artistCol);
                    mediaEntity.path = cursor.getString(dataCol);
                    mediaEntity.selected = false;

                    // Tracks with any MIME type other than audio/mpeg are read but then dropped.
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                    if ("audio/mpeg".equals(mimeType)) {
                        mediaList.add(mediaEntity);
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the tracks collected so far are still returned, possibly none.
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal path and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaList;
    }


    /**
     * Releases any current player first, so at most one plays at a time; an empty path simply
     * stops playback. The new player loops, applies AudioPlayBiz's volume to both channels and
     * starts only in onPrepared, because prepareAsync does not block the UI thread. A
     * setDataSource failure is printed and leaves an unprepared player in the field.
     */
    public void playMusic(String musicPath) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (EmptyUtils.isNotEmpty(musicPath)) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                float volume = AudioPlayBiz.getInstance().getVolume();
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setDataSource(musicPath);
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Playback is paused rather than released, so the player still exists when the screen
            // comes back.
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending load is cleared before the player is released.
        disposables.clear();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBackR();
    }
}
