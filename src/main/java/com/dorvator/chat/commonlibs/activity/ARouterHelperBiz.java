package com.dorvator.chat.commonlibs.activity;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

/**
 * Opens a link: http(s) links in the in-app browser, app links (any other scheme) by their path
 * as an ARouter route, with the query parameters as extras. Empty or unknown links do nothing.
 */
public final class ARouterHelperBiz {

    private ARouterHelperBiz() {
    }

    public static void redirectByUrl(String url) {
        if (EmptyUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme match ignores case. The whole URL goes to the browser.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            ARouterHelper.WebViewActivity(url);
            return;
        }
        if (EmptyUtils.isEmpty(scheme) || EmptyUtils.isEmpty(uri.getPath()) || "/".equals(uri.getPath())) {
            return;
        }
        try {
            // Navigation errors are printed, not thrown, so a bad link never crashes the caller.
            ARouter.getInstance().build(uri).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
