/*
 * Shows a centered, long-duration toast that plays a Lottie animation chosen by gift type, and
 * cancels the toast as soon as the animation ends. showToast inflates the layout and shows the
 * toast, then finds the animation view inside it, resets it and loads a composition synchronously
 * from assets. The folder and file come from the two lookup helpers, which map only types 1 and 2
 * to asset paths.
 */
package com.dorvator.chat.commonlibs.view;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

public class ToastLottie {

    private ToastLottie() {

    }

    public static void showToast(int giftType) {
        final Toast toast = new Toast(Utils.getApp());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(getToastLayout());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

        // The view comes from the toast's own layout, which setView has already attached, so it
        // can be configured after show.
        LottieAnimationView lottieAnimationView = toast.getView().findViewById(R.id.LottieAnimationView);
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setProgress(0); // 设置到动画开头
        lottieAnimationView.setImageAssetsFolder(getImageAssetsFolder(giftType));
        // fromAssetSync reads and parses the json on the calling thread; a failed load leaves
        // getValue null, nothing plays, and the toast lasts its full long duration.
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(Utils.getApp(), getAssetName(giftType));
        if (result.getValue() != null) {
            lottieAnimationView.setComposition(result.getValue());
            lottieAnimationView.playAnimation();
        }
        // Only the end event cancels the toast; a cancelled animation leaves it to expire on its
        // own timer.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                toast.cancel(); // 动画播放结束，立即 cancel Toast
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @NonNull
    private static String getImageAssetsFolder(int giftType) {
        // Any type other than 1 or 2 yields an empty folder string.
        String imageAssetsFolder = "";
        switch (giftType) {
            case 1:
                imageAssetsFolder = "flower/images";
                break;
            case 2:
                imageAssetsFolder = "boom/images";
                break;
        }
        return imageAssetsFolder;
    }

    @NonNull
    private static String getAssetName(int giftType) {
        // Must stay in step with getImageAssetsFolder, since each type's json and image folder
        // share one directory.
        String assetName = "";
        switch (giftType) {
            case 1:
                assetName = "flower/data.json";
                break;
            case 2:
                assetName = "boom/data.json";
                break;
        }
        return assetName;
    }

    private static View getToastLayout() {
        LayoutInflater inflater = (LayoutInflater) Utils.getApp()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent means the xml root's layout params are not applied.
        View layout = inflater.inflate(R.layout.view_lottie_toast, null);
        return layout;
    }

}
