/*
 * Shows one news item fetched by id. onCreate injects the id, wires the share menu and the like
 * button, then requests the item's detail. When the detail arrives it is stored for the share
 * popup and its title goes into the title bar. The WebView then renders the HTML body, or loads
 * the item's url when the body is empty. The share menu does nothing until that detail has
 * arrived, and liking posts the same id that was used to fetch it.
 */
package com.dorvator.chat.activity.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.news.NewsDetailModel;
import com.dorvator.chat.commonlibs.model.user.ReqNewsPraise;
import com.dorvator.chat.commonlibs.model.user.ReqNewsShare;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.view.popwindow.ShareNewsPopupWindow;

/**
 * 资讯详情：正文（无正文时打开网页），标题栏右侧分享/举报；分享链接为资讯的 url；底部点赞
 */
@Route(path = "/app/main/DiscoverWebActivity")
public class DiscoverWebActivity extends BaseActivity {

    /**
     * Set from the "id" intent extra by ARouter injection, and used both to fetch the item and to
     * like it.
     */
    @Autowired
    long id;

    /**
     * Null until queryNews succeeds; the share popup reads it, so the menu button has no effect
     * before then.
     */
    private NewsDetailModel newsDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the requests below are built, otherwise id still holds its default of 0.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_discover_web);
        final SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        final WebView webView = findViewById(R.id.webView);
        // With its own WebViewClient set, link navigation stays inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        titleLayout.setRightImage(R.mipmap.icon_menu_more_black);
        titleLayout.setRightImageClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (newsDetailModel != null) {
                    new ShareNewsPopupWindow(DiscoverWebActivity.this, newsDetailModel)
                            .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
        final TextView tvPraise = findViewById(R.id.tv_praise);
        tvPraise.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ApiHelper.post().newsPraise(new ReqNewsPraise(id))
                        .compose(SchedulerTransformer.transformer(DiscoverWebActivity.this))
                        .subscribe(new RetrofitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                // Changed only after the server accepts the like; on an error the
                                // label keeps its previous text.
                                tvPraise.setText("已赞");
                            }
                        });
            }
        });
        ApiHelper.post().queryNews(new ReqNewsShare(id))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<NewsDetailModel>() {
                    @Override
                    public void onSuccess(NewsDetailModel data) {
                        super.onSuccess(data);
                        newsDetailModel = data;
                        titleLayout.setTitle(data.getTitle());
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // With a null base URL the HTML is loaded against about:blank, so
                            // relative links in the body have no page to resolve against.
                            webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                        } else {
                            webView.loadUrl(data.getUrl());
                        }
                    }
                });
    }
}
