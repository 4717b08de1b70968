/*
 * A bottom sheet for choosing a room background image from three sources. The first is the system
 * default images, from a cached or freshly fetched SystemConfigModel. The second is the user's
 * past choices kept by ChatRoomBgImgBiz. The third is a gallery photo that is cropped, compressed
 * and uploaded. The current image comes in as a Bundle argument from show(), and both grids
 * highlight it. Every selection that differs from the current image posts "UPDATE_BG_IMG" with the
 * image string on EventBus. updateDefaultImg then records that image in history and moves the
 * highlight in both grids.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBgImgBiz;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.bgimg.BgImgAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 背景图窗口
 */
public class RoomBgImgWindow extends BaseDialogFragment {

    private BgImgAdapter bgImgAdapter; //背景图Adapter
    private BgImgAdapter defaultBgImgAdapter; //默认背景图Adapter
    private String defaultImg;   //默认的背景图
    private SystemConfigModel systemConfigModel; //系统配置信息

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_bg_img;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adapters must exist before initData, which sets their highlight and data.
        initViews();
        initData();
        initListeners();
    }

    private void initViews(){
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // Nested scrolling is turned off so this grid does not take part in nested scrolling with
        // its parent. The grid shows three columns.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        bgImgAdapter = new BgImgAdapter();
        recyclerView.setAdapter(bgImgAdapter);

        RecyclerView recyclerViewDefault = (RecyclerView)findViewById(R.id.recyclerViewDefault);
        recyclerViewDefault.setNestedScrollingEnabled(false);
        recyclerViewDefault.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        defaultBgImgAdapter = new BgImgAdapter();
        recyclerViewDefault.setAdapter(defaultBgImgAdapter);
    }

    private void initData(){
        // Without arguments there is no current image to compare against, so the sheet closes.
        // show() always supplies them.
        if(EmptyUtils.isEmpty(getArguments())){
            dissmiss();
            return;
        }

        //设置默认背景图
        defaultImg = getArguments().getString(Config.INTENT_DATA);
        bgImgAdapter.setDefaultImg(defaultImg);
        defaultBgImgAdapter.setDefaultImg(defaultImg);

        // The cached system config is used when present. Otherwise it is fetched once, stored
        // under the same key for later openings, and then drawn.
        systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if(systemConfigModel != null){
            updateViews();
        }else{
            ApiHelper.post().systemConfiguration() //获取系统配置
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<SystemConfigModel>() {
                        @Override
                        public void onSuccess(SystemConfigModel data) {
                            super.onSuccess(data);

                            SPUtils.getInstance().put("SP_SYSTEM_CONFIG_MODEL", data);
                            systemConfigModel = data;
                            updateViews();
                        }
                    });
        }

    }

    private void initListeners(){
        //选择本地图片
        findViewById(R.id.choosePhotoLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both casts require the top activity to be a FragmentActivity and an
                // RxAppCompatActivity. The permission stream is bound to that activity's
                // lifecycle.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity)ActivityUtils.getTopActivity());
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(SchedulerTransformer.compose(((RxAppCompatActivity)ActivityUtils.getTopActivity())))
                        .subscribe(aBoolean -> {
                            // The gallery opens only when storage read is granted. A refusal shows
                            // a toast and nothing else.
                            if(aBoolean){
                                openGallery();
                            }else{
                                ToastMsg.showInfoToast("权限获取失败");
                            }
                        });
            }
        });

        //背景图点击
        bgImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // equalsIgnoreCase treats case-only differences as the same image, and tapping the
                // current image returns early so no duplicate event or history entry is made.
                String chooseImg = (String)adapter.getItem(position);
                if(chooseImg.equalsIgnoreCase(defaultImg)){
                    return;
                }

                // Other screens learn of the change through this event, and this sheet then
                // updates its own state.
                EventBus.getDefault().post(new MessageEvent("UPDATE_BG_IMG", chooseImg));
                updateDefaultImg(chooseImg);
            }
        });

        //默认背景图点击
        defaultBgImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String chooseImg = (String)adapter.getItem(position);
                if(chooseImg.equalsIgnoreCase(defaultImg)){
                    return;
                }

                EventBus.getDefault().post(new MessageEvent("UPDATE_BG_IMG", chooseImg));
                updateDefaultImg(chooseImg);
            }
        });
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // The gallery shows images only and crops to a fixed 9:16 frame with compression on. The
        // result comes back with request code 188 in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .withAspectRatio(9,16)
                .compress(true)
                .enableCrop(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .rotateEnabled(false)// 是否可旋转图片
                .circleDimmedLayer(false)// 是否圆形裁剪
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)
                .isDragFrame(true)
                .previewImage(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the OK result and request code 188 must match, so a cancelled picker or another
        // request does nothing.
        if(resultCode == Activity.RESULT_OK&& requestCode == 188){
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item's compressed file is uploaded, which relies on
                    // the compress(true) setting in openGallery.
                    String compressPath = selectList.get(0).getCompressPath();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A loading indicator covers the upload. On success, the returned
                            // string is posted as the new background, the indicator closes, and
                            // the string is recorded like a tapped image.
                            ToastLoading.showActivityLoading(false);
                            UploadAvatarBiz.uploadOss(compressPath, new RetrofitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    EventBus.getDefault().post(new MessageEvent("UPDATE_BG_IMG", data));
                                    ToastLoading.closeActivityLoading();
                                    updateDefaultImg(data);
                                }
                            });
                        }
                    });

                    break;
            }

        }
    }

    /**
     * 更新界面
     */
    private void updateViews(){
        // This needs a non-null systemConfigModel. Both call sites in initData ensure it.
        defaultBgImgAdapter.setNewData(systemConfigModel.getBizRule().getChatRoomDefBgImg());

        List<String> historyImg = ChatRoomBgImgBiz.getInstance().getHistoryImg();
        // The history section is shown only when history is non-empty. Otherwise its whole layout
        // is hidden.
        if(EmptyUtils.isNotEmpty(historyImg)){
            bgImgAdapter.setNewData(historyImg);
            findViewById(R.id.nearUserLayout).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.nearUserLayout).setVisibility(View.GONE);
        }

    }

    /**
     * 更新默认背景图
     */
    private void updateDefaultImg(String chooseImg){
        // The choice is added to history, and the stored current image and both grids' highlights
        // move to it, so a later tap on the same image returns early.
        ChatRoomBgImgBiz.getInstance().addHistroyImg(chooseImg);
        defaultImg = chooseImg;
        bgImgAdapter.setDefaultImg(chooseImg);
        defaultBgImgAdapter.setDefaultImg(chooseImg);
    }

    @Override
    public int getAnimStyle() {
        return R.style.bottom_in_bottom_out_anim_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        // The sheet has a fixed 398dp height, anchored at the bottom with a slide-in animation and
        // no dimming.
        return SizeUtils.dp2px(398);
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public boolean enableBackgroundDark() {
        return false;
    }

    public static RoomBgImgWindow show(FragmentActivity fragmentActivity, String defaultImg){
        RoomBgImgWindow infoWindow = new RoomBgImgWindow();
        Bundle bundle = new Bundle();
        // The current image travels in the arguments Bundle that initData reads back under the
        // same key.
        bundle.putString(Config.INTENT_DATA, defaultImg);
        infoWindow.setArguments(bundle);
        infoWindow.show(fragmentActivity.getSupportFragmentManager(), "");
        return infoWindow;
    }

}
