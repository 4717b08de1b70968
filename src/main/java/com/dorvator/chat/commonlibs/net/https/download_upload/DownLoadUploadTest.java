/*
 * Shows a download and an upload through RetrofitExt instances built with a ProgressListener. Each
 * call's observable is composed with SchedulerTransformer and subscribed with a RetrofitCallback.
 * Download targets any full URL, and upload sends a file plus a text description as multipart
 * parts.
 */
package com.dorvator.chat.commonlibs.net.https.download_upload;

import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public class DownLoadUploadTest {

    public void download(String url){

        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Percentage as a float, then rounded, e.g. 512 of 2048 bytes gives 25.0 and then
                // 25. A contentLength of 0 gives Infinity (Integer.MAX_VALUE after rounding), or
                // NaN (0) when bytesRead is also 0; a contentLength of -1 gives a negative value.
                int progress = Math.round(bytesRead * 100.0f / contentLength);
            }
        };
        // Progress reports come from the Retrofit instance built with this listener, not from the
        // service call itself.
        Retrofit downRetrofit = RetrofitExt.getInstanceDownload(listener);
        Observable<ResponseBody> download = downRetrofit.create(DownloadUploadService.class).downloadFileWithDynamicUrl(url);
        download.compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<ResponseBody>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        // Gives access to the downloaded bytes as a stream; reading and closing it
                        // falls to this handler.
                        data.byteStream();
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    private void upload(File file, String descriptionString){
        // 创建 RequestBody，用于封装要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // 传入参数，描述信息
        RequestBody description  = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Same percentage arithmetic and zero-length behaviour as in download.
                int progress = Math.round(bytesRead * 100.0f / contentLength);
            }
        };
        Retrofit upRetrofit = RetrofitExt.getUploadInstance(listener);
        upRetrofit.create(DownloadUploadService.class)
                .upload(requestFile, description)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        // Only delegates to the base callback's success handling.
                        super.onSuccess(data);
                    }
                });
    }
}
