/*
 * Plays a two-player draw-and-guess game in a live room hosted by the app's user, while the second
 * player acts only through backend calls. The host starts the game from the interactive-tools
 * popup, the other user joins through the backend, and the host joins and starts the round. Turn 0
 * belongs to the other player, who submits a word, and the host guesses it in InputActivity. In
 * turn 1 the host picks one of four words, changes colour and draws a stroke, and the other player
 * answers with that word. Game timers make the steps wait with waitWithClock, and detail() reads
 * the game state straight from the backend.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.layOut;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqGameMemberModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.popwindow.RoomDoodleIntegralStatisticsWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J43: two players take a turn each (pick a word, draw, guess); the final scores show in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class DrawAndGuessTest {

    @After
    public void tearDown() throws Exception {
        // Leaves the room after every test, including failed ones, so the next test does not start
        // inside this room.
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void playTwoTurns() throws Exception {
        LiveActivity live = hostRoom("13900000281");
        String player = otherUser("13900000282");
        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_you_draw_my_guess);
        // The game exists once the room info reports a playing guess game; its id then drives
        // every backend call below.
        waitFor(() -> live.roomInfoXinYue.getPlayingGameByGuess() != null);
        long gameId = live.roomInfoXinYue.getPlayingGameByGuess().getId();
        // The request body that joinGame, submitWord and submitAnswer all start from; it names the
        // game by id.
        JSONObject game = new JSONObject().fluentPut("userLiveBroadcastRoomGameId", gameId);
        other(player, "UserLiveBroadcastRoomGameParticipationTransactor.joinGame.command", game);
        live.findViewById(R.id.joinBoodleGame).performClick();
        // Two members means both the other player and the host have joined.
        waitFor(() -> ApiHelper.post().gameMember(new ReqGameMemberModel(gameId)).blockingFirst().getContent().size() == 2);
        live.findViewById(R.id.startBoodleGame).performClick();

        // the other player draws first; the host guesses through the input screen
        waitWithClock(() -> "0".equals(detail(gameId).getInfo().getCurTurnNo()));
        other(player, "UserLiveBroadcastRoomGameTransactor.submitWord.command", new JSONObject(game).fluentPut("tag", "水果").fluentPut("word", "苹果"));
        View guess = live.findViewById(R.id.startGameGuessTV);
        // Both conditions are needed: the button can be visible before it has a click listener,
        // and a click before then would do nothing.
        waitWithClock(() -> guess.hasOnClickListeners() && guess.getVisibility() == View.VISIBLE);
        live.findViewById(R.id.startGameGuessTV).performClick();
        // the input screen floats over the room, which keeps running under it
        Intent typed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), typed.getComponent().getClassName());
        InputActivity input = Robolectric.buildActivity(InputActivity.class, typed).setup().get();
        ((EditText) input.findViewById(R.id.inputEDT)).setText("苹果");
        input.findViewById(R.id.sendBtn).performClick();
        // Guessing "苹果", the word the other player submitted, completes turn 0.
        waitWithClock(() -> "Completed".equals(detail(gameId).getInfo().getTurnList().get(0).getStatus()));

        // then the host picks a word and the other player guesses it
        waitWithClock(() -> "Picking".equals(detail(gameId).getInfo().getTurnList().get(1).getStatus()));
        RecyclerView words = live.findViewById(R.id.dictionWordRecyclerView);
        // The host is offered four words to pick from.
        waitWithClock(() -> words.getAdapter().getItemCount() == 4);
        // The list needs a size before its rows exist as views; without it
        // findViewHolderForAdapterPosition returns null.
        layOut(words);
        words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.word).performClick();
        waitWithClock(() -> "Drawing".equals(detail(gameId).getInfo().getTurnList().get(1).getStatus()));
        // The word shown in row 0, which the host tapped, must be the one the backend stored for
        // turn 1.
        assertEquals(((android.widget.TextView) words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.word)).getText().toString(),
                detail(gameId).getInfo().getTurnList().get(1).getWord());
        // the host changes the colour and draws a stroke
        live.findViewById(R.id.colorPaletteBtn).performClick();
        RecyclerView colors = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        layOut(colors);
        colors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.colorImg).performClick();
        // The first palette entry sets the doodle paint to #333333.
        assertEquals(Color.parseColor("#333333"), live.doodleView.getPaintColor());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The action constants are DOWN 0, UP 1 and MOVE 2, so the stroke goes down at
            // (10,10), moves to (50,50) and lifts at (30,30).
            live.doodleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 10 + action * 20, 0));
        }
        // The answer is read from the backend's turn 1 word, so it is always the correct guess.
        other(player, "UserLiveBroadcastRoomGameTransactor.submitAnswer.command",
                new JSONObject(game).fluentPut("answer", detail(gameId).getInfo().getTurnList().get(1).getWord()));

        // The score window must be the only view in the dialog container, not merely one of
        // several.
        waitWithClock(() -> live.mDialogWindowContainer.getChildCount() == 1
                && live.mDialogWindowContainer.getChildAt(0) instanceof RoomDoodleIntegralStatisticsWindow);
        RecyclerView scores = live.mDialogWindowContainer.getChildAt(0).findViewById(R.id.recyclerView);
        // One score row per player, two in all.
        assertEquals(2, scores.getAdapter().getItemCount());
        assertEquals("Done", detail(gameId).getStatus());
    }

    private static GameDetailModel detail(long gameId) {
        // Blocks until the backend returns the game's current detail.
        return ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(gameId)).blockingFirst();
    }
}
