/*
 * Turns a local video described by videoInfoModel into a published post. The description field
 * suggests topics while a "#word" is being typed, labels come from the cached or fetched system
 * configuration, and a location comes back from the POI search screen. Publishing runs as a chain
 * of callbacks: publish, then the optional cover upload, then uploadVideo, then addVideo, each
 * step starting the next only on success. Any failure lands in onPublishFailed. The publishing
 * flag blocks a second run until a failure clears it. Saving a draft writes the description onto
 * the model and stores it.
 */
package com.dorvator.chat.alieditor.activity.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.qupai.editor.AliyunIVodUploadCallBack;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.alieditor.publish.ComposeFactory;
import com.dorvator.chat.alieditor.publish.DataAdapter;
import com.dorvator.chat.alieditor.publish.MyLableAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.activity.PoiSearchActivity;
import com.dorvator.chat.commonlibs.biz.UserAuthorityDeterminationBiz;
import com.dorvator.chat.commonlibs.biz.video.VideoDraftBiz;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.common.SelectModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.params.ReqQueryTopicData;
import com.dorvator.chat.commonlibs.model.user.TopicModel;
import com.dorvator.chat.commonlibs.model.video.LocationGeometryPoint;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.model.video.VideoOperationLocalMessage;
import com.dorvator.chat.commonlibs.model.video.VodVideoUploadAuth;
import com.dorvator.chat.commonlibs.model.video.upload.ReqUploadVideo;
import com.dorvator.chat.commonlibs.model.video.upload.ReqVideoBuildInfo;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发布视频: description with #topics, labels, location; uploads the cover and the video with the
 * VOD credentials from the backend and then registers the video. "存草稿" keeps it in VideoDraftBiz.
 */
@Route(path = "/alieditor/editor/PublishActivity")
public class PublishActivity extends BaseActivity {

    /**
     * Matches "#" followed by CJK characters in U+4E00 to U+9FA5 or word characters; anything else
     * ends the topic. In "看#旅行 和#food!" it finds "旅行" and "food".
     */
    private static final Pattern TOPIC = Pattern.compile("#([\u4e00-\u9fa5\\w]+)");

    /**
     * Required: onCreate shows an error and closes when it is null or has no resource URI.
     */
    @Autowired
    VideoInfoModel videoInfoModel;
    /**
     * Optional topic added to the starting description.
     */
    @Autowired
    String topic;

    private EditText etDescription;
    private TextView tvLocation;
    private RecyclerView topicRecycler;
    private TopicAdapter topicAdapter;
    private DataAdapter dataAdapter;
    /**
     * Every label option; a model's select flag marks those already moved to chosenLabels.
     */
    private final List<SelectModel> labels = new ArrayList<>();
    /**
     * Chosen labels in tap order; their names are sent when publishing.
     */
    private final List<SelectModel> chosenLabels = new ArrayList<>();
    private MyLableAdapter myLableAdapter;
    private final KeyCLickUtil keyCLickUtil = new KeyCLickUtil(this);
    private PoiInfo poiInfo;
    /**
     * True from the start of a publish until onPublishFailed; a successful publish closes the
     * screen instead of clearing it.
     */
    private boolean publishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_publish);
        // Checked before initViews, which reads the model throughout.
        if (videoInfoModel == null || EmptyUtils.isEmpty(videoInfoModel.getResourceUri())) {
            ToastMsg.showErrorToast("视频不存在");
            finish();
            return;
        }
        initViews();
        initLabels();
    }

    private void initViews() {
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("发布");
        ImageView cover = findViewById(R.id.publish_cover);
        // An existing thumbnail file is used as is. Otherwise the first frame is extracted off the
        // main thread and its path stored on the model on the main thread, so publish can upload
        // it. A null result leaves the model without a thumbnail, and publish then skips the
        // cover.
        if (FileUtils.isFileExists(videoInfoModel.getResourceThumbnailUri())) {
            GlideManger.load(cover, videoInfoModel.getResourceThumbnailUri());
        } else {
            ThreadUtils.runOnSubThread(() -> {
                String thumbnail = extractCover();
                ThreadUtils.runOnUiThread(() -> {
                    videoInfoModel.setResourceThumbnailUri(thumbnail);
                    GlideManger.load(cover, thumbnail);
                });
            });
        }

        etDescription = findViewById(R.id.publish_description);
        String description = videoInfoModel.getDescription() == null ? "" : videoInfoModel.getDescription();
        // The contains test is on the raw text, so "#猫咪" already counts as containing "#猫".
        // Example: "好看" with topic "猫" becomes "好看#猫 ".
        if (EmptyUtils.isNotEmpty(topic) && !description.contains("#" + topic)) {
            description = description + "#" + topic + " ";
        }
        setDescription(description);
        // Added after the first setDescription, so the starting text does not trigger a topic
        // query.
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Anchored at the end, so a query runs only while the text ends in "#word". The
                // trailing space written by insertTopic ends the match, so picking a topic does
                // not query again.
                Matcher m = Pattern.compile("#([\u4e00-\u9fa5\\w]+)$").matcher(s);
                if (m.find()) {
                    queryTopics(m.group(1));
                }
            }
        });

        topicRecycler = findViewById(R.id.publish_topics);
        topicRecycler.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new TopicAdapter();
        topicRecycler.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Replaces the "#..." being typed with the chosen title.
                insertTopic(topicAdapter.getItem(position).getTitle());
            }
        });
        findViewById(R.id.publish_topic).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A null key asks for recommended topics.
                queryTopics(null);
            }
        });

        tvLocation = findViewById(R.id.publish_location);
        tvLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The choice comes back in onActivityResult under the same request code.
                PoiSearchActivity.start(PoiSearchActivity.REQUEST_CODE_POI_SEARCH);
            }
        });
        findViewById(R.id.publish_draft).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveDraft();
            }
        });
        findViewById(R.id.publish_send).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                publish();
            }
        });
    }

    /**
     * Label choices come from the system configuration (bizRule.mediaLabels); a chosen label moves
     * to the chosen row, a tap there gives it back.
     */
    private void initLabels() {
        // The cached configuration is used first; otherwise it is fetched, cached under the same
        // key and turned into labels.
        SystemConfigModel config = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if (config != null) {
            addLabels(config);
        } else {
            ApiHelper.post().systemConfiguration().compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<SystemConfigModel>() {
                @Override
                public void onSuccess(SystemConfigModel data) {
                    super.onSuccess(data);
                    SPUtils.getInstance().put("SP_SYSTEM_CONFIG_MODEL", data);
                    addLabels(data);
                    // addLabels fills the same labels list given to dataAdapter further down, so a
                    // redraw is enough.
                    dataAdapter.notifyDataSetChanged();
                }
            });
        }
        RecyclerView chosen = findViewById(R.id.publish_chosen_labels);
        chosen.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        myLableAdapter = new MyLableAdapter(this);
        chosen.setAdapter(myLableAdapter);
        RecyclerView all = findViewById(R.id.publish_labels);
        all.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dataAdapter = new DataAdapter(this);
        all.setAdapter(dataAdapter);
        dataAdapter.setData(labels);
        dataAdapter.setOnItemClick(new DataAdapter.OnItemClick() {
            @Override
            public void onClick(int i) {
                // i indexes labels; an already chosen label is ignored, so it never appears twice
                // in chosenLabels.
                SelectModel model = labels.get(i);
                if (model.isSelect()) {
                    return;
                }
                model.setSelect(true);
                chosenLabels.add(model);
                dataAdapter.setData(labels);
                myLableAdapter.setData(chosenLabels);
            }
        });
        myLableAdapter.setOnItemClick(new MyLableAdapter.OnItemClick() {
            @Override
            public void onClick(int i) {
                // i indexes chosenLabels; the removed model is handed back to dataAdapter.
                dataAdapter.setRemoveData(chosenLabels.remove(i));
                myLableAdapter.setData(chosenLabels);
            }
        });
    }

    private void addLabels(SystemConfigModel config) {
        // A missing rule or list leaves no label options.
        if (config.getBizRule() != null && config.getBizRule().getMediaLabels() != null) {
            for (String name : config.getBizRule().getMediaLabels()) {
                SelectModel model = new SelectModel();
                model.setName(name);
                labels.add(model);
            }
        }
    }

    /**
     * The video's first frame as a JPEG next to the app's cache, or null when it has none.
     */
    private String extractCover() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure here or while writing the file is caught below and yields null.
            retriever.setDataSource(videoInfoModel.getResourceUri());
            // Time 0 in microseconds, the start of the video.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File file = new File(getCacheDir(), FileUtils.getFileName(videoInfoModel.getResourceUri()) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90; the stream is closed before the path is returned.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        } finally {
            // Release always runs, and its own errors are ignored so they cannot replace the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void setDescription(String text) {
        // The cursor goes to the end so typing continues after the text, including after an
        // inserted topic.
        etDescription.setText(keyCLickUtil.getWeiBoContent(this, text, etDescription));
        etDescription.setSelection(etDescription.getText().length());
    }

    /**
     * Recommended topics when key is null, else the topics matching what follows the last "#".
     */
    private void queryTopics(String key) {
        (key == null ? ApiHelper.post().getTopicData() : ApiHelper.post().getQueryTopicData(new ReqQueryTopicData(key)))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<List<TopicModel>>() {
                    @Override
                    public void onSuccess(List<TopicModel> data) {
                        // Null or empty results hide the list; otherwise it shows the new items.
                        topicAdapter.setNewData(data);
                        topicRecycler.setVisibility(EmptyUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Completes a "#" being typed with the topic, or appends "#topic ".
     */
    private void insertTopic(String title) {
        String text = etDescription.getText().toString();
        // The star also matches a bare "#". Example: "去#旅" with "旅行" gives "去#旅行 "; "好看", with no
        // "#" at the end, gives "好看#旅行 ".
        Matcher m = Pattern.compile("#[\u4e00-\u9fa5\\w]*$").matcher(text);
        text = (m.find() ? text.substring(0, m.start()) : text) + "#" + title + " ";
        setDescription(text);
        topicRecycler.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the POI request counts; no data or no place clears the location and
        // restores the "你在哪里" prompt.
        if (requestCode == PoiSearchActivity.REQUEST_CODE_POI_SEARCH && resultCode == RESULT_OK) {
            poiInfo = data == null ? null : (PoiInfo) data.getParcelableExtra(Config.INTENT_DATA);
            tvLocation.setText(poiInfo == null ? "你在哪里" : poiInfo.getName());
        }
    }

    private void saveDraft() {
        // Only the description text and a fresh time are written to the model before it is stored.
        videoInfoModel.setDescription(etDescription.getText().toString());
        videoInfoModel.setDraftTime(System.currentTimeMillis());
        // A false result means the draft list is full, and the screen stays open.
        if (VideoDraftBiz.getInstance().addVideoDraft(videoInfoModel)) {
            // Subscribers to DRAFT_CHANGE are told the draft list changed.
            EventBus.getDefault().post(new MessageEvent(VideoOperationLocalMessage.VIDEO_OPERATION_LOCAL_MESSAGE,
                    new VideoOperationLocalMessage(VideoOperationLocalMessage.DRAFT_CHANGE, null)));
            ToastMsg.showOKToast("已存入草稿箱");
            finish();
        } else {
            ToastMsg.showErrorToast("草稿箱已满");
        }
    }

    private void publish() {
        // Ignores taps while a publish is in flight.
        if (publishing) {
            return;
        }
        // These checks come before publishing is set, so an early return leaves it false.
        if (!UserAuthorityDeterminationBiz.isHaveUploadImageOrVideoPermission()) {
            ToastMsg.showErrorToast("您的上传权限已被禁用");
            return;
        }
        if (!FileUtils.isFileExists(videoInfoModel.getResourceUri())) {
            ToastMsg.showErrorToast("视频文件不存在");
            return;
        }
        publishing = true;
        ToastLoading.showActivityLoading("发布中...");
        final ReqUploadVideo req = new ReqUploadVideo();
        req.setDescription(etDescription.getText().toString().trim());
        // Topics come from the trimmed description, with duplicates dropped, in order of first
        // appearance.
        req.setTopics(topicsOf(req.getDescription()));
        List<String> labelNames = new ArrayList<>();
        for (SelectModel label : chosenLabels) {
            labelNames.add(label.getName());
        }
        req.setLabels(labelNames);
        if (poiInfo != null && poiInfo.getLocation() != null) {
            LocationGeometryPoint point = new LocationGeometryPoint();
            // X carries the latitude and Y the longitude, both as strings.
            point.setX(String.valueOf(poiInfo.getLocation().latitude));
            point.setY(String.valueOf(poiInfo.getLocation().longitude));
            req.setLocation(poiInfo.getPostCode(), poiInfo.getCity(), poiInfo.getAddress(), poiInfo.getName(), point);
        }
        req.setBuildInfo(new ReqVideoBuildInfo());
        req.getBuildInfo().setVendor("Aliyun");
        String thumbnail = videoInfoModel.getResourceThumbnailUri();
        // Without a cover file the video is uploaded without a first thumbnail.
        if (FileUtils.isFileExists(thumbnail)) {
            ApiHelper.get().generateUploadImageCoverParams()
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<VodVideoUploadAuth>() {
                        @Override
                        public void onSuccess(VodVideoUploadAuth auth) {
                            ComposeFactory.INSTANCE.getAliyunVodCompose().uploadImageWithVod(thumbnail, auth.getAccessKeyId(),
                                    auth.getAccessKeySecret(), auth.getSecurityToken(), new UploadCallBack() {
                                        @Override
                                        void onUploaded() {
                                            // Runs on the main thread through UploadCallBack; the
                                            // cover address is recorded before the video step
                                            // starts.
                                            req.getBuildInfo().setFirstThumbnailUri(auth.urlOf(auth.getImageURL()));
                                            uploadVideo(req);
                                        }
                                    });
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // A failed credential request ends the chain.
                            onPublishFailed(errorMsg);
                        }
                    });
        } else {
            uploadVideo(req);
        }
    }

    private void uploadVideo(final ReqUploadVideo req) {
        ApiHelper.get().generateUploadVideoParams()
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<VodVideoUploadAuth>() {
                    @Override
                    public void onSuccess(VodVideoUploadAuth auth) {
                        // The local video file is uploaded with the credentials from this
                        // response.
                        ComposeFactory.INSTANCE.getAliyunVodCompose().uploadVideoWithVod(videoInfoModel.getResourceUri(), auth.getAccessKeyId(),
                                auth.getAccessKeySecret(), auth.getSecurityToken(), new UploadCallBack() {
                                    @Override
                                    void onUploaded() {
                                        // The video id and its address from the same response
                                        // identify the upload when registering.
                                        req.getBuildInfo().setVideoId(auth.getVideoId());
                                        req.setResourceUri(auth.urlOf(auth.getVideoId()));
                                        addVideo(req);
                                    }
                                });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onPublishFailed(errorMsg);
                    }
                });
    }

    private void addVideo(ReqUploadVideo req) {
        ApiHelper.post().userMediaAddVideo(req)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastLoading.closeActivityLoading();
                        // The published video's draft, keyed by its resource URI, is removed and
                        // listeners are told.
                        VideoDraftBiz.getInstance().removeVideoDraft(videoInfoModel.getResourceUri());
                        EventBus.getDefault().post(new MessageEvent(VideoOperationLocalMessage.VIDEO_OPERATION_LOCAL_MESSAGE,
                                new VideoOperationLocalMessage(VideoOperationLocalMessage.DRAFT_CHANGE, null)));
                        ToastMsg.showOKToast("发布成功");
                        // publishing stays true because the screen is closing.
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onPublishFailed(errorMsg);
                    }
                });
    }

    private void onPublishFailed(String errorMsg) {
        // Cleared so the user can try again; an empty message falls back to "发布失败".
        publishing = false;
        ToastLoading.closeActivityLoading();
        ToastMsg.showErrorToast(EmptyUtils.isEmpty(errorMsg) ? "发布失败" : errorMsg);
    }

    /**
     * Example: "#猫 和#狗 #猫" gives ["猫", "狗"].
     */
    private static List<String> topicsOf(String description) {
        Set<String> topics = new LinkedHashSet<>();
        Matcher m = TOPIC.matcher(description);
        while (m.find()) {
            topics.add(m.group(1));
        }
        return new ArrayList<>(topics);
    }

    /**
     * Upload results arrive off the main thread; they continue there.
     */
    private abstract class UploadCallBack implements AliyunIVodUploadCallBack {
        /**
         * Called on the main thread after the SDK reports success.
         */
        abstract void onUploaded();

        @Override
        public void onUploadSucceed() {
            ThreadUtils.runOnUiThread(this::onUploaded);
        }

        @Override
        public void onUploadFailed(String code, String message) {
            // The SDK's message, not its code, is shown to the user.
            ThreadUtils.runOnUiThread(() -> onPublishFailed(message));
        }
    }
}
