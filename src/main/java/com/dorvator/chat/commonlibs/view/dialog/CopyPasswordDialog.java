/*
 * Shows a preview of a shared video from a ShareVideoIdCodeModel: its thumbnail, the author's
 * nickname and, when present, the sharer's nickname. Tapping the cover or the open button routes
 * to single-video playback through ARouterHelper, and tapping the sharer label routes to that
 * user's detail page; each tap checks connectivity first. The close icon, the playback taps and
 * any failed connectivity check go through clearCopy, which empties the system clipboard before
 * dismissing. Opening the sharer's page leaves the dialog and the clipboard as they were.
 */
package com.dorvator.chat.commonlibs.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.ShareVideoIdCodeModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.NetworkUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ToastUtils;

public class CopyPasswordDialog extends Dialog {

    private Context mContext;
    /**
     * Must be non-null, with a non-null user snapshot and nickname, because initView reads them
     * without checks; the share-user snapshot may be null, and then the sharer label is hidden.
     */
    private ShareVideoIdCodeModel data;

    /**
     * Runs each time the dialog starts and makes the window background transparent, so only the
     * layout's own shapes show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }

    }


    public CopyPasswordDialog(Context context, ShareVideoIdCodeModel data) {
        super(context);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_password);
        // Outside touches are ignored, so the close icon is the visible way to leave.
        setCanceledOnTouchOutside(false);
        // initView and initListener must run after setContentView, because both look up views in
        // the inflated layout.
        initView();
        initListener();
    }

    private void initView() {
        ImageView coverIv = findViewById(R.id.cover_iv);
        GlideManger.load(coverIv, data.getResourceThumbnailUri());
        TextView dzp_tv = findViewById(R.id.dzp_tv);
        TextView userid_tv = findViewById(R.id.userid_tv);
        // Nicknames longer than 5 characters get the separate dzp_tv label, and all others get
        // the suffix appended inline.
        if (data.getUserSnapshot().getNickname().length() > 5) {
            userid_tv.setText("@" + data.getUserSnapshot().getNickname());
            dzp_tv.setVisibility(View.VISIBLE);
        } else {
            userid_tv.setText("@" + data.getUserSnapshot().getNickname() + "的作品");
            dzp_tv.setVisibility(View.GONE);
        }

        TextView sharer_tv = findViewById(R.id.sharer_tv);
        // A missing share-user snapshot hides the label and attaches no click handler to it.
        if (data.getShareUserSnapshot() == null) {
            sharer_tv.setVisibility(View.GONE);
        } else {
            sharer_tv.setVisibility(View.VISIBLE);
            sharer_tv.setText("分享者：@" + data.getShareUserSnapshot().getNickname());
            sharer_tv.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // When offline, the tap shows a network-error toast and takes the same
                    // clearing exit as the close icon instead of navigating.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong("网络异常");
                        clearCopy();
                        return;
                    }
                    // Navigating here leaves the dialog open and the clipboard untouched.
                    ARouterHelper.UserDetailActivity(data.getShareUserSnapshot().getId());
                }
            });
        }
    }

    private void initListener() {

        findViewById(R.id.close_iv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clearCopy();
            }
        });
        // Open and cover taps follow the same steps: check connectivity, route to playback by the
        // model id, then clear the clipboard and close.
        findViewById(R.id.open_tv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong("网络异常");
                    clearCopy();
                    return;
                }
                ARouterHelper.SinglePlayVideoActivity(data.getId());
                clearCopy();
                dismiss();
            }
        });
        findViewById(R.id.cover_iv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong("网络异常");
                    clearCopy();
                    return;
                }
                ARouterHelper.SinglePlayVideoActivity(data.getId());
                clearCopy();
                dismiss();
            }
        });
        // Guarded by the same null check as initView, so the sharer id lookup inside cannot hit a
        // null snapshot.
        if (data.getShareUserSnapshot() != null) {
            findViewById(R.id.sharer_tv).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong("网络异常");
                        clearCopy();
                        return;
                    }
                    ARouterHelper.UserDetailActivity(data.getShareUserSnapshot().getId());
                }
            });
        }
    }

    /**
     * Replaces the primary clip with an empty plain-text clip, so text copied before the dialog
     * opened is gone afterward, and then dismisses; ClipData.newPlainText accepts the null label.
     */
    private void clearCopy() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, "");
        cm.setPrimaryClip(mClipData);
        dismiss();
    }

}
