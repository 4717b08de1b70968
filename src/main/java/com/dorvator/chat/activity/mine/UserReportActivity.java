/*
 * Screen for reporting a user: the reporter picks a reason from a configured list, writes up to
 * 200 characters of text and attaches up to five images, then submits. The route arguments (target
 * user id, source module and an optional detail object) are injected into the @Autowired fields.
 * The reason list comes from a cached system configuration, or from a network call that then
 * caches it when none is stored. On submit, the text is checked for sensitive words, each attached
 * image is uploaded, and the report is sent with the resulting URLs only after every upload has
 * returned one; with no images the report is sent at once. An EventBus subscription, held from
 * onCreate until onDestroy, rotates the reason arrow back when the reason window reports that it
 * closed.
 */
package com.dorvator.chat.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.florent37.viewanimator.ViewAnimator;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.contact.ReportReasonAdapter;
import com.dorvator.chat.adapter.mine.LocalImageShowAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.SlidingCloseSoftInputListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.user.ReportUserDetail;
import com.dorvator.chat.commonlibs.model.user.ReqReportModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.dialog.BottomItemDialog;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.popwindow.ReportReasonWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 举报页面
 */
@Route(path = "/app/mine/UserReportActivity")
public class UserReportActivity extends BaseActivity {

    @Autowired
    long userId;// 被举报用户Id
    @Autowired
    String fromModule;// 所属模块
    @Autowired
    ReportUserDetail reportUserDetail;
    private LocalImageShowAdapter localImageShowAdapter;
    private EditText inputEDT;
    /**
     * Assigned in updateViews; while it is null, showReportWindow returns without doing anything.
     */
    private SystemConfigModel systemConfigModel;
    private ImageButton selectReasonBtn;
    private LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_report_user);
        // The order matters: initViews assigns inputEDT and selectReasonBtn, which initListener
        // uses, and initData may call updateViews, which needs loadingLayout.
        initViews();
        initListener();
        initData();
        // Registers this activity with EventBus for onMessageEvent; onDestroy unregisters it.
        registerReceiver(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerReceiver(false);
    }

    private void initViews() {
        loadingLayout = findViewById(R.id.loading_layout);
        inputEDT = findViewById(R.id.inputEDT);
        selectReasonBtn = findViewById(R.id.selectReasonBtn);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("举报");
        initRecyclerViewImg();
    }

    private void initRecyclerViewImg() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewImg);
        recyclerView.setNestedScrollingEnabled(false);
        // Thumbnails of the attached images scroll horizontally in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter calls back when it reports an update, so the add button's visibility is
        // recomputed against the five-image cap.
        localImageShowAdapter = new LocalImageShowAdapter(new LocalImageShowAdapter.OnUpdateListener() {
            @Override
            public void onUpdate() {
                updateAddImageView();
            }
        });
        recyclerView.setAdapter(localImageShowAdapter);
    }

    private void initListener() {
        findViewById(R.id.submitTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 敏感词监测
                if (FinderUtil.hasSensitiveWords(inputEDT.getText().toString())) {
                    ToastMsg.showInfoToast("存在敏感词");
                    return;
                }
                reqSubmitWrap();
            }
        });

        findViewById(R.id.addImage).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each option asks for its permission first; the camera or the gallery opens only
                // after the permission is granted.
                new BottomItemDialog(UserReportActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceled(true)
                        .addSheetItem("拍一张", ResUtil.getColor(R.color.c_157efb), whitch -> requestCameraPermissions())
                        .addSheetItem("相册选择", ResUtil.getColor(R.color.c_157efb), whitch -> requestAlbumPermissions())
                        .show();
            }
        });

        findViewById(R.id.selectReasonLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showReportWindow();
            }
        });

        selectReasonBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showReportWindow();
            }
        });

        inputEDT.addTextChangedListener(new TextWatcherAdapter() {
            // Looked up when the watcher is built, which happens after setContentView in onCreate.
            TextView textLengthTip = findViewById(R.id.textLengthTip);

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The count ignores surrounding whitespace, so "  ab  " counts as 2; a null
                // sequence counts as 0.
                int length = s == null ? 0 : s.toString().trim().length();
                textLengthTip.setText(length + "/" + 200 + "字");
                // Text over the limit is cut to its first 200 characters and the cursor is moved
                // to the end. The setText call fires this watcher again, but the cut text trims to
                // at most 200 characters, so the cut is not repeated.
                if (length > 200) {
                    inputEDT.setText(s.toString().substring(0, 200));
                    inputEDT.setSelection(200);
                    ToastMsg.showInfoToast("字数超过限制");
                }
            }
        });

        inputEDT.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 输入框内滑动时不让父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // The parent may intercept again only once the gesture ends or is cancelled, which
                // lets the surrounding scroll view scroll after the finger lifts.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves normal EditText touch handling in place, so focus and
                // cursor placement still work.
                return false;
            }
        });

        findViewById(R.id.nestedScrollView).setOnTouchListener(new SlidingCloseSoftInputListener(this, inputEDT)); // 上下滑动关闭软键盘
    }

    /**
     * 展示举报弹窗
     */
    private void showReportWindow() {
        // The configuration has not loaded yet, so there are no reasons to show.
        if (systemConfigModel == null) {
            return;
        }
        // While the window is open the arrow points up at -180 degrees; onMessageEvent rotates it
        // back when the close event arrives.
        ViewAnimator.animate(selectReasonBtn).rotation(0, -180).duration(300).start();
        TextView selectReasonName = findViewById(R.id.selectReasonName);
        // The window receives the reason list, the label's current reason as the selection and the
        // row as its anchor; the chosen name is written back into the label.
        new ReportReasonWindow(UserReportActivity.this, systemConfigModel.getBizRule().getUserIllegalReportItem(), selectReasonName.getText().toString().trim(), findViewById(R.id.selectReasonLayout), new ReportReasonAdapter.OnSelectListener() {
            @Override
            public void onSelect(String name) {
                selectReasonName.setText(name);
            }
        });
    }

    private void initData() {
        // This local variable shadows the field; the field is set only through updateViews.
        SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if (systemConfigModel != null) {
            updateViews(systemConfigModel);
        } else {
            // Runs only when nothing is cached; on success the result is stored under the same
            // key, so later visits skip the request.
            ApiHelper.post()
                    .systemConfiguration()
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<SystemConfigModel>() {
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
        this.systemConfigModel = systemConfigModel;
        TextView selectReasonName = findViewById(R.id.selectReasonName);
        // The first configured reason is preselected, which gives the report a default category
        // before the user picks one.
        selectReasonName.setText(systemConfigModel.getBizRule().getUserIllegalReportItem().get(0));
        // The content is shown only after the configuration has been applied to the views.
        loadingLayout.showContent();
    }

    private void requestCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        openCameraTakePhoto();
                    } else {
                        ToastMsg.showErrorToast("相机权限未获取");
                    }
                });
    }

    private void openCameraTakePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .forResult(188);
    }

    private void requestAlbumPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        openGallery();
                    }
                });
    }

    /* 打开相册 */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(5 - localImageShowAdapter.getItemCount())// 最大图片选择数量
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled or failed results are ignored; picked media are
        // appended to the images already attached.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            localImageShowAdapter.addData(selectList);
            updateAddImageView();
        }
    }

    // 更新[+]位置
    private void updateAddImageView() {
        // The add button hides at five items, matching the cap used in openGallery.
        if (localImageShowAdapter.getItemCount() >= 5) {
            findViewById(R.id.addImage).setVisibility(View.GONE);
        } else {
            findViewById(R.id.addImage).setVisibility(View.VISIBLE);
        }
    }

    private void reqSubmitWrap() {
        // The loading dialog opened here is closed by reqSubmit's success path or by an upload
        // error.
        ToastLoading.showActivityLoading("内容上传中", false);
        if (localImageShowAdapter.getItemCount() < 1) {
            // With no attachments, null is sent as the image URL list.
            reqSubmit(null);
        } else {
            uploadOss(localImageShowAdapter.getData());
        }
    }

    private void uploadOss(List<LocalMedia> data) {
        List<String> imageList = new ArrayList<>();
        for (LocalMedia localMedia : data) {
            // Each image is uploaded on its own from its compressed path, so URLs are appended in
            // the order the uploads finish, not the order of selection.
            UploadAvatarBiz.uploadOss(localMedia.getCompressPath(), new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    super.onSuccess(url);
                    imageList.add(url);
                    // The report is sent when the URL count equals the image count; with 3 images
                    // it goes out after the third success. If any upload fails the count never
                    // reaches the total, so nothing is sent, and each failed upload closes the
                    // loading dialog and shows its error.
                    if (imageList.size() == data.size()) {
                        // Hands off to the UI thread, because reqSubmit reads views and starts the
                        // request from there.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                reqSubmit(imageList);
                            }
                        });
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastLoading.closeActivityLoading();
                            ToastMsg.showErrorToast(errorMsg);
                        }
                    });
                }
            });
        }
    }

    private void reqSubmit(List<String> imageUrls) {
        ReqReportModel reqReportModel = new ReqReportModel();
        // The content is sent untrimmed, even though the length counter measures the trimmed text.
        reqReportModel.setContent(inputEDT.getText().toString());
        reqReportModel.setTargetUserId(userId);
        reqReportModel.setFromModule(fromModule);
        reqReportModel.setImagesUrl(imageUrls);
        if (reportUserDetail != null) {
            reqReportModel.setDetail(reportUserDetail);
        }

        TextView selectReasonName = findViewById(R.id.selectReasonName);
        // The category is whatever reason the label shows at submit time: the default first reason
        // or the user's pick.
        reqReportModel.setCategory(selectReasonName.getText().toString().trim());
        ApiHelper.post()
                .reportTransactor(reqReportModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        // On success the dialog closes, a thank-you toast appears and the screen
                        // goes back, returning to the previous page.
                        ToastLoading.closeActivityLoading();
                        ToastMsg.showOKToast("感谢你的来访，我们会尽快处理你的问题");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                });
    }

    private void registerReceiver(boolean b) {
        // Passing true subscribes and passing false unsubscribes, matching the calls in onCreate
        // and onDestroy.
        if (b) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        // Only the reason-window close action is handled; it rotates the arrow from -180 back to
        // 0, undoing the rotation made in showReportWindow.
        switch (action) {
            case "REPORT_REASON_WINDOW_CLOSE":
                ViewAnimator.animate(selectReasonBtn).rotation(-180, 0).duration(300).start();
                break;
        }
    }
}
