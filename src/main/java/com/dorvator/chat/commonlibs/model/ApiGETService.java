/*
 * Retrofit interface whose GET calls each return an RxJava Observable. They fetch upload
 * credentials for video, cover and jpg uploads, and a font resource by id. Fixed query parameters
 * are written into the paths.
 */
package com.dorvator.chat.commonlibs.model;

import com.aliyun.svideo.sdk.external.struct.form.FontForm;
import com.dorvator.chat.commonlibs.model.video.SecurityInfo;
import com.dorvator.chat.commonlibs.model.video.VodVideoUploadAuth;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Api定义
 */

public interface ApiGETService {

    /**
     * 获取视频上传凭证
     *
     * @return
     */
    @GET("AliyunVod.generateUploadVideoParams.do?fileType=mp4&coverUrl=ss")
    Observable<VodVideoUploadAuth> generateUploadVideoParams();

    /**
     * 获取封面上传凭证
     *
     * @return
     */
    @GET("AliyunVod.generateUploadImageCoverParams.do")
    Observable<VodVideoUploadAuth> generateUploadImageCoverParams();

    /**
     * 获取oss上传jpg凭证
     *
     * @return
     */
    @GET("AliyunOss.generatePutParams.do?fileType=jpg")
    Observable<SecurityInfo> generatePutParamsByJpg();

    /**
     * The leading slash makes Retrofit resolve this from the host root, ignoring any path in the
     * base URL; fontId fills the {fontId} segment.
     */
    @GET("/api/res/get/1/{fontId}?packageName=com.aliyun.apsaravideo&signature=YOUR_APP_SIGNATURE")
    Observable<FontForm> loadFont(@Path("fontId") int fontId);
}
