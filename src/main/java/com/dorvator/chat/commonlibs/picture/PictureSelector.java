package com.dorvator.chat.commonlibs.picture;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the picture picker: create(..).openGallery(..) or openCamera(..), set options, then
 * forResult(code); onActivityResult reads the picks with obtainMultipleResult(data).
 */
public final class PictureSelector {

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The picked media, or an empty list for a cancelled pick (null data).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null && data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT) instanceof ArrayList) {
            return (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        }
        return new ArrayList<>();
    }
}
