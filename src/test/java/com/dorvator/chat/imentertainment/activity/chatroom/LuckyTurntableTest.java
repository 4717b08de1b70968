/*
 * Checks the lucky turntable from the host's side: the host builds a wheel in
 * LuckyTableCreateActivity, and a second user spins it over the backend. The spin is first refused
 * for lack of diamonds, then accepted once the wallet is seeded, and its result opens a window on
 * the host's screen. Each step waits on app or server state before it acts, so the order of the
 * steps matters.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.clickText;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.clickItem;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.raw;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.WalletSeed;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.adapter.lucky.LuckyTableTextAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J42: the host sets up a lucky turntable; a spin costs diamonds (refused without them), its result reaches the room, its end is told once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class LuckyTurntableTest {

    /**
     * Runs after every test, even a failed one, so the room's video plugin is closed and the float
     * window and screens do not leak into the next test.
     */
    @After
    public void tearDown() throws Exception {
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void createSpinAndShowResult() throws Exception {
        // hostRoom signs in, creates the room and returns only once the live screen holds its
        // enter-room result, so the tools button is ready to tap.
        LiveActivity live = hostRoom("13900000201");
        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_lucky_turntable);
        LuckyTableCreateActivity create = nextActivity(LuckyTableCreateActivity.class);
        RecyclerView list = create.findViewById(R.id.textRecyclerView);
        LuckyTableTextAdapter slots = (LuckyTableTextAdapter) list.getAdapter();
        // The create screen fills its slot list as it loads, so the test waits until the adapter
        // holds four entries before it taps one.
        waitFor(() -> slots.getData().size() == 4);

        clickItem(list, 0);
        LuckyTableChooseTextActivity choose = nextActivity(LuckyTableChooseTextActivity.class);
        ((EditText) choose.findViewById(R.id.customEDT)).setText("做十个俯卧撑");
        clickText(choose.getWindow().getDecorView(), "确定");
        // returnResult waits for the choose screen to finish, then feeds its result code and
        // intent into the create screen's onActivityResult under 104; the assertion below expects
        // that to put the custom text into the slots.
        returnResult(create, 104, choose);
        assertTrue(slots.getData().contains("做十个俯卧撑"));

        create.findViewById(R.id.createTV).performClick();
        returnResult(live, 103, create);
        // The game only becomes visible once the live screen has handled the create screen's
        // result, so this polls rather than reading the game at once.
        waitFor(() -> live.roomInfoXinYue.getPlayingGameByTurn() != null);
        long gameId = live.roomInfoXinYue.getPlayingGameByTurn().getId();
        GameDetailModel game = ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(gameId)).blockingFirst();
        assertEquals(7, game.getInfo().getItems().size());

        String player = otherUser("13900000202");
        JSONObject spin = new JSONObject().fluentPut("id", gameId);
        // raw returns the whole reply, so the refusal message can be read; the new user has no
        // balance yet.
        assertEquals("钻石不足", raw(player, "UserLiveBroadcastRoomGameParticipationTransactor.runLuckyTurntable.command", spin).getString("message"));
        long playerId = ((JSONObject) other(player, "UserView.queryMy.query", new JSONObject())).getLongValue("id");
        WalletSeed.put(playerId, "lipoBalance", 100L);
        other(player, "UserLiveBroadcastRoomGameParticipationTransactor.runLuckyTurntable.command", spin);
        waitFor(() -> live.roomTurnWindow != null && live.roomTurnWindow.isAdded());
        long balance = ((JSONObject) other(player, "UserView.queryMy.query", new JSONObject())).getLongValue("lipoBalance");
        // The wallet was seeded with 100, and the spin's outcome is not fixed by the test, so any
        // of these three balances passes.
        assertTrue(String.valueOf(balance), balance == 90 || balance == 100 || balance == 140);

        // the host ends it from the turntable; the room is told once, by the host's app
        live.roomTurnWindow.getView().findViewById(R.id.open).performClick();
        // Polls the server until the game reports Done; the status is read from a fresh request on
        // every pass.
        waitFor(() -> "Done".equals(ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(gameId)).blockingFirst().getStatus()));
        // Runs whatever the end posted to the main looper, so the message list is complete before
        // messages are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one message may match either end text; a count of two would mean the end was
        // announced twice.
        assertEquals(1, live.chatRoomNormalMsgAdapter.getData().stream().filter(e -> e.textMessageModel != null
                && e.textMessageModel.getContent().toString().matches("房主关闭了幸运转盘|幸运转盘已结束")).count());
    }
}
