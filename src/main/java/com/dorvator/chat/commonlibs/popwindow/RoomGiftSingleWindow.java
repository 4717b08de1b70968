/*
 * Gift panel that fetches the current user, then the full gift list, and shows the gifts as
 * swipeable pages of eight with a page indicator and a diamond balance. Tapping a gift may first
 * raise a confirmation dialog, then checks the balance, deducts the price locally, posts the send
 * request and adds the price back if the request fails. The userModel field is the state shared by
 * the balance display, the gift clicks and the payment-success handler. The view listens on
 * EventBus only while attached, and closing it empties its parent view.
 */
package com.dorvator.chat.commonlibs.popwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.adapter.GiftContainerAdapter;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.ItemClickListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.model.gift.ReqSendSingleGift;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.RecyclerViewUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.PageIndicatorView;
import com.dorvator.chat.commonlibs.view.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomGiftSingleWindow extends FrameLayout {

    /**
     * Placeholder user until queryMyself returns; updateBalanceView and every gift click read this
     * field, and it is replaced both in init and after a payment-success event.
     */
    private UserModel userModel = new UserModel();

    public RoomGiftSingleWindow(Context context) {
        this(context, null);
    }

    public RoomGiftSingleWindow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomGiftSingleWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null root and then added, so the child takes FrameLayout's default
        // layout params (match_parent in both directions) instead of any root params in the XML.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.live_popwindow_room_gift, null);
        addView(contentView);
    }

    /**
     * Must be called after construction for the panel to fill in. The gift request starts only
     * inside the user callback, so initData never runs before userModel holds the fetched account;
     * toUserId is captured for every later send.
     */
    public void init(long toUserId) {
        //我的账户信息
        ApiHelper.post().queryMyself()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        super.onSuccess(user);
                        userModel = user;
                        final ReqPageModel reqPageModel = new ReqPageModel();
                        // Requests every gift in one result, ordered by seq ascending, so the page
                        // order follows seq.
                        reqPageModel.setAll(true);
                        reqPageModel.setSort("seq,asc");
                        ApiHelper.post().queryAllGift(reqPageModel)
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<PageModel<LipoGiftModel>>() {
                                    @Override
                                    public void onSuccess(PageModel<LipoGiftModel> data) {
                                        super.onSuccess(data);
                                        // A null page or an empty content list shows an error
                                        // toast and closes the panel instead of building an empty
                                        // pager.
                                        if (null != data && !EmptyUtils.isEmpty(data.getContent())) {
                                            initData(toUserId, data.getContent());
                                        } else {
                                            ToastMsg.showErrorToast("礼物数据为空...");
                                            onBackPressed();
                                        }

                                    }
                                });
                    }
                });
    }

    /**
     * Wires the balance text, the pager, the indicator and both buttons; an exception anywhere is
     * only printed, so later steps may stay unwired.
     */
    private void initData(long toUserId, List<LipoGiftModel> gifts) {
        try {
            updateBalanceView();
            final List<List<LipoGiftModel>> giftA = getLists(gifts);

            final RecyclerView recyclerGift = findViewById(R.id.recyclerGift);
            // Snapping makes each swipe settle on exactly one page of eight, and the same helper
            // is handed to the indicator so it can read the snapped position.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerGift);
            //设置布局管理器
            recyclerGift.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            //设置适配器
            recyclerGift.setAdapter(new GiftContainerAdapter(giftA, new ItemClickListener<LipoGiftModel>() {
                @Override
                public void onItemClick(int pos, LipoGiftModel giftModel) {
                    // Reads the "don't ask again" preference, defaulting to false, so the dialog
                    // appears until the checkbox has stored true.
                    boolean notTip = SPUtils.getInstance().getBoolean(Config.KEY_SEND_GIFT_NOT_TIP, false);
                    if (notTip) {
                        sendGiftWrap(giftModel, userModel, toUserId);
                    } else {
                        // The flag stays false until the checkbox below stores it, so the dialog
                        // opens unticked and shows again on the next tap.
                        SPUtils.getInstance().put(Config.KEY_SEND_GIFT_NOT_TIP, false);
                        // The final argument is the checkbox's starting state from the stored
                        // flag; the first button sends the gift and the second button has no
                        // listener.
                        DialogPretty.getInstance().showAlertDialogByNotTips("你即将消费钻石", "继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sendGiftWrap(giftModel, userModel, toUserId);
                            }
                        }, "再想一想", null, new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Stores the checkbox state as soon as it changes, whichever
                                // button the user then presses.
                                SPUtils.getInstance().put(Config.KEY_SEND_GIFT_NOT_TIP, b);
                            }
                        }, SPUtils.getInstance().getBoolean(Config.KEY_SEND_GIFT_NOT_TIP, false));
                    }
                }
            }));
            //创建指示器
            initIndicatoarView(giftA, recyclerGift, snapHelper);

            //充值
            findViewById(R.id.recharge).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ARouterHelper.AssetsChargeActivity();
                }
            });
            //空白处关闭窗口
            findViewById(R.id.spaceFrameLayout).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a strict comparison, so a balance equal to the price is enough: balance 100 and price
     * 100 sends and leaves 0, while balance 99 opens the recharge dialog.
     */
    private void sendGiftWrap(LipoGiftModel giftModel, UserModel user, long toUserId) {
        //资产不足以购买
        if (user.getLipoBalance() < giftModel.getSellPrice()) {
            DialogPretty.getInstance().showAlertDialog("您的钻石不足，请先充值", "去充值", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ARouterHelper.AssetsChargeActivity();
                }
            }, "取消", null);
        } else {
            //先扣除余额，发送失败时退回
            user.minusLipoBalance(giftModel.getSellPrice());
            // Redraws at once so the deducted amount shows before the server replies.
            updateBalanceView();
            ApiHelper.post().sendGift(new ReqSendSingleGift(giftModel.getId(), toUserId))
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // Nothing beyond the base callback happens on success, so the local
                            // deduction stands as the new balance.
                            super.onSuccess(data);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            super.onError(errorMsg);
                            // Adds the price back to the same user object that was charged and
                            // redraws the balance text.
                            user.plusLipoBalance(giftModel.getSellPrice());
                            updateBalanceView();
                        }
                    });
        }
    }

    /**
     * Always reads the userModel field, not a parameter; concatenating with an empty string turns
     * the number into text.
     */
    private void updateBalanceView() {
        TextView assetsNum = findViewById(R.id.assetsNum);
        assetsNum.setText(userModel.getLipoBalance() + "");
    }

    private void initIndicatoarView(List<List<LipoGiftModel>> giftA, RecyclerView recyclerGift, PagerSnapHelper snapHelper) {
        PageIndicatorView pageIndicatorView = findViewById(R.id.giftPageIndicatorView);
        // One indicator dot per page, so 20 gifts give three dots.
        pageIndicatorView.initIndicator(giftA.size());
        //设置滚动监听器
        recyclerGift.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state updates the indicator; dragging and settling are ignored, so
                // the dot changes once the snap has finished.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        //获取滚动的位置，通过设置选中对应的指示器
                        int position = RecyclerViewUtils.getCurrentItem(snapHelper, recyclerView);
                        pageIndicatorView.setSelectedPage(position);
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        break;
                    }
                }
            }
        });
    }

    @NonNull
    private List<List<LipoGiftModel>> getLists(List<LipoGiftModel> gifts) {
        final List<List<LipoGiftModel>> giftA = new ArrayList<>();
        List<LipoGiftModel> giftB = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            if (i % 8 == 0) {
                // The list created before the loop is dropped here at i equal to 0, so no empty
                // leading page is added.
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
        // Registration here and unregistration on detach are paired, so events reach this view
        // only while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before super so no event is handled during teardown.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only the payment-success action is handled: it refetches the user and redraws the
        // balance, and every other action is ignored.
        switch (event.getAction()) {
            case "KEY_PAY_SUCCESS": {
                ApiHelper.post().queryMyself()
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<UserModel>() {
                            @Override
                            public void onSuccess(UserModel user) {
                                super.onSuccess(user);
                                userModel = user;
                                updateBalanceView();
                            }
                        });
                break;
            }
        }
    }

    public void onBackPressed() {
        // Removes every child of the parent, this panel included; when the view has no parent the
        // check skips the removal.
        ViewGroup parent = (ViewGroup) getParent();
        if (EmptyUtils.isNotEmpty(parent)){
            parent.removeAllViews();
        }
    }
}
