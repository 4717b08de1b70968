package com.dorvator.chat.commonlibs.net.img;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideManger {

    private static GlideManger inst = null;
    private static final Object s_lockObj = new Object();


    /**
     * Double-checked lazy creation under s_lockObj; inst is not volatile.
     */
    public static GlideManger getInstance(){
        if (inst == null){
            synchronized(s_lockObj){
                if (inst == null){
                    inst = new GlideManger();
                }
            }
        }
        return inst;
    }


    /**
     * A null context or a finishing Activity falls back to the application context, so the request
     * is not bound to a dying Activity.
     */
    public RequestManager glide(Context context) {
        if (context == null) {
            return Glide.with(Utils.getApp());
        } else if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return Glide.with(Utils.getApp());
            } else {
                return Glide.with(context);
            }
        } else {
            return Glide.with(context);
        }
    }

    public RequestManager glide(){
        return glide(null);
    }


    //图片默认显示颜色
    public static void load(ImageView imageView, String url) {
        load(imageView, url, R.color.c_d6d6d6);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        load(imageView, url, R.mipmap.avatar_default);
    }


    /**
     * defaultImg serves as both placeholder and error image.
     */
    public static void load(ImageView imageView, String url, int defaultImg) {
        RequestOptions req = new RequestOptions()
                .error(defaultImg)
                .placeholder(defaultImg)
                .transform(new CenterInside());
        glide(imageView,url,req);
    }

    public static void loadAvatarBlur(ImageView imageView, String url) {
        RequestOptions req = new RequestOptions()
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .transforms(new BlurTransformation(15), new CenterCrop());
        glide(imageView,url,req);
    }

    /**
     * Skips the request when displayBefore says so; otherwise loads through the manager and
     * records the outcome in the view's url tag.
     */
    private static void glide(ImageView imageView,String url,RequestOptions req){
        if(displayBefore(url,imageView)){
            return;
        }
        GlideManger.getInstance().glide(imageView.getContext()).load(url).apply(req).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Clearing the tag on failure lets a later call with the same url retry instead of
                // being skipped.
                imageView.setTag(R.id.glide_image_view_url_tag,"");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Tag is only set once the image is shown, so displayBefore skips repeat loads of
                // an already displayed url.
                imageView.setTag(R.id.glide_image_view_url_tag,url);
                // Runs after the placeholder phase, so placeholders keep the view's own scale type
                // and only loaded images are cropped.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Returns true when loading should be skipped: no view, a finishing Activity, or the tag
     * already holds this same non-empty url.
     */
    public static boolean displayBefore(String url,ImageView iv){
        if(iv == null){
            return true;
        }
        if(iv.getContext() instanceof Activity){
            if(((Activity) iv.getContext()).isFinishing()){
                return true;
            }
        }
        String tagUrl = (String)iv.getTag(R.id.glide_image_view_url_tag);
        if(EmptyUtils.isNotEmpty(tagUrl) && tagUrl.equals(url)){
            return  true;
        }
        return false;
    }

}
