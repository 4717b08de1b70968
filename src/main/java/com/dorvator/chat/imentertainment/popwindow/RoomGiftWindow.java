/*
 * Chat-room gift overlay with a horizontal row of mic members to pick as recipients, pages of
 * gifts (eight per page) and the user's balance. init starts two requests: the user fetch fills
 * the member row and balance, and the gift fetch builds the gift pages. Tapping a gift, after an
 * optional confirmation, checks the balance against price times recipient count and deducts it at
 * once. It then sends the request and, on success, posts one "SendGiftAction" EventBus event per
 * selected member, 500 ms apart; on error the deduction is undone. While attached, the view
 * refreshes the balance on "KEY_PAY_SUCCESS", and detaching cancels any events still queued.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.adapter.GiftContainerAdapter;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.ItemClickListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.model.gift.ReqSendGift;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.RecyclerViewUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.PageIndicatorView;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.GiftPopWindowMemberAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomGiftWindow extends FrameLayout {
    private GiftPopWindowMemberAdapter giftPopWindowMemberAdapter;
    /**
     * Copied from init; decides whether the select-all control is shown and used.
     */
    private boolean showAllSelect;
    /**
     * Select-all state; init starts it true only when selfMember is the room creator.
     */
    private boolean selectAllMic = false;
    /**
     * Empty placeholder until queryMyself returns; every balance check, deduction and display
     * reads this instance.
     */
    private UserModel userModel = new UserModel();
    /**
     * Holds the timed per-member event streams so onDetachedFromWindow can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Its extension supplies "lipoLiveRoomId" for each send request.
     */
    private ChatRoomMember selfMember;

    public RoomGiftWindow(Context context) {
        this(context, null);
    }

    public RoomGiftWindow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomGiftWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_popwindow_room_gift, null);
        addView(view);
    }

    /**
     * Entry point after construction. selfMember may be null, in which case select-all starts
     * false.
     */
    public void init(ArrayList<ChatRoomMember> micMembers, boolean showAllSelect, ChatRoomMember selfMember) {
        this.showAllSelect = showAllSelect;
        this.selfMember = selfMember;
        if (selfMember != null && selfMember.getMemberType() == MemberType.CREATOR) {
            selectAllMic = true;
        }

        // initViews creates the member adapter first. initData runs only inside the later user
        // callback, so the adapter exists by then.
        initViews();
        initListeners();

        ApiHelper.post().queryMyself()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel u) {
                        super.onSuccess(u);
                        userModel = u;
                        // micMembers is captured by the callback, so the row stays empty if the
                        // user request never succeeds.
                        initData(micMembers);
                    }
                });
    }

    private void initViews() {
        findViewById(R.id.memberLL).setVisibility(VISIBLE);
        RecyclerView rv = findViewById(R.id.recyclerViewMember);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        giftPopWindowMemberAdapter = new GiftPopWindowMemberAdapter();
        rv.setAdapter(giftPopWindowMemberAdapter);

        // Asks for every gift in one page, sorted by seq ascending, so page order follows seq.
        ReqPageModel reqPageModel = new ReqPageModel<>();
        reqPageModel.setAll(true);
        reqPageModel.setSort("seq,asc");
        ApiHelper.post().queryAllGift(reqPageModel)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<PageModel<LipoGiftModel>>() {
                    @Override
                    public void onSuccess(PageModel<LipoGiftModel> data) {
                        super.onSuccess(data);
                        // A null or empty gift list shows an error toast and closes the overlay,
                        // because no gift could be chosen.
                        if (data != null && !EmptyUtils.isEmpty(data.getContent())) {
                            initIndicatorView(data.getContent(), selfMember);
                        } else {
                            ToastMsg.showErrorToast("礼物数据为空...");
                            onBackPressed();
                        }
                    }
                });
    }

    private void initListeners() {
        findViewById(R.id.recharge).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.AssetsChargeActivity();
            }
        });
        findViewById(R.id.spaceFrameLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fills the balance and member row from the fetched userModel.
     */
    private void initData(List<ChatRoomMember> members) {
        updateBalanceView();

        // The viewer's own account is passed before the data, so the adapter knows it when rows
        // bind.
        giftPopWindowMemberAdapter.setSelfAccount(userModel.getYunxinAccount().getAccid());
        giftPopWindowMemberAdapter.setNewData(members);

        ImageView selectAllMicView = findViewById(R.id.selectAllMic);
        if (showAllSelect) {
            selectAllMicView.setVisibility(VISIBLE);
            giftPopWindowMemberAdapter.setMicSelect(selectAllMic);
            selectAllMicView.setSelected(selectAllMic);
            selectAllMicView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Flips the flag, then shows the new value on the icon and in the adapter
                    // together.
                    selectAllMicView.setSelected(selectAllMic = !selectAllMic);
                    giftPopWindowMemberAdapter.setMicSelect(selectAllMic);
                }
            });
        } else {
            selectAllMicView.setVisibility(GONE);
            // Without the select-all control, the adapter always receives true, whatever
            // selectAllMic holds.
            giftPopWindowMemberAdapter.setMicSelect(true);
        }
    }

    /**
     * An empty selection only shows a toast. Otherwise the check either opens the recharge dialog
     * or deducts and sends.
     */
    private void sendGiftWrap(GiftPopWindowMemberAdapter giftPopWindowMemberAdapter, LipoGiftModel giftModel, int liveRoomId) {
        List<Long> memberIds = giftPopWindowMemberAdapter.getSelectMemberId();
        if (EmptyUtils.isEmpty(memberIds)) {
            ToastMsg.showInfoToast("没有送礼对象...");
            return;
        }
        // Cost is price times recipients: a price of 10 with 3 members selected needs a balance of
        // at least 30, so a balance of 29 opens the recharge dialog.
        if (userModel.getLipoBalance() < giftModel.getSellPrice() * memberIds.size()) {
            DialogPretty.getInstance().showAlertDialog("您的钻石不足，请先充值", "去充值",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ARouterHelper.AssetsChargeActivity();
                        }
                    }, "取消", null);
        } else {
            // The deduction happens before the request so the new balance shows at once. onError
            // adds back the same product.
            userModel.minusLipoBalance(giftModel.getSellPrice() * memberIds.size());
            updateBalanceView();
            ApiHelper.post().sendGift(new ReqSendGift(giftModel.getId(), memberIds, liveRoomId))
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            // sendGift reads the adapter's current selection when the response
                            // arrives, not the memberIds list that was sent.
                            sendGift(giftPopWindowMemberAdapter, giftModel);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            super.onError(errorMsg);
                            // Restores exactly what was deducted above, then redraws the balance.
                            userModel.plusLipoBalance(giftModel.getSellPrice() * memberIds.size());
                            updateBalanceView();
                        }
                    });
        }
    }

    /**
     * Posts one gift event per selected member on the main thread, with the timing done on an io
     * thread.
     */
    private void sendGift(GiftPopWindowMemberAdapter memberAdapter, LipoGiftModel giftModel) {
        List<ChatRoomMember> selectMembers = memberAdapter.getSelectMember();
        disposables.add(
                Observable.create(new ObservableOnSubscribe<ChatRoomMember>() {
                    @Override
                    public void subscribe(ObservableEmitter<ChatRoomMember> emitter) throws Exception {
                        // Each member is emitted and then followed by a 500 ms sleep, so three
                        // members give events at about 0, 500 and 1000 ms. An empty selection
                        // completes at once.
                        if (EmptyUtils.isNotEmpty(selectMembers)) {
                            for (ChatRoomMember member : selectMembers) {
                                emitter.onNext(member);
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ChatRoomMember>() {
                            @Override
                            public void accept(ChatRoomMember member) throws Exception {
                                // The same giftModel instance is refilled for each member: the
                                // receiver name comes from "lipoName" in the member's extension,
                                // defaulting to "".
                                giftModel.setLipoYxReceiverAccount(member.getAccount());
                                giftModel.setLipoReceiverName(ParseUtils.getInstance().parse(member.getExtension(), "lipoName", ""));
                                EventBus.getDefault().post(new MessageEvent("SendGiftAction", giftModel));
                            }
                        })
        );
    }

    private void updateBalanceView() {
        TextView assetsNum = findViewById(R.id.assetsNum);
        // Concatenating with "" turns the numeric balance into text.
        assetsNum.setText("" + userModel.getLipoBalance());
    }

    /**
     * Builds the paged gift list and the page indicator once the gift list arrives.
     */
    private void initIndicatorView(List<LipoGiftModel> gifts, ChatRoomMember selfMember) {
        List<List<LipoGiftModel>> giftA = getLists(gifts);

        RecyclerView recyclerGift = findViewById(R.id.recyclerGift);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The existing fling listener is cleared first, because attachToRecyclerView throws
        // IllegalStateException if one is already set.
        recyclerGift.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerGift);

        recyclerGift.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        recyclerGift.setAdapter(new GiftContainerAdapter(giftA, new ItemClickListener<LipoGiftModel>() {
            @Override
            public void onItemClick(int pos, LipoGiftModel giftModel) {
                // Once the do-not-remind flag is stored as true, gifts send without confirmation.
                // The room id falls back to -1 when the extension lacks it.
                if (SPUtils.getInstance().getBoolean(Config.KEY_SEND_GIFT_NOT_TIP, false)) {
                    sendGiftWrap(giftPopWindowMemberAdapter, giftModel, ParseUtils.getInstance().parse(selfMember.getExtension(), "lipoLiveRoomId", -1));
                } else {
                    // The flag stays false until the checkbox below stores it, so the
                    // confirmation shows on every tap until the user ticks the box in it.
                    SPUtils.getInstance().put(Config.KEY_SEND_GIFT_NOT_TIP, false);
                    // The last argument starts the dialog's checkbox at the stored flag, and every
                    // change of the checkbox writes the flag back.
                    DialogPretty.getInstance().showAlertDialogByNotTips("你即将消费钻石", "继续",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendGiftWrap(giftPopWindowMemberAdapter, giftModel, ParseUtils.getInstance().parse(selfMember.getExtension(), "lipoLiveRoomId", -1));
                                }
                            },
                            "再想一想", null,
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    SPUtils.getInstance().put(Config.KEY_SEND_GIFT_NOT_TIP, isChecked);
                                }
                            }, SPUtils.getInstance().getBoolean(Config.KEY_SEND_GIFT_NOT_TIP, false));
                }
            }
        }));
        PageIndicatorView pageIndicatorView = findViewById(R.id.giftPageIndicatorView);
        // One indicator dot per page of eight gifts.
        pageIndicatorView.initIndicator(giftA.size());
        recyclerGift.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reads the snapped page only when scrolling settles, so the dot changes after a
                // swipe ends rather than during it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = RecyclerViewUtils.getCurrentItem(snapHelper, recyclerView);
                    pageIndicatorView.setSelectedPage(position);
                }
            }
        });
    }

    /**
     * Splits gifts into pages of eight: 17 gifts give pages of 8, 8 and 1, and an empty list gives
     * no pages.
     */
    @NonNull
    private List<List<LipoGiftModel>> getLists(List<LipoGiftModel> gifts) {
        List<List<LipoGiftModel>> giftA = new ArrayList<>();
        List<LipoGiftModel> giftB = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            if (i % 8 == 0) {
                giftB = new ArrayList<>();
                giftA.add(giftB);
            }
            giftB.add(gifts.get(i));
        }
        return giftA;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so balance refreshes stop once the overlay is removed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes pending event streams, so members not yet emitted get no event. clear leaves
        // the container usable if the view is reattached.
        disposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "KEY_PAY_SUCCESS":
                // Refetches the user after a payment and replaces userModel, so later balance
                // checks use the new amount.
                ApiHelper.post().queryMyself()
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<UserModel>() {
                            @Override
                            public void onSuccess(UserModel u) {
                                super.onSuccess(u);
                                userModel = u;
                                updateBalanceView();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Removes the overlay only when it has a parent, which in turn unregisters EventBus through
     * onDetachedFromWindow.
     */
    public void onBackPressed() {
        ViewGroup parentView = (ViewGroup) getParent();
        if (EmptyUtils.isNotEmpty(parentView)) {
            parentView.removeView(RoomGiftWindow.this);
        }
    }

}
