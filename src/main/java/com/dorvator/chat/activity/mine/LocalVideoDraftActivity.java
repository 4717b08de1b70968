/*
 * Lists the video drafts stored by VideoDraftBiz and lets the user delete them one at a time or in
 * a batch. Each deletion goes through deleteDraft, which removes the item from the adapter data
 * and from storage and posts a local video-operation event on EventBus. After a deletion,
 * getLocalVideoDraft reloads the list from storage, so the adapter matches what is stored. It
 * leaves the screen through onBackPressed once no drafts remain. Batch deletion works only after
 * the title's right-hand button switches the adapter into multi-choose mode, which shows the
 * delete button; the adapter then reports checked counts back through onChecked.
 */
package com.dorvator.chat.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.LocalVideoDraftAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.video.VideoDraftBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.model.video.VideoOperationLocalMessage;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/mine/LocalVideoDraftActivity")
public class LocalVideoDraftActivity extends BaseActivity implements LocalVideoDraftAdapter.OnCheckedListener {
    public static final String TAG = LocalVideoDraftActivity.class.getSimpleName();
    private SDTitleLayout sdTitleLayout;
    /**
     * Batch delete button, visible only in multi-choose mode; onChecked rewrites its label with
     * the number of checked rows.
     */
    private TextView tvRemoveBlackList;
    private LocalVideoDraftAdapter adapter;
    /**
     * Switched to its content state once drafts are loaded.
     */
    private LoadingLayout loadingLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_local_video_draft);
        initViews();
        initData();
    }

    private void initViews() {
        sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("本地草稿箱");
        sdTitleLayout.setRightText("选择");
        tvRemoveBlackList = findViewById(R.id.tvRemoveBlackList);
        tvRemoveBlackList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                removeFromLocalDraftList();
            }
        });
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateMultiChooseView();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        loadingLayout = findViewById(R.id.loading_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; initData fills it from VideoDraftBiz after the views are ready.
        adapter = new LocalVideoDraftAdapter(null);
        recyclerView.setAdapter(adapter);

        // Inflated without a parent, so the header root's layout_ attributes are not applied; the
        // adapter shows it above the draft rows.
        View view = LayoutInflater.from(this).inflate(R.layout.head_view_draft, null, false);
        adapter.addHeaderView(view);
        // Routes onChecked and onItemDeleteClick from the adapter back to this activity.
        adapter.setListener(this);

    }

    /**
     * Flips between browse and multi-choose mode; the right-hand text, the adapter flag and the
     * delete button's visibility change together so they stay in step.
     */
    private void updateMultiChooseView(){
        if(adapter.isMultiChoose()){
            //取消
            sdTitleLayout.setRightText("选择");
            adapter.setMultiChoose(false);
            tvRemoveBlackList.setVisibility(View.GONE);
        }else {
            //选择
            tvRemoveBlackList.setVisibility(View.VISIBLE);
            sdTitleLayout.setRightText("取消");
            adapter.setMultiChoose(true);
        }
    }

    /**
     * With nothing checked it only shows a toast and opens no dialog; otherwise each checked draft
     * is deleted after the user confirms, and the list is reloaded once after the loop rather than
     * after each item.
     */
    private void removeFromLocalDraftList() {
        List<VideoInfoModel> checkedData = adapter.getCheckedData();
        if (checkedData.size() == 0) {
            ToastMsg.showInfoToast("至少选择一项");
            return;
        }

        DialogPretty.getInstance()
                .showAlertDialog("确定删除选中的草稿", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //移除草稿里的数据
                        ArrayList<String> videoApiIdList = new ArrayList<>();
                        for (VideoInfoModel videoInfoModel : checkedData) {
                            deleteDraft(videoInfoModel);
                        }
                        // Reloads from storage; if every remaining draft was checked, this closes
                        // the screen.
                        getLocalVideoDraft();
                    }
                }, "取消", null);
    }


    private void initData() {
        getLocalVideoDraft();
    }

    /**
     * Called from initData too, so opening the screen with no stored drafts closes it at once. An
     * empty result goes back instead of showing an empty state; a non-empty one replaces the
     * adapter list outright.
     */
    private void getLocalVideoDraft() {
        List<VideoInfoModel> svaeDraftList = VideoDraftBiz.getInstance().getVideoDrafts();
        if(svaeDraftList.size() == 0){
            //没有草稿了，返回
            onBackPressed();
        }else {
            adapter.setNewData(svaeDraftList);
            loadingLayout.showContent();
        }
    }

    @Override
    public void onChecked(int size) {
        if (size == 0) {
            tvRemoveBlackList.setText("删除");
        } else {
            tvRemoveBlackList.setText("删除（" + size + "）");
        }
    }

    @Override
    public void onItemDeleteClick(int position) {
        deleteDraft(adapter.getData().get(position));
        getLocalVideoDraft();
    }


    /**
     * Removes the draft from the adapter list by equality and from VideoDraftBiz by its resource
     * URI, then posts a VIDEO_OPERATION_LOCAL_MESSAGE event with code 5 and no payload. It does
     * not refresh the list itself, so callers reload afterwards.
     */
    private void deleteDraft(VideoInfoModel videoInfoModel){
        List<VideoInfoModel> data = adapter.getData();
        data.remove(videoInfoModel);
        
        VideoDraftBiz.getInstance().removeVideoDraft(videoInfoModel.getResourceUri());

        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(5, null)));

    }

    private void showEmptyUI() {
        loadingLayout.showEmpty("草稿箱空");

        sdTitleLayout.setRightText("");
        tvRemoveBlackList.setVisibility(View.GONE);
    }
}
