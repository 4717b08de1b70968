/*
 * Shows a user's avatar full screen and, when the caller asks for it, lets the user replace it.
 * The intent extras are injected into avatarUrl and isNeedModifyAvatar, the image is loaded, and a
 * tap anywhere on the root view closes the page. The modify entry opens a two-item sheet, and each
 * item asks for a runtime permission before opening the picture selector for the camera or the
 * gallery, with request code 188. onActivityResult takes that result, checks the upload
 * permission, uploads the compressed file, and on success updates the local user record, posts a
 * user-model change event and shows the new picture.
 */
package com.dorvator.chat.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.biz.UserAuthorityDeterminationBiz;
import com.dorvator.chat.commonlibs.biz.UserInfoBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.dialog.BottomItemDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看头像大图，自己的头像可更换
 */
@Route(path = "/app/mine/ShowAvatarActivity")
public class ShowAvatarActivity extends BaseActivity {

    @Autowired
    String avatarUrl;
    @Autowired
    boolean isNeedModifyAvatar;

    private ImageView ivAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the fields are read below. Without it avatarUrl stays null and
        // isNeedModifyAvatar stays false, so the modify entry would always be hidden.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(false).init();
        setContentView(R.layout.activity_show_avatar);
        ivAvatar = findViewById(R.id.iv_avatar);
        GlideManger.load(ivAvatar, avatarUrl);
        findViewById(R.id.rootView).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        View tvModify = findViewById(R.id.tv_modify);
        // A caller that passes no isNeedModifyAvatar extra leaves the flag false, so the modify
        // entry is hidden.
        tvModify.setVisibility(isNeedModifyAvatar ? View.VISIBLE : View.GONE);
        tvModify.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new BottomItemDialog(ShowAvatarActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceled(true)
                        .addSheetItem("拍一张", ResUtil.getColor(R.color.c_157efb), which -> requestPermission(Manifest.permission.CAMERA, true))
                        .addSheetItem("相册选择", ResUtil.getColor(R.color.c_157efb), which -> requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, false))
                        .show();
            }
        });
    }

    /**
     * The camera flag picks openCamera or openGallery. Both paths share the 1:1 crop, compression
     * and circular dimmed layer. A denied permission shows an error toast and opens nothing.
     */
    private void requestPermission(String permission, boolean camera) {
        new RxPermissions(this).request(permission)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (!granted) {
                        ToastMsg.showErrorToast("权限未获取");
                        return;
                    }
                    // The request code 188 passed to forResult must match the check in
                    // onActivityResult, or the picked image is ignored.
                    PictureSelector selector = PictureSelector.create(this);
                    (camera ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()).selectionMode(1))
                            .withAspectRatio(1, 1)
                            .compress(true)
                            .enableCrop(true)
                            .circleDimmedLayer(true)
                            .forResult(188);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for any other request code are ignored.
        if (resultCode != RESULT_OK || requestCode != 188) {
            return;
        }
        // This check runs after picking, so a restricted user can still choose and crop an image,
        // but the upload is refused with a toast.
        if (!UserAuthorityDeterminationBiz.isHaveUploadImageOrVideoPermission()) {
            ToastMsg.showInfoToast("部分功能被限制，无法上传照片");
            return;
        }
        // Only the first selected item is used. Its compressed path is uploaded because the
        // selector was opened with compress(true).
        String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
        ToastLoading.showActivityLoading("正在上传中...");
        UploadAvatarBiz.uploadAvatar(compressPath, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // The body touches the loading view, toasts and the ImageView, so it is posted to
                // the main thread.
                ThreadUtils.runOnUiThread(() -> {
                    ToastLoading.closeActivityLoading();
                    ToastMsg.showInfoToast("设置成功");
                    UserInfoBiz.updateLocalUserAvatar(url);
                    EventBus.getDefault().post(new MessageEvent("KEY_USER_MODEL_MIME_CHANGE"));
                    // The view shows the local compressed file rather than the returned url, so
                    // the new image appears without fetching it again.
                    GlideManger.load(ivAvatar, compressPath);
                });
            }
        });
    }
}
