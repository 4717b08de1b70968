/*
 * Shows one picture full screen. The route-injected imageUrl, or the intent extra of the same name
 * when injection left it null, is loaded by GlideManger into an ImageView built in code, and that
 * ImageView is the whole content view. Tapping anywhere finishes the activity.
 */
package com.dorvator.chat.commonlibs.activity.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

/**
 * Full-screen view of a message picture (imageUrl) on black; a tap closes it.
 */
@Route(path = "/commonlibs/web/WatchMessagePictureCustomActivity")
public class WatchMessagePictureCustomActivity extends BaseActivity {

    @Autowired
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already run the ARouter injection, so this fallback only
        // matters for a start that did not fill the field through the router.
        if (imageUrl == null) {
            imageUrl = getIntent().getStringExtra("imageUrl");
        }
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        GlideManger.load(imageView, imageUrl);
    }
}
