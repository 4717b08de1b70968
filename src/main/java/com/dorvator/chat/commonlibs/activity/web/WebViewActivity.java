/*
 * Hosts a WebView for one URL under a title bar and a 2 dp horizontal progress bar, all built in
 * code. The WebViewClient shows the bar when a page starts and hides it when it finishes. The
 * WebChromeClient feeds the bar the 0–100 load progress and copies each page title into the title
 * bar. Back walks the WebView history before leaving, and onDestroy destroys the WebView.
 */
package com.dorvator.chat.commonlibs.activity.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

/**
 * In-app browser for webUrl. The title follows the page title; back goes back in the page
 * history first.
 */
@Route(path = "/commonlibs/web/WebViewActivity")
public class WebViewActivity extends BaseActivity {

    @Autowired
    String webUrl;

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection already ran in BaseActivity.onCreate; the extra is read only if it left webUrl
        // null.
        if (webUrl == null) {
            webUrl = getIntent().getStringExtra("webUrl");
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final SDTitleLayout titleLayout = new SDTitleLayout(this);
        root.addView(titleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Matches the 0–100 range that onProgressChanged reports, so newProgress can be set as it
        // comes.
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(2)));
        webView = new WebView(this);
        // A height of 0 with weight 1 gives the WebView all the height that the title bar and the
        // progress bar leave.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleLayout.setTitle(title);
            }
        });
        // With an empty or missing URL nothing is loaded, and the screen stays blank under the
        // title bar.
        if (EmptyUtils.isNotEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press steps one page back; the activity closes as usual only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is always set in onCreate, so it is non-null here; it is destroyed before the
        // activity finishes tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
