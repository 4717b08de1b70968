/*
 * Serializable holder of six strings: a key id, a key secret and a security token, plus the
 * bucket, file path and region that name where an upload goes. Every field is set and read only
 * through its plain accessor, with no validation, so each stays null until a setter fills it.
 */
package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;

/**
 * Aliyun OSS upload credentials and target.
 */
public class SecurityInfo implements Serializable {

    private String accessKeyId;
    /**
     * Travels with any serialized copy of the object, as does the token.
     */
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String filepath;
    private String region;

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

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
