/*
 * Retrofit service for a full-URL file download and a two-part multipart upload.
 */
package com.dorvator.chat.commonlibs.net.https.download_upload;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface DownloadUploadService {

    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);

    /**
     * Posted to "upload" relative to the base URL, with parts named "file" and "description".
     */
    @Multipart
    @POST("upload")
    Observable<ResponseBody> upload(@Part("file") RequestBody file, @Part("description") RequestBody description);
}
