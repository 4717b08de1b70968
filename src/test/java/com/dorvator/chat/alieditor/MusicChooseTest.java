/*
 * Checks that the music picker reads songs from the media store and returns the chosen one to the
 * video recorder. A small ContentProvider registered under the MediaStore authority answers every
 * query with one song, so the picker shows a "no music" row plus that song. The test opens the
 * picker from the recorder and captures the intent it starts. It runs the picker with that intent,
 * picks the song, then hands the picker's result back to the recorder by hand. Afterwards the
 * recorder's music button shows the song's title.
 */
package com.dorvator.chat.alieditor;

import static com.dorvator.chat.alieditor.PublishTestSupport.click;
import static com.dorvator.chat.alieditor.PublishTestSupport.nextIntent;
import static com.dorvator.chat.alieditor.PublishTestSupport.row;
import static com.dorvator.chat.alieditor.PublishTestSupport.start;
import static com.dorvator.chat.alieditor.PublishTestSupport.text;
import static com.dorvator.chat.alieditor.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.alirecorder.activity.recorder.AlivcSvideoRecordActivity;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.commonlibs.activity.MusicChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MusicChooseActivity lists the device's songs and hands the chosen one back to the recorder. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BaseApplication.class)
public class MusicChooseTest {

    /** The device's media store with one MP3. */
    public static class Songs extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets this same cursor, whatever its uri, projection, selection or sort
            // order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.DURATION, MediaStore.MediaColumns.SIZE,
                    MediaStore.Audio.AudioColumns.ARTIST, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE});
            // One song: id 1, title 夏天, 180000 ms (three minutes), 3000000 bytes, an MP3 path and
            // type audio/mpeg.
            c.addRow(new Object[]{1, "夏天", "summer.mp3", 180000, 3000000L, "歌手", "/sdcard/Music/summer.mp3", "audio/mpeg"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start; the write methods below return null or 0
            // because the test only reads.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void chosenMusicIsHandedBack() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the app's media queries to Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        AlivcSvideoRecordActivity recorder = start(AlivcSvideoRecordActivity.class,
                new Intent().putExtra("videoShoot", true).putExtra("topic", ""));
        click(recorder, R.id.record_music);
        // nextIntent checks that the recorder started MusicChooseActivity; the returned intent
        // also serves later as the request in receiveResult.
        Intent intent = nextIntent(MusicChooseActivity.class);
        MusicChooseActivity music = start(MusicChooseActivity.class, intent);
        RecyclerView list = music.findViewById(R.id.recyclerView);
        // row 0 is "无音乐"
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // row measures the list at 1080 by 8000 and lays it out before looking up position 1, the
        // song.
        row(list, 1).findViewById(R.id.rootView).performClick();
        click(music, R.id.layout_finish);
        assertTrue(music.isFinishing());

        // The two activities were built separately, so the picker's result code and intent are
        // passed to the recorder explicitly.
        shadowOf(recorder).receiveResult(intent, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        assertEquals("夏天", text(recorder, R.id.record_music));
    }
}
