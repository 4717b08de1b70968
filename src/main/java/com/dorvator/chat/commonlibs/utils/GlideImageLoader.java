/*
 * Plugs GlideManger into the banner widget's image loading: each path is logged, converted with
 * String.valueOf and loaded into the view along with the banner_nomal mipmap resource.
 */
package com.dorvator.chat.commonlibs.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Log.e("alex", "path==" + path);
        GlideManger.load(imageView, String.valueOf(path), R.mipmap.banner_nomal);
    }
}
