/*
 * Shares a web link with a title, HTML description and cover image to QQ, Qzone, a WeChat chat or
 * WeChat Moments, and can open the QQ or WeChat app. share dispatches on a platform code; each
 * path first checks that the client is installed and, if not, shows a dialog offering the client's
 * official website. QQ paths hand the cover URL straight to the Tencent SDK, while WeChat paths
 * first load the cover into a bitmap with Glide and send a compressed JPEG thumbnail. All SDK
 * handles come from the TencentBiz singleton.
 */
package com.dorvator.chat.commonlibs.plugins;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.biz.TencentBiz;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ImageUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ToastUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class PluginShare {
    /**
     * Platform codes for share and openShareApp; PLATFORM_TYPE_37 has no share branch, so share
     * ignores it.
     */
    public static final int PLATFORM_TYPE_QQ = 0;
    public static final int PLATFORM_TYPE_QQ_Qzone = 1;
    public static final int PLATFORM_TYPE_WEIXIN_FRIEND = 2;
    public static final int PLATFORM_TYPE_WEIXIN_TIMELINE = 3;
    public static final int PLATFORM_TYPE_37 = 4;

    /**
     * Lock object for getInstance, created at class load so it is never null when synchronized on.
     */
    private static final PluginShare s_Object = new PluginShare();
    /**
     * Volatile lazily created instance under the same double-checked locking used in getInstance.
     */
    private static volatile PluginShare inst = null;

    private PluginShare() {

    }

    public static PluginShare getInstance() {
        if (inst == null) {
            synchronized (s_Object) {
                if (inst == null) {
                    inst = new PluginShare();
                }
            }
        }
        return inst;
    }

    /**
     * Launches the installed QQ or WeChat client. Both QQ codes map to the QQ package and both
     * WeChat codes to the WeChat package; any other code keeps the empty package name.
     */
    public void openShareApp(int type) {
        String packageName = "";
        switch (type) {
            case PLATFORM_TYPE_QQ:
                packageName = "com.tencent.mobileqq";
                break;
            case PLATFORM_TYPE_QQ_Qzone:
                packageName = "com.tencent.mobileqq";
                break;
            case PLATFORM_TYPE_WEIXIN_FRIEND:
                packageName = "com.tencent.mm";
                break;
            case PLATFORM_TYPE_WEIXIN_TIMELINE:
                packageName = "com.tencent.mm";
                break;
            default:
                break;
        }
        PackageManager packageManager = Utils.getApp().getPackageManager();
        Intent it = packageManager.getLaunchIntentForPackage(packageName);
        // Without a launch intent the QQ codes get the QQ install prompt, and every other code,
        // including PLATFORM_TYPE_37, gets the WeChat prompt.
        if (it != null) {
            ActivityUtils.startActivity(it);
        } else {
            switch (type) {
                case PLATFORM_TYPE_QQ:
                case PLATFORM_TYPE_QQ_Qzone:
                    showInstalledQQ();
                    break;
                default:
                    showInstalledWeiXin();
                    break;
            }
        }
    }

    /**
     * Unknown codes and PLATFORM_TYPE_37 fall to default and nothing is shared.
     */
    public void share(int type, String title, String content, String htmlUrl, String coverUrl) {
        switch (type) {
            case PLATFORM_TYPE_QQ:
                shareToQQ(title, content, htmlUrl, coverUrl);
                break;
            case PLATFORM_TYPE_QQ_Qzone:
                shareToQzone(title, content, htmlUrl, coverUrl);
                break;
            case PLATFORM_TYPE_WEIXIN_FRIEND:
                shareToWeiXinFriend(title, content, htmlUrl, coverUrl);
                break;
            case PLATFORM_TYPE_WEIXIN_TIMELINE:
                shareToWeiXinTimeLine(title, content, htmlUrl, coverUrl);
                break;
            default:
                break;
        }
    }

    private void shareToQQ(String title, String content, String htmlUrl, String coverUrl) {
        // isQQInstalled already shows the install dialog when it returns false, so this path
        // returns without the toast that shareToQzone adds.
        if (!isQQInstalled(TencentBiz.getInstance().getTencent())) {
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        // Html.fromHtml turns the HTML content into styled text, and toString keeps only its plain
        // characters for the summary.
        Spanned spanned = Html.fromHtml(content);
        String digest = spanned.toString();
        params.putString("summary", digest);
        params.putString("targetUrl", htmlUrl);
        params.putString("imageUrl", coverUrl);
        params.putString("appName", AppUtils.getAppName());
        // All three listener callbacks are empty, so completion, errors and cancellation never
        // reach callers.
        TencentBiz.getInstance().getTencent().shareToQQ(ActivityUtils.getTopActivity(), params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void shareToQzone(String title, String content, String htmlUrl, String coverUrl) {
        if (!isQQInstalled(TencentBiz.getInstance().getTencent())) {
            ToastUtils.showLong("未安装应用");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        Spanned spanned = Html.fromHtml(content);
        String digest = spanned.toString();
        params.putString("summary", digest);
        params.putString("targetUrl", htmlUrl);
        // Qzone takes imageUrl as a list of URLs, so the single cover goes into a one-element
        // list.
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add(coverUrl);
        params.putStringArrayList("imageUrl", imgUrlList);
        params.putString("appName", AppUtils.getAppName());
        TencentBiz.getInstance().getTencent().shareToQzone(ActivityUtils.getTopActivity(), params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }


    private void shareToWeiXinTimeLine(String title, String content, String htmlUrl, String coverUrl) {
        weiXinShareWrap(PLATFORM_TYPE_WEIXIN_TIMELINE, title, content, htmlUrl, coverUrl);
    }

    private void shareToWeiXinFriend(String title, String content, String htmlUrl, String coverUrl) {
        weiXinShareWrap(PLATFORM_TYPE_WEIXIN_FRIEND, title, content, htmlUrl, coverUrl);
    }

    /**
     * An empty coverUrl skips loading and shares without a bitmap; otherwise Glide loads the cover
     * asynchronously and the share is sent from its callback, falling back to no bitmap when
     * loading fails. Either way shareWeiXin substitutes the app icon for a missing cover.
     */
    private void weiXinShareWrap(int WXShareType, String title, String content, String htmlUrl, String coverUrl) {
        if (EmptyUtils.isEmpty(coverUrl)) {
            shareWeiXin(WXShareType, title, content, htmlUrl, null);
        } else {
            GlideManger.getInstance().glide().asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    shareWeiXin(WXShareType, title, content, htmlUrl, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    shareWeiXin(WXShareType, title, content, htmlUrl, null);
                }
            });
        }
    }

    private void shareWeiXin(int WXShareType, String title, String content, String htmlUrl, Bitmap coverBitmap) {
        Spanned spanned = Html.fromHtml(content);
        String description = spanned.toString();
        // When WeChat is missing, both the download dialog from isWXAppInstalled and a toast are
        // shown.
        if (!isWXAppInstalled(TencentBiz.getInstance().getWXApi())) {
            ToastUtils.showLong("未安装应用");
            return;
        }
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = htmlUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // A null cover becomes the app icon, so a thumbnail is always attached.
            if (coverBitmap == null) {
                coverBitmap = ImageUtils.getBitmap(R.mipmap.app_icon);
            }
            // The bitmap is shrunk with a limit of 30 as compressByMaxSize measures it, then
            // encoded as JPEG bytes, because the WeChat SDK caps the thumbnail data size.
            coverBitmap = ImageUtils.compressByMaxSize(coverBitmap, 30);
            msg.thumbData = ImageUtils.bitmap2Bytes(coverBitmap, Bitmap.CompressFormat.JPEG);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is the transaction tag for this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Only the friend and timeline codes reach here: friend shares go to a chat session
            // and timeline shares to Moments.
            if (WXShareType == PluginShare.PLATFORM_TYPE_WEIXIN_FRIEND) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (WXShareType == PluginShare.PLATFORM_TYPE_WEIXIN_TIMELINE) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            TencentBiz.getInstance().getWXApi().sendReq(req);
        } catch (Exception e) {
            // Any exception while building or sending is printed and swallowed, so the caller gets
            // no signal.
            e.printStackTrace();
        }
    }

    /**
     * Returns the SDK's answer and, as a side effect, shows the WeChat install dialog when it is
     * false.
     */
    private boolean isWXAppInstalled(IWXAPI api) {
        boolean result = api.isWXAppInstalled();
        if (!result) {
            showInstalledWeiXin();
        }
        return result;
    }

    /**
     * Returns the SDK's answer for the app context and shows the QQ install dialog when it is
     * false.
     */
    private boolean isQQInstalled(Tencent api) {
        boolean result = api.isQQInstalled(Utils.getApp());
        if (!result) {
            showInstalledQQ();
        }
        return result;
    }

    /**
     * The confirm button opens the WeChat website through an ACTION_VIEW intent; the cancel button
     * is given no listener.
     */
    private void showInstalledWeiXin() {
        DialogPretty.getInstance().showAlertDialog("安装微信客户端?", "你尚未安装微信客户端,是否去官网下载安装?", "去安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://weixin.qq.com");
                intent.setData(content_url);
                ActivityUtils.startActivity(intent);
            }
        }, "取消", null);
    }

    /**
     * Same dialog as the WeChat one, but the confirm button opens the QQ website.
     */
    private void showInstalledQQ() {
        DialogPretty.getInstance().showAlertDialog("安装QQ客户端?", "你尚未安装QQ客户端,是否去官网下载安装?", "去安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://im.qq.com");
                intent.setData(content_url);
                ActivityUtils.startActivity(intent);
            }
        }, "取消", null);
    }
}
