package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.signIn;
import static com.dorvator.chat.imentertainment.RoomTestSupport.start;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.imentertainment.R;

import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps shared by the in-room game tests (issue 16). */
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

    /** Hands the result of a finished screen to the screen that started it for that request code. */
    static void returnResult(Activity caller, int requestCode, Activity callee) throws Exception {
        waitFor(callee::isFinishing);
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(caller, requestCode, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Taps the row at that adapter position. */
    static void clickItem(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A backend call as another user; returns the whole reply ({"data"} or {"exception","message"}). */
    static JSONObject raw(String session, String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(BackendServer.start() + path).header("Cookie", session)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
