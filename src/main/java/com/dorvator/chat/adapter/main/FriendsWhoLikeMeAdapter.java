/*
 * Binds rows of people who liked the current user and decides what tapping a row costs. The avatar
 * is blurred when the row's target-user check status is "Available" and shown plainly otherwise. A
 * tap on a blurred row opens a paid-view confirmation dialog. Confirming posts a show request, and
 * only a successful response opens the user detail page. Any other row opens the detail page at
 * once. The dialog's checkbox writes a "don't tip again" flag to SPUtils, and the next dialog
 * reads it back as its starting state.
 */
package com.dorvator.chat.adapter.main;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.model.contact.FavorMeModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;

/**
 * 喜欢我的人 适配器
 */
public class FriendsWhoLikeMeAdapter extends BaseQuickAdapter<FavorMeModel, BaseViewHolder> {

    /**
     * The item layout is shared with the chat room list, but convert only touches R.id.img and the
     * item view.
     */
    public FriendsWhoLikeMeAdapter() {
        super(R.layout.live_item_chat_room_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavorMeModel item) {
        // The match ignores case, so "available" or "AVAILABLE" also blurs; any other value,
        // including null, loads the plain avatar.
        if("Available".equalsIgnoreCase(item.getTargetUserCheckStatus())){
            GlideManger.loadAvatarBlur((ImageView) helper.getView(R.id.img), item.getAvatarUrl());//模糊头像
        }else{
            GlideManger.loadAvatar((ImageView) helper.getView(R.id.img), item.getAvatarUrl());//显示原图
        }
        // The listener is attached again on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                gotoUserDetail(item);
            }
        });
    }

    /**
     * 查看用户详情
     *
     * @param item 内容
     */
    private void gotoUserDetail(FavorMeModel item) {
        //状态为Available时提示是否使用100钻石查看，否则直接跳转
        if ("Available".equalsIgnoreCase(item.getTargetUserCheckStatus())) {
            // The checkbox writes its state under KEY_WATCH_WHO_LIKE_ME_NOT_TIP, and that key is
            // read back, defaulting to true, as the checkbox's initial state, so it starts checked
            // until the user changes it.
            DialogPretty.getInstance().showAlertDialogByNotTips("本次查看将扣除100钻石",
                    "查看喜欢我的人每次消耗100钻石\n会员可享受每天一次免费查看特权",
                    "查看", (dialog, which) -> startShowFavorMeUser(item),
                    "再想一想", null,
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            SPUtils.getInstance().put(Config.KEY_WATCH_WHO_LIKE_ME_NOT_TIP, isChecked);
                        }
                    },
                    SPUtils.getInstance().getBoolean(Config.KEY_WATCH_WHO_LIKE_ME_NOT_TIP, true));
        } else {
            // Rows that are not "Available" skip the dialog and the request and go straight to the
            // detail page.
            ARouterHelper.UserDetailActivity(item.getUserId());
        }
    }

    /**
     * 使用100钻石查看喜欢我的人
     *
     * @param item 内容
     */
    private void startShowFavorMeUser(FavorMeModel item) {
        // The request carries the record's own id (item.getId()), while navigation uses
        // item.getUserId(); the two ids are not interchangeable here.
        ApiHelper.post()
                .showFavorMeUser(new ReqBaseDataIDModel(item.getId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        ARouterHelper.UserDetailActivity(item.getUserId());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Errors are routed by message text: a message containing "钻石不足" offers a
                        // jump to the recharge page, and every other message goes to the base
                        // callback's handling.
                        if (errorMsg.contains("钻石不足")) {
                            DialogPretty.getInstance().showAlertDialog("您的钻石不足，请先充值", "去充值", (dialog, which) -> {
                                ARouterHelper.AssetsChargeActivity();
                            }, "取消", null);
                        } else {
                            super.onError(errorMsg);
                        }
                    }
                });
    }
}
