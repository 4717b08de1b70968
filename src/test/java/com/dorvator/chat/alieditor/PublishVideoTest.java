/*
 * Runs the full record-then-publish flow against the test backend. The recorder, opened with topic
 * 旅行, records for three seconds of main-looper time and hands a VideoInfoModel to the publish
 * screen. The test gives the clip a cover frame, extends the description, picks one label and a
 * POI, and sends. The feed is then queried to check that exactly one video exists, with the merged
 * description, the place, its coordinate and uploaded media.
 */
package com.dorvator.chat.alieditor;

import static com.dorvator.chat.alieditor.PublishTestSupport.click;
import static com.dorvator.chat.alieditor.PublishTestSupport.nextIntent;
import static com.dorvator.chat.alieditor.PublishTestSupport.pickPoi;
import static com.dorvator.chat.alieditor.PublishTestSupport.row;
import static com.dorvator.chat.alieditor.PublishTestSupport.signIn;
import static com.dorvator.chat.alieditor.PublishTestSupport.start;
import static com.dorvator.chat.alieditor.PublishTestSupport.text;
import static com.dorvator.chat.alieditor.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.alieditor.activity.editor.PublishActivity;
import com.dorvator.chat.alirecorder.activity.recorder.AlivcSvideoRecordActivity;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;
import java.util.List;

/** J16: record a clip, publish it with a description, its topic, a label and a POI, and find it in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BaseApplication.class)
public class PublishVideoTest {

    @Test
    public void recordedVideoIsPublishedWithTopicAndLocation() throws Exception {
        signIn("13700000016");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AlivcSvideoRecordActivity.class)
                .putExtra("videoShoot", true).putExtra("topic", "旅行");
        AlivcSvideoRecordActivity recorder = start(AlivcSvideoRecordActivity.class, intent);
        click(recorder, R.id.record_button);
        // idleFor advances the looper clock by 3 s, so the clip has length before the second tap
        // stops recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(recorder, R.id.record_button);
        shadowOf(Looper.getMainLooper()).idle();
        // The next button is visible only once a clip has been recorded.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.record_next).getVisibility());
        click(recorder, R.id.record_next);

        Intent toPublish = nextIntent(PublishActivity.class);
        // The recorder finishes as it hands the clip over.
        assertTrue(recorder.isFinishing());
        // the stand-in camera records no frames: give the clip a first frame for its cover
        String clip = ((VideoInfoModel) toPublish.getSerializableExtra("videoInfoModel")).getResourceUri();
        // The metadata retriever returns this 90 by 160 bitmap for time 0 of the clip's path;
        // without a frame the cover would stay empty and the wait below would time out.
        ShadowMediaMetadataRetriever.addFrame(clip, 0, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));
        PublishActivity publish = start(PublishActivity.class, toPublish);
        waitFor(() -> publish.findViewById(R.id.publish_cover) != null && ((ImageView) publish.findViewById(R.id.publish_cover)).getDrawable() != null);
        // The topic extra is prefilled as a hashtag with a trailing space.
        assertEquals("#旅行 ", text(publish, R.id.publish_description));
        EditText description = publish.findViewById(R.id.publish_description);
        // Prepending gives "西湖边走走 #旅行 "; the feed later shows it without the trailing space.
        description.setText("西湖边走走 " + description.getText());
        // labels come from the system configuration, fetched on a fresh install
        RecyclerView labels = publish.findViewById(R.id.publish_labels);
        // The list holds four labels.
        waitFor(() -> labels.getAdapter().getItemCount() == 4);
        // row lays the list out 1080 wide; the second label ending before the right edge shows
        // that labels are not stretched to the full width.
        assertTrue(row(labels, 1).getRight() < labels.getWidth()); // each label as wide as its text
        row(labels, 0).findViewById(R.id.label_tv).performClick();
        // Tapping a label adds it to the chosen-labels list.
        assertEquals(1, ((RecyclerView) publish.findViewById(R.id.publish_chosen_labels)).getAdapter().getItemCount());
        pickPoi(publish);
        assertEquals("西湖", text(publish, R.id.publish_location));
        click(publish, R.id.publish_send);
        waitFor(publish::isFinishing);

        // A default ReqPageModel fetches the feed's first page, which must hold only the video
        // just published.
        List<VideoShowModel> mine = ApiHelper.post().queryTouristPageVideo(new ReqPageModel()).blockingFirst().getContent();
        assertEquals(1, mine.size());
        VideoShowModel video = mine.get(0);
        assertEquals("西湖边走走 #旅行", video.getDescription());
        assertEquals("西湖", video.getLocationMark());
        // X carries "30.25", the latitude of the picked POI.
        assertEquals("30.25", video.getLocationGeometryPoint().getX());
        assertTrue(video.getResourceUri().endsWith(".mp4"));
        assertTrue(video.getBuildInfo().getFirstThumbnailUri().endsWith(".jpg"));
    }
}
