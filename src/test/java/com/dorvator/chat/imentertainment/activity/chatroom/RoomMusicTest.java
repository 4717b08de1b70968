package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.clickItem;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.dialog;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvator.chat.commonlibs.biz.audio.AtmosphereDownloadBiz;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.popwindow.RoomAtmosphereWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** J46: the host plays an atmosphere track (downloaded from the backend), pauses it, and plays a sound effect. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomMusicTest {

    @Test
    public void playAtmosphereAndEffect() throws Exception {
        LiveActivity live = hostRoom("13900000251");
        // the app fetches the atmosphere tracks in the background after signing in
        AtmosphereDownloadBiz.getInstance().downloadAtmosphere();
        File track = new File(AtmosphereDownloadBiz.DIR_ATMOSPHERE + "雨声/雨声2.mp3");
        waitFor(() -> track.length() > 0);
        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_bg_music);
        RoomAtmosphereWindow window = dialog(live, RoomAtmosphereWindow.class);
        clickItem(window.findViewById(R.id.recyclerView), 0);

        AudioPlayBiz player = AudioPlayBiz.getInstance();
        waitFor(() -> player.isPlay() && !player.isPause());
        assertTrue(player.musicPath, player.musicPath.startsWith(AtmosphereDownloadBiz.DIR_ATMOSPHERE + "雨声"));
        waitFor(() -> live.findViewById(R.id.atmosphereBtn).getVisibility() == View.VISIBLE);

        window.findViewById(R.id.play_pause_btn).performClick();
        waitFor(player::isPause);

        live.findViewById(R.id.soundEffectBtn).performClick();
        clickInPopup(R.id.layout_sound_1);
    }
}
