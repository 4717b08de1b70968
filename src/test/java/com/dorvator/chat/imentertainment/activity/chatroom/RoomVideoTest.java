/*
 * A host adds a video through ApiHelper, then goes through the tools popup to VideoChooseActivity,
 * taps the first item and sends it from VideoPreviewActivity. Activity results are passed along by
 * hand with returnResult: from the preview to the chooser with code 106, then from the chooser to
 * the room with 105. The room must then have a video game whose backend details carry the uploaded
 * URL, and the video player layout must become visible.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.clickItem;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.returnResult;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.video.upload.ReqUploadVideo;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J44: the host picks one of its videos, previews it and sends it; the room plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomVideoTest {

    @After
    public void tearDown() throws Exception {
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void chooseAndPlayVideo() throws Exception {
        LiveActivity live = hostRoom("13900000211");
        ReqUploadVideo video = new ReqUploadVideo();
        video.setResourceUri("https://cdn.example/v/dance.mp4");
        video.setDescription("跳舞");
        // The video is added before the chooser opens so that it is in the list. As the host's
        // only video, it is item 0.
        ApiHelper.post().userMediaAddVideo(video).blockingFirst();

        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_send_video);
        VideoChooseActivity choose = nextActivity(VideoChooseActivity.class);
        clickItem(choose.findViewById(R.id.recyclerView), 0);
        VideoPreviewActivity preview = nextActivity(VideoPreviewActivity.class);
        preview.findViewById(R.id.sendTV).performClick();
        // Results go back from the innermost screen outward: preview to chooser first, then
        // chooser to the room.
        returnResult(choose, 106, preview);
        returnResult(live, 105, choose);

        waitFor(() -> live.roomInfoXinYue.getPlayingGameByVideo() != null);
        long gameId = live.roomInfoXinYue.getPlayingGameByVideo().getId();
        // The game id from the room info is used to fetch the game from the backend. This proves
        // the URL set above is what the room is playing.
        assertEquals("https://cdn.example/v/dance.mp4",
                ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(gameId)).blockingFirst().getInfo().getVideoUrl());
        waitFor(() -> live.findViewById(R.id.JzvdStdLayout).getVisibility() == View.VISIBLE);
    }
}
