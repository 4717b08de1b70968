/*
 * Opens a web page in the shared WebViewActivity by copying the routed "url" extra into the
 * "webUrl" extra.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.activity.web.WebViewActivity;

/**
 * 金币/红包活动 H5 页面（url 已带 token）
 */
@Route(path = "/app/mine/RedPacketActivity")
public class RedPacketActivity extends WebViewActivity {

    @Autowired
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the copy happen before super.onCreate so the "webUrl" extra is already in
        // the Intent when parent code runs.
        ARouter.getInstance().inject(this);
        getIntent().putExtra("webUrl", url);
        super.onCreate(savedInstanceState);
    }
}
