/*
 * A signed-in user opens the main screen, and the test waits until a known atmosphere track has
 * been written to disk. It then creates a room and picks the first entry in the atmosphere window.
 * The shared AudioPlayBiz must play a file from the same folder, show the atmosphere button, and
 * pause on the window's play/pause button. A sound effect chosen from the effect popup must then
 * be reported as effect id 1 to an AV chat state observer.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.signIn;
import static com.dorvator.chat.imentertainment.RoomTestSupport.start;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.clickItem;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.dialog;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.audio.AtmosphereDownloadBiz;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.commonlibs.listener.SimpleAVChatStateObserver;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.popwindow.RoomAtmosphereWindow;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J46: from the main screen, the host plays an atmosphere track (downloaded from the backend), pauses it, and plays a sound effect. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomMusicTest {

    @Test
    public void playAtmosphereAndEffect() throws Exception {
        // the main screen (chat room tab) of a signed-in user copies the sound effects and fetches the atmosphere tracks
        signIn("13900000251");
        // Tab 1 is the chat room tab, which the comment above ties to copying the effects and
        // fetching the tracks.
        ARouterHelper.MainActivity(1);
        nextActivity(MainActivity.class);
        // File.length() is 0 both for a missing file and for an empty one, so the wait ends only
        // once this marker file holds data.
        File track = new File(AtmosphereDownloadBiz.DIR_ATMOSPHERE + "雨声/雨声2.mp3");
        waitFor(() -> track.length() > 0);
        ChatRoomCreateActivity create = start(ChatRoomCreateActivity.class, null);
        ((EditText) create.findViewById(R.id.subjectEDT)).setText("音乐房");
        create.findViewById(R.id.createChatRoomTV).performClick();
        LiveActivity live = nextActivity(LiveActivity.class);
        waitFor(() -> live.enterChatRoomResultData != null);
        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_bg_music);
        RoomAtmosphereWindow window = dialog(live, RoomAtmosphereWindow.class);
        // Item 0 is played. The assertion below only requires the path to sit under the marker's
        // folder, not to be that exact file.
        clickItem(window.findViewById(R.id.recyclerView), 0);

        AudioPlayBiz player = AudioPlayBiz.getInstance();
        // Playing means isPlay is true and isPause is false. After the play/pause click, the same
        // singleton must report paused.
        waitFor(() -> player.isPlay() && !player.isPause());
        // The played path doubles as the failure message, so a wrong track shows which file it
        // was.
        assertTrue(player.musicPath, player.musicPath.startsWith(AtmosphereDownloadBiz.DIR_ATMOSPHERE + "雨声"));
        waitFor(() -> live.findViewById(R.id.atmosphereBtn).getVisibility() == View.VISIBLE);

        window.findViewById(R.id.play_pause_btn).performClick();
        waitFor(player::isPause);

        List<Integer> played = new ArrayList<>();
        // The observer is registered with true before the effect button is tapped, so that the
        // play event it reports is caught. The list collects every effect id reported.
        AVChatManager.getInstance().observeAVChatState(new SimpleAVChatStateObserver() {
            @Override
            public void onAudioEffectPlayEvent(int effectId, int event) {
                played.add(effectId);
            }
        }, true);
        live.findViewById(R.id.soundEffectBtn).performClick();
        clickInPopup(R.id.layout_sound_1);
        // Choosing layout_sound_1 is expected to report effect id 1.
        waitFor(() -> played.contains(1));
    }
}
