/*
 * Keeps the current user's video drafts in SPUtils storage under the user's id followed by a fixed
 * suffix, so each user has a separate list. getVideoDrafts returns the list sorted newest first,
 * and the add and remove operations change that list and write it back in a new
 * VideoDraftCacheModel. Drafts are matched by the file name of their resource URI. An added draft
 * with a known file name replaces the old entry, and removing a draft also deletes the file.
 */
package com.dorvator.chat.commonlibs.biz.video;

import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoDraftCacheModel;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class VideoDraftBiz {

    private final static String KEY_VIDEO_DRAFT_VIDEO_INFO_MODEL = "KEY_VIDEO_DRAFT_VIDEO_INFO_MODEL";
    private static final Object s_lockObj = new Object();
    private static VideoDraftBiz inst;
    /**
     * Orders by draftTime, newest first: times 200 and 100 sort as 200 then 100. Explicit
     * comparison avoids the overflow a subtraction of two longs could cause.
     */
    private Comparator<VideoInfoModel> comp = new Comparator<VideoInfoModel>() {
        @Override
        public int compare(VideoInfoModel o1, VideoInfoModel o2) {
            long draftTime1 = o1.getDraftTime();
            long draftTime2 = o2.getDraftTime();
            if (draftTime1 == draftTime2) {
                return 0;
            } else if (draftTime1 > draftTime2) {
                return -1;
            } else {
                return 1;
            }
        }
    };

    private VideoDraftBiz() {
    }

    public static VideoDraftBiz getInstance() {
        if (inst == null) {
            synchronized (s_lockObj) {
                if (inst == null) {
                    inst = new VideoDraftBiz();
                }
            }
        }
        return inst;
    }

    private VideoDraftCacheModel getVideoDraftCacheModel() {
        // The user id is read from the stored KEY_USER_MODEL_MIME model on each call, so the key
        // follows whichever user is stored at that moment.
        VideoDraftCacheModel videoDraftCacheModel = SPUtils.getInstance().getSerializableOrParcelable(SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class).getId() + KEY_VIDEO_DRAFT_VIDEO_INFO_MODEL, VideoDraftCacheModel.class);
        if (EmptyUtils.isNotEmpty(videoDraftCacheModel)) {
            return videoDraftCacheModel;
        }
        // With nothing stored yet, an empty model is written at once so later reads find one.
        videoDraftCacheModel = new VideoDraftCacheModel();
        SPUtils.getInstance().put(SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class).getId() + KEY_VIDEO_DRAFT_VIDEO_INFO_MODEL, videoDraftCacheModel);
        return videoDraftCacheModel;
    }

    public List<VideoInfoModel> getVideoDrafts() {
        VideoDraftCacheModel videoDraftCacheModel = getVideoDraftCacheModel();
        // A missing or empty list gives a new empty ArrayList, so callers can always add to the
        // result.
        if (EmptyUtils.isEmpty(videoDraftCacheModel.getVideoInfoModelList())) {
            return new ArrayList<>();
        }
        List<VideoInfoModel> modelList = videoDraftCacheModel.getVideoInfoModelList();
        // The sort runs on every read, so the order returned is newest first whatever order the
        // drafts were added in.
        Collections.sort(modelList, comp);
        return modelList;
    }

    public boolean addVideoDraft(VideoInfoModel videoInfoModel) {
        List<VideoInfoModel> videoDrafts = getVideoDrafts();
        // With 30 or more drafts stored, it returns false before any lookup, so nothing is added
        // or replaced.
        if (videoDrafts.size() >= 30) {
            return false;
        }
        // A draft whose resource file name matches a stored one takes that draft's position;
        // otherwise it is appended after the sorted entries.
        int position = getPositionByFileName(videoDrafts, FileUtils.getFileName(videoInfoModel.getResourceUri()));
        if (position >= 0) {
            videoDrafts.set(position, videoInfoModel);
        } else {
            videoDrafts.add(videoInfoModel);
        }
        VideoDraftCacheModel videoDraftCacheModel = new VideoDraftCacheModel();
        videoDraftCacheModel.setVideoInfoModelList(videoDrafts);
        // The whole list is saved under the per-user key, replacing what was stored.
        SPUtils.getInstance().put(SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class).getId() + KEY_VIDEO_DRAFT_VIDEO_INFO_MODEL, videoDraftCacheModel);
        return true;
    }

    public int getPositionByFileName(List<VideoInfoModel> videoDrafts, String fileName) {
        VideoInfoModel videoInfoModel;
        for (int i = 0; i < videoDrafts.size(); i++) {
            videoInfoModel = videoDrafts.get(i);
            // An empty fileName never matches, so the result for it is -1.
            if (EmptyUtils.isNotEmpty(fileName) && fileName.equals(FileUtils.getFileName(videoInfoModel.getResourceUri()))) {
                return i;
            }
        }
        return -1;
    }

    public void removeVideoDraft(final String resourceUri) {
        List<VideoInfoModel> videoDrafts = getVideoDrafts();
        VideoInfoModel videoInfoModel;
        for (Iterator<VideoInfoModel> it = videoDrafts.iterator(); it.hasNext(); ) {
            videoInfoModel = it.next();
            // Removal goes through the iterator so the list can change during the loop. For each
            // match, the file at the given resourceUri is deleted. An empty resourceUri removes
            // nothing.
            if (EmptyUtils.isNotEmpty(resourceUri) && FileUtils.getFileName(resourceUri).equals(FileUtils.getFileName(videoInfoModel.getResourceUri()))) {
                it.remove();
                FileUtils.delete(resourceUri);
            }
        }

        // The list is written back even when no draft matched.
        VideoDraftCacheModel videoDraftCacheModel = new VideoDraftCacheModel();
        videoDraftCacheModel.setVideoInfoModelList(videoDrafts);
        SPUtils.getInstance().put(SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class).getId() + KEY_VIDEO_DRAFT_VIDEO_INFO_MODEL, videoDraftCacheModel);
    }
}
