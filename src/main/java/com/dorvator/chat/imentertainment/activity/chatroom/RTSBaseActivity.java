/*
 * Adds an in-room game layer on top of the live player screen: a draw-and-guess game played on a
 * shared whiteboard, plus entry points for a turntable, a red-packet window and a shared video.
 * Once the room is entered, updateEnterRoomView registers whiteboard observers, creates or joins
 * the whiteboard session depending on isMasterActivity, and sets up the DoodleView. The
 * draw-and-guess game runs on polling: reqDoodleGameDetail debounces a request through handler.
 * getGameStatus reduces each reply to a phase, and updateDoodleGameViewByMsg dispatches it to the
 * waiting, word-picking, drawing, answer or done view. The player's own role is mirrored into the
 * member extension map under the lipo keys and pushed to the room through MicHelper. A single
 * CompositeDisposable holds whichever countdown is current.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.rts.RTSCallback;
import com.netease.nimlib.sdk.rts.RTSChannelStateObserver;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;
import com.dorvator.chat.commonlibs.biz.chatroom.MicHelper;
import com.dorvator.chat.commonlibs.biz.video.RoomJzvdStd;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameInfoModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GamePlayerModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GuessResult;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateDrawGuessGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqJoinOrExitGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqSubmitAnswerModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqSubmitDictionModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RespTurntableGameResultModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastLottie;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.DoodleDictionWordAdapter;
import com.dorvator.chat.imentertainment.biz.GameBiz;
import com.dorvator.chat.imentertainment.doodle.ActionTypeEnum;
import com.dorvator.chat.imentertainment.doodle.DoodleView;
import com.dorvator.chat.imentertainment.doodle.SupportActionType;
import com.dorvator.chat.imentertainment.doodle.Transaction;
import com.dorvator.chat.imentertainment.doodle.TransactionCenter;
import com.dorvator.chat.imentertainment.doodle.action.MyPath;
import com.dorvator.chat.imentertainment.popwindow.RoomDoodleColorWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomDoodleIntegralStatisticsWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomRedPackageWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomTurnWindow;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class RTSBaseActivity extends LivePlayerBaseActivity {
    /**
     * Holds at most one countdown subscription at a time. Each updateViewTime method clears it
     * before adding its interval, and updateGameViews, updateDoodleGameWaitView, the timers
     * themselves and onDestroy also clear it.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Stays null until initDoodleView runs from updateEnterRoomView, which is why onDestroy checks
	 * it before calling end().
	 */
	protected DoodleView doodleView;
	protected RoomJzvdStd jzvdStdView;
	protected TextView joinBoodleGame;
	/**
	 * Kept so a later turntable result can be passed to the already open window instead of opening
	 * a second one, and so onDestroy can dismiss it.
	 */
	protected RoomTurnWindow roomTurnWindow;
	protected RoomRedPackageWindow roomRedPackageWindow;
	protected RoomDoodleColorWindow roomDoodleColorWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run first, because initListeners attaches the close-video listener to
		// jzvdStdView, which initViews looks up.
		initViews();
		initListeners();
	}

	@Override
	protected void updateEnterRoomView() {
		// Runs once room info is available. The observers are registered on the room id before the
		// session is created or joined, so the connect-result handler that sends the first
		// whiteboard transaction is already attached when the session connects.
		super.updateEnterRoomView();
		//监听服务器发来的信息。
		registerRTSObservers(roomInfoXinYue.getRoomId(), true);
		if (isMasterActivity()) {
			createRTSSession();
		} else {
			joinRTSSession();
		}
		initDoodleView();
	}

	private void initViews() {
		jzvdStdView = findViewById(R.id.JzvdStdView);
		RecyclerView dictionWordRecyclerView = findViewById(R.id.dictionWordRecyclerView);
		// Word choices are laid out in two columns.
		dictionWordRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		dictionWordRecyclerView.setNestedScrollingEnabled(false);
		dictionWordAdapter = new DoodleDictionWordAdapter();
		dictionWordRecyclerView.setAdapter(dictionWordAdapter);
		dictionWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Skips taps on items that are not word choices, and null items, before reading
				// the tag and word.
				if (!(adapter.getItem(position) instanceof SystemConfigModel.WordTagModel)) {
					return;
				}
				final SystemConfigModel.WordTagModel wordTagModel =
						(SystemConfigModel.WordTagModel) adapter.getItem(position);
				if (wordTagModel == null) {
					return;
				}
				final String tag = wordTagModel.getTag();
				final String word = wordTagModel.getWord();
				// Submits the picked word for the current guess game, and broadcasts the change
				// only after the server accepts it. When tag is non-empty,
				// sendDoodleGameStatusChange does not schedule a poll from its own callback.
				ApiHelper.post().submitDiction(
						new ReqSubmitDictionModel(roomInfoXinYue.getPlayingGameByGuess().getId(), tag, word))
						.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
						.subscribe(new RetrofitCallback<Integer>() {
							@Override
							public void onSuccess(Integer data) {
								super.onSuccess(data);
								//同步游戏状态改变
								sendDoodleGameStatusChange(tag, word);
							}
						});
			}
		});
		// Word choices come from the cached system config when it is present. Otherwise they are
		// fetched, and the adapter stays empty until that reply succeeds.
		SystemConfigModel systemConfigModel =
				SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL",
						SystemConfigModel.class);
		if (systemConfigModel != null) {
			dictionWordAdapter.setWordTagModels(
					systemConfigModel.getUserLiveBroadcastRoomGameConfig().getWhiteBoardGuess().getWordTagModels());
		} else {
			ApiHelper.post().systemConfiguration()
					.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
					.subscribe(new RetrofitCallback<SystemConfigModel>() {
						@Override
						public void onSuccess(SystemConfigModel data) {
							super.onSuccess(data);
							dictionWordAdapter.setWordTagModels(
									data.getUserLiveBroadcastRoomGameConfig().getWhiteBoardGuess().getWordTagModels());
						}
					});
		}

		joinBoodleGame = findViewById(R.id.joinBoodleGame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both orientations are static Jzvd settings, so every player in the process is locked to
		// portrait each time this screen resumes.
		Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any video when the screen leaves the foreground; a resumed screen does not restart
		// it here.
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// When the video player handles the back press itself (backPress returns true), the
		// activity stays open.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Tears down in order: the doodle view, the open windows, the countdowns, the whiteboard
		// session and its observers, and finally any pending poll message.
		if (doodleView != null) {
			doodleView.end();
		}
		if (roomTurnWindow != null){
			roomTurnWindow.dissmiss();
			roomTurnWindow = null;
		}
		if (roomDoodleColorWindow != null){
			roomDoodleColorWindow.dissmiss();
			roomDoodleColorWindow = null;
		}
		if (roomRedPackageWindow!=null){
			roomRedPackageWindow.dissmiss();
			roomRedPackageWindow = null;
		}
		disposables.clear();
		leaveRTSSession();
		if (roomInfoXinYue != null) {
			// Unregisters with the same room id and observer instances that updateEnterRoomView
			// registered, passing false.
			registerRTSObservers(roomInfoXinYue.getRoomId(), false);
		}
		// Drops any pending poll, so handleMessage cannot issue a detail request after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initListeners() {
		jzvdStdView.setCloseVideoListener(new RoomJzvdStd.CloseVideoListener() {
			@Override
			public void closeVideo() {
				// Only the host stops the video game on the server and broadcasts its end. Every
				// client still clears the local video game, refreshes the game views and releases
				// the player.
				if (isMasterActivity()) {
					ApiHelper.post().stopGame(new ReqBaseDataIDModel(roomInfoXinYue.getPlayingGameByVideo().getId()))
							.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
							.subscribe(new RetrofitCallback<Integer>() {
								@Override
								public void onSuccess(Integer data) {
									super.onSuccess(data);
									MicHelper.getInstance()
											.sendRoomGameEndMsg(roomInfoXinYue.getRoomId(), "Video", "");
								}
							});
				}
				roomInfoXinYue.clearPlayingGameByVideo();
				updateGameViews();
				Jzvd.releaseAllVideos();
			}
		});

		findViewById(R.id.closeDoodleGameLayout).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Asks for confirmation first. The guess game is ended locally through
				// doodleGameEnd only after the server stop request succeeds.
				DialogPretty.getInstance().showAlertDialog("关闭你画我猜？", "确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								ApiHelper.post().stopGame(new ReqBaseDataIDModel(roomInfoXinYue.getPlayingGameByGuess().getId()))
										.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
										.subscribe(new RetrofitCallback<Integer>() {
											@Override
											public void onSuccess(Integer data) {
												super.onSuccess(data);
												doodleGameEnd();
											}
										});
							}
						}, "取消", null);
			}
		});

		findViewById(R.id.joinBoodleGame).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// A lipoGuessGameStatus of 0 means this user is not in the game, which is what
				// updateDoodleGameMembers writes for non-players. Joining requires the mic state
				// to be CONNECTED; otherwise a mic request is made after the dialog and nothing is
				// joined. Any non-zero status makes the button act as leave.
				int gameStatus = ParseUtils.getInstance().parse(
						enterChatRoomResultData.getMember().getExtension(), "lipoGuessGameStatus", 0);
				if (gameStatus == 0) {
					int micState = ParseUtils.getInstance().parse(
							enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
					if (micState != MicStateEnum.CONNECTED.getValue()) {
						DialogPretty.getInstance()
								.showAlertDialog("申请上麦游戏", "上麦后才能参与游戏，已为你申请上麦", "知道了",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												audienceApplyMic();
											}
										});
						return;
					}
					// The join request is sent only from leaveBoodleGameWrap's callback, so it
					// always follows the leave call.
					leaveBoodleGameWrap(new ResultCallback<Integer>() {
						@Override
						public void onResult(Integer integer) {
							joinBoodleGameWrap();
						}
					});
				} else {
					leaveBoodleGameWrap(new ResultCallback<Integer>() {
						@Override
						public void onResult(Integer integer) {
							// Leaving resets the status to 0, which also switches the button label
							// back to 立即加入.
							updateMyRoleMember(0);
						}
					});
				}
			}
		});

		findViewById(R.id.startBoodleGame).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// After the server starts the game, the broadcast is sent with an empty tag, so on
				// code 200 this client also polls for the new state.
				ApiHelper.post().startGame(new ReqBaseDataIDModel(roomInfoXinYue.getPlayingGameByGuess().getId()))
						.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
						.subscribe(new RetrofitCallback<Integer>() {
							@Override
							public void onSuccess(Integer data) {
								super.onSuccess(data);
								sendDoodleGameStatusChange();
							}
						});
			}
		});
		findViewById(R.id.anotherBatchTV).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				dictionWordAdapter.anotherBatch();
			}
		});

		findViewById(R.id.colorPaletteBtn).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Opens the palette with the current paint color preselected; the chosen color is
				// applied straight to doodleView.
				new RoomDoodleColorWindow(RTSBaseActivity.this,
						findViewById(R.id.doodleTools), doodleView.getPaintColor(),
						new RoomDoodleColorWindow.ColorSelectListener() {
							@Override
							public void selectColor(int color) {
								doodleView.setPaintColor(color);
							}
						});
			}
		});

		findViewById(R.id.colorClearBtn).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				doodleView.clear();
			}
		});

		findViewById(R.id.sendFlowerTV).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// The gift animation and toast fire before the tag check, so they happen even when
				// no round result is attached. The chat line needs the GameDetailModel that
				// updateDoodleAnnounceAnswer stores on this button.
				MicHelper.getInstance().sendGiftAnim(roomInfoXinYue.getRoomId(), 1);
				ToastLottie.showToast(1);
				if (!(findViewById(R.id.sendFlowerTV).getTag(R.id.room_doodle_game_info_tag) instanceof GameDetailModel)) {
					return;
				}
				GameDetailModel gameDetailModel = (GameDetailModel) findViewById(R.id.sendFlowerTV).getTag(R.id.room_doodle_game_info_tag);
				String targetNick = gameDetailModel.getInfo().getCurTurnNoPlayer().getUserSnapshot().getNickname();
				targetNick = ParseUtils.getInstance().parseLimit(targetNick);
				String mineNick = ParseUtils.getInstance().parse(
						enterChatRoomResultData.getMember().getExtension(),
						"lipoName", "");
				mineNick = ParseUtils.getInstance().parseLimit(mineNick);
				// The same text is added to the local chat list and also sent to the room.
				chatRoomNormalMsgAdapter.textMsg(mineNick + "给" + targetNick + "送了一朵鲜花，表示画的不错");
				MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(),
						mineNick + "给" + targetNick + "送了一朵鲜花，表示画的不错");
			}
		});
		findViewById(R.id.sendBombTV).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Mirrors the flower handler, with gift type 2 and a different chat text.
				MicHelper.getInstance().sendGiftAnim(roomInfoXinYue.getRoomId(), 2);
				ToastLottie.showToast(2);
				if (!(findViewById(R.id.sendBombTV).getTag(R.id.room_doodle_game_info_tag) instanceof GameDetailModel)) {
					return;
				}
				GameDetailModel gameDetailModel = (GameDetailModel) findViewById(R.id.sendBombTV).getTag(R.id.room_doodle_game_info_tag);
				String targetNick = gameDetailModel.getInfo().getCurTurnNoPlayer().getUserSnapshot().getNickname();
				targetNick = ParseUtils.getInstance().parseLimit(targetNick);
				String mineNick = ParseUtils.getInstance().parse(
						enterChatRoomResultData.getMember().getExtension(),
						"lipoName", "");
				mineNick = ParseUtils.getInstance().parseLimit(mineNick);
				chatRoomNormalMsgAdapter.textMsg(mineNick + "给" + targetNick + "扔了一颗炸弹，一脸鄙视");
				MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(),
						mineNick + "给" + targetNick + "扔了一颗炸弹，一脸鄙视");
			}
		});
	}

	private void joinBoodleGameWrap() {
		// On success, the returned id is cached under KEY_DRAWER_PARTICIPATION_ID and the user's
		// status becomes 1.
		ApiHelper.post().joinGame(new ReqJoinOrExitGameModel(roomInfoXinYue.getPlayingGameByGuess().getId()))
				.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
				.subscribe(new RetrofitCallback<Integer>() {
					@Override
					public void onSuccess(Integer data) {
						super.onSuccess(data);
						//缓存参与游戏id，保存到云信我的信息
						SPUtils.getInstance().put("KEY_DRAWER_PARTICIPATION_ID", data.intValue());
						updateMyRoleMember(1);
					}
				});
	}

	protected void doodleGameEnd() {
		// Resets the user's own status, drops the local guess game, broadcasts the game end and a
		// chat line, then refreshes the game views 200 ms later through getHandler().
		updateMyRoleMember(0);
		roomInfoXinYue.clearPlayingGameByGuess();
		MicHelper.getInstance().sendRoomGameEndMsg(roomInfoXinYue.getRoomId(), "WhiteBoardGuess", "");
		chatRoomNormalMsgAdapter.textMsg("房主关闭了你画我猜");
		MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(), "房主关闭了你画我猜");
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				updateGameViews();
			}
		}, 200);
	}

	private void updateMyRoleMember(int drawerParticipationGameStatus) {
		// Writes the given status, clears lipoGuessResult, pushes the whole extension map to the
		// room and refreshes the join button. For example, after joinGame succeeds the status
		// becomes 1, so the button reads 取消加入.
		enterChatRoomResultData.getMember().getExtension().put(
				"lipoGuessGameStatus", drawerParticipationGameStatus);
		enterChatRoomResultData.getMember().getExtension().put(
				"lipoGuessResult", null);
		MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(),
				enterChatRoomResultData.getMember().getExtension(), null);
		updateDoodleWaitJoinBtn();
	}

	@Override
	protected void updateGameViews() {
		//先全部隐藏，再按进行中的游戏显示
		findViewById(R.id.turnViewLayout).setVisibility(View.GONE);
		findViewById(R.id.doodleRootView).setVisibility(View.GONE);
		findViewById(R.id.doodleViewLayout).setVisibility(View.GONE);
		findViewById(R.id.JzvdStdLayout).setVisibility(View.GONE);
		findViewById(R.id.redPacketLayout).setVisibility(View.GONE);

		// With no games running, the countdown is stopped as well. Otherwise each game re-shows
		// its own area, so several areas can be visible at once.
		if (EmptyUtils.isEmpty(roomInfoXinYue.getPlayingUserLiveBroadcastRoomItemDataList())) {
			disposables.clear();
			return;
		}
		for (RoomGameStartModel gameStartModel : roomInfoXinYue.getPlayingUserLiveBroadcastRoomItemDataList()) {
			updateSingleGame(gameStartModel);
		}
	}

	private void updateSingleGame(RoomGameStartModel gameStartModel) {
		// Games with an empty or unknown type leave every area hidden.
		if (EmptyUtils.isEmpty(gameStartModel.getType())) {
			return;
		}
		switch (gameStartModel.getType()) {
			case "LuckyTurntable":
				findViewById(R.id.turnViewLayout).setVisibility(View.VISIBLE);
				break;
			case "WhiteBoardGuess":
				//涂鸦游戏 初始化状态
				currentStatus = "";
				currentTurnNo = "";
				reqDoodleGameDetail();
				findViewById(R.id.doodleRootView).setVisibility(View.VISIBLE);
				break;
			case "Video":
				// The video game needs its URL from the game detail before anything can be shown.
				ApiHelper.post().getGameDetail(
						new ReqBaseParamIDModel(Long.valueOf(gameStartModel.getId()))).compose(
						SchedulerTransformer.transformer(RTSBaseActivity.this)).subscribe(
						new RetrofitCallback<GameDetailModel>() {
							@Override
							public void onSuccess(GameDetailModel gameDetailModel) {
								super.onSuccess(gameDetailModel);
								updateVideoByMsg(gameDetailModel.getInfo());
								chatRoomNormalMsgAdapter.scrollToBottom();
							}
						});
				break;
			case "RedPacket":
				findViewById(R.id.redPacketLayout).setVisibility(View.VISIBLE);
				break;
		}
	}

	//region---------------------------------游戏逻辑代码---------------------------------

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Handles the debounced poll. It does nothing when there is no guess game; otherwise
			// it fetches that game's detail.
			if (EmptyUtils.isEmpty(roomInfoXinYue.getPlayingGameByGuess())) return;
			ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(
					Long.valueOf(roomInfoXinYue.getPlayingGameByGuess().getId()))).compose(
					SchedulerTransformer.transformer(RTSBaseActivity.this)).subscribe(
					new RetrofitCallback<GameDetailModel>() {
						@Override
						public void onSuccess(GameDetailModel gameDetailModel) {
							super.onSuccess(gameDetailModel);
							String result = getGameStatus(gameDetailModel);
							//状态或轮次变化时才刷新界面
							if (!result.equals(currentStatus) ||
									!gameDetailModel.getInfo().getCurTurnNo().equals(currentTurnNo)
							) {
								updateDoodleGameViewByMsg(gameDetailModel);
							}
							//未到 Pending/Done 时继续轮询
							if (!"Pending".equals(result) && !"Done".equals(result)) {
								reqDoodleGameDetail();
							}
							// The markers are updated after the comparison, so the next reply is
							// measured against this one.
							currentTurnNo = gameDetailModel.getInfo().getCurTurnNo();
							currentStatus = result;
						}

						@Override
						public void onError(String errorMsg) {
							// A failed request is retried through the same 500 ms debounce, with
							// no limit on retries.
							reqDoodleGameDetail();
						}
					});
		}
	};
	private DoodleDictionWordAdapter dictionWordAdapter;
	/**
	 * The last turn number and phase seen by the poll; updateSingleGame resets both to empty.
	 */
	private String currentTurnNo;
	private String currentStatus;

	/**
	 * 根据游戏详情得出当前阶段
	 */
	@NonNull
	private String getGameStatus(GameDetailModel gameDetailModel) {
		String result;
		String status = gameDetailModel.getStatus();
		if ("Pending".equals(status)) {
			result = "Pending";
		} else if ("Done".equals(status)) {
			result = "Done";
		} else {
			switch (gameDetailModel.getInfo().getCurTurnNoPlayer().getStatus()) {
				case "Picking":
					result = "Picking";
					break;
				case "Drawing":
					result = "Drawing";
					break;
				case "Completed":
					result = "Completed";
					break;
				default:
					result = "Pending";
			}
		}
		return result;
	}

	private void sendDoodleGameStatusChange() {
		// The empty tag makes sendDoodleGameStatusChange poll after a successful send.
		sendDoodleGameStatusChange("", "");
	}

	private void sendDoodleGameStatusChange(final String tag, final String word) {
		//通知房间内所有人更新游戏状态
		MicHelper.getInstance().sendDoodleUpdateMsg(roomInfoXinYue.getRoomId(), tag, word,
				new RequestCallbackWrapper<Void>() {
					@Override
					public void onResult(int code, Void result, Throwable exception) {
						// This client polls only when the send returns code 200 with an empty tag.
						// The word-pick path passes a non-empty tag and so does not poll from
						// here.
						if (code == 200 && EmptyUtils.isEmpty(tag)) {
							reqDoodleGameDetail();
						}
					}
				});
	}

	@Override
	protected void reqDoodleGameDetail() {
		//延迟拉取游戏详情，重复调用只保留最后一次
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessageDelayed(10001, 500L);
	}

	//endregion

	private void updateDoodleGameViewByMsg(final GameDetailModel gameDetailModel) {
		// Follows the same split as getGameStatus. While the game runs, it first refreshes the
		// game info in the mic adapter and the user's own role.
		if ("Pending".equalsIgnoreCase(gameDetailModel.getStatus())) {
			updateDoodleGameWaitView(gameDetailModel);
			chatRoomNormalMsgAdapter.scrollToBottom();
		} else if ("Done".equalsIgnoreCase(gameDetailModel.getStatus())) {
			updateDoodleGameDoneView(gameDetailModel);
		} else {
			micAndAudienceUserAdapter.setGameDetailModel(gameDetailModel);
			updateDoodleGameMembers(gameDetailModel);
			switch (gameDetailModel.getInfo().getCurTurnNoPlayer().getStatus()) {
				case "Picking":
					//选词
					updateDoodleDiction(gameDetailModel);
					break;
				case "Drawing":
					//绘画
					updateDoodleGaming(gameDetailModel);
					break;
				case "Completed":
					//游戏结果
					updateDoodleAnnounceAnswer(gameDetailModel);
					break;
				default:
					break;
			}
		}
	}

	private void updateDoodleGameMembers(final GameDetailModel gameDetailModel) {
		// Works out the user's role from the detail. A non-player gets status 0, participation id
		// 0 and no drawer flag; the current drawer gets status 2; any other player gets status 1
		// with their participation id. The result is then pushed to the room.
		GamePlayerModel gamePlayerModel = gameDetailModel.getInfo().getPlayerByUserId(userXinYue.getId());
		if (gamePlayerModel == null) {
			enterChatRoomResultData.getMember().getExtension().put("lipoGuessGameStatus", 0);
			enterChatRoomResultData.getMember().getExtension().put("lipoDrawerParticipationId", 0);
			enterChatRoomResultData.getMember().getExtension().put("lipoIsDrawer", false);
		} else {
			enterChatRoomResultData.getMember().getExtension().put("lipoDrawerParticipationId",
					gamePlayerModel.getDrawerParticipationId());
			if (userXinYue.getId() == gameDetailModel.getInfo().getCurTurnNoPlayerId()) {
				enterChatRoomResultData.getMember().getExtension().put("lipoGuessGameStatus", 2);
				enterChatRoomResultData.getMember().getExtension().put("lipoIsDrawer", true);
			} else {
				enterChatRoomResultData.getMember().getExtension().put("lipoGuessGameStatus", 1);
				enterChatRoomResultData.getMember().getExtension().put("lipoIsDrawer", false);
			}
		}
		MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(),
				enterChatRoomResultData.getMember().getExtension(), null);
	}

	protected void updateDoodleDiction(final GameDetailModel gameDetailModel) {
		// Word-picking phase. The drawer gets a cleared board and the word grid; everyone else
		// sees who is picking.
		findViewById(R.id.doodleViewLayout).setVisibility(View.GONE);
		findViewById(R.id.waitLayout).setVisibility(View.GONE);
		findViewById(R.id.dictionLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.GameStartLayout).setVisibility(View.GONE);
		updateViewTimeDiction(gameDetailModel);
		findViewById(R.id.dictionPaintLayout).setVisibility(View.GONE);
		findViewById(R.id.dictionGuessLayout).setVisibility(View.GONE);
		if (gameDetailModel.getInfo().getCurTurnNoPlayerId() == userXinYue.getId()) {
			updateDictionPaintView();
		} else {
			updateDictionGuessView(gameDetailModel);
		}
		// A turn number of 0 or more marks the user as a player. Their stored guess result is
		// reset with rest() and republished for the new round.
		if (gameDetailModel.getInfo().getTurnNoByUserId(userXinYue.getId()) >= 0) {
			GuessResult guessResult = ParseUtils.getInstance().parse(
					enterChatRoomResultData.getMember().getExtension(), "lipoGuessResult", new GuessResult());
			guessResult.rest();
			enterChatRoomResultData.getMember().getExtension().put("lipoGuessResult", guessResult);
			MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(),
					enterChatRoomResultData.getMember().getExtension(), null);
		}
	}

	private void updateDictionPaintView() {
		findViewById(R.id.dictionPaintLayout).setVisibility(View.VISIBLE);
		doodleView.clear();
		dictionWordAdapter.startChooseDiction();
	}

	private void updateDictionGuessView(GameDetailModel data) {
		GamePlayerModel curTurnNoPlayer = data.getInfo().getCurTurnNoPlayer();
		findViewById(R.id.dictionGuessLayout).setVisibility(View.VISIBLE);
		TextView dictionNickNameTV = findViewById(R.id.dictionNickNameTV);
		dictionNickNameTV.setText(ParseUtils.getInstance()
				.parseLimit(curTurnNoPlayer.getUserSnapshot().getNickname(), 6));
		GlideManger.load((ImageView) findViewById(R.id.dictionAvatarImg), curTurnNoPlayer.getUserSnapshot().getAvatarUrl());
		// The avatar's selected state is true only for Male, compared without regard to case.
		boolean gender = "Male".equalsIgnoreCase(curTurnNoPlayer.getUserSnapshot().getGender());
		findViewById(R.id.dictionAvatarImg).setSelected(gender);
	}

	protected void updateDoodleGaming(@NonNull final GameDetailModel gameDetailModel) {
		// Drawing phase. The board is shown to everyone, but only the drawer can draw and sees the
		// tools.
		findViewById(R.id.doodleViewLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.waitLayout).setVisibility(View.GONE);
		findViewById(R.id.dictionLayout).setVisibility(View.GONE);
		findViewById(R.id.GameStartLayout).setVisibility(View.VISIBLE);

		findViewById(R.id.gameInEndLayout).setVisibility(View.GONE);
		findViewById(R.id.gameInProgressLayout).setVisibility(View.VISIBLE);

		findViewById(R.id.startGameGuessTV).setVisibility(View.GONE);
		findViewById(R.id.gameGuessRight).setVisibility(View.GONE);
		findViewById(R.id.doodleTools).setVisibility(View.GONE);

		if (gameDetailModel.getInfo().getCurTurnNoPlayerId() == userXinYue.getId()) {
			doodleView.setEnableView(true);
			findViewById(R.id.doodleTools).setVisibility(View.VISIBLE);
		} else if (gameDetailModel.getInfo().getTurnNoByUserId(userXinYue.getId()) >= 0) {
			doodleView.setEnableView(false);
			findViewById(R.id.startGameGuessTV).setVisibility(View.VISIBLE);
			findViewById(R.id.startGameGuessTV).setTag(R.id.room_doodle_game_info_tag, gameDetailModel);
			findViewById(R.id.startGameGuessTV).setOnClickListener(new OnNoDoubleClickListener() {
				@Override
				public void onNoDoubleClick(View v) {
					startAnswerActivity();
				}
			});
		} else {
			doodleView.setEnableView(false);
		}
		updateViewTimeGaming(gameDetailModel);
	}

	protected void updateDoodleAnnounceAnswer(GameDetailModel data) {
		// Answer phase. The board is shown read-only with the word, and a countdown runs to the
		// next turn.
		findViewById(R.id.doodleViewLayout).setVisibility(View.VISIBLE);
		doodleView.setEnableView(false);
		findViewById(R.id.waitLayout).setVisibility(View.GONE);
		findViewById(R.id.dictionLayout).setVisibility(View.GONE);
		findViewById(R.id.GameStartLayout).setVisibility(View.VISIBLE);

		findViewById(R.id.gameInEndLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.gameInProgressLayout).setVisibility(View.GONE);
		// Both buttons carry this round's detail so their handlers can name the drawer.
		findViewById(R.id.sendBombTV).setTag(R.id.room_doodle_game_info_tag, data);
		findViewById(R.id.sendFlowerTV).setTag(R.id.room_doodle_game_info_tag, data);
		TextView gameAnswerTV = findViewById(R.id.gameAnswerTV);
		gameAnswerTV.setText("答案:" + data.getInfo().getCurTurnNoPlayer().getWord());
		updateViewTimeAnswer(data);
		// The drawer records the round as right, with the word, the round score and their total
		// score, and publishes it to the room.
		if (data.getInfo().getCurTurnNoPlayerId() == userXinYue.getId()) {
			//画家记录本轮结果
			Map<String, Object> mySelfExt = enterChatRoomResultData.getMember().getExtension();
			GuessResult guessResult = ParseUtils.getInstance().parse(
					mySelfExt, "lipoGuessResult", new GuessResult());
			guessResult.setRight(true);
			guessResult.setAnswer(data.getInfo().getCurTurnNoPlayer().getWord());
			guessResult.setScore(data.getInfo().getCurTurnNoPlayer().getDrawerParticipationScore());
			guessResult.setTotalScore(data.getInfo().getTotalScoreByUserId(userXinYue.getId()));
			mySelfExt.put("lipoGuessResult", guessResult.toString());
			MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), mySelfExt, null);
		}
		//在聊天区显示本轮结果
		String resultMessage = GameBiz.getGameRoundResultMessage(data);
		chatRoomNormalMsgAdapter.textMsg(resultMessage);
	}

	@Override
	protected void updateDoodleStartBtn(int gameItemCount) {
		TextView startBoodleGame = findViewById(R.id.startBoodleGame);
		if (gameItemCount < 3) {
			startBoodleGame.setEnabled(false);
		} else {
			startBoodleGame.setEnabled(true);
		}
	}

	//region---------------------------------只在猜词阶段可见---------------------------------

	protected void startAnswerActivity() {
		// The typed answer is checked against the tagged detail. An empty answer only shows a
		// toast.
		InputActivity.start(this, "", 21,
				new InputActivity.InputActivityProxy() {
					@Override
					public void onSendMessage(String answer) {
						if (TextUtils.isEmpty(answer)) {
							ToastMsg.showErrorToast("你还没输入答案哦");
							return;
						}
						if (!(findViewById(R.id.startGameGuessTV).getTag(R.id.room_doodle_game_info_tag)
								instanceof GameDetailModel)) {
							return;
						}
						final GameDetailModel gameDetailModel =
								(GameDetailModel) findViewById(R.id.startGameGuessTV)
										.getTag(R.id.room_doodle_game_info_tag);
						// The match ignores case. A right answer hides the guess button, submits,
						// then refetches the detail so GameBiz builds the result from the latest
						// score before it is published and announced.
						if (answer.equalsIgnoreCase(gameDetailModel.getInfo().getCurTurnNoPlayer().getWord())) {
							findViewById(R.id.startGameGuessTV).setVisibility(View.GONE);
							findViewById(R.id.gameGuessRight).setVisibility(View.VISIBLE);
							ApiHelper.post().submitAnswer(new ReqSubmitAnswerModel(gameDetailModel.getId(), answer))
									.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
									.subscribe(new RetrofitCallback<Integer>() {
										@Override
										public void onSuccess(Integer data) {
											super.onSuccess(data);
											//重新获取最新的当前分值
											ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(Long.valueOf(gameDetailModel.getId())))
													.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
													.subscribe(new RetrofitCallback<GameDetailModel>() {
														@Override
														public void onSuccess(GameDetailModel gameDetailModel) {
															super.onSuccess(gameDetailModel);
															Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
															GuessResult doodleGuessResult = GameBiz.getDoodleGuessResultByRight(gameDetailModel,
																	extension, userXinYue.getId());
															extension.put("lipoGuessResult",
																	doodleGuessResult.toString());
															MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, null);
															sendDoodleGameResultMsg(doodleGuessResult);
														}
													});
										}
									});
						} else {
							//				答案错误依然通知自己别人
							Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
							// A wrong answer is recorded and announced to the room without calling
							// the game API.
							GuessResult result = GameBiz.getDoodleGuessResultByError(answer, gameDetailModel, extension, userXinYue.getId());
							extension.put("lipoGuessResult", result.toString());
							MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, null);
							sendDoodleGameResultMsg(result);
						}
					}
				});
	}

	private void sendDoodleGameResultMsg(GuessResult guessResult) {
		// The text is built from the user's lipoName, sent to the room with their lipoAvatar, and
		// added to the local chat list under their own account.
		String msg = GameBiz.getGameRightOrErrorMsg(guessResult, ParseUtils.getInstance().parse(
				enterChatRoomResultData.getMember().getExtension(), "lipoName", ""));
		MicHelper.getInstance().sendTextAvatarMsg(roomInfoXinYue.getRoomId(), msg,
				ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoAvatar", ""));
		chatRoomNormalMsgAdapter.textAvatarMsg(enterChatRoomResultData.getAccount(),
				ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoAvatar", ""), msg);
	}

	//endregion

	//region---------------------------------游戏四个阶段，但是UI界面始终存在---------------------------------

	private void updateViewTimeDiction(GameDetailModel data) {
		// Seconds left are computed from the pick expiry time and the detail's _systemTime.
		long dictionTime = StringUtils.calculatingTimeDifference(
				data.getInfo().getCurTurnNoPlayer().getPickWorkExpiryTime(), data.get_systemTime());
		disposables.clear();
		disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).compose(bindUntilEvent(
				ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					// The count lives in the consumer's own field because it is decremented on
					// each tick. The interval fires at once and then every second. For example, a
					// start of 3 shows 3, 2 and 1, then the timer clears itself; a start of 0 or
					// less shows that value once and stops.
					long acceptTime = dictionTime;

					@Override
					public void accept(Long aLong) throws Exception {
						TextView dictionCountDownTimeTV = findViewById(R.id.dictionCountDownTimeTV);
						dictionCountDownTimeTV.setText(acceptTime + "");
						acceptTime--;
						if (acceptTime < 1) {
							disposables.clear();
						}
					}
				}));
	}

	private void updateViewTimeGaming(GameDetailModel data) {
		// Counts down to the draw expiry. It clears the pick countdown, because both use the same
		// disposables.
		long drawTime = StringUtils.calculatingTimeDifference(
				data.getInfo().getCurTurnNoPlayer().getDrawExpiryTime(), data.get_systemTime());
		disposables.clear();
		disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).compose(bindUntilEvent(
				ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					long acceptTime = drawTime;

					@Override
					public void accept(Long aLong) throws Exception {
						TextView dictionCountDownTimeTV = findViewById(R.id.gameCountDownTimeTV);
						dictionCountDownTimeTV.setText(acceptTime + "");
						//画家看到词语
						TextView gameGuideTV = findViewById(R.id.gameGuideTV);
						//更新此处guide
						if (userXinYue.getId() == data.getInfo().getCurTurnNoPlayerId()) {
							gameGuideTV.setText(data.getInfo().getCurTurnNoPlayer().getWord() + " - 请您开始绘画");
						} else {
							if (acceptTime < 70) {
								gameGuideTV.setText(data.getInfo()
										.getCurTurnNoPlayer().getWord().length()
										+ "个字，" + data.getInfo().getCurTurnNoPlayer().getTag());
							} else {
								gameGuideTV.setText(data.getInfo()
										.getCurTurnNoPlayer().getWord().length() + "个字");
							}
						}
						acceptTime--;
						if (acceptTime < 1) {
							disposables.clear();
						}
					}
				}));
	}


	private void updateViewTimeAnswer(GameDetailModel data) {
		// Counts down to the time the next turn begins, with the same tick and stop rules as the
		// other timers.
		long answerTime = StringUtils.calculatingTimeDifference(
				data.getInfo().getCurTurnNoPlayer().getNextTurnBeginTime(), data.get_systemTime());
		disposables.clear();
		disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).compose(bindUntilEvent(
				ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					long acceptTime = answerTime;

					@Override
					public void accept(Long aLong) throws Exception {
						TextView gameAnswerCountDownTV = findViewById(R.id.gameAnswerCountDownTV);
						gameAnswerCountDownTV.setText(acceptTime + "");
						acceptTime--;
						if (acceptTime < 1) {
							disposables.clear();
						}
					}
				}));
	}

	//endregion

	//region---------------------------------等待开始或者弹框时界面状态---------------------------------

	private void updateDoodleGameWaitView(GameDetailModel gameDetailModel) {
		// Waiting phase. It stops any countdown and, if the user was marked in the game, resets
		// their status and result for the room.
		disposables.clear();
		micAndAudienceUserAdapter.setGameDetailModel(gameDetailModel);
		int gameStatus = ParseUtils.getInstance().parse(
				enterChatRoomResultData.getMember().getExtension(), "lipoGuessGameStatus", 0);
		if (gameStatus > 0) {
			enterChatRoomResultData.getMember().getExtension().put("lipoGuessGameStatus", 0);
			enterChatRoomResultData.getMember().getExtension().put("lipoGuessResult", null);
			MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(),
					enterChatRoomResultData.getMember().getExtension(), null);
		}
		findViewById(R.id.doodleViewLayout).setVisibility(View.GONE);
		findViewById(R.id.waitLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.dictionLayout).setVisibility(View.GONE);
		findViewById(R.id.GameStartLayout).setVisibility(View.GONE);

		updateDoodleWaitJoinBtn();

		// Only the host sees the close and start controls.
		if (isMasterActivity()) {
			findViewById(R.id.closeDoodleGameLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.startBoodleGame).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.closeDoodleGameLayout).setVisibility(View.GONE);
			findViewById(R.id.startBoodleGame).setVisibility(View.GONE);
		}
	}

	private void updateDoodleGameDoneView(GameDetailModel gameDetailModel) {
		// The score ranking is shown only when the totals and their sorted list are both
		// non-empty; it replaces whatever the dialog container held.
		if (EmptyUtils.isNotEmpty(gameDetailModel.getInfo().getTotal()) && EmptyUtils.isNotEmpty(gameDetailModel.getInfo().getTotal().getScoreSortList())) {
			mDialogWindowContainer.removeAllViews();
			RoomDoodleIntegralStatisticsWindow doodleIntegralStatisticsWindow = new RoomDoodleIntegralStatisticsWindow(this);
			doodleIntegralStatisticsWindow.init(userXinYue.getId(), gameDetailModel.getInfo().getTotal().getScoreSortList());
			mDialogWindowContainer.addView(doodleIntegralStatisticsWindow);
		}
		// The host starts a new draw-and-guess game as soon as one is done and registers it
		// locally. The broadcast and view refresh follow 1.5 s later. Audience members just drop
		// the finished game.
		if (isMasterActivity()) {
			ApiHelper.post().createDrawGuessGame(new ReqCreateDrawGuessGameModel(getAudioLiveRoomId()))
					.compose(SchedulerTransformer.transformer(RTSBaseActivity.this))
					.subscribe(new RetrofitCallback<Integer>() {
						@Override
						public void onSuccess(Integer data) {
							super.onSuccess(data);
							final RoomGameStartModel roomGameStartModel = new RoomGameStartModel();
							roomGameStartModel.setId(data.intValue());
							roomGameStartModel.setType("WhiteBoardGuess");
							roomGameStartModel.setvTypeText("你画我猜");
							roomInfoXinYue.addPlayingGameByGuess(roomGameStartModel);
							//延迟1.5秒再通知开始并刷新界面
							ThreadUtils.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									final RoomGameStartModel model = roomInfoXinYue.getPlayingGameByGuess();
									MicHelper.getInstance().sendRoomGameStartMsg(roomInfoXinYue.getRoomId(), model);
									updateGameViews();
								}
							}, 1500);
						}
					});
		} else {
			//关闭游戏
			roomInfoXinYue.clearPlayingGameByGuess();
			updateGameViews();
		}
	}

	//endregion

	private void updateDoodleWaitJoinBtn() {
		// Status 0 shows the selected 立即加入 label; any other value shows 取消加入.
		int gameStatus = ParseUtils.getInstance().parse(
				enterChatRoomResultData.getMember().getExtension(), "lipoGuessGameStatus", 0);
		if (gameStatus == 0) {
			joinBoodleGame.setSelected(true);
			joinBoodleGame.setText("立即加入");
		} else {
			joinBoodleGame.setSelected(false);
			joinBoodleGame.setText("取消加入");
		}
	}

	protected void showTurnPopWindow(RespTurntableGameResultModel turntableGameResultModel) {
		// Opens or updates the turntable with no known detail, so the detail is fetched when no
		// window is open.
		showTurnPopWindow(turntableGameResultModel, null);
	}

	@Override
	protected void showTurnPopWindow(final RespTurntableGameResultModel turntableGameResultModel, final GameDetailModel gameDetailModel) {
		// Always hides the turntable entry. If no turntable game is running, only a toast is
		// shown.
		findViewById(R.id.turnViewLayout).setVisibility(View.GONE);
		if (EmptyUtils.isEmpty(roomInfoXinYue.getPlayingGameByTurn())) {
			ToastMsg.showInfoToast("转盘游戏已经结束");
			return;
		}
		// When the window is already open, only the result is passed on, and a null result changes
		// nothing. Otherwise the window opens with the given detail or a freshly fetched one.
		if (roomTurnWindow != null && roomTurnWindow.isShowing()) {
			if (turntableGameResultModel != null) {
				roomTurnWindow.notifyTurntableGameResult(turntableGameResultModel);
			}
		} else {
			if (gameDetailModel != null) {
				roomTurnWindow = RoomTurnWindow.show(this, gameDetailModel, isMasterActivity(), turntableGameResultModel);
			} else {
				ApiHelper.post().getGameDetail(
						new ReqBaseParamIDModel(Long.valueOf(roomInfoXinYue.getPlayingGameByTurn().getId()))).compose(
						SchedulerTransformer.transformer(RTSBaseActivity.this)).subscribe(
						new RetrofitCallback<GameDetailModel>() {
							@Override
							public void onSuccess(GameDetailModel gameDetailModel) {
								super.onSuccess(gameDetailModel);
								roomTurnWindow = RoomTurnWindow.show(RTSBaseActivity.this, gameDetailModel, isMasterActivity(), turntableGameResultModel);
							}
						});
			}
		}
	}

	@Override
	protected void showRedPacketPopWindow() {
		// Any open red-packet window is dismissed first, so at most one is kept.
		findViewById(R.id.redPacketLayout).setVisibility(View.GONE);
		if (roomRedPackageWindow != null) {
			roomRedPackageWindow.dissmiss();
			roomRedPackageWindow = null;
		}
		// With no red-packet game running, the window opens on a local detail built from the
		// room's user snapshot and a fixed creation time, with no request sent.
		if (EmptyUtils.isEmpty(roomInfoXinYue.getPlayingGameByRed())) {
			final GameDetailModel gameDetailModel = new GameDetailModel();
			gameDetailModel.setUserSnapshot(roomInfoXinYue.getUserSnapshot());
			gameDetailModel.setCreationTime("1970-01-01 12:00:00");
			roomRedPackageWindow = RoomRedPackageWindow.show(this, gameDetailModel, userXinYue.getId(), isMasterActivity());
		} else {
			ApiHelper.post().getGameDetail(
					new ReqBaseParamIDModel(Long.valueOf(roomInfoXinYue.getPlayingGameByRed().getId()))).compose(
					SchedulerTransformer.transformer(RTSBaseActivity.this)).subscribe(
					new RetrofitCallback<GameDetailModel>() {
						@Override
						public void onSuccess(GameDetailModel data) {
							super.onSuccess(data);
							roomRedPackageWindow = RoomRedPackageWindow.show(RTSBaseActivity.this, data, userXinYue.getId(), isMasterActivity());
						}
					});
		}
	}

	//region---------------------------------RTS画板逻辑---------------------------------

	/**
	 * 第一步：主播需要进行创建白板连接的session会话通道
	 * 第二步：主播连接好后，观众进入房间后，就可以发起加入的操作了
	 * 第三步：接下来双方就可以进行数据传递了
	 */
	protected void createRTSSession() {
		//主播创建一个白板的session连接
		RTSManager2.getInstance().createSession(roomInfoXinYue.getRoomId(), "test", new RTSCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				//创建成功后，主播需要主动加入场景通道中
				joinRTSSession();
			}

			@Override
			public void onFailed(int code) {
				if (code == 417) {
					//频道已经存在了
					joinRTSSession();
				}
			}

			@Override
			public void onException(Throwable throwable) {
			}
		});
	}

	protected void joinRTSSession() {
		// Every callback is empty. What happens after the connection is handled in
		// channelStateObserver.onConnectResult.
		RTSManager2.getInstance().joinSession(roomInfoXinYue.getRoomId(), true, new RTSCallback<RTSData>() {
			@Override
			public void onSuccess(RTSData rtsData) {
			}

			@Override
			public void onFailed(int code) {
			}

			@Override
			public void onException(Throwable throwable) {
			}
		});
	}

	protected void leaveRTSSession() {
		// roomInfoXinYue can be null when the screen is destroyed before entering the room.
		if (EmptyUtils.isEmpty(roomInfoXinYue) || EmptyUtils.isEmpty(roomInfoXinYue.getRoomId())) {
			return;
		}
		RTSManager2.getInstance().leaveSession(roomInfoXinYue.getRoomId(), new RTSCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
			}

			@Override
			public void onFailed(int code) {
			}

			@Override
			public void onException(Throwable throwable) {
			}
		});
	}

	protected void registerRTSObservers(String sessionId, boolean register) {
		// An empty session id registers or unregisters nothing.
		if (EmptyUtils.isEmpty(sessionId)) {
			return;
		}
		RTSManager2.getInstance().observeChannelState(sessionId, channelStateObserver, register);
		RTSManager2.getInstance().observeReceiveData(sessionId, receiveDataObserver, register);
	}

	protected void initDoodleView() {
		// Registers MyPath under the Path action type before the view is set up; Path is also used
		// as the paint type below.
		SupportActionType.getInstance().addSupportActionType(ActionTypeEnum.Path.getValue(), MyPath.class);

		doodleView = findViewById(R.id.doodleView);
		doodleView.init(roomInfoXinYue.getRoomId(), null, DoodleView.Mode.BOTH, this, null);
		doodleView.setPaintSize(SizeUtils.dp2px(1));
		doodleView.setPaintType(ActionTypeEnum.Path.getValue());
		doodleView.setPaintOffset(SizeUtils.dp2px(20),SizeUtils.dp2px(117));
		// The board starts read-only; updateDoodleGaming enables it only for the current drawer.
		doodleView.setEnableView(false);
	}

	protected RTSChannelStateObserver channelStateObserver = new RTSChannelStateObserver() {
		@Override
		public void onConnectResult(String sessionId, RTSTunnelType tunType, long channelId, int code,
				String recordFile) {
			// On connect, TransactionCenter is told the network is up for the room. The host then
			// sends a clear-self transaction and everyone else sends a sync request, both
			// addressed to the room creator. This runs whatever the code value is.
			List<Transaction> transactions = new ArrayList<>(1);
			TransactionCenter.getInstance().onNetWorkChange(roomInfoXinYue.getRoomId(), true);
			if (isMasterActivity()) {
				transactions.add(new Transaction().makeClearSelfTransaction());
			} else {
				transactions.add(new Transaction().makeSyncRequestTransaction());
			}
			TransactionCenter.getInstance().sendToRemote(roomInfoXinYue.getRoomId(),
					enterChatRoomResultData.getRoomInfo().getCreator(), transactions);
		}

		@Override
		public void onDisconnectServer(String sessionId, RTSTunnelType tunType) {
			if (tunType == RTSTunnelType.DATA) {
				//数据通道断开时离开会话
				RTSManager2.getInstance().leaveSession(sessionId, null);
			}
		}

		@Override
		public void onChannelEstablished(String sessionId, RTSTunnelType tunType) {
		}

		@Override
		public void onNetworkStatusChange(String sessionId, RTSTunnelType tunType, int value) {
		}

		@Override
		public void onUserJoin(String sessionId, RTSTunnelType tunType, String account) {
		}

		@Override
		public void onUserLeave(String sessionId, RTSTunnelType tunType, String account, int event) {
		}

		@Override
		public void onError(String sessionId, RTSTunnelType tunType, int code) {
		}
	};

	protected Observer<RTSTunData> receiveDataObserver = new Observer<RTSTunData>() {
		@Override
		public void onEvent(RTSTunData rtsTunData) {
			// When decoding fails, the fallback text is passed on in place of the data. Only the
			// first getLength() bytes are decoded.
			String str = "[parse bytes error]";
			try {
				str = new String(rtsTunData.getData(), 0, rtsTunData.getLength(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Data is forwarded only while a room id is known, tagged with the sender's account.
			if (EmptyUtils.isNotEmpty(roomInfoXinYue.getRoomId())) {
				TransactionCenter.getInstance().onReceive(roomInfoXinYue.getRoomId(), rtsTunData.getAccount(), str);
			}
		}
	};

	//endregion

	@Override
	protected void releaseAllVideos() {
		JzvdStd.releaseAllVideos();
	}

	protected void updateVideoByMsg(@NonNull GameInfoModel info) {
		// An empty URL leaves the video area as it is.
		if (!info.getVideoUrl().isEmpty()) {
			findViewById(R.id.JzvdStdLayout).setVisibility(View.VISIBLE);
			//观众端正在播放时只切换地址，否则重新开始播放
			if (!isMasterActivity() &&
					(jzvdStdView.currentState == 5 ||
							jzvdStdView.currentState == 3 ||
							jzvdStdView.currentState == 1)) {
				jzvdStdView.changeUrl(info.getVideoUrl(), "", 0L);
			} else {
				jzvdStdView.setUp(info.getVideoUrl(), "", 0);
				jzvdStdView.startVideo();
			}
		}
	}
}
