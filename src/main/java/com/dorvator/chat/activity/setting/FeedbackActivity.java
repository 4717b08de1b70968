/*
 * Collects a feedback type, a description, up to four gallery images and a contact, then sends
 * them to the server. The chosen type arrives from FeedBackTypeDialog as an EventBus MessageEvent,
 * which is why the activity registers in onCreate and unregisters in onDestroy. Picked images come
 * back through onActivityResult under request code 188 and are added to FeedbackImageAdapter,
 * whose item count also decides whether the add button shows. On submit the text is checked, each
 * image is uploaded to OSS, and the request goes out once the number of returned URLs equals the
 * number of images.
 */
package com.dorvator.chat.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.FeedBackAdapter;
import com.dorvator.chat.adapter.FeedbackImageAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.params.ReqFeedBackParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.view.FeedBackTypeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈：类型、描述、最多4张图片、联系方式
 */
@Route(path = "/app/setting/FeedbackActivity")
public class FeedbackActivity extends BaseActivity {

    /**
     * The picker's remaining allowance and the add button's visibility are both computed from this
     * cap.
     */
    private static final int MAX_IMAGE = 4;

    /**
     * Its text is sent as the feedback type, so it has to hold one of the dialog's labels.
     */
    private TextView tvType;
    private EditText etContent;
    private FeedbackImageAdapter imageAdapter;
    /**
     * Created on the first tap and reused, so onMessageEvent can dismiss the same instance that is
     * showing.
     */
    private FeedBackTypeDialog typeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_feedback);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("意见反馈");
        tvType = findViewById(R.id.tv_type);
        // 与类型弹窗默认选中项一致
        tvType.setText("账户注册登录");
        etContent = findViewById(R.id.et_content);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new FeedbackImageAdapter(new ArrayList<>());
        // Lets the adapter call updateAddView, so changes the adapter makes to its own list also
        // re-evaluate the add button.
        imageAdapter.setListener(this::updateAddView);
        recyclerView.setAdapter(imageAdapter);
        initListener();
        // Registration is what lets onMessageEvent receive the type picked in the dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initListener() {
        tvType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (typeDialog == null) {
                    typeDialog = new FeedBackTypeDialog(FeedbackActivity.this);
                    // The show and dismiss callbacks do nothing. Closing after a pick is handled
                    // in onMessageEvent instead.
                    typeDialog.setListener(new FeedBackTypeDialog.OnDialogShowListener() {
                        @Override
                        public void isDialogShowing() {
                        }

                        @Override
                        public void isDialogDismiss() {
                        }
                    });
                }
                typeDialog.showAsDropDown(tvType, 0, 0, Gravity.START);
            }
        });
        findViewById(R.id.iv_add).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Storage read permission is requested on every tap. The gallery opens only if it
                // is granted; otherwise the tap has no effect.
                new RxPermissions(FeedbackActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(SchedulerTransformer.compose(FeedbackActivity.this))
                        .subscribe(granted -> {
                            if (granted) {
                                // The allowance is what remains of the cap, e.g. 4 − 1 already
                                // attached = 3. The selection comes back to onActivityResult under
                                // request code 188.
                                PictureSelector.create(FeedbackActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(MAX_IMAGE - imageAdapter.getItemCount())
                                        .selectionMode(2)
                                        .enableCrop(false)
                                        .compress(true)
                                        .forResult(188);
                            }
                        });
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitWrap();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // MessageEvents with any other action are ignored here.
        if (FeedBackAdapter.ITEM_CLICK.equals(event.getAction())) {
            // The event message carries the label of the tapped type, which replaces the current
            // one.
            tvType.setText((String) event.getMessage());
            if (typeDialog != null) {
                typeDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the adapter grows only from a
        // confirmed selection.
        if (resultCode == RESULT_OK && requestCode == 188) {
            imageAdapter.addData(PictureSelector.obtainMultipleResult(data));
            updateAddView();
        }
    }

    private void updateAddView() {
        // Hidden at four or more images: with 4 attached it is GONE, with 3 it is VISIBLE.
        findViewById(R.id.iv_add).setVisibility(imageAdapter.getItemCount() >= MAX_IMAGE ? View.GONE : View.VISIBLE);
    }

    private void submitWrap() {
        // The text is trimmed, so input made only of whitespace counts as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastMsg.showInfoToast("请填写反馈内容");
            return;
        }
        // The sensitive-word check covers only the description, not the contact field.
        if (FinderUtil.hasSensitiveWords(content)) {
            ToastMsg.showInfoToast("存在敏感词");
            return;
        }
        // This loading toast is closed only in submit's success callback.
        ToastLoading.showActivityLoading("内容上传中", false);
        List<LocalMedia> images = imageAdapter.getData();
        List<String> urls = new ArrayList<>();
        // With no images nothing is uploaded, and the request goes out at once with an empty URL
        // list.
        if (images.isEmpty()) {
            submit(content, urls);
            return;
        }
        for (LocalMedia media : images) {
            // One upload starts per image. Each success appends its URL, so the list follows
            // completion order rather than selection order.
            UploadAvatarBiz.uploadOss(media.getCompressPath(), new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    urls.add(url);
                    // The URL list doubles as the counter. With 3 images, the third successful
                    // upload brings the size to 3 and triggers the single submit.
                    if (urls.size() == images.size()) {
                        // submit reads views, so it is posted to the UI thread.
                        ThreadUtils.runOnUiThread(() -> submit(content, urls));
                    }
                }
            });
        }
    }

    private void submit(String content, List<String> urls) {
        // The contact field is optional. It is read at send time, so edits made while uploads run
        // are included.
        String contact = ((EditText) findViewById(R.id.et_contact)).getText().toString().trim();
        ApiHelper.post().getSubmitFeedBack(new ReqFeedBackParams(tvType.getText().toString(), content, urls, contact))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastLoading.closeActivityLoading();
                        ToastMsg.showOKToast("感谢你的反馈，我们会尽快处理");
                        finish();
                    }
                });
    }
}
