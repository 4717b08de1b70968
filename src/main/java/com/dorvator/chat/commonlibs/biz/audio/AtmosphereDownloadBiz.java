/*
 * Fetches and caches background-music ("atmosphere") tracks for chat rooms as mp3 files under
 * DIR_ATMOSPHERE/<category>/<musicName>.mp3. getAtmosphereData prefers a model cached in SPUtils
 * and otherwise asks the server using the stored user's id. downloadAtmosphere walks that model
 * and downloads each missing file. getNextMusicFile picks a random track different from the
 * current one and returns its local path, downloading it first if needed, or "" when nothing is
 * usable. Every path built from server-supplied names is checked with isInsideDir before it is
 * created or written.
 */
package com.dorvator.chat.commonlibs.biz.audio;

import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.chatroom.audio.RespChatRoomBGMModel;
import com.dorvator.chat.commonlibs.model.common.ChatRoomBGMModel;
import com.dorvator.chat.commonlibs.model.common.MusicModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserIdParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.download_upload.DownloadUploadService;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileIOUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class AtmosphereDownloadBiz {
    /**
     * A lazily created singleton guarded by double-checked locking on s_lockObj.
     */
    private static AtmosphereDownloadBiz inst = null;
    private static final Object s_lockObj = new Object();

    /**
     * Evaluated once at class load from FileUtils.getAudioPath(), so it ends with a separator and
     * category names are appended directly.
     */
    public static String DIR_ATMOSPHERE = FileUtils.getAudioPath() + "atmosphere" + File.separator;
    public static final String KEY_CHAT_ROOM_BGM_MODEL = "KEY_CHAT_ROOM_BGM_MODEL";

    private AtmosphereDownloadBiz() {
    }

    public static AtmosphereDownloadBiz getInstance() {
        if (inst == null)
        {
            synchronized(s_lockObj)
            {
                if(inst == null)
                {
                    inst = new AtmosphereDownloadBiz();
                }
            }
        }
        return inst;
    }

    /**
     * 根据语音氛围下载对应的音乐
     * @return
     */
    public void downloadAtmosphere() {
        // The whole pass runs inside the data callback, whether the data came from the cache or
        // from the network.
        getAtmosphereData(new ResultCallback<RespChatRoomBGMModel>() {
            @Override
            public void onResult(RespChatRoomBGMModel respChatRoomBGMModel) {
                if (respChatRoomBGMModel == null) return;

                for (ChatRoomBGMModel chatRoomBGMModel : respChatRoomBGMModel.getChatRoomBGM()) {
                    // For a category "rain", this gives DIR_ATMOSPHERE + "rain/". A category such
                    // as "../x" resolves outside the base, so the check below skips it.
                    String dirCategoryStr = DIR_ATMOSPHERE + chatRoomBGMModel.getCategory() + File.separator;
                    if (!isInsideDir(DIR_ATMOSPHERE, dirCategoryStr)) continue;
                    FileUtils.createOrExistsDir(dirCategoryStr);
                    List<MusicModel> musicModelList = chatRoomBGMModel.getMusicModelList();
                    for (MusicModel musicModel : musicModelList) {
                        // The file name comes straight from the server-supplied music name. It is
                        // checked against its category directory the same way the category is
                        // checked against the base.
                        String fileName = dirCategoryStr + musicModel.getMusicName() + ".mp3";
                        if (!isInsideDir(dirCategoryStr, fileName)) continue;
                        // 判断文件是否存在
                        if (FileUtils.isFileExists(fileName)) continue;

                        // 如果匹配的文件不存在就进行下载
                        downloadMusic(musicModel.getMusicUrl(), fileName, null);
                    }
                }
            }
        });
    }

    /**
     * 获取语音氛围数据
     * @return
     */
    public void getAtmosphereData(ResultCallback<RespChatRoomBGMModel> resultCallback) {
        // A cached model short-circuits the network. The server result below is passed on but is
        // not saved under this key here.
        RespChatRoomBGMModel respChatRoomBGMModel = SPUtils.getInstance().getSerializableOrParcelable(KEY_CHAT_ROOM_BGM_MODEL, RespChatRoomBGMModel.class);
        if (respChatRoomBGMModel != null) {
            resultCallback.onResult(respChatRoomBGMModel);
            return;
        }

        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        // With no stored user, the id becomes -1 and the callback gets null without a request
        // being made.
        long userId = userModel == null ? -1L : userModel.getId();
        if (userId < 0) {
            resultCallback.onResult(null);
            return;
        }
        ApiHelper.post().roomAtmosphere(new ReqUserIdParams(userId))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<RespChatRoomBGMModel>() {
                    @Override
                    public void onSuccess(RespChatRoomBGMModel data) {
                        super.onSuccess(data);
                        resultCallback.onResult(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        resultCallback.onResult(null);
                    }
                });
    }


    /**
     * 音乐下載
     * @param musicUrl
     * @param targetFile
     * @param resultCallback
     */
    private void downloadMusic(String musicUrl, String targetFile, ResultCallback<Integer> resultCallback) {
        // Streams the URL to targetFile. The optional callback gets 0 when the request succeeds,
        // whether or not any bytes were written.
        RetrofitExt.getInstanceDownload().create(DownloadUploadService.class)
                .downloadFileWithDynamicUrl(musicUrl)
                .compose(SchedulerTransformer.transformerSync())
                .subscribe(new RetrofitCallback<ResponseBody>(){
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        super.onSuccess(responseBody);
                        // The old file is deleted before writing, so a partial earlier download
                        // does not remain at the same path.
                        if (responseBody != null && responseBody.byteStream() != null) {
                            FileUtils.createFileByDeleteOldFile(targetFile);
                            FileIOUtils.writeFileFromIS(FileUtils.getFileByPath(targetFile), responseBody.byteStream());
                        }
                        if (resultCallback != null)
                            resultCallback.onResult(0);
                    }

                    // On error the callback still runs, with null, so callers re-check the file.
                    @Override
                    public void onError(String errorMsg) {
                        if (resultCallback != null)
                            resultCallback.onResult(null);
                    }
                });
    }


    /**
     * 判断路径是否位于指定目录之内
     */
    private static boolean isInsideDir(String baseDir, String path) {
        // Both paths are made canonical, so ".." segments and symbolic links are resolved before
        // comparison. Any IOException counts as outside.
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Appending the separator stops a sibling like "/a/atmosphere2" from matching base
            // "/a/atmosphere". The base itself counts as inside.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 随机选择一首与当前播放不同的音乐
     * @param chatRoomBGMModel
     * @param currentMusicPath
     * @return
     */
    private MusicModel randomMusic(ChatRoomBGMModel chatRoomBGMModel, String currentMusicPath) {
        // Returns null when there is no model or the list is empty, which getNextMusicFile turns
        // into "".
        if (chatRoomBGMModel == null || EmptyUtils.isEmpty(chatRoomBGMModel.getMusicModelList())) {
            return null;
        }

        List<MusicModel> list = chatRoomBGMModel.getMusicModelList();

        while (true) {
            // Math.random() is in [0,1), so the index is in 0..size-1. For size 4 and 0.6, it
            // gives index 2.
            int index = (int)(Math.random() * list.size());
            MusicModel musicModel = list.get(index);
            // A pick whose URL equals currentMusicPath is drawn again until a different entry
            // comes up.
            if (musicModel.getMusicUrl().equals(currentMusicPath)) {
                continue;
            } else {
                return musicModel;
            }
        }
    }


    /**
     * 获取下一个播放的音频路径
     */
    public void getNextMusicFile(ChatRoomBGMModel chatRoomBGMModel, String currentMusicPath, ResultCallback<String> resultCallback) {
        MusicModel musicModel = randomMusic(chatRoomBGMModel, currentMusicPath);
        if (musicModel == null) {
            resultCallback.onResult("");
            return;
        }

        // The same path layout as downloadAtmosphere, so files fetched there are found here
        // without another download.
        String dirCategoryStr = DIR_ATMOSPHERE + chatRoomBGMModel.getCategory() + File.separator;
        String targetFile = dirCategoryStr + musicModel.getMusicName() + ".mp3";
        if (!isInsideDir(DIR_ATMOSPHERE, dirCategoryStr) || !isInsideDir(dirCategoryStr, targetFile)) {
            resultCallback.onResult("");
            return;
        }

        // The directory is created before any download so the file write has a parent.
        if (!FileUtils.isDir(dirCategoryStr)) {
            FileUtils.createOrExistsDir(dirCategoryStr);
        }

        boolean isDownload = FileUtils.isFileExists(targetFile);
        if (isDownload) {
            resultCallback.onResult(targetFile);
        } else {
            downloadMusic(musicModel.getMusicUrl(), targetFile, new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer result) {
                    // Success is judged by the file being present after the attempt, not by the
                    // callback value. A failed download therefore yields "".
                    if (FileUtils.isFileExists(targetFile)) {
                        resultCallback.onResult(targetFile);
                    } else {
                        resultCallback.onResult("");
                    }
                }
            });
        }
    }
}
