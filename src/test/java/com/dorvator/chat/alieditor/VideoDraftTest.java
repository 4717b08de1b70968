/*
 * Checks the local draft store end to end without signing in. A user id is written straight into
 * SPUtils, an empty file is created as the video, and the publish screen saves it as a draft. The
 * drafts list then shows the description and reopens the publish screen with the same file. After
 * a confirmed delete, both the stored draft and the file are gone.
 */
package com.dorvator.chat.alieditor;

import static com.dorvator.chat.alieditor.PublishTestSupport.click;
import static com.dorvator.chat.alieditor.PublishTestSupport.nextIntent;
import static com.dorvator.chat.alieditor.PublishTestSupport.row;
import static com.dorvator.chat.alieditor.PublishTestSupport.start;
import static com.dorvator.chat.alieditor.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.backend.BackendServer;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.mine.LocalVideoDraftActivity;
import com.dorvator.chat.alieditor.activity.editor.PublishActivity;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.commonlibs.biz.video.VideoDraftBiz;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J17: a video kept as a draft from the publish screen is listed, reopens the publish screen and is deleted with its file. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BaseApplication.class)
public class VideoDraftTest {

    @Test
    public void draftIsStoredListedReopenedAndDeleted() throws Exception {
        BackendServer.start(); // the publish screen asks the backend for its labels
        UserModel me = new UserModel();
        // A UserModel with id 17 is put in SPUtils under KEY_USER_MODEL_MIME instead of a full
        // sign-in.
        me.setId(17);
        SPUtils.getInstance().put("KEY_USER_MODEL_MIME", me);
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "draft1.mp4");
        // createNewFile returns false if the file already exists, so the run starts from a fresh
        // file whose later deletion is checked.
        assertTrue(video.createNewFile());
        VideoInfoModel model = new VideoInfoModel();
        model.setResourceUri(video.getPath());

        PublishActivity publish = start(PublishActivity.class, new Intent().putExtra("videoInfoModel", model).putExtra("topic", ""));
        ((EditText) publish.findViewById(R.id.publish_description)).setText("还没想好");
        // Saving a draft finishes the publish screen at once, so no wait is needed.
        click(publish, R.id.publish_draft);
        assertTrue(publish.isFinishing());
        assertEquals(1, VideoDraftBiz.getInstance().getVideoDrafts().size());

        // The drafts screen is built directly, with no intent.
        LocalVideoDraftActivity drafts = Robolectric.buildActivity(LocalVideoDraftActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        // row 0 is the header
        assertEquals("还没想好", ((TextView) row(list, 1).findViewById(R.id.tvContent)).getText().toString());
        // Tapping the row's content reopens the publish screen with the draft's file path.
        row(list, 1).findViewById(R.id.rlContent).performClick();
        Intent reopen = nextIntent(PublishActivity.class);
        assertEquals(video.getPath(), ((VideoInfoModel) reopen.getSerializableExtra("videoInfoModel")).getResourceUri());

        row(list, 1).findViewById(R.id.rlDelete).performClick();
        // Deleting asks for confirmation in an AlertDialog, so the test waits until it shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete finishes the drafts screen.
        waitFor(drafts::isFinishing);
        assertEquals(0, VideoDraftBiz.getInstance().getVideoDrafts().size());
        // Deleting the draft also removes its video file.
        assertFalse(video.exists());
    }
}
