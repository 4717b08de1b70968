/*
 * Holds in-memory state for the current audio chat room: the room object, its creator account, and
 * a map of room data and received messages. getEnterRoomData builds the data used to join a room.
 * It takes the user's profile from the UserModel saved in SPUtils, plus an audio-type notify
 * extension. closeChatRoomVideoPlugin tears down local players and state, tells the server the
 * user left, leaves the audio channel, then exits the chat room. isVolume limits speaker-volume
 * detection to one positive result per second.
 */
package com.dorvator.chat.commonlibs.biz.chatroom;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.NormalMsgItemEntity;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomBiz {
    
    /**
     * Keyed by KEY_ROOM_INFO_XIN_YUE, KEY_CHAT_ROOM_RESULT_DATA, KEY_NORMAL_MSG_ITEM_ENTITY and
     * KEY_MESSAGES. clear() empties the whole map at once.
     */
    private Map<String,Object> chatRoomData;
    /**
     * Current room. closeChatRoomVideoPlugin reads its room id and meeting name, and sets it to
     * null only after the channel is left and the chat room exited.
     */
    public AudioLiveRoom roomXinYue;
    public String createAccount;
    private static final Object s_lockObj = new Object();
    private static ChatRoomBiz inst;
    /**
     * Double-checked locking on s_lockObj, so that concurrent first calls create only one
     * instance.
     */
    public static ChatRoomBiz getInstance(){
        if(inst==null){
            synchronized (s_lockObj){
                if(inst==null){
                    inst = new ChatRoomBiz();
                }
            }
        }
        return inst;
    }
    private ChatRoomBiz(){
        chatRoomData = new HashMap<>();
        lastVolumeTime = 0L;
    }

    public static final String KEY_MESSAGES = "KEY_MESSAGES";
    public static final String KEY_ROOM_INFO_XIN_YUE = "KEY_ROOM_INFO_XIN_YUE";
    public static final String KEY_CHAT_ROOM_RESULT_DATA = "KEY_CHAT_ROOM_RESULT_DATA";
    public static final String KEY_NORMAL_MSG_ITEM_ENTITY = "KEY_NORMAL_MSG_ITEM_ENTITY";

    @NonNull
    public EnterChatRoomData getEnterRoomData(String roomId, String meetingName,long lipoRoomId) {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        setExtension(data,lipoRoomId);
        setNotifyExtension(data,meetingName);
        return data;
    }

    public void setExtension(EnterChatRoomData enterChatRoomData,long lipoRoomId){
        // The user model must already be saved under this key. It is dereferenced below without a
        // null check.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME",UserModel.class);

        Map<String,Object> extension = new HashMap<>();
        //用户信息
        setUserExtension(userModel, lipoRoomId, extension);
        enterChatRoomData.setAvatar(userModel.getAvatarUrl());
        enterChatRoomData.setNick(userModel.getNickname());
        enterChatRoomData.setExtension(extension);
    }

    public void setUserExtension(UserModel userXinYue, long lipoRoomId, Map<String, Object> extension) {
        extension.put("lipoId",userXinYue.getId());
        extension.put("lipoLiveRoomId",lipoRoomId);
        extension.put("lipoName",userXinYue.getNickname());
        extension.put("lipoAvatar",userXinYue.getAvatarUrl());
        // Stored as a boolean, true only for "Male" in any case. For example, "male" gives true,
        // while "Female" or null gives false.
        extension.put("lipoGender","Male".equalsIgnoreCase(userXinYue.getGender()));
        extension.put("lipoBirthday",userXinYue.getBirthday());
        extension.put("lipoAge",StringUtils.birthday2age(userXinYue.getBirthday()));
        extension.put("lipoVip",StringUtils.hasExpiryTime(userXinYue.getVipExpiryTime()));
        extension.put("lipoConstellation",userXinYue.getvConstellationText());
        // getCharacteristics() and getYunxinAccount() are dereferenced directly, so both must be
        // non-null.
        extension.put("lipoDomain",userXinYue.getCharacteristics().getDomain());
        extension.put("lipoCountry",userXinYue.getCharacteristics().getCountry());
        extension.put("lipoyxUserId",userXinYue.getYunxinAccount().getAccid());

        // Every member enters with mic state NONE and voice not closed.
        extension.put("state", MicStateEnum.NONE.getValue());
        extension.put("lipoCloseVoice",false);
    }

    public void setNotifyExtension(EnterChatRoomData enterChatRoomData,String meetingName){
        Map<String, Object> extension = new HashMap<>();
        // The notify extension marks the room as an audio call and carries the meeting name.
        extension.put("type", AVChatType.AUDIO.getValue());
        extension.put("meetingName",meetingName);
        enterChatRoomData.setNotifyExtension(extension);
    }

    public void closeChatRoomVideoPlugin(ResultCallback<Integer> resultCallback) {
        // Local teardown comes first, all in one try. An exception skips the calls after it in the
        // block, but it is only printed, and the server step below still runs.
        try {
            HeartBeatBiz.getInstance().clearAudioLiveRoomId();
            AudioPlayBiz.getInstance().clear();
            // Empties chatRoomData, including stored messages. roomXinYue is kept, because the
            // exit steps below still need its room id and meeting name.
            ChatRoomBiz.getInstance().clear();
            NELivePlayerBiz.getInstance().release();
            AVChatManager.getInstance().stopAudioMixing();
        }catch (Exception e){
            e.printStackTrace();
        }

        // With no room, or when not logged in, the callback gets 0 at once. No server call is made
        // and no chat room is exited.
        if(roomXinYue==null||!RetrofitExt.isLogin()) {
            resultCallback.onResult(0);
        }else {
            // Leaving the audio channel comes first; the chat room is exited and roomXinYue cleared
            // only after that.
            final ResultCallback<Integer> channelLeft = new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer integer) {
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(roomXinYue.getRoomId());
                    ChatRoomBiz.this.roomXinYue = null;
                    resultCallback.onResult(0);

                }
            };
            // Whether the server call succeeds or fails, both paths lead to leaveChannel with
            // channelLeft, so the chat room is always exited in the end.
            ApiHelper.post().goOutAudioLive()
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer data) {
                            super.onSuccess(data);

                            // The server call succeeded, so the audio channel is left next.
                            ChatRoomBiz.this.leaveChannel(roomXinYue.getMeetingName(), channelLeft);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // On a server error the audio channel is still left, the chat room
                            // exited and roomXinYue cleared; the callback gets 0.
                            ChatRoomBiz.this.leaveChannel(roomXinYue.getMeetingName(), channelLeft);
                        }
                    });
        }
    }

    /**
     * Every path reports 0: an empty meeting name, success, failure and exception alike. Callers
     * treat it as a "done" signal, not as a status.
     */
    public void leaveChannel(String meetingName,ResultCallback<Integer> resultCallback) {

        if(EmptyUtils.isEmpty(meetingName)){
            resultCallback.onResult(0);
            return;
        }
        MicHelper.getInstance().leaveChannel(meetingName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                resultCallback.onResult(0);
            }

            @Override
            public void onFailed(int code) {
                resultCallback.onResult(0);
            }

            @Override
            public void onException(Throwable throwable) {
                resultCallback.onResult(0);
            }
        });
    }

    public void setAudioLiveRoom(AudioLiveRoom roomXinYue){
        this.roomXinYue = roomXinYue;
    }

    public void setCreateAccount(String createAccount){
        this.createAccount = createAccount;
    }

    /**
     * Overwrites any earlier values under the same three keys. Messages under KEY_MESSAGES are
     * left as they are.
     */
    public void setChatRoomData(AudioLiveRoom roomInfoXinYue, EnterChatRoomResultData enterChatRoomResultData, List<NormalMsgItemEntity> normalMsgItemEntity) {
        chatRoomData.put(KEY_ROOM_INFO_XIN_YUE,roomInfoXinYue);
        chatRoomData.put(KEY_CHAT_ROOM_RESULT_DATA,enterChatRoomResultData);
        chatRoomData.put(KEY_NORMAL_MSG_ITEM_ENTITY,normalMsgItemEntity);
    }

    public void clear() {
        chatRoomData.clear();
    }

    public Map<String, Object> getChatRoomData() {
        return chatRoomData;
    }

    public List<NormalMsgItemEntity>  getNormalMsgItemEntitys(){
        // Returns the stored list, or a new empty ArrayList when the key is missing or holds
        // something that is not a List. That new list is not stored in the map.
        return chatRoomData.get(KEY_NORMAL_MSG_ITEM_ENTITY) instanceof List ? (List<NormalMsgItemEntity>) chatRoomData.get(KEY_NORMAL_MSG_ITEM_ENTITY) : new ArrayList<>();
    }

    public void addMessages(List<ChatRoomMessage> messages) {
        // getMessages may return a fresh, unstored list. Putting it back under KEY_MESSAGES makes
        // the first call store it, and later calls append to that same list.
        List<ChatRoomMessage> storedMessages = getMessages();
        storedMessages.addAll(messages);
        chatRoomData.put(ChatRoomBiz.KEY_MESSAGES, storedMessages);
    }

    public List<ChatRoomMessage> getMessages(){
        return chatRoomData.get(ChatRoomBiz.KEY_MESSAGES) instanceof List ? (List<ChatRoomMessage>) chatRoomData.get(ChatRoomBiz.KEY_MESSAGES) : new ArrayList<>();
    }


    /**
     * Time of the last true result from isVolume. It starts at 0, so the first call is never
     * throttled.
     */
    private long lastVolumeTime;
    public boolean isVolume(Map<String,Integer> speakers){
        // Within 1000 ms of the last true result, the answer is false whatever the speakers are.
        // For example, after a true at t=4500, a call at t=5200 returns false.
        if((System.currentTimeMillis()-lastVolumeTime)<1000){
            return false;

        }
        if(EmptyUtils.isEmpty(speakers)){
            return false;
        }

        for(Map.Entry<String, Integer> s:speakers.entrySet()){
            String account = s.getKey();
            // The level is turned into text, parsed as a double and truncated to an int, so 15
            // becomes "15", then 15.0, then 15.
            Double total = Double.parseDouble(""+String.valueOf(s.getValue()));
            int tLevel = total.intValue();
            // The first entry with a non-empty account and a level above 10 returns true and
            // restarts the one-second window. For example, {"a":15} at t=5600 gives true and sets
            // lastVolumeTime to 5600, while a level of exactly 10 does not count.
            if(EmptyUtils.isNotEmpty(account)&&tLevel>10){
                lastVolumeTime = System.currentTimeMillis();
                return true;
            }
        }
        return false;
    }


}
