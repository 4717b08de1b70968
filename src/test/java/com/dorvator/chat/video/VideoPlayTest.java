/*
 * Four tests of the video screens, built on VideoTestSupport: users and videos are created on the
 * backend, then the app is signed in as one user and driven through routes and views. They cover a
 * topic link that lists only the matching video, and a share code copied from the player's menu
 * that reopens the video on start-up before the author deletes it. They also cover the share menu
 * saving the clip to storage and counting one share, and the contact picker sending a video card
 * over IM. menuItem reaches the player's private popup by reflection, and contactRow searches the
 * picker's views for the first contact row.
 */
package com.dorvator.chat.video;

import static com.dorvator.chat.video.VideoTestSupport.call;
import static com.dorvator.chat.video.VideoTestSupport.loginApp;
import static com.dorvator.chat.video.VideoTestSupport.nextActivity;
import static com.dorvator.chat.video.VideoTestSupport.publish;
import static com.dorvator.chat.video.VideoTestSupport.session;
import static com.dorvator.chat.video.VideoTestSupport.upload;
import static com.dorvator.chat.video.VideoTestSupport.findText;
import static com.dorvator.chat.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.contact.FriendsContactActivity;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.activity.main.TopicShowActivity;
import com.dorvator.chat.activity.play.SinglePlayVideoActivity;
import com.dorvator.chat.adapter.LittleVideoListAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.attachment.VideoMsgAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.contact.ContactModelSection;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.TopicClickSpan;
import com.dorvator.chat.commonlibs.view.dialog.CopyPasswordDialog;
import com.dorvator.chat.commonlibs.view.dialog.ShareDialog;
import com.dorvator.chat.view.AlivcVideoPlayView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The topic page, the single-video player, sharing (to a friend, by share code, to WeChat after saving) and deleting an own video. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoPlayTest {

    @Test
    public void topicPageListsTheTopicsVideos() throws Exception {
        String author = session("13700000021", "作者戊");
        publish(author, "#美食 真香");
        // A second video without the topic, so exactly one item on the topic page shows that the
        // page filters by topic.
        publish(author, "没有话题");
        // The viewer is created on the backend first, then the app is signed in as that viewer.
        session("13700000022", "观众己");
        loginApp("13700000022");

        // The topic span is clicked directly with a throwaway view instead of through rendered
        // text.
        new TopicClickSpan("#美食").onClick(new View(RuntimeEnvironment.getApplication()));
        TopicShowActivity topic = nextActivity(TopicShowActivity.class);
        RecyclerView list = topic.findViewById(R.id.recyclerView);
        // Waits on the adapter's data rather than on child views, which may not be laid out yet.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("#美食 真香", ((VideoShowModel) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getDescription());
        list.scrollToPosition(0);
        // Only the suffix of the play count is checked, since the number depends on the backend.
        waitFor(() -> topic.findViewById(R.id.tvTopicPlayCount) != null
                && ((TextView) topic.findViewById(R.id.tvTopicPlayCount)).getText().toString().endsWith("次播放"));
        assertEquals("#美食", ((TextView) topic.findViewById(R.id.tvTopicName)).getText().toString());
    }

    @Test
    public void shareCodeOpensTheVideoAndTheAuthorDeletesIt() throws Exception {
        String author = session("13700000031", "作者庚");
        long id = publish(author, "庚的视频");
        loginApp("13700000031");

        // the author opens the video (as from a notice) and copies its share code
        ARouterHelper.SinglePlayVideoActivity(id);
        SinglePlayVideoActivity player = nextActivity(SinglePlayVideoActivity.class);
        AlivcVideoPlayView play = player.findViewById(R.id.video_show);
        // Waits for both the loaded video data and the menu button, since menuItem needs both.
        waitFor(() -> play.getCurrentVideoData() != null && play.findViewById(R.id.more) != null);
        assertEquals(View.VISIBLE, play.findViewById(R.id.more).getVisibility());
        // Position 6 of the author's menu; the clipboard checks that follow expect it to copy a
        // share link.
        menuItem(play, 6);
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> clipboard.hasPrimaryClip());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("https://d.videoshare.example/"));

        // on another phone the copied code opens the video from the main screen
        SPUtils.getInstance().remove("video_share_code");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CopyPasswordDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.open_tv).performClick();
        SinglePlayVideoActivity opened = nextActivity(SinglePlayVideoActivity.class);
        // The opened player must carry the same video id; 0 is what getLongExtra returns when the
        // extra is missing.
        assertEquals(id, opened.getIntent().getLongExtra("videoId", 0));

        // the author deletes it from the player's menu
        menuItem(play, 7);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(player::isFinishing);
        // blockingFirst rethrows the request's error as a RuntimeException; a normal return means
        // the video still exists and fails the test.
        try {
            ApiHelper.post().getVideoModelById(new ReqBaseParamIDModel(id)).blockingFirst();
            fail("the video is still there");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void shareToWechatSavesTheVideoToTheAlbumFirst() throws Exception {
        // Known bytes let the test compare the saved file with the uploaded clip byte for byte.
        byte[] clip = "the clip's own bytes".getBytes(StandardCharsets.UTF_8);
        String author = session("13700000061", "作者子");
        // Before publishing, the author's avatar is set to an uploaded copy of the app's default
        // avatar image.
        call(author, "UserTransactor.updateAvatarUrl.command", "{\"avatarUrl\":\"" + upload("a.png",
                Files.readAllBytes(Paths.get("src/main/res/mipmap/avatar_default.png"))) + "\"}");
        long id = publish(author, "子的视频", upload("v.mp4", clip));
        loginApp("13700000061");
        // Write access to external storage is granted along with the others, because the share
        // step saves the clip to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        ARouterHelper.SinglePlayVideoActivity(id);
        AlivcVideoPlayView play = nextActivity(SinglePlayVideoActivity.class).findViewById(R.id.video_show);
        waitFor(() -> play.getCurrentVideoData() != null && play.findViewById(R.id.more) != null);
        menuItem(play, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续分享到微信") != null);
        // The last broadcast must be a media-scan request for the saved file, whose bytes must
        // equal the clip.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertArrayEquals(clip, Files.readAllBytes(Paths.get(scan.getData().getPath())));
        // Polls the backend until the video's share count reaches exactly one.
        waitFor(() -> ApiHelper.post().getVideoModelById(new ReqBaseParamIDModel(id)).blockingFirst().getShareNum() == 1);
    }

    @Test
    public void shareToAFriendSendsAVideoCard() throws Exception {
        String author = session("13700000051", "作者壬");
        long id = publish(author, "壬的视频");
        String friend = session("13700000052", "好友癸");
        // The friend's profile supplies its id for the follow and its IM account for the later
        // lookup.
        JSONObject friendUser = (JSONObject) call(friend, "UserView.queryMy.query", "{}");
        session("13700000053", "分享者");
        loginApp("13700000053");
        ApiHelper.post().followUser(new ReqTargetUserId(friendUser.getLongValue("id"))).blockingFirst();

        VideoShowModel video = ApiHelper.post().getVideoModelById(new ReqBaseParamIDModel(id)).blockingFirst();
        ARouterHelper.FriendsContactActivity(FriendsContactActivity.FROM_MODULE_VIDEO_SHOW, video);
        FriendsContactActivity contacts = nextActivity(FriendsContactActivity.class);
        View[] row = new View[1];
        // contactRow returns null until a matching row is bound, so this wait covers both loading
        // the data and laying out the list.
        waitFor(() -> (row[0] = contactRow(contacts.getWindow().getDecorView())) != null);
        row[0].performClick();
        View send = null;
        // The send button sits in a separate window, so every window root is searched; if several
        // hold it, the last one wins.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.findViewById(R.id.send) != null) send = root.findViewById(R.id.send);
        }
        send.performClick();
        waitFor(contacts::isFinishing);
        // Falls back to "lipo" plus the user id when the profile has no IM account.
        String accid = friendUser.getJSONObject("yunxinAccount") != null ? friendUser.getJSONObject("yunxinAccount").getString("accid") : "lipo" + friendUser.getLongValue("id");
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(accid, SessionTypeEnum.P2P);
        assertTrue(recent.getAttachment() instanceof VideoMsgAttachment);
    }

    /** The first contact row (a section row holding a contact) on screen. */
    private static View contactRow(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            RecyclerView list = (RecyclerView) root;
            java.util.List<?> data = ((BaseQuickAdapter) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof ContactModelSection && ((ContactModelSection) data.get(i)).t != null) {
                    RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount());
                    return h == null ? null : h.itemView;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = contactRow(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the author's menu of the current page and taps item n. */
    private static void menuItem(AlivcVideoPlayView play, int n) throws Exception {
        play.findViewById(R.id.more).performClick();
        Field f = LittleVideoListAdapter.class.getDeclaredField("menuWindow");
        f.setAccessible(true);
        RecyclerView items = ((PopupWindow) f.get(play.adapter)).getContentView().findViewById(R.id.recyclerView);
        items.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 320, items.getMeasuredHeight());
        items.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.share_ll).performClick();
    }
}
