package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.closeAll;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.signIn;
import static com.dorvator.chat.imentertainment.RoomTestSupport.start;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.view.FloatWindowView;
import com.dorvator.chat.imentertainment.R;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps shared by the in-room game tests. */
final class GamesTestSupport {
    private GamesTestSupport() {
    }

    /** Signs the app in and opens a new room of its own through ChatRoomCreateActivity. */
    static LiveActivity hostRoom(String mobile) throws Exception {
        signIn(mobile);
        ChatRoomCreateActivity create = start(ChatRoomCreateActivity.class, null);
        ((EditText) create.findViewById(R.id.subjectEDT)).setText("游戏房");
        create.findViewById(R.id.createChatRoomTV).performClick();
        LiveActivity live = nextActivity(LiveActivity.class);
        waitFor(() -> live.enterChatRoomResultData != null);
        return live;
    }

    /** Leaves the room as the host's app does on the way out (handFinish), drops the float window and closes the screens. */
    static void leaveRoom() throws Exception {
        // The float window is torn down before leaving, so nothing is left showing once the
        // screens close.
        FloatWindowView.destroy();
        // A one-element array lets the callback lambda set a flag, since captured locals must be
        // effectively final.
        boolean[] left = new boolean[1];
        ChatRoomBiz.getInstance().closeChatRoomVideoPlugin(code -> left[0] = true);
        // Leaving completes through the callback, so screens close only after the backend call has
        // returned.
        waitFor(() -> left[0]);
        closeAll();
    }

    /** Like waitFor, but lets the main looper's clock run too, so delayed posts (polls, timers) happen. */
    static void waitWithClock(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Each check moves the main looper's clock on by 100 ms, so a 1-second timer fires
            // after about ten checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Hands the result of a finished screen to the screen that started it for that request code. */
    static void returnResult(Activity caller, int requestCode, Activity callee) throws Exception {
        // The result code and intent are only final once the called screen is finishing.
        waitFor(callee::isFinishing);
        // onActivityResult is protected on Activity, so it is reached by reflection.
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(caller, requestCode, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Lays a list out at a fixed size (for lists that a placeholder layout leaves without height). */
    static void layOut(RecyclerView list) {
        // The list is given an exact 720×400 size. Only rows that fit in that height get view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);
    }

    /** Taps the row at that adapter position. */
    static void clickItem(RecyclerView list, int position) throws Exception {
        // The holder is null until the row has been laid out and bound.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the clickable view around the first text view showing that text. */
    static void clickRow(View root, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        // Climbs to the nearest ancestor with a click listener. Some ancestor below the window
        // must have one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View v, String text) {
        // Only shown views match. The search is depth-first, so the first match in child order
        // wins.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The instanceof check in the loop condition makes leaf views skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a dialog fragment of that class to be shown with its views, and returns it. */
    static <T extends BaseDialogFragment> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once it is added and has created its view. With several
                // matches the last one is returned.
                if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The id of the user signed in with that session. */
    static long userId(String session) throws Exception {
        return ((JSONObject) other(session, "UserView.queryMy.query", new JSONObject())).getLongValue("id");
    }

    /** A backend call as another user; returns the whole reply ({"data"} or {"exception","message"}). */
    static JSONObject raw(String session, String path, JSONObject body) throws Exception {
        // The session string is sent as the Cookie header. The reply is parsed whether it carries
        // data or an exception.
        Request request = new Request.Builder().url(BackendServer.start() + path).header("Cookie", session)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
