/*
 * Bottom share sheet for one video: a grid of eight fixed entries, whose last entry is delete when
 * isProfile is true and report otherwise. A tap first notifies the position listener and closes
 * the sheet, then branches by index: 0 opens in-app friend sharing, 1 to 5 request storage
 * permission and download the video, 6 fetches a share code and copies a text to the clipboard,
 * and the last index deletes or reports. After a successful download, the share count is sent to
 * the server for logged-in users, and for indices 1 to 4 a dialog offers to open the matching app.
 * The VideoShowModel passed in is mutated in place (share count, status).
 */
package com.dorvator.chat.view.popwindow;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.biz.VideoEditBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.params.ReqSharecountCommentParams;
import com.dorvator.chat.commonlibs.model.user.ReportUserDetail;
import com.dorvator.chat.commonlibs.model.user.ReqDeletVideoById;
import com.dorvator.chat.commonlibs.model.user.ShareVideoCodeIdMode;
import com.dorvator.chat.commonlibs.model.video.VideoOperationLocalMessage;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.plugins.PluginShare;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileMangerUtil;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ToastUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.dialog.ShareDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频分享弹窗
 *
 */
public class SelectPicPopupWindow extends PopupWindow {
    /**
     * Labels and icon ids are parallel lists: index i in both describes grid entry i, and the
     * click handler relies on these indices.
     */
    private List<String> list = new ArrayList<>();
    private List<Integer> imageList = new ArrayList<>();

    private Activity context;
    private View mMenuView;
    private TextView btn_cancel;
    private RecyclerView recyclerView;
    ShareAdapter shareAdapter;
    /**
     * Called after a delete succeeds; set it through setOnVideoDeletLisnter before the sheet is
     * used.
     */
    private OnVideoDeletLisnter mOnVideoDeletLisnter;
    private VideoShowModel videoShowModel;

    /**
     * Called with the tapped index before any branch runs, so it must be set before the first tap.
     */
    private OnPositionClickListener mOnPositionClickListener;

    public SelectPicPopupWindow(final Activity context,final VideoShowModel videoShowModel,boolean isProfile) {
        super(context);
        this.context = context;
        this.videoShowModel = videoShowModel;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog, null);
        btn_cancel = mMenuView
                .findViewById(R.id.btn_cancel);

        if (null != list && list.size() > 0) {
            list.clear();
        }
        // The index order is fixed: 0 in-app friends, 1 WeChat friends, 2 Moments, 3 QQ friends, 4
        // QQ Zone, 5 save to album, 6 copy code, 7 delete or report; the click branches below use
        // these numbers.
        list.add("37度好友");
        list.add("微信好友");
        list.add("朋友圈");
        list.add("QQ好友");
        list.add("QQ空间");
        list.add("保存至相册");
        list.add("复制口令");
        if (isProfile) {
            list.add("删除");
        } else {
            list.add("举报");
        }


        if (null != imageList && imageList.size() > 0) {
            imageList.clear();
        }
        // Icons are added in the same order as the labels, so each position pairs one icon with
        // one label.
        imageList.add(R.mipmap.im_share_notification_bar);
        imageList.add(R.mipmap.icon_profile_share_wechat);
        imageList.add(R.mipmap.icon_profile_share_wxtimeline);
        imageList.add(R.mipmap.icon_profile_share_qq);
        imageList.add(R.mipmap.icon_profile_share_qqzone);
        imageList.add(R.mipmap.icon_download_tip);
        imageList.add(R.mipmap.icon_share_link);
        if (isProfile) {
            imageList.add(R.mipmap.icon_profile_delet);
        } else {
            imageList.add(R.mipmap.icon_share_report);
        }

        recyclerView = mMenuView.findViewById(R.id.recyclerView);
        // Five columns lay the eight entries out in two rows: indices 0 to 4 on the first row and
        // 5 to 7 on the second.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        shareAdapter = new ShareAdapter(context, list, imageList);
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                mOnPositionClickListener.onClick(position);
                videoShowModel.getId();
                // The sheet is closed before the branch work starts; later steps use the top
                // activity or this.context, not the sheet's views.
                dismiss();
                // Indices 1 to 5 all need the video file on the device, so each goes through the
                // storage permission request and then to download with the same index.
                if (position == 1 || position == 2 || position == 3 || position == 4 || position == 5) {
                    // The top activity is cast to FragmentActivity here and to RxAppCompatActivity
                    // below, so the sheet must be shown from an activity of that type.
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) ActivityUtils.getTopActivity());
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .compose(SchedulerTransformer.compose((RxAppCompatActivity) ActivityUtils.getTopActivity()))
                            .subscribe(granted -> {
                                if (granted) {
                                    download(videoShowModel.getBuildInfo().getWatermarkResourceUri(), position);
                                    // The local share count is raised as soon as permission is
                                    // granted, whatever the download's result.
                                    videoShowModel.setShareNum(videoShowModel.getShareNum()+1);
                                } else {
                                    ToastMsg.showErrorToast("您拒绝访问媒体资源权限，无法下载视频！");
                                }
                            });
                }
                if (position == 0) {
                    // Tourists are sent to login and the share count is left unchanged.
                    if(LoginBiz.isTourist()) {
                        ARouterHelper.LoginMobileActivity();
                        return;
                    }
                    ARouterHelper.FriendsContactActivity("视频分享", videoShowModel);
                    videoShowModel.setShareNum(videoShowModel.getShareNum()+1);
                }

                // list always has eight entries, so this matches index 7, the delete or report
                // entry added last.
                if (position == list.size()-1) {
                    if (isProfile) {
                        DialogPretty.getInstance().showAlertDialog("删除", "确定删除该视频吗?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Log.e("dev","删除");
                                ArrayList<Long> ids = new ArrayList<>();
                                // The delete request takes a list of ids; here it holds only this
                                // video's id.
                                ids.add(videoShowModel.getId());
                                ApiHelper.post().deletVideoById(new ReqDeletVideoById(ids)).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<List<Long>>() {
                                    @Override
                                    public void onSuccess(List<Long> data) {
                                        super.onSuccess(data);
                                        Log.e("dev","删除成功");
                                        // On success, the model is marked UserDeleted and a
                                        // message with code 3 carrying it is posted on the default
                                        // EventBus before the delete listener runs, so subscribers
                                        // and the caller both see the updated model.
                                        videoShowModel.setStatus("UserDeleted");
                                        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(3, videoShowModel)));
                                        mOnVideoDeletLisnter.onVideDelet(videoShowModel);
                                    }
                                });
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Log.e("dev","取消");
                            }
                        });
                    } else {
                        if(LoginBiz.isTourist()) {
                            ARouterHelper.LoginMobileActivity();
                            return;
                        }
                        // The report names the video's owner and passes the video id with the type
                        // "Video".
                        ARouterHelper.UserReportActivity(videoShowModel.getUserId(), "Video", new ReportUserDetail(videoShowModel.getId(), "Video"));
                    }
                }

                if (position == 6) {
                    // Index 6 requests a code for this video; the share count is raised at once
                    // below, without waiting for the reply.
                    ApiHelper.post()
                            .getVideoCode(new ReqBaseParamIDModel(videoShowModel.getId()))
                            .compose(SchedulerTransformer.transformer())
                            .subscribe(new RetrofitCallback<ShareVideoCodeIdMode>() {
                                @Override
                                public void onSuccess(ShareVideoCodeIdMode data) {
                                    super.onSuccess(data);
                                    Log.e("dev", "data="+data.getIdCode());
                                    String copyCode;
                                    // The copied text embeds the returned code in the share link
                                    // and, when the description is non-empty, adds the description
                                    // in double quotes before the closing instruction.
                                    if (TextUtils.isEmpty(videoShowModel.getDescription())) {
                                        copyCode = "37度，世界因你而美好 https://d.videoshare.example/" + data.getIdCode() + "  复制此条信息，打开【37度】，直接观看视频！";
                                    } else {
                                        copyCode = "37度，世界因你而美好 https://d.videoshare.example/" + data.getIdCode() + "  "+"\"" +videoShowModel.getDescription() +"\""+ "复制此条信息，打开【37度】，直接观看视频！";
                                    }
                                    // The latest text is stored in preferences under
                                    // video_share_code, overwriting any earlier one, before it
                                    // goes to the clipboard.
                                    SPUtils.getInstance().put("video_share_code", copyCode);
                                    copyPassword(copyCode);
                                }
                            });
                    videoShowModel.setShareNum(videoShowModel.getShareNum()+1);
                }
            }
        });
        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.bottom_in_bottom_out_anim_style);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // This replaces the background set just above, so the window background that stays in
        // effect is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout inside the root view marks where the visible panel starts.
                int height = mMenuView.findViewById(R.id.pop_layout)
                        .getTop();
                int y = (int) event.getY();
                // Only a finger lift above that edge closes the sheet; for example, with the panel
                // top at 800 px, an up event at y=300 dismisses it and one at y=900 does not.
                // Returning true consumes every touch that reaches the root.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Puts the text on the system clipboard as plain text, shows a success toast and closes the
     * sheet.
     */
    private void copyPassword(String copyCode) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", copyCode);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showLong("复制链接成功");
        Log.e("dev","mClipData=="+mClipData);
        dismiss();
    }

    // 下载完成后提示继续分享
    private void showDownLoadDialog(int position) {
        // Only indices 1 to 4 reach here, because download shows a toast for 5 instead; 1 and 2
        // share the WeChat message and button text, and 3 and 4 share the QQ ones.
        String string = "";
        String submit = "";
        switch (position) {
            case 1:
                string = context.getResources().getString(R.string.share_wchat);
                submit = "继续分享到微信";
                break;
            case 2:
                string = context.getResources().getString(R.string.share_wchat);
                submit = "继续分享到微信";
                break;
            case 3:
                string = context.getResources().getString(R.string.share_qq);
                submit = "继续分享到QQ";
                break;
            case 4:
                string = context.getResources().getString(R.string.share_qq);
                submit = "继续分享到QQ";
                break;
            default:
                break;

        }
        ShareDialog shareDialog = new ShareDialog(context, string, submit);
        shareDialog.show();
        // The confirm button opens the app that matches the index: 1 WeChat friend, 2 WeChat
        // timeline, 3 QQ, 4 Qzone; for example, index 2 shows the WeChat text and opens the
        // timeline platform.
        final int finalPostion = position;
        shareDialog.setOnShareClickLinstener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClickListener() {
                if (finalPostion == 1) {
                    PluginShare.getInstance().openShareApp(PluginShare.PLATFORM_TYPE_WEIXIN_FRIEND);
                } else if (finalPostion == 2) {
                    PluginShare.getInstance().openShareApp(PluginShare.PLATFORM_TYPE_WEIXIN_TIMELINE);
                } else if (finalPostion == 3) {
                    PluginShare.getInstance().openShareApp(PluginShare.PLATFORM_TYPE_QQ);
                } else if (finalPostion == 4) {
                    PluginShare.getInstance().openShareApp(PluginShare.PLATFORM_TYPE_QQ_Qzone);
                }
            }
        });
    }

    /**
     * 设置界面亮度
     *
     * @param bgalpha
     */
    public void backgroundAlpha(float bgalpha) {
        // Changes the alpha of the hosting activity's whole window, not of this popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgalpha; // 0.0-1.0
        context.getWindow().setAttributes(lp);
    }


    // 下载
    public void download(String url, int position) {
        // 判断SD卡空间是否足够
        if (FileMangerUtil.getInstance().isSdcardSizeEnough()) {
            // Runs only when there is enough SD card space; the loading toast stays until the
            // download callback closes it, on both success and failure.
            ToastLoading.showActivityLoading("视频下载中...", false);
            VideoEditBiz.getInstance().downloadEditVideo(videoShowModel, new ResultCallback<String>() {
                @Override
                public void onResult(String result) {
                    ToastLoading.closeActivityLoading();
                    // A non-empty result is taken as the saved file's path; an empty or null
                    // result is reported as a network timeout.
                    if (EmptyUtils.isNotEmpty(result)) {
                        if (EmptyUtils.isNotEmpty(result)) {
                            File file = FileUtils.getFileByPath(result);
                            // 通知媒体库扫描新文件
                            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        }
                        // Index 5 is save to album and only gets a toast; indices 1 to 4 get the
                        // continue-sharing dialog.
                        if (position != 5) {
                            showDownLoadDialog(position);

                        } else {
                            ToastMsg.showOKToast("保存成功，请到系统相册查看");
                        }

                        // Server-side share counting is skipped for tourists and happens only
                        // after a successful download.
                        if(!LoginBiz.isTourist()) {
                            changeShareData();
                        }
                    } else {
                        // 视频下载错误
                        ToastMsg.showErrorToast("视频下载时网络超时");
                    }
                }
            });
        } else {
            ToastMsg.showInfoToast("SD卡空间不足,请及时清理");
        }
    }

    private void changeShareData(){
        long priaise;
        // The praise status maps to praiseNum: "Yes" gives 1, null or "No" gives 0, and any other
        // value gives -1.
        String s = videoShowModel.getvPraiseStatus();
        if(EmptyUtils.isNotEmpty(s) && "Yes".equals(s)){
            priaise = 1;
        } else if (s == null || "No".equals(s)){
            priaise = 0;
        } else {
            priaise = -1;
        }

        // The request body is a list holding a single map for this video, which reports one share
        // (shareNum 1) along with the praise state.
        List<Map<String,Long>> list = new ArrayList<>();
        Map<String,Long> map = new HashMap<>();
        map.put("targetMediaId", videoShowModel.getId());
        map.put("praiseNum", priaise);
        map.put("shareNum", 1L);
        list.add(map);
        ReqSharecountCommentParams reqSharecountCommentParams = new ReqSharecountCommentParams();
        reqSharecountCommentParams.setList(list);
        // The reply is only logged on success; nothing on the model changes here.
        ApiHelper.post().sendSharecount(reqSharecountCommentParams).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Log.e("dev", "分享成功");
            }
        });
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        mOnPositionClickListener = onPositionClickListener;
    }

    /**
     * Receives the tapped grid index, 0 to 7, before the sheet acts on it.
     */
    public interface OnPositionClickListener {
        void onClick(int position);
    }

    public void setOnVideoDeletLisnter(OnVideoDeletLisnter mOnVideoDeletLisnter){
        this.mOnVideoDeletLisnter = mOnVideoDeletLisnter;
    }

    /**
     * Receives the model after the server confirms the delete and its status has been set to
     * UserDeleted.
     */
    public interface OnVideoDeletLisnter {
        void onVideDelet(VideoShowModel videoShowModel);
    }

}
