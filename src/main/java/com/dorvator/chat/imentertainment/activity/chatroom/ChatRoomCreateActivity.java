/*
 * Lets the user pick or type a topic for a new voice chat room, choose public or private mode, and
 * then create and start that room. onCreate builds the views, fills an auto-scrolling grid with
 * hot topics from a cached or fetched system config, and wires the listeners. A create tap starts
 * a chain of steps: a mic-state check, audio permissions, a sensitive-word check, a query for a
 * room the user is already live in, an optional location fix, the create-room call, an AVChat room
 * with a random name, the start-live call, and finally navigation to the live screen. The subject
 * text, the visibility of publicLayout and the selected state of the notify toggle are read only
 * at the end of that chain. The loading dialog shown at its start is closed by the branches that
 * end it.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.LocationBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBroadcastAudioLiveRoomModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqCreateChatRoomModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.location.LocationModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.StringUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.recyclerview.AutoScrollRecyclerView;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.create.HotSubjectAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Map;

@Route(path = "/imentertainment/chatroom/ChatRoomCreateActivity")
public class ChatRoomCreateActivity extends BaseActivity {

    /**
     * Preferences key that holds the subject of the last room created successfully; createChatRoom
     * writes it and initViews reads it back to prefill the subject field.
     */
    public static final String KEY_LAST_HOT_SUBJECT_NAME = "KEY_LAST_HOT_SUBJECT_NAME";
    private SDTitleLayout sdTitleLayout;
    private AutoScrollRecyclerView autoScrollRecyclerView;
    private HotSubjectAdapter hotSubjectAdapter;

    /**
     * Stays null until location permission is granted in prepareCreateChatRoom, which builds a new
     * client on each attempt; onDestroy stops it only if one exists.
     */
    private LocationClient mLocClient;
    private EditText subjectEDT;
    private TextView publicNotifyFriendTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(false).init();
        setContentView(R.layout.live_activity_chat_room_create);
        // Order matters: initViews creates the adapter and the text views that initData and
        // initListeners dereference.
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops any location request still running so that no fix arrives for a finished activity.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    private void initViews() {
        sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("热门话题");
        sdTitleLayout.setLayoutBackground(ResUtil.getColor(R.color.c_424242));
        sdTitleLayout.setTitleColor(ResUtil.getColor(R.color.white));
        sdTitleLayout.setLeftBackViewVisible(View.GONE);

        initRecyclerView();

        subjectEDT = findViewById(R.id.subjectEDT);
        // The field is filled before initListeners attaches the text watcher, so the create button
        // state has to be refreshed by hand here; with no saved subject the button keeps its
        // layout default.
        String lastSubject = SPUtils.getInstance().getString(KEY_LAST_HOT_SUBJECT_NAME, "");
        if (EmptyUtils.isNotEmpty(lastSubject)) {
            subjectEDT.setText(lastSubject);
            updateCreateChatRoomView();
        }
        publicNotifyFriendTV = findViewById(R.id.publicNotifyFriendTV);
    }

    private void initRecyclerView() {
        autoScrollRecyclerView = findViewById(R.id.recyclerView);
        hotSubjectAdapter = new HotSubjectAdapter();
        autoScrollRecyclerView.setAdapter(hotSubjectAdapter);

        // Four spans laid out horizontally give four rows of topics that scroll sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, RecyclerView.HORIZONTAL);
        autoScrollRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        autoScrollRecyclerView.setNestedScrollingEnabled(false);
        autoScrollRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first four items, which start the four rows, get a left offset of nearly a
                // full screen width, so each row begins just inside the right edge. For example,
                // on a screen 1080 px wide where 1 dp is 3 px, position 0 gets 1080 - 60 = 1020
                // px. The different dp values stagger the rows, and every later item gets no
                // offset.
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                } else if (position == 1) {
                    outRect.left = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15);
                } else if (position == 2) {
                    outRect.left = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                } else if (position == 3) {
                    outRect.left = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10);
                } else {
                    outRect.left = SizeUtils.dp2px(0);
                }
            }
        });
    }

    private void initListeners() {
        sdTitleLayout.setRightImage(R.mipmap.icon_close_black_white_bg);
        sdTitleLayout.setRightImageClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        hotSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a topic replaces the field text, which fires the text watcher and so
                // updates the button and the length limit.
                subjectEDT.setText(hotSubjectAdapter.getItem(position));
            }
        });

        findViewById(R.id.randomFL).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                subjectEDT.setText(hotSubjectAdapter.getRandomItem());
            }
        });

        subjectEDT.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateCreateChatRoomView();

                // The limit is tested on the trimmed length but cut from the untrimmed text,
                // keeping its first 24 characters. The setText call fires this watcher again, and
                // that second pass stops because the length is now at most 24. For example, 25
                // typed characters become 24, the cursor moves to the end and an info toast is
                // shown.
                int length = s == null ? 0 : s.toString().trim().length();
                if (length > 24) {
                    subjectEDT.setText(s.toString().substring(0, 24));
                    subjectEDT.setSelection(24);
                    ToastMsg.showInfoToast("字数超过限制");
                }
            }
        });
        findViewById(R.id.privateTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clicking privateTV shows publicLayout and hides privateLayout and its tag;
                // createChatRoom treats a visible publicLayout as public mode.
                findViewById(R.id.privateLayout).setVisibility(View.GONE);
                findViewById(R.id.privateTag).setVisibility(View.INVISIBLE);
                findViewById(R.id.publicLayout).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.publicTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clicking publicTV does the reverse and shows privateLayout, which createChatRoom
                // sends as private mode.
                findViewById(R.id.privateLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.privateTag).setVisibility(View.VISIBLE);
                findViewById(R.id.publicLayout).setVisibility(View.GONE);
            }
        });

        // The notify toggle starts unselected, and each click flips its selected state.
        publicNotifyFriendTV.setSelected(false);
        publicNotifyFriendTV.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                publicNotifyFriendTV.setSelected(!publicNotifyFriendTV.isSelected());
            }
        });

        findViewById(R.id.createChatRoomTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> chatRoomData = ChatRoomBiz.getInstance().getChatRoomData();
                // Creation is refused while the user sits in a chat room whose member extension
                // reports a CONNECTED mic state. If there is no room data, or the state key is
                // missing, it defaults to NONE and creation goes on.
                if (chatRoomData != null && chatRoomData.get("KEY_CHAT_ROOM_RESULT_DATA") instanceof EnterChatRoomResultData) {
                    EnterChatRoomResultData resultData = (EnterChatRoomResultData) chatRoomData.get("KEY_CHAT_ROOM_RESULT_DATA");
                    if (resultData != null && resultData.getMember() != null) {
                        int state = ParseUtils.getInstance().parse(resultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
                        if (state == MicStateEnum.CONNECTED.getValue()) {
                            ToastMsg.showInfoToast("你当前正在房间麦序上，不能创建房间...");
                            return;
                        }
                    }
                }

                RxPermissions rxPermissions = new RxPermissions(ChatRoomCreateActivity.this);
                // Both permissions must be granted. The subject is then trimmed and screened for
                // sensitive words before any network work starts.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).compose(SchedulerTransformer.compose(ChatRoomCreateActivity.this)).subscribe(granted -> {
                    if (granted) {
                        String subject = subjectEDT.getText().toString().trim();
                        if (FinderUtil.hasSensitiveWords(subject)) {
                            ToastMsg.showInfoToast("存在敏感词");
                        } else {
                            prepareCreateChatRoom();
                        }
                    } else {
                        ToastMsg.showErrorToast("您拒绝了访问音频，聊天室无法正常创建！");
                    }
                });
            }
        });
    }

    private void updateCreateChatRoomView() {
        // Uses the untrimmed length, so any character, even a space, enables the button; the
        // trimmed text is what later gets checked and sent.
        if (subjectEDT.getText().toString().length() > 0) {
            findViewById(R.id.createChatRoomTV).setEnabled(true);
        } else {
            findViewById(R.id.createChatRoomTV).setEnabled(false);
        }
    }

    private void initData() {
        // A cached config is used as is and is not refreshed here. Only when the cache is missing
        // is the config fetched, saved under the same key and then applied.
        SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if (systemConfigModel != null) {
            updateViews(systemConfigModel);
        } else {
            ApiHelper.post().systemConfiguration().compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<SystemConfigModel>() {
                @Override
                public void onSuccess(SystemConfigModel data) {
                    super.onSuccess(data);
                    SPUtils.getInstance().put("SP_SYSTEM_CONFIG_MODEL", data);
                    updateViews(data);
                }
            });
        }
    }

    private void updateViews(SystemConfigModel systemConfigModel) {
        // Hot topics come from the config's live broadcast room definitions. Auto-scrolling begins
        // 300 ms after the new data is set.
        hotSubjectAdapter.setNewData(systemConfigModel.getBizItemDefinition().getUserLiveBroadcastRoom());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                autoScrollRecyclerView.startScroll();
            }
        }, 300);
    }

    private void prepareCreateChatRoom() {
        // The loading dialog stays open across the async steps that follow. It is closed when a
        // live room is found, on the error callbacks in createChatRoom, and in gotoLiveActivity.
        ToastLoading.showActivityLoading(false);

        ApiHelper.post().queryMyLivingOne().compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<AudioLiveRoom>() {
            @Override
            public void onSuccess(AudioLiveRoom data) {
                super.onSuccess(data);
                // A returned room that has a user snapshot means the user is already live
                // elsewhere, so the flow stops here.
                if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getUserSnapshot())) {
                    ToastLoading.closeActivityLoading();
                    ToastMsg.showInfoToast("你正在其他房间聊天");
                    return;
                }

                RxPermissions rxPermissions = new RxPermissions(ChatRoomCreateActivity.this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).compose(SchedulerTransformer.compose(ChatRoomCreateActivity.this)).subscribe(granted -> {
                    if (granted) {
                        // The fix is delivered to bdAbstractLocationListener, which continues the
                        // flow. If permission is denied, the room is created without a fresh
                        // location.
                        mLocClient = new LocationClient(ChatRoomCreateActivity.this);
                        mLocClient.registerLocationListener(bdAbstractLocationListener);
                        mLocClient.setLocOption(getLocationClientOption());
                        mLocClient.start();
                    } else {
                        createChatRoom(null);
                    }
                });
            }
        });
    }

    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The client is stopped at once, so only the first fix is used and createChatRoom runs
            // only once per start.
            mLocClient.stop();
            // These three location types are handled as no usable fix, so createChatRoom falls
            // back to the stored location. Any other result is sent with the request and also
            // saved through LocationBiz as the last location.
            if (bdLocation.getLocType() == 167 || bdLocation.getLocType() == 63 || bdLocation.getLocType() == 62) {
                createChatRoom(null);
            } else {
                createChatRoom(bdLocation);
                LocationBiz.getInstance().updateLastLocation(bdLocation);
            }
        }
    };

    /**
     * Builds the create request from the current UI state. A public room notifies paired friends
     * only when the toggle is selected, while a private room never notifies. The country and
     * region come from the fresh fix when one is given, otherwise from the stored
     * KEY_LOCATION_DATA model, and are left unset if neither exists.
     */
    private void createChatRoom(BDLocation bdLocation) {
        boolean publicL = findViewById(R.id.publicLayout).getVisibility() == View.VISIBLE;
        boolean notifyFriend = publicNotifyFriendTV.isSelected();
        String subjectName = subjectEDT.getText().toString().trim();

        ReqCreateChatRoomModel reqCreateChatRoomModel = new ReqCreateChatRoomModel();
        reqCreateChatRoomModel.setName(subjectName);
        if (publicL) {
            reqCreateChatRoomModel.setSafetyMode("Public");
            reqCreateChatRoomModel.setNotifyMode(notifyFriend ? "Paired" : "No");
        } else {
            reqCreateChatRoomModel.setSafetyMode("Private");
            reqCreateChatRoomModel.setNotifyMode("No");
        }
        if (bdLocation != null) {
            reqCreateChatRoomModel.setLocationCountry(bdLocation.getCountry());
            reqCreateChatRoomModel.setLocationRegion(bdLocation.getCity());
        } else {
            LocationModel model = SPUtils.getInstance().getSerializableOrParcelable("KEY_LOCATION_DATA", LocationModel.class);
            if (model != null) {
                reqCreateChatRoomModel.setLocationCountry(model.getCountry());
                reqCreateChatRoomModel.setLocationRegion(model.getCity());
            }
        }

        // The server returns the new room id. A random UUID then names the AVChat room, and the
        // same id and name are sent to startAudioLive to link the two before the live screen
        // opens.
        ApiHelper.post().createChatRoom(reqCreateChatRoomModel).compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<Integer>() {
            @Override
            public void onSuccess(Integer audioLiveRoomId) {
                super.onSuccess(audioLiveRoomId);
                //记忆话题
                SPUtils.getInstance().put(KEY_LAST_HOT_SUBJECT_NAME, subjectName);

                //开播
                String meetingName = StringUtils.get36UUID();

                AVChatManager.getInstance().createRoom(meetingName, null, new AVChatCallback<AVChatChannelInfo>() {
                    @Override
                    public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                        ApiHelper.post().startAudioLive(new ReqBroadcastAudioLiveRoomModel(audioLiveRoomId, meetingName)).compose(SchedulerTransformer.transformer(ChatRoomCreateActivity.this)).subscribe(new RetrofitCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                super.onSuccess(data);
                                gotoLiveActivity(audioLiveRoomId);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastLoading.closeActivityLoading();
                                ToastMsg.showErrorToast("创建聊天室失败");
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure code 417 from createRoom goes straight to the live screen
                        // without calling startAudioLive; any other code ends the flow with an
                        // error toast.
                        if (code == 417) {
                            gotoLiveActivity(audioLiveRoomId);
                        } else {
                            ToastLoading.closeActivityLoading();
                            ToastMsg.showErrorToast("创建聊天室失败");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastLoading.closeActivityLoading();
                        ToastMsg.showErrorToast("创建聊天室失败");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                ToastLoading.closeActivityLoading();
                ToastMsg.showErrorToast("创建聊天室失败");
            }
        });
    }

    private void gotoLiveActivity(Integer audioLiveRoomId) {
        // Sets a preferences flag to true before the live screen is opened, then closes the
        // loading dialog.
        SPUtils.getInstance().put("KEY_CREATE_ROOM_ENTER_TAG", true);
        ToastLoading.closeActivityLoading();
        ARouterHelper.LiveActivity(audioLiveRoomId);
        // The activity finishes 200 ms after navigation is started rather than right away.
        ThreadUtils.runOnUiThread(() -> finish(), 200);
    }

    @NonNull
    private LocationClientOption getLocationClientOption() {
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        // Address output is enabled because createChatRoom reads the country and city from the
        // fix.
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        return locationOption;
    }
}
