/*
 * Uploads an image to object storage with temporary credentials and then records its URL as the
 * user's avatar. uploadAvatar calls the public uploadOss, which fetches credentials from the
 * server, runs the storage upload on a background thread and builds the public URL; that URL is
 * then posted to the avatar endpoint and passed to the caller. Failures in fetching credentials or
 * uploading close the loading indicator and show a toast on the UI thread instead of reaching the
 * caller's callback.
 */
package com.dorvator.chat.commonlibs.biz;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorvator.chat.commonlibs.model.params.ReqAvatarUploadParams;
import com.dorvator.chat.commonlibs.model.video.SecurityInfo;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;

public class UploadAvatarBiz {

    /**
     * compressPath is the local file to upload; callback receives the image URL only after both
     * the upload and the avatar update succeed.
     */
    public static void uploadAvatar(String compressPath, RetrofitCallback<String> callback) {
        uploadOss(compressPath, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                ApiHelper.post().uploadAvatar(new ReqAvatarUploadParams(url))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                // The storage URL, not the server's reply, is handed to the
                                // caller.
                                callback.onSuccess(url);
                            }
                        });
            }

            @Override
            public void onError(String errorMsg) {
                // Hops to the UI thread because the upload failure can arrive on a background
                // thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastLoading.closeActivityLoading();
                        ToastMsg.showErrorToast(errorMsg);
                    }
                });
            }
        });
    }

    //通过jpg获取凭证
    public static void uploadOss(String compressPath, RetrofitCallback<String> callback) {
        ApiHelper.get().generatePutParamsByJpg()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<SecurityInfo>() {
                    @Override
                    public void onSuccess(SecurityInfo info) {
                        super.onSuccess(info);
                        // A successful response with no body is turned into an error so the caller
                        // is not left waiting.
                        if (info == null){
                            callback.onError("请求数据失败");
                            return;
                        }
                        // The storage call is started off the main thread; its result comes back
                        // through the completion callback.
                        ThreadUtils.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadOss(info, compressPath, callback);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }

    /**
     * Bucket, object key, region and temporary credentials all come from the SecurityInfo fetched
     * just before; compressPath is the local file the request reads.
     */
    private static void uploadOss(SecurityInfo securityInfo, String compressPath, RetrofitCallback<String> callback){
        // An endpoint built from a region value such as "oss-cn-hangzhou" becomes
        // "oss-cn-hangzhou.aliyuncs.com"; the backend replacement's OSS stand-in is used when set.
        String endpoint = System.getProperty("dorvator.oss.base", securityInfo.getRegion() +".aliyuncs.com");
        // 构造上传请求。

        PutObjectRequest put = new PutObjectRequest(securityInfo.getBucket(), securityInfo.getFilepath(), compressPath);

        // The temporary key pair and security token come from the same server response and are
        // used together.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                securityInfo.getAccessKeyId(), securityInfo.getAccessKeySecret(), securityInfo.getSecurityToken());

        // At an IP endpoint the SDK sends this OSS host as the Host header.
        ClientConfiguration conf = new ClientConfiguration();
        // The Host header always names the bucket under the region domain, even when the endpoint
        // comes from the system property.
        conf.setIpWithHeader(securityInfo.getBucket() + "." + securityInfo.getRegion() + ".aliyuncs.com");
        // A new client is created for each upload.
        OSSClient ossClient = new OSSClient(Utils.getApp(), endpoint, credentialProvider, conf);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is bucket.endpoint/filepath; any query part of the file path is
                // dropped.
                // (at the backend replacement's stand-in: endpoint/filepath)
                String url = endpoint.startsWith("http") ? endpoint + securityInfo.getFilepath()
                        : "https://" +securityInfo.getBucket()+"."+endpoint+"/"+securityInfo.getFilepath();
                if (url.contains("?")){
                    url = url.substring(0,url.indexOf("?"));
                }
                callback.onSuccess(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // a server-side failure comes with only serviceException set
                if (clientException != null) {
                    // Client errors take precedence when both are present, and onError receives
                    // null when neither exception is set.
                    callback.onError(clientException.getMessage());
                } else {
                    callback.onError(serviceException != null ? serviceException.getMessage() : null);
                }
            }
        });
    }

}
