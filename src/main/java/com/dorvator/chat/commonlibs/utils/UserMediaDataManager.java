/*
 * Records per-video playback and interaction counters in a local SQLite table and sends them to
 * the server, and separately tracks time spent in the foreground plus a count of newly seen videos
 * for a behaviour report. Each video has one row keyed by its id, holding a capped total play
 * time, a play count, and one text column per interaction kind that holds that kind's own name
 * once the interaction happened. addUserMediaPlayTime and saveUserMediaOperator read the row,
 * merge the new event and write it back, while a Handler timer started by uploadDataTimeInterval
 * periodically posts every row. onForeground and onBackground drive the page-time counters, which
 * are kept in SPUtils between sessions.
 */
package com.dorvator.chat.commonlibs.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvator.chat.commonlibs.biz.UserInfoBiz;
import com.dorvator.chat.commonlibs.model.params.ReqUserBehabiourModel;
import com.dorvator.chat.commonlibs.model.user.UserMediaTouchedModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class UserMediaDataManager extends SQLiteOpenHelper {
    private static final String TAG = "UserMediaDataManager";

    /**
     * Column names for the interaction kinds; an operator string given to saveUserMediaOperator
     * reaches the table only when it equals one of these exactly, because each column stores that
     * same string or an empty one.
     */
    public static final String TABLE_KEY_PRAISE = "Praise";
    public static final String TABLE_KEY_COMMENT = "Comment";
    public static final String TABLE_KEY_SHARE = "Share";
    public static final String TABLE_KEY_COMPLETEPLAY = "CompletedPlay";
    public static final String TABLE_KEY_ATTENTION = "Attention";
    public static final String TABLE_KEY_OTHER = "Other";
    public static final String TABLE_KEY_BUY = "Buy";
    public static final String TABLE_KEY_VIDEODURATION = "VideoDuration";

    private static final String DATA_STATIC_SQLITE = "data_37chart_sqlite.db";//数据库名称
    private static final String DATA_STATIC_TABLE = "user_media_data";
    private static final String TABLE_KEY_PLAYTIME = "playTime";
    private static final String TABLE_KEY_PLAYCOUNT = "playCount";
    /**
     * This column is the table's primary key and is filled with the media id, so each media id has
     * at most one row.
     */
    private static final String TABLE_KEY_VIDEOID = "videoId";
    /**
     * A Handler built with no arguments binds to the Looper of the constructing thread, so this
     * object must be created on a thread that has a Looper.
     */
    private Handler m_TimerHandler = new Handler();
    /**
     * Re-posts itself after each upload, so once started it repeats every m_time milliseconds
     * until its callbacks are removed from m_TimerHandler.
     */
    private Runnable m_TimerRun = new Runnable() {
        @Override
        public void run() {
            uploadToServer();
            m_TimerHandler.postDelayed(this, m_time);
        }
    };

    /**
     * Milliseconds added up across foreground spans, restored from SPUtils at construction and
     * cleared after a successful report.
     */
    private long videoShowPageDuration;
    /**
     * Number of media ids first recorded by addUserMediaPlayTime since the last successful report.
     */
    private long videoShowCount;
    private long intervalTime = 1800 * 1000;
    private boolean isAppLaunch;///是否是应用的启动
    /**
     * Wall-clock time of the latest startTiming, the start point that stopTiming measures from.
     */
    private long videoShowPageAppearTime;

    /**
     * Upload period in milliseconds, set by uploadDataTimeInterval and read again by the timer on
     * every repeat.
     */
    private long m_time;

    /**
     * Restoring both counters here lets a report after a restart include totals that an earlier
     * onBackground saved.
     */
    public UserMediaDataManager(Context context) {
        super(context, DATA_STATIC_SQLITE, null, 1);
        videoShowCount = getVideoShowCountFromLocal();
        videoShowPageDuration = getVideoShowPageDurationFromLocal();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * Called only when the version given to the constructor is above the stored one; with the
     * constant 1 used here, an existing version 1 database does not reach it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "ALTER TABLE user ADD COLUMN mark TEXT DEFAULT \"\"";
        System.out.println("更新数据库：" + sql);
        db.execSQL(sql);
    }

    @Override
    public void close() {
        super.close();
    }

    /**
     * 设置数据的上报时间间隔
     *
     * @param time 上报时间间隔
     */
    public void uploadDataTimeInterval(long time) {
        // The first upload happens one full interval after this call, not immediately.
        m_time = time;
        m_TimerHandler.postDelayed(m_TimerRun, m_time);
    }

    /**
     * 停止定时器
     */
    private void stopUploadDataTime() {
        m_TimerHandler.removeCallbacks(m_TimerRun);
    }

    //上传数据给服务器
    private boolean uploadToServer() {
        List<UserMediaTouchedModel.TargetUserMediaData> list = queryAll();
        if (list.size() > 0) {
            ApiHelper.post()
                    .sendUserMediaTouchedTransactor(new UserMediaTouchedModel(list))
                    .compose(SchedulerTransformer.transformerSync())
                    .subscribe(new RetrofitCallback<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onError(String errorMsg) {

                        }
                    });
        }
        return true;
    }

    /**
     * 添加数据
     *
     * @param id       视频的id
     * @param duration 视频的总的播放时长
     * @param playTime 本次播放视频的播放的时长
     */
    public void addUserMediaPlayTime(long id, long duration, long playTime) {
        // Any non-positive id, duration or play time is dropped without recording anything.
        if (id <= 0 || duration <= 0 || playTime <= 0) {
            return;
        }

        UserMediaTouchedModel.TargetUserMediaData data = queryTargetUserMediaData(id);
        if (data != null) {

            long playcount = data.getTotalPalyCount();//添加播放次数
            playcount += 1;
            data.setTotalPalyCount(playcount);

            long totalPlayTime = data.getTotalPlayTime();//添加视频的总播放时长
            long oldPlayTime = totalPlayTime;

            // Play time is capped at twice the duration: with duration 60, stored 100 and playTime
            // 30, the sum 130 is clamped to 120, which differs from 100 and is written. A later
            // play of 30 gives 150, clamped back to 120, equal to the stored value, so updateData
            // is skipped and the raised play count is not written either.
            if (playTime > 0 && duration > 0) {
                totalPlayTime += playTime;
                if (totalPlayTime >= (duration * 2)) {//总时长最多记为视频时长的两倍
                    totalPlayTime = duration * 2;
                }
                //看一下是否已经是两倍的duration，如果不是，则记录刚刚计算的数据
                if (oldPlayTime != totalPlayTime) {//不相等，时间有变化，需要计算
                    data.setTotalPlayTime(totalPlayTime);
                    updateData(data);
                }
            }
        } else {
            // First play of this id: the row starts with count 1 and the raw play time, uncapped,
            // and only this path increments videoShowCount.
            data = new UserMediaTouchedModel.TargetUserMediaData();
            data.setTargetUserMediaId(id);
            data.setTotalPalyCount(1);
            data.setTotalPlayTime(playTime);

            insertData(data);
            addVideoShowCount();
        }

    }

    /**
     * Adds an interaction kind to the media's operation list, skipping one already present, and
     * writes the row back; a missing row is created holding only this kind. Play time, play count
     * and videoShowCount are not touched here.
     */
    public void saveUserMediaOperator(long id, String operator) {

        UserMediaTouchedModel.TargetUserMediaData data = queryTargetUserMediaData(id);
        if (data != null) {
            List<String> operList = data.getOperationList();
            if (operList == null) {

                operList = new ArrayList<>();
                operList.add(operator);

            } else {
                // getListValue returns the operator itself when it is present and an empty string
                // otherwise, so an empty result means the kind is not yet recorded.
                String value = getListValue(operList, operator);
                if (TextUtils.isEmpty(value)) {
                    operList.add(operator);
                }
            }
            data.setOperationList(operList);
            updateData(data);
        } else {
            data = new UserMediaTouchedModel.TargetUserMediaData();
            data.setTargetUserMediaId(id);
            List<String> operList = new ArrayList<>();
            operList.add(operator);
            data.setOperationList(operList);
            insertData(data);
        }
    }

    //创建数据表
    private void createTable(SQLiteDatabase db) {
        // insertData supplies videoId explicitly, so rows created by this class carry the media id
        // rather than an autoincrement value.
        String sql = "CREATE TABLE IF NOT EXISTS "
                + DATA_STATIC_TABLE
                + "("
                + TABLE_KEY_VIDEOID + " integer primary key autoincrement,"
                + TABLE_KEY_PLAYTIME + " integer DEFAULT 0, "
                + TABLE_KEY_PLAYCOUNT + " integer DEFAULT 0, "
                + TABLE_KEY_PRAISE + " TEXT DEFAULT \"\","
                + TABLE_KEY_COMMENT + " TEXT DEFAULT \"\","
                + TABLE_KEY_SHARE + " TEXT DEFAULT \"\","
                + TABLE_KEY_COMPLETEPLAY + " TEXT DEFAULT \"\","
                + TABLE_KEY_ATTENTION + " TEXT DEFAULT \"\","
                + TABLE_KEY_OTHER + " TEXT DEFAULT \"\","
                + TABLE_KEY_BUY + " TEXT DEFAULT \"\","
                + TABLE_KEY_VIDEODURATION + " TEXT DEFAULT \"\""
                + ")";
        System.out.println("创建数据库：" + sql);
        db.execSQL(sql);
    }

    //删除并重建数据表
    private void deleteTable(SQLiteDatabase db) {
        // Drops every stored row and recreates the empty schema.
        String sql = "DROP TABLE IF EXISTS " + DATA_STATIC_TABLE;
        db.execSQL(sql);
        createTable(db);
    }

    //插入一条新的数据
    private void insertData(UserMediaTouchedModel.TargetUserMediaData data) {

        // Callers insert only after queryTargetUserMediaData returned null for the id, since the
        // id is the primary key; SQLiteDatabase.insert returns -1 rather than throwing on a
        // constraint conflict.
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(TABLE_KEY_VIDEOID, data.getTargetUserMediaId());
        cv.put(TABLE_KEY_PLAYTIME, data.getTotalPlayTime());
        cv.put(TABLE_KEY_PLAYCOUNT, data.getTotalPalyCount());
        // Each interaction column receives its own column name when that kind is in the operation
        // list, else an empty string.
        cv.put(TABLE_KEY_PRAISE, getListValue(data, TABLE_KEY_PRAISE));
        cv.put(TABLE_KEY_COMMENT, getListValue(data, TABLE_KEY_COMMENT));
        cv.put(TABLE_KEY_SHARE, getListValue(data, TABLE_KEY_SHARE));
        cv.put(TABLE_KEY_COMPLETEPLAY, getListValue(data, TABLE_KEY_COMPLETEPLAY));
        cv.put(TABLE_KEY_ATTENTION, getListValue(data, TABLE_KEY_ATTENTION));
        cv.put(TABLE_KEY_OTHER, getListValue(data, TABLE_KEY_OTHER));
        cv.put(TABLE_KEY_BUY, getListValue(data, TABLE_KEY_BUY));
        cv.put(TABLE_KEY_VIDEODURATION, getListValue(data, TABLE_KEY_VIDEODURATION));

        db.insert(DATA_STATIC_TABLE, null, cv);
    }

    /**
     * A null data or an empty key yields an empty string, the same result as an absent kind.
     */
    private String getListValue(UserMediaTouchedModel.TargetUserMediaData data, String key) {
        String result = "";
        if (data != null && !TextUtils.isEmpty(key)) {
            return getListValue(data.getOperationList(), key);
        }

        return result;
    }

    /**
     * Linear search that returns the element equal to key, so the result is either key itself or
     * an empty string; a null list also gives an empty string.
     */
    private String getListValue(List<String> list, String key) {

        String result = "";
        if (list == null) {
            return result;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                result = list.get(i);
                break;
            }
        }
        return result;
    }

    //更新一条数据
    private void updateData(UserMediaTouchedModel.TargetUserMediaData data) {
        // Rewrites the counters and all interaction columns of the row whose videoId matches,
        // leaving the table unchanged if none does. The quoted text values come from getListValue,
        // so each is one of the column-name constants or empty.
        String sql = "UPDATE " + DATA_STATIC_TABLE + " SET "
                + TABLE_KEY_PLAYTIME + "=" + data.getTotalPlayTime() + ","
                + TABLE_KEY_PLAYCOUNT + "=" + data.getTotalPalyCount() + ","
                + TABLE_KEY_PRAISE + "=" + "'" + getListValue(data, TABLE_KEY_PRAISE) + "'" + ","
                + TABLE_KEY_COMMENT + "=" + "'" + getListValue(data, TABLE_KEY_COMMENT) + "'" + ","
                + TABLE_KEY_SHARE + "=" + "'" + getListValue(data, TABLE_KEY_SHARE) + "'" + ","
                + TABLE_KEY_COMPLETEPLAY + "=" + "'" + getListValue(data, TABLE_KEY_COMPLETEPLAY) + "'" + ","
                + TABLE_KEY_ATTENTION + "=" + "'" + getListValue(data, TABLE_KEY_ATTENTION) + "'" + ","
                + TABLE_KEY_OTHER + "=" + "'" + getListValue(data, TABLE_KEY_OTHER) + "'" + ","
                + TABLE_KEY_BUY + "=" + "'" + getListValue(data, TABLE_KEY_BUY) + "'" + ","
                + TABLE_KEY_VIDEODURATION + "=" + "'" + getListValue(data, TABLE_KEY_VIDEODURATION) + "'"
                + " where " + TABLE_KEY_VIDEOID + "=" + data.getTargetUserMediaId();
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(sql);
    }


    /**
     * Returns null when no row exists for id; LIMIT 1 means the loop body runs at most once. The
     * operation list is rebuilt from the non-empty interaction columns in fixed column order, so
     * it holds only column names.
     */
    private UserMediaTouchedModel.TargetUserMediaData queryTargetUserMediaData(long id) {

        UserMediaTouchedModel.TargetUserMediaData data = null;

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + DATA_STATIC_TABLE + " where "
                + TABLE_KEY_VIDEOID + " = " + id + "  LIMIT 1";
        Cursor c = db.rawQuery(sql, null);
        while (c.moveToNext()) {
            data = new UserMediaTouchedModel.TargetUserMediaData();
            data.setTargetUserMediaId(c.getInt(c.getColumnIndex(TABLE_KEY_VIDEOID)));
            data.setTotalPlayTime(c.getInt(c.getColumnIndex(TABLE_KEY_PLAYTIME)));
            data.setTotalPalyCount(c.getInt(c.getColumnIndex(TABLE_KEY_PLAYCOUNT)));

            List<String> operlist = new ArrayList<>();
            String temp = c.getString(c.getColumnIndex(TABLE_KEY_PRAISE));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_COMMENT));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_SHARE));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_COMPLETEPLAY));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_ATTENTION));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_OTHER));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_BUY));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_VIDEODURATION));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            data.setOperationList(operlist);
        }
        c.close();
        return data;
    }

    /**
     * Applies the same row mapping as queryTargetUserMediaData to every row, and returns an empty
     * list for an empty table.
     */
    private List<UserMediaTouchedModel.TargetUserMediaData> queryAll() {
        List<UserMediaTouchedModel.TargetUserMediaData> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + DATA_STATIC_TABLE;
        Cursor c = db.rawQuery(sql, null);

        UserMediaTouchedModel.TargetUserMediaData data = null;
        while (c.moveToNext()) {
            data = new UserMediaTouchedModel.TargetUserMediaData();
            data.setTargetUserMediaId(c.getInt(c.getColumnIndex(TABLE_KEY_VIDEOID)));
            data.setTotalPlayTime(c.getInt(c.getColumnIndex(TABLE_KEY_PLAYTIME)));
            data.setTotalPalyCount(c.getInt(c.getColumnIndex(TABLE_KEY_PLAYCOUNT)));
            List<String> operlist = new ArrayList<>();
            String temp = c.getString(c.getColumnIndex(TABLE_KEY_PRAISE));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_COMMENT));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_SHARE));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_COMPLETEPLAY));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_ATTENTION));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_OTHER));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_BUY));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }

            temp = c.getString(c.getColumnIndex(TABLE_KEY_VIDEODURATION));
            if (!TextUtils.isEmpty(temp)) {
                operlist.add(temp);
            }
            data.setOperationList(operlist);
            list.add(data);
        }
        c.close();
        return list;
    }

    private void startTiming() {
        videoShowPageAppearTime = System.currentTimeMillis();
    }

    /**
     * The added span stays in memory only until a later saveData writes it to SPUtils.
     */
    private void stopTiming() {
        videoShowPageDuration += (System.currentTimeMillis() - videoShowPageAppearTime);
    }

    public long getLastBackAppTime() {
        return SPUtils.getInstance().getLong("last_back_app_time_key");
    }

    public long getVideoShowPageDurationFromLocal() {
        return SPUtils.getInstance().getLong("video_show_page_duration_key");
    }

    public long getVideoShowCountFromLocal() {
        return SPUtils.getInstance().getLong("video_show_count_key");
    }

    /**
     * Does nothing unless logged in. isAppLaunch is cleared on the first check that passes, and a
     * report is sent only when both counters are positive.
     */
    public void updateVideoShowBehaviourIfNeed() {
        if (!RetrofitExt.isLogin()) {
            return;
        }
        long current = System.currentTimeMillis();
        long last = getLastBackAppTime();
        // Reported either on the first foreground after launch or when the gap since the app last
        // went to the background exceeds intervalTime, 30 minutes in milliseconds.
        if (isAppLaunch || (current - last) > intervalTime) {
            isAppLaunch = false;
            if (videoShowPageDuration > 0 && videoShowCount > 0) {
                updateVideoShowBehaviour();
            }
        }
    }

    private void removeVideShowStatisticData() {
        SPUtils.getInstance().remove("video_show_page_duration_key");
        SPUtils.getInstance().remove("video_show_count_key");
    }

    /**
     * Unlike updateVideoShowBehaviourIfNeed, this sends whatever is in memory with no login,
     * interval or positive-value check.
     */
    public void updateVideoShowBehaviour() {
        ApiHelper.post()
                .addBehaviourRecord(new ReqUserBehabiourModel(videoShowPageDuration, videoShowCount))
                .compose(SchedulerTransformer.transformerSync())
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // The stored counters are removed only after the server accepts them; on
                        // error they stay stored and are sent again later. The in-memory counters
                        // are reset here as well.
                        removeVideShowStatisticData();
                        videoShowPageDuration = 0;
                        videoShowCount = 0;
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    private void saveData() {
        // Stores both counters and marks now as the time the app went to the background, which the
        // next updateVideoShowBehaviourIfNeed compares against intervalTime.
        SPUtils.getInstance().put("video_show_count_key", videoShowCount);
        SPUtils.getInstance().put("video_show_page_duration_key", videoShowPageDuration);
        SPUtils.getInstance().put("last_back_app_time_key", System.currentTimeMillis());
    }

    /**
     * Adds the finished foreground span only for a logged-in user for whom
     * UserInfoBiz.isNotCompileUserInfo returns false; otherwise the span is not counted.
     */
    private void countTimeIfNeeds() {
        if (!RetrofitExt.isLogin()) {
            return;
        }

        if (UserInfoBiz.isNotCompileUserInfo()) {
            return;
        }

        stopTiming();
    }

    public void onForeground() {
        // The due-report check runs before the new span starts, so a report never includes the
        // span that is just beginning.
        updateVideoShowBehaviourIfNeed();
        startTiming();
    }

    public void onBackground() {
        // saveData runs before countTimeIfNeeds, so the stored duration lacks the span that just
        // ended; that span is stored at the next onBackground. The saved time is what the next
        // onForeground measures the interval from.
        saveData();
        countTimeIfNeeds();
    }

    public void setAppLaunch(boolean appLaunch) {
        // Setting true lets the next updateVideoShowBehaviourIfNeed report regardless of how much
        // time has passed.
        isAppLaunch = appLaunch;
    }

    public void setVideoShowCount(long videoShowCount) {
        this.videoShowCount = videoShowCount;
    }

    public long getVideoShowCount() {
        return videoShowCount;
    }

    /**
     * Within this class only addUserMediaPlayTime calls this, on the first play of a media id; the
     * new value is stored by the next saveData.
     */
    public void addVideoShowCount() {
        this.videoShowCount += 1;
    }
}
