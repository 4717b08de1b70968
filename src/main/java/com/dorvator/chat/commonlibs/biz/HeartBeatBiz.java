/*
 * Sends heartbeat requests telling the server that the user is online and which live room, if any,
 * is playing. A heartbeat token is kept in memory and saved in preferences, and each check needs
 * it: a check without a token fetches one and sends nothing, leaving the next check to report. A
 * reply containing "-1" clears the token, which makes the following check fetch a new one. The
 * room id is set and cleared from outside and goes with every heartbeat.
 */
package com.dorvator.chat.commonlibs.biz;

import com.dorvator.chat.commonlibs.floatwindow.FloatWindow;
import com.dorvator.chat.commonlibs.model.ApiPOSTService;
import com.dorvator.chat.commonlibs.model.common.ReqHeartBeatModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

public class HeartBeatBiz {
    private static HeartBeatBiz inst = null;
    private static final Object s_lockObj = new Object();

    private static final String KEY_HEART_BEAT_TOKEN = "KEY_HEART_BEAT_TOKEN";

    private HeartBeatBiz(){
        // Restores the last saved token so heartbeats can go out without a fetch first; the empty
        // default means the first check fetches one.
        token = SPUtils.getInstance().getString(KEY_HEART_BEAT_TOKEN,"");
    }

    public static HeartBeatBiz getInstance() {
        if(inst == null) {
            synchronized(s_lockObj) {
                if(inst == null) {
                    inst = new HeartBeatBiz();
                }
            }
        }
        return inst;
    }

    /**
     * -1 means no room; a positive value is the room being played.
     */
    public long audioLiveRoomId = -1;
    private String token;//heartbeat token

    //now,have ChatRoom
    public boolean existChatRoom() {
        // Also counts as being in a room while the floating window is showing, even with the id
        // cleared.
        return audioLiveRoomId > 0 || (FloatWindow.get() != null && FloatWindow.get().isShowing());
    }

    //create ChatRoom
    public void setAudioLiveRoomId(long audioLiveRoomId) {
        this.audioLiveRoomId = audioLiveRoomId;
    }
    //close ChatRoom
    public void clearAudioLiveRoomId() {
        this.audioLiveRoomId = -1;
    }

    private void queryHearBeatToken() {
        ApiHelper.post().queryHearBeatToken()
                .compose(SchedulerTransformer.transformerSync())
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // Saving as well as keeping it in memory lets a later process start reuse
                        // this token.
                        SPUtils.getInstance().put(KEY_HEART_BEAT_TOKEN, data);
                        token = data;
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    public void checkOnlineChatRoom() {
        // This call only fetches and returns, so the first heartbeat goes out on the following
        // call, after the token has arrived.
        if (EmptyUtils.isEmpty(token)) {
            queryHearBeatToken();
            return;
        }
        ReqHeartBeatModel reqHeartBeatModel = new ReqHeartBeatModel();
        reqHeartBeatModel.setToken(token);
        reqHeartBeatModel.setPlayingUserLiveBroadcastRoomId(audioLiveRoomId);
        // With no saved user the id sent is 0.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        reqHeartBeatModel.setId(userModel == null ? 0 : userModel.getId());
        reqHeartBeatModel.setFlag("ChatRoom");
        RetrofitExt.getInstanceHeart().create(ApiPOSTService.class).checkOnline(reqHeartBeatModel)
                .compose(SchedulerTransformer.transformerSync())
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // Only the in-memory token is cleared; that forces a fresh fetch on the
                        // next check, and the fetch then overwrites the saved copy.
                        if (EmptyUtils.isNotEmpty(data) && data.contains("-1")) {
                            token = "";
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    public void checkOnlineUser() {
        if (EmptyUtils.isEmpty(token)) {
            queryHearBeatToken();
            return;
        }
        ReqHeartBeatModel reqHeartBeatModel = new ReqHeartBeatModel();
        reqHeartBeatModel.setPlayingUserLiveBroadcastRoomId(audioLiveRoomId);
        reqHeartBeatModel.setToken(token);
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        reqHeartBeatModel.setId(userModel == null ? 0 : userModel.getId());
        // Identical to checkOnlineChatRoom apart from the "User" flag.
        reqHeartBeatModel.setFlag("User");
        RetrofitExt.getInstanceHeart().create(ApiPOSTService.class).checkOnline(reqHeartBeatModel)
                .compose(SchedulerTransformer.transformerSync())
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (EmptyUtils.isNotEmpty(data) && data.contains("-1")) {
                            token = "";
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

}
