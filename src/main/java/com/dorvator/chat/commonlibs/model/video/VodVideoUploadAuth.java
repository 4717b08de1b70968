/*
 * Serializable holder of an upload grant. Region and bucket name the storage target, videoId or
 * imageURL the object key, and the key id, secret and token the temporary credentials. All seven
 * fields use plain accessors, and urlOf is the only derived value, built from bucket and region.
 */
package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;

/**
 * Aliyun VOD upload auth: the storage key of the video (videoId) or cover (imageURL) and the
 * temporary credentials for uploading it.
 */
public class VodVideoUploadAuth implements Serializable {
    private String region;
    private String bucket;
    private String videoId;
    private String imageURL;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    /**
     * The public address of an uploaded key: https://bucket.region.aliyuncs.com/key.
     */
    public String urlOf(String key) {
        return "https://" + bucket + "." + region + ".aliyuncs.com/" + key;
    }
}
