/*
 * Routes an opened link URI. If the main activity is already in the stack, the URL is redirected
 * at once. Otherwise it is saved in shared preferences under KEY_SCHEME_FILTER_URL, every activity
 * is finished, and the app is relaunched from its launch intent with a cleared task. Without a URI
 * it opens the main screen. It always finishes itself afterwards.
 */
package com.dorvator.chat.commonlibs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.IntentUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

/**
 * Scheme 跨端路由入口
 */
public class SchemeFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background keeps this pass-through screen from showing anything before it
        // finishes.
        getWindow().setBackgroundDrawable(ResUtil.getDrawable(R.color.transparent));
        Uri uri = getIntent().getData();
        if (EmptyUtils.isNotEmpty(uri)) {
            if (ActivityUtils.isActivityExistsInStack("com.dorvator.chat.activity.main.MainActivity")) {
                ARouterHelperBiz.redirectByUrl(uri.toString());
            } else {
                SPUtils.getInstance().put("KEY_SCHEME_FILTER_URL", uri.toString());
                ActivityUtils.finishAllActivities();
                Intent intent = IntentUtils.getLaunchAppIntent(AppUtils.getAppPackageName(), true);//清除任务栈
                startActivity(intent);
            }
        } else {
            ARouterHelper.MainActivity();
        }
        finish();
    }
}
