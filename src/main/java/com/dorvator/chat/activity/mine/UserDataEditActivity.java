/*
 * A profile editing screen for the signed-in user, covering avatar, nickname, signature, birthday
 * and address. On creation it fetches the user's own record through LoginBiz.querySelfUser and
 * binds it to the views, and it loads the province/city/county tree the address picker needs.
 * Birthday and address edits are posted to the API; on success the local user copy is updated and
 * a MessageEvent "KEY_USER_MODEL_MIME_CHANGE" is posted. This activity is itself subscribed to
 * that event and refetches and rebinds the whole profile when it arrives. The avatar goes through
 * a permission request, PictureSelector with request code 188, onActivityResult and then an
 * upload. Nickname and signature edits are handed to another screen through ARouterHelper.
 */
package com.dorvator.chat.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.biz.UserAuthorityDeterminationBiz;
import com.dorvator.chat.commonlibs.biz.UserInfoBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateAddressParams;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateBirthdayParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.pickerview.AddressPickerView;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.picture.tools.PictureFileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utilcode.util.TimeUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.CircleImageView;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.dialog.BottomItemDialog;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * @describe：个人资料页面
 */
@Route(path = "/app/mine/UserDataEditActivity")
public class UserDataEditActivity extends BaseActivity {

    /**
     * Kept as a field so the upload success callback can reload it with the newly uploaded local
     * image.
     */
    private CircleImageView ivAvatar;
    /**
     * Kept as fields because later click handlers and network callbacks rewrite them. The sign
     * click listener also reads tvSign's text back.
     */
    private TextView tvSign, tvBirthday, tvAddress;
    /**
     * Created in initViews, which must run before initData calls queryAddressTreeData on it.
     */
    private AddressPickerView m_AddressPickerView;

    /**
     * Stays null until the first querySelfUser success. The nickname click handler checks it
     * before opening the editor.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_user_data_edit);

        // This order matters because initData uses m_AddressPickerView, which initViews creates.
        // initViews also registers for the EventBus before any change event can be posted.
        initViews();
        initData();
    }

    /**
     * Registers this activity with EventBus, paired with the unregister in onDestroy. EventBus
     * throws if the same subscriber registers twice, so this must run only once per instance.
     */
    private void initViews() {
        //注册EventBus事件
        EventBus.getDefault().register(this);

        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("编辑资料");

        ivAvatar = findViewById(R.id.ivAvatar);
        tvSign = findViewById(R.id.tvSign);
        tvBirthday = findViewById(R.id.tvBirthday);
        tvAddress = findViewById(R.id.tvAddress);

        initListener();

        m_AddressPickerView = new AddressPickerView(this);
    }

    private void initData() {
        //获取数据
        getUserInfo();

        //查询省市区树结构数据
        m_AddressPickerView.queryAddressTreeData();
    }

    /**
     * Runs at startup and again on every "KEY_USER_MODEL_MIME_CHANGE" event. Each success replaces
     * userModel and rebinds every field from server data.
     */
    private void getUserInfo() {
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                setUserData(data);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setUserData(UserModel data) {
        this.userModel = data;

        TextView tvUsername = findViewById(R.id.tvUsername);
        TextView tvID = findViewById(R.id.tvID);
        TextView tvGender = findViewById(R.id.tvGender);
        ImageView ivUploadAvatar = findViewById(R.id.ivUploadAvatar);

        // With no avatar URL the upload-hint icon is hidden. This method only ever hides it.
        if (data.getAvatarUrl() == null || TextUtils.isEmpty(data.getAvatarUrl())) {
            ivUploadAvatar.setVisibility(View.GONE);
        }

        GlideManger.loadAvatar(ivAvatar, data.getAvatarUrl());//头像
        tvUsername.setText(data.getNickname());//用户名
        tvID.setText(data.getRoomNo());//房间号-ID

        // Only the exact strings "Male" and "Female" are mapped. Any other value, including null,
        // leaves tvGender's current text unchanged.
        if ("Male".equals(data.getGender())) {
            tvGender.setText("男");
        } else if ("Female".equals(data.getGender())) {
            tvGender.setText("女");
        }//性别

        // This placeholder string is compared literally in the llSign click handler, so the two
        // must stay identical.
        if (data.getCharacteristics().getPersonalSign() == null || TextUtils.isEmpty(data.getCharacteristics().getPersonalSign())) {
            tvSign.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvSign.setText("填写个性签名更容易获得别人关注哦~");
        } else {
            tvSign.setText(data.getCharacteristics().getPersonalSign());//签名
            tvSign.setTextColor(getResources().getColor(R.color.c_333333));
        }

        if (TextUtils.isEmpty(data.getBirthday())) {
            tvBirthday.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvBirthday.setText("点击设置生日");
        } else {
            tvBirthday.setText(data.getBirthday());//生日
            tvBirthday.setTextColor(getResources().getColor(R.color.c_333333));
        }

        // The placeholder is used only when all three parts are empty. If any part is present,
        // StringUtils.getAddress builds the text from all three.
        if (TextUtils.isEmpty(data.getLastLocationProvince())
                && TextUtils.isEmpty(data.getLastLocationRegion())
                && TextUtils.isEmpty(data.getLastLocationCounty())) {
            tvAddress.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvAddress.setText("没有地址");
        } else {
            tvAddress.setText(StringUtils.getAddress(data.getLastLocationProvince(), data.getLastLocationRegion(), data.getLastLocationCounty()));//地址
            tvAddress.setTextColor(getResources().getColor(R.color.c_333333));
        }
    }

    private void initListener() {
        findViewById(R.id.ivAvatar).setOnClickListener(new OnNoDoubleClickListener() {//选择头像
            @Override
            public void onNoDoubleClick(View view) {
                showImgDialog();
            }
        });

        findViewById(R.id.llUsername).setOnClickListener(new OnNoDoubleClickListener() {//更改昵称
            @Override
            public void onNoDoubleClick(View view) {
                // A tap before the first profile fetch completes shows an error toast instead of
                // opening the editor.
                if (EmptyUtils.isNotEmpty(userModel)) {
                    ARouterHelper.EditDataActivity(userModel.getNickname(), "TYPE_USERNAME");
                } else {
                    ToastMsg.showToast(R.string.error_data_msg);
                }
            }
        });
        findViewById(R.id.llID).setOnClickListener(new OnNoDoubleClickListener() {//更改ID
            @Override
            public void onNoDoubleClick(View view) {
            }
        });
        findViewById(R.id.llSign).setOnClickListener(new OnNoDoubleClickListener() {//更改个人签名
            @Override
            public void onNoDoubleClick(View view) {
                // When tvSign shows the placeholder, an empty string is passed so the editor does
                // not prefill the hint text as if it were the real signature.
                ARouterHelper.EditDataActivity("填写个性签名更容易获得别人关注哦~".equals(tvSign.getText().toString()) ? "" : tvSign.getText().toString(),
                        "TYPE_SIGN");
            }
        });
        findViewById(R.id.llBirthday).setOnClickListener(new OnNoDoubleClickListener() {//生日
            @Override
            public void onNoDoubleClick(View view) {
                showBirthdayDialog();
            }
        });
        findViewById(R.id.llAddress).setOnClickListener(new OnNoDoubleClickListener() {//地址
            @Override
            public void onNoDoubleClick(View view) {
                showPickerView();
            }
        });
    }

    //
    // 弹出地址选择器
    //
    private void showPickerView() {
        // The label is updated as soon as a selection is made, before the server confirms it. On
        // success, the change event triggers a refetch that overwrites it with server data.
        m_AddressPickerView.showPickerView(new AddressPickerView.PickerViewSelectedListener() {
            @Override
            public void onPickerViewSelected(String province, String region, String county) {
                //设置本地数据
                tvAddress.setText(StringUtils.getAddress(province, region, county));
                tvAddress.setTextColor(getResources().getColor(R.color.c_333333));

                //上报
                submitAddress(province, region, county);
            }
        });
    }

    /**
     * 选择头像弹出框
     */
    private void showImgDialog() {
        // Both options end in PictureSelector with request code 188, so onActivityResult handles
        // camera and gallery results in the same branch.
        new BottomItemDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceled(true)
                .addSheetItem("拍一张", ContextCompat.getColor(this, R.color.c_157efb), (whichButton) -> {
                    requestCameraPermissions();
                })
                .addSheetItem("相册选择", ContextCompat.getColor(this, R.color.c_157efb), (whichButton) -> {
                    requestAlbumPermissions();
                })
                .show();
    }

    /**
     * 选择生日
     */
    private void showBirthdayDialog() {
        // The allowed range runs from exactly 70 years ago to exactly 18 years ago, both on
        // today's month and day. For example, if TimeUtils reports a year Y, the wheel spans Y-70
        // to Y-18.
        int minYear = Integer.valueOf(TimeUtils.getCurrentYear()) - 70;
        int maxYear = Integer.valueOf(TimeUtils.getCurrentYear()) - 18;
        int defaultMonth = Integer.valueOf(TimeUtils.getCurrentMonth());
        int defaultDay = Integer.valueOf(TimeUtils.getCurrentDay());

        DatePicker picker;
        picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(minYear, defaultMonth, defaultDay);//年-月-日
        picker.setRangeEnd(maxYear, defaultMonth, defaultDay);//年-月-日
        // The initial selection is the latest allowed date, exactly 18 years before today.
        picker.setSelectedItem(maxYear, defaultMonth, defaultDay);
        picker.setResetWhileWheel(false);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(getResources().getColor(R.color.c_cccccc));
        dividerConfig.setRatio(1f);
        picker.setDividerConfig(dividerConfig);
        picker.setCancelTextSize(14);
        picker.setCancelTextColor(getResources().getColor(R.color.c_cccccc));
        picker.setSubmitText("完成");
        picker.setSubmitTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.c_157efb));
        picker.setTopBackgroundColor(getResources().getColor(R.color.transparent_f6f6f6_90));
        picker.setTopHeight(42);
        picker.setTopLineVisible(false);
        picker.setTextColor(getResources().getColor(R.color.black));
        picker.setLabelTextColor(getResources().getColor(R.color.black));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three picker strings are joined with "-". The same string is sent to the
                // server, stored locally and shown in tvBirthday.
                String birthday = year + "-" + month + "-" + day;

                Log.e("UserDataEditActivity", "onDatePicked: ----------birthday----------" + birthday);

                //上报
                submitBirthday(birthday);
            }
        });
        picker.show();
    }

    @SuppressLint("CheckResult")
    private void requestAlbumPermissions() {
        // If storage permission is denied, the gallery path does nothing at all. The camera path
        // shows a toast instead.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        openGallery();
                    }
                });
    }

    /**
     * 打开相册（和拍照共用一个）
     */
    private void openGallery() {
        // Single selection with a square, circular crop and compression enabled. compress(true) is
        // what lets onActivityResult read getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)//单选
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)//是否显示裁剪矩形网格
                .rotateEnabled(false)//裁剪是否可旋转图片
                .circleDimmedLayer(true)//圆形裁剪
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)//裁剪是是否显示拖动区域
                .isDragFrame(true)//是否可拖动裁剪框
                .previewImage(true)// 是否可预览图片
                .forResult(188);//结果回调onActivityResult code
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        openCameraTakePhoto();
                    } else {
                        ToastMsg.showErrorToast("相机权限未获取");
                    }
                });
    }

    /**
     * 打开相机拍照（和相册共用一个）
     */
    private void openCameraTakePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)//是否显示裁剪矩形网格
                .rotateEnabled(false)//裁剪是否可旋转图片
                .circleDimmedLayer(true)//圆形裁剪
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)//裁剪是是否显示拖动区域
                .isDragFrame(true)//是否可拖动裁剪框
                .previewImage(true)// 是否可预览图片
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored. Only the first LocalMedia is
        // used, which matches single selection and a single camera shot.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mMediaSelectList = PictureSelector.obtainMultipleResult(data);

            String compressPath = mMediaSelectList.get(0).getCompressPath();

            // The permission check comes before the loading overlay. A user without upload rights
            // gets a toast and nothing is uploaded.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!UserAuthorityDeterminationBiz.isHaveUploadImageOrVideoPermission()) {
                        ToastMsg.showInfoToast("部分功能被限制，无法上传照片");
                        return;
                    }

                    //加载动画
                    ToastLoading.showActivityLoading("正在上传中...");

                    //压缩后上传
                    submitAvatar(compressPath);
                }
            });
        }
    }

    /**
     * 上传头像
     */
    private void submitAvatar(String uploadImgPath) {
        // On success, the server's returned string is stored as the local avatar. The view,
        // however, is loaded from the local compressed path, until the change event's refetch
        // rebinds it from the server URL. The PictureSelector cache directory is cleared last,
        // after the path has been handed to GlideManger.
        UploadAvatarBiz.uploadAvatar(uploadImgPath, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ToastLoading.closeActivityLoading();
                ToastMsg.showInfoToast("设置成功");

                //保存本地
                UserInfoBiz.updateLocalUserAvatar(data);

                //通知
                EventBus.getDefault().post(new MessageEvent("KEY_USER_MODEL_MIME_CHANGE"));

                //加载图片
                GlideManger.loadAvatar(ivAvatar, uploadImgPath);

                //删除缓存文件
                PictureFileUtils.deleteCacheDirFile(UserDataEditActivity.this);
            }
        });
    }

    /**
     * 上传生日
     */
    private void submitBirthday(String birthday) {
        // tvBirthday is set only after a successful response. Its colour is not changed here; the
        // refetch triggered by the posted event rebinds the colour from server data.
        ApiHelper.post()
                .updateUserBirthday(new ReqUpdateBirthdayParams(birthday))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        ToastMsg.showInfoToast("设置成功");

                        //保存本地
                        UserInfoBiz.updateLocalUserBirthday(birthday);

                        //通知
                        EventBus.getDefault().post(new MessageEvent("KEY_USER_MODEL_MIME_CHANGE"));

                        //设置显示
                        tvBirthday.setText(birthday);
                    }
                });
    }

    /**
     * 上传地址
     */
    private void submitAddress(String province, String region, String county) {
        // Unlike birthday, the view was already updated in the picker callback. Success only
        // updates the local copy and broadcasts the change.
        ApiHelper.post()
                .updateUserAddress(new ReqUpdateAddressParams(province, region, county))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        ToastMsg.showInfoToast("设置成功");

                        //保存本地
                        UserInfoBiz.updateLocalUserAddress(province, region, county);

                        //通知
                        EventBus.getDefault().post(new MessageEvent("KEY_USER_MODEL_MIME_CHANGE"));
                    }
                });
    }

    /**
     * EventBus接收
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Any "KEY_USER_MODEL_MIME_CHANGE" event triggers a full profile refetch, including those
        // posted by this activity's own submit methods. Other actions are ignored.
        switch (event.getAction()) {
            case "KEY_USER_MODEL_MIME_CHANGE":
                getUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber added in initViews, so events posted after the screen closes
        // do not reach a destroyed activity.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }

}
