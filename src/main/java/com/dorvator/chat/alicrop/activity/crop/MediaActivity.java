/*
 * Lists the device's videos in a four-column grid, grouped by folder and switched with a spinner,
 * and hands one of them on to the publish screen. The MediaStore query runs on an io thread, and
 * its folder groups land in caches on the main thread, where the spinner position indexes them. A
 * tap records the video in selected and fills the horizontal strip with its frames. The title's
 * right text then calls next, which sends the path and topic to PublishActivity and closes.
 */
package com.dorvator.chat.alicrop.activity.crop;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.MediaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.alicrop.R;
import com.dorvator.chat.alicrop.media.MediaCache;
import com.dorvator.chat.alicrop.media.MediaDir;
import com.dorvator.chat.alicrop.media.VideoTrimAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 相册: the device's videos (3 s to 10 min) by folder, newest first (sortMode 1: oldest first).
 * A tap shows the video's frames; "下一步" takes it to the publish screen.
 */
@Route(path = "/alicrop/crop/MediaActivity")
public class MediaActivity extends BaseActivity {

    /**
     * Passed through unchanged to the publish screen.
     */
    @Autowired
    String topic;
    /**
     * 1 lists oldest first; any other value, including the default 0, lists newest first.
     */
    @Autowired
    int sortMode;

    /**
     * Filled by showDirs; a spinner position is an index here, and index 0 holds every video.
     */
    private final List<MediaCache> caches = new ArrayList<>();
    private BaseQuickAdapter<MediaInfo, BaseViewHolder> mediaAdapter;
    private RecyclerView thumbnails;
    private SDTitleLayout titleLayout;
    /**
     * Null until a video is tapped; next does nothing before that.
     */
    private MediaInfo selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before load, since queryVideos reads sortMode.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_media);
        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("相册");
        titleLayout.setRightTextClickListener(v -> next());
        thumbnails = findViewById(R.id.media_thumbnails);
        thumbnails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        RecyclerView list = findViewById(R.id.media_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        mediaAdapter = new BaseQuickAdapter<MediaInfo, BaseViewHolder>(R.layout.item_media_video) {
            @Override
            protected void convert(BaseViewHolder helper, MediaInfo item) {
                GlideManger.load(helper.getView(R.id.media_thumbnail), item.filePath);
                // duration is in milliseconds: 125000 gives 125000 / 60000 = 2 minutes and 125000
                // / 1000 % 60 = 5 seconds, shown as "02:05". The query caps duration at 10
                // minutes, so minutes stay two digits.
                helper.setText(R.id.media_duration, String.format(Locale.CHINA, "%02d:%02d", item.duration / 60000, item.duration / 1000 % 60));
            }
        };
        mediaAdapter.bindToRecyclerView(list);
        mediaAdapter.setOnItemClickListener((adapter, view, position) -> select(mediaAdapter.getItem(position)));
        load();
    }

    private void load() {
        // Queries on an io thread and delivers on the main thread; the binding stops delivery once
        // the activity is destroyed. An error is only printed, leaving the grid empty.
        Observable.fromCallable(this::queryVideos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showDirs, Throwable::printStackTrace);
    }

    /**
     * The videos grouped by folder; the first entry is "全部视频" with all of them.
     */
    private List<MediaCache> queryVideos() {
        MediaCache all = new MediaCache();
        all.dir = new MediaDir();
        all.dir.dirName = "全部视频";
        all.list = new ArrayList<>();
        Map<String, MediaCache> byDir = new LinkedHashMap<>();
        // Bounds are inclusive and in milliseconds: the arguments below mean 3 seconds to 10
        // minutes.
        String selection = MediaStore.Video.Media.DURATION + " >= ? AND " + MediaStore.Video.Media.DURATION + " <= ?";
        String order = MediaStore.Video.Media.DATE_ADDED + (sortMode == 1 ? " ASC" : " DESC");
        // try-with-resources closes the cursor; a null cursor skips the loop, giving only an empty
        // "全部视频".
        try (Cursor cursor = Utils.getApp().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                selection, new String[]{"3000", "600000"}, order)) {
            while (cursor != null && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                // getColumnIndexOrThrow throws when a column is missing, which ends the whole
                // query and goes to the error handler in load.
                info.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                info.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                info.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                info.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                info.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                info.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                // Rows without a path, or whose file is not a regular file, are left out of every
                // list and count.
                if (info.filePath == null || !new File(info.filePath).isFile()) {
                    continue;
                }
                // Folders are keyed by the parent folder's name alone, so same-named folders at
                // different paths share one entry.
                info.dirName = new File(info.filePath).getParentFile().getName();
                all.list.add(info);
                // LinkedHashMap keeps folders in the order first met, which follows the sort
                // order, so with newest first the folder of the newest video comes first.
                MediaCache cache = byDir.get(info.dirName);
                if (cache == null) {
                    cache = new MediaCache();
                    cache.dir = new MediaDir();
                    cache.dir.id = byDir.size() + 1;
                    cache.dir.dirName = info.dirName;
                    // A folder's thumbnail and path come from its first video in sort order.
                    cache.dir.thumbnailUrl = info.filePath;
                    cache.dir.videoPath = info.filePath;
                    cache.list = new ArrayList<>();
                    byDir.put(info.dirName, cache);
                }
                cache.list.add(info);
                // Updated on every add, so the count matches the list when the loop ends.
                cache.dir.fileCount = cache.list.size();
            }
        }
        all.dir.fileCount = all.list.size();
        List<MediaCache> result = new ArrayList<>();
        result.add(all);
        result.addAll(byDir.values());
        return result;
    }

    private void showDirs(List<MediaCache> result) {
        // Cleared first so a second load replaces rather than appends.
        caches.clear();
        caches.addAll(result);
        List<String> names = new ArrayList<>();
        for (MediaCache cache : caches) {
            // Spinner entries read like "name (12)", using the count set during the query.
            names.add(cache.dir.dirName + " (" + cache.dir.fileCount + ")");
        }
        Spinner spinner = findViewById(R.id.media_dirs);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A copy is handed over so the adapter never holds a cache list itself.
                mediaAdapter.setNewData(new ArrayList<>(caches.get(position).list));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mediaAdapter.setNewData(new ArrayList<>(caches.get(0).list));
    }

    private void select(MediaInfo info) {
        selected = info;
        // A new adapter per tap replaces the previous video's frames.
        thumbnails.setAdapter(new VideoTrimAdapter(info.duration, info.filePath));
        thumbnails.setVisibility(View.VISIBLE);
        titleLayout.setRightText("下一步");
    }

    private void next() {
        if (selected == null) {
            return;
        }
        VideoInfoModel model = new VideoInfoModel();
        // Only the path and a timestamp are set; PublishActivity extracts a cover itself when the
        // model has no thumbnail file.
        model.setResourceUri(selected.filePath);
        model.setDraftTime(System.currentTimeMillis());
        ARouterHelper.PublishActivity(model, topic);
        // Closed so going back from the publish screen does not return here.
        finish();
    }
}
