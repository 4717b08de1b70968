/*
 * Shows up to 22 room members with a creator border coloured by gender, mic and voice indicators,
 * a divider after the mic rows and guess-game overlays driven by gameDetailModel. memberIn,
 * memberExit and notifyMemberExtension each deep-clone the current data, edit the copy, re-sort it
 * through ChatRoomDataManager (the sort mode depends on isGuessGamePlaying) and swap it in with
 * setNewData. memberIn first asks the member cache and, when that yields no member or an empty
 * extension, queries the user by accid and then by id, building a NORMAL member whose extension is
 * filled by ChatRoomBiz using audioLiveRoomId. playVolumeDiffuseAnim maps speaker accounts to row
 * positions and starts each row's diffuse animation.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.biz.chatroom.SimpleCallback;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GuessResult;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.CloneUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.CircleImageView;
import com.dorvator.chat.commonlibs.view.DiffuseView;
import com.dorvator.chat.commonlibs.view.turn.TextViewDeleteLine;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.popwindow.RoomUserInfoWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 麦上麦下用户列表
 */
public class MicAndAudienceUserAdapter extends BaseQuickAdapter<ChatRoomMember, BaseViewHolder> {

    /**
     * Null means no game: updateGameViews draws nothing and isGuessGamePlaying returns false.
     */
    private GameDetailModel gameDetailModel;
    private String roomId;
    private long audioLiveRoomId;
    /**
     * Passed through to RoomUserInfoWindow when a row is clicked.
     */
    private boolean isMasterActivity;

    public MicAndAudienceUserAdapter(boolean isMasterActivity) {
        super(R.layout.live_adapter_list_item_mic_and_audience_user);
        this.isMasterActivity = isMasterActivity;
    }

    @Override
    public int getItemCount() {
        // Caps rows at 22; with 30 members in the data only the first 22 are bound, though count
        // helpers still see all 30.
        return Math.min(super.getItemCount(), 22);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMember item) {
        ((CircleImageView) helper.getView(R.id.imgAvatar)).setBorderWidth(0);
        // Rows are recycled, so every optional view is hidden first and re-shown only by the
        // checks below.
        helper.setGone(R.id.totalScore, false);
        helper.setGone(R.id.guessResult, false);
        helper.setGone(R.id.imgGameReady, false);
        helper.setGone(R.id.painting, false);
        helper.setGone(R.id.dividerMic, false);
        helper.setGone(R.id.dividerGame, false);
        helper.setGone(R.id.imgVoiceStatus, false);

        if (item.getMemberType() == MemberType.CREATOR) {
            ((CircleImageView) helper.getView(R.id.imgAvatar)).setBorderWidth(SizeUtils.dp2px(1));
            // "lipoGender" true picks the first border colour, false or missing picks the second.
            boolean isMan = ParseUtils.getInstance().parse(item.getExtension(), "lipoGender", false);
            if (isMan) {
                ((CircleImageView) helper.getView(R.id.imgAvatar)).setBorderColor(ResUtil.getColor(R.color.c_52b9fc));
            } else {
                ((CircleImageView) helper.getView(R.id.imgAvatar)).setBorderColor(ResUtil.getColor(R.color.c_f42158));
            }
        }

        GlideManger.loadAvatar(helper.getView(R.id.imgAvatar), ParseUtils.getInstance().parse(item.getExtension(), "lipoAvatar", ""));
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                RoomUserInfoWindow.show(mContext, isMasterActivity, item);
            }
        });
        // updateGenderView picks the voice icon drawable before updateVoiceView sets its selected
        // state.
        updateGenderView(helper, item);
        updateVoiceView(helper, item);
        // Only the row at index getMicItemCount() - 1 gets dividerMic; with 3 mic members, row 2
        // shows it.
        helper.setGone(R.id.dividerMic, getMicItemCount() - 1 == helper.getAdapterPosition());
        // A missing "state" counts as NONE, so the voice icon is visible only for CONNECTED
        // members.
        int micState = ParseUtils.getInstance().parse(item.getExtension(), "state", MicStateEnum.NONE.getValue());
        helper.setGone(R.id.imgVoiceStatus, micState == MicStateEnum.CONNECTED.getValue());

        updateGameViews(helper, item);

    }

    private void updateGameViews(BaseViewHolder helper, ChatRoomMember item) {
        if (gameDetailModel == null) {
            return;
        }
        // In Pending or Done the ready marker shows only for status 1; otherwise any positive
        // status shows the total score.
        int gameStatus = ParseUtils.getInstance().parse(item.getExtension(), "lipoGuessGameStatus", 0);

        if (gameDetailModel.getStatus().equalsIgnoreCase("Pending") || gameDetailModel.getStatus().equalsIgnoreCase("Done")) {
            helper.setGone(R.id.imgGameReady, gameStatus == 1);
        } else {
            // Without a current turn player nothing game-related is drawn beyond the reset views.
            if (EmptyUtils.isEmpty(gameDetailModel.getInfo().getCurTurnNoPlayer())) {
                return;
            }

            String status = gameDetailModel.getInfo().getCurTurnNoPlayer().getStatus();

            long playerId = gameDetailModel.getInfo().getCurTurnNoPlayerId();
            // The int "lipoId" (default 0) is compared with the long turn player id to tell the
            // drawer from guessers.
            int userId = ParseUtils.getInstance().parse(item.getExtension(), "lipoId", 0);
            // A missing result falls back to a fresh GuessResult.
            GuessResult guessResult = ParseUtils.getInstance().parse(item.getExtension(), "lipoGuessResult", new GuessResult());

            if (gameStatus > 0) {
                helper.setGone(R.id.totalScore, true);
                helper.setText(R.id.totalScore, guessResult.getTotalScore() + "");
            }
            TextViewDeleteLine guessResultTV = helper.getView(R.id.guessResult);
            guessResultTV.setShowDeleteLine(false);
            // In Drawing, the drawer gets the painting marker and guessers show either their score
            // if right or their answer struck through; in Completed the drawer shows its earned
            // score.
            switch (status) {
                case "Drawing":
                    helper.setGone(R.id.painting, playerId == userId);
                    if (playerId != userId) {
                        if (guessResult.isRight()) {
                            helper.setGone(R.id.guessResult, true);
                            helper.setText(R.id.guessResult, "答对+" + guessResult.getScore());
                        } else if (EmptyUtils.isNotEmpty(guessResult.getAnswer())) {
                            helper.setText(R.id.guessResult, guessResult.getAnswer());
                            helper.setGone(R.id.guessResult, true);
                            guessResultTV.setShowDeleteLine(true);
                        }
                    }
                    break;
                case "Completed":
                    if (playerId == userId) {
                        helper.setGone(R.id.guessResult, true);
                        helper.setText(R.id.guessResult, "得分+" + guessResult.getScore());
                    } else if (guessResult.isRight()) {
                        helper.setGone(R.id.guessResult, true);
                        helper.setText(R.id.guessResult, "答对+" + guessResult.getScore());
                    } else if (EmptyUtils.isNotEmpty(guessResult.getAnswer())) {
                        helper.setText(R.id.guessResult, guessResult.getAnswer());
                        guessResultTV.setShowDeleteLine(true);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Gender drives the voice icon set, the selected state of guessResult and the diffuse
     * animation colour.
     */
    private void updateGenderView(BaseViewHolder helper, ChatRoomMember item) {
        boolean isMan = ParseUtils.getInstance().parse(item.getExtension(), "lipoGender", false);
        helper.setImageDrawable(R.id.imgVoiceStatus, ResUtil.getDrawable(isMan ? R.drawable.select_icon_voice_open_close_man : R.drawable.select_icon_voice_open_close_woman));
        helper.getView(R.id.guessResult).setSelected(isMan);
        DiffuseView diffuseVolume = helper.getView(R.id.diffuseVolume);
        if (isMan) {
            diffuseVolume.setColor(ResUtil.getColor(R.color.c_157efb));
        } else {
            diffuseVolume.setColor(ResUtil.getColor(R.color.c_f42158));
        }
    }

    private void updateVoiceView(BaseViewHolder helper, ChatRoomMember item) {
        boolean closeVoice = ParseUtils.getInstance().parse(item.getExtension(), "lipoCloseVoice", false);
        ImageView imgVoiceStatus = helper.getView(R.id.imgVoiceStatus);
        // Selected when "lipoCloseVoice" is true; a missing key counts as open.
        imgVoiceStatus.setSelected(closeVoice);
    }

    /**
     * Counts over the full data, not the 22-row cap.
     */
    public int getMicItemCount() {
        return ChatRoomDataManager.getInstance().getMicCount(getData());
    }

    public int getGameItemCount() {
        return ChatRoomDataManager.getInstance().getGamePeopleCount(getData());
    }


    /**
     * Empty accounts and accounts already present, compared case-insensitively, are ignored before
     * any lookup.
     */
    public synchronized void memberIn(String roomId, String account) {
        if (EmptyUtils.isEmpty(account)) {
            return;
        }
        if (hasMember(CloneUtils.deepCloneList(getData(), ChatRoomMember.class), account)) {
            return;
        }
        ChatRoomDataManager.getInstance().getMemberByCache(roomId, account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember result) {
                // Falls back to the network when the cache has no member or the member has no
                // extension data.
                if (result == null || EmptyUtils.isEmpty(result.getExtension())) {

                    ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(account))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<Map<String, UserModel>>() {
                            @Override
                            public void onSuccess(Map<String, UserModel> data) {
                                super.onSuccess(data);
                                // The account may be missing from the returned map; then the member
                                // is not added.
                                UserModel user = data.get(account);
                                // An account absent from the returned map ends the lookup without
                                // adding anyone.
                                if (user == null) {
                                    return;
                                }
                                // A second request by user id fetches the profile that fills the
                                // extension.
                                ApiHelper.post().queryUser(new ReqUserModel(user.getId()))
                                        .compose(SchedulerTransformer.transformer())
                                        .subscribe(new RetrofitCallback<UserModel>() {
                                            @Override
                                            public void onSuccess(UserModel data) {
                                                super.onSuccess(data);
                                                // Built as a NORMAL member of the roomId parameter,
                                                // not the roomId field.
                                                ChatRoomMember result = new ChatRoomMember();
                                                result.setMemberType(MemberType.NORMAL);
                                                result.setRoomId(roomId);
                                                result.setExtension(new HashMap<>());

                                                // Uses the audioLiveRoomId value held at response
                                                // time, so setAudioLiveRoomId must run before
                                                // members join.
                                                ChatRoomBiz.getInstance().setUserExtension(data, audioLiveRoomId, result.getExtension());
                                                memberInWrap(result);
                                            }
                                        });
                            }
                        });
                } else {
                    memberInWrap(result);
                }
            }
        });
    }

    private void memberInWrap(ChatRoomMember result) {
        List<ChatRoomMember> members = CloneUtils.deepCloneList(getData(), ChatRoomMember.class);
        if (EmptyUtils.isNotEmpty(members)) {
            // Inserts before the last element: [A, B, C] becomes [A, B, new, C]; an empty list
            // just gets the new member. sortMembers then sets the final order.
            members.add(members.size() - 1, result);
        } else {
            members.add(result);
        }

        ChatRoomDataManager.getInstance().sortMembers(members, isGuessGamePlaying());

        super.setNewData(members);
    }

    /**
     * Removes every member whose account equals the given one exactly, case-sensitively unlike
     * hasMember, then re-sorts the rest.
     */
    public synchronized void memberExit(String account) {
        List<ChatRoomMember> members = CloneUtils.deepCloneList(getData(), ChatRoomMember.class);
        Iterator<ChatRoomMember> it = members.iterator();
        while (it.hasNext()) {
            ChatRoomMember member = it.next();
            if (EmptyUtils.isNotEmpty(member) && EmptyUtils.isNotEmpty(member.getAccount())) {
                if (member.getAccount().equals(account)) {
                    it.remove();
                }
            }
        }

        ChatRoomDataManager.getInstance().sortMembers(members, isGuessGamePlaying());

        super.setNewData(members);
    }

    public synchronized void notifyMemberExtension(String account, Map<String, Object> extension) {
        List<ChatRoomMember> members = CloneUtils.deepCloneList(getData(), ChatRoomMember.class);
        Iterator<ChatRoomMember> it = members.iterator();
        while (it.hasNext()) {
            ChatRoomMember member = it.next();
            if (EmptyUtils.isNotEmpty(member) && EmptyUtils.isNotEmpty(member.getAccount())) {
                if (member.getAccount().equals(account)) {
                    // Replaces the whole extension map, so mic state, gender and game fields all
                    // come from the new map; re-sorting follows because these can change order.
                    member.setExtension(extension);
                }
            }
        }
        ChatRoomDataManager.getInstance().sortMembers(members, isGuessGamePlaying());
        super.setNewData(members);
    }

    public boolean isGuessGamePlaying() {
        // True only when type is exactly "WhiteBoardGuess" and status is exactly "Playing"; this
        // switches the sort used by the member updates.
        return gameDetailModel != null && gameDetailModel.getType().equals("WhiteBoardGuess") && gameDetailModel.getStatus().equals("Playing");
    }

    private boolean hasMember(List<ChatRoomMember> members, String account) {
        for (int i = 0; i < members.size(); i++) {
            ChatRoomMember member = members.get(i);
            if (EmptyUtils.isNotEmpty(member) && EmptyUtils.isNotEmpty(member.getAccount())) {
                if (member.getAccount().equalsIgnoreCase(account)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects CONNECTED members from the CloneUtils.deepCloneList copy of the data, in data
     * order.
     */
    public ArrayList<ChatRoomMember> getMicMembers() {
        List<ChatRoomMember> members = CloneUtils.deepCloneList(getData(), ChatRoomMember.class);
        ArrayList<ChatRoomMember> micMembers = new ArrayList<>();
        for (ChatRoomMember chatRoomMember : members) {
            int micState = ParseUtils.getInstance().parse(chatRoomMember.getExtension(), "state", MicStateEnum.NONE.getValue());
            if (micState == MicStateEnum.CONNECTED.getValue()) {
                micMembers.add(chatRoomMember);
            }
        }
        return micMembers;
    }

    public void setGameDetailModel(GameDetailModel gameDetailModel) {
        this.gameDetailModel = gameDetailModel;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAudioLiveRoomId(long audioLiveRoomId) {
        this.audioLiveRoomId = audioLiveRoomId;
    }
    /**
     * Only the map keys are used; each non-empty speaker account gets its animation started.
     */
    public void playVolumeDiffuseAnim(Map<String, Integer> speakers, int mixedEnergy) {
        for (Map.Entry<String, Integer> entry : speakers.entrySet()) {
            String account = entry.getKey();
            if (EmptyUtils.isNotEmpty(account)) {
                playVolumeDiffuseAnim(account);
            }
        }
    }

    //播放音量扩散动画
    public void playVolumeDiffuseAnim(String account) {
        // Position is -1 for unknown accounts; the null check skips rows with no bound view, such
        // as unknown or off-screen accounts.
        int position = getPositionByAccount(account);
        DiffuseView diffuseVolume = (DiffuseView) getViewByPosition(position, R.id.diffuseVolume);
        if (diffuseVolume != null) {
            diffuseVolume.start();
        }
    }

    /**
     * Matches case-insensitively and returns the index in getData(); account must be non-null.
     */
    public int getPositionByAccount(String account) {
        List<ChatRoomMember> chatRoomMembers = getData();
        for (int i = 0; i < chatRoomMembers.size(); i++) {
            ChatRoomMember member = chatRoomMembers.get(i);
            if (account.equalsIgnoreCase(member.getAccount())) {
                return i;
            }
        }
        return -1;
    }



}
