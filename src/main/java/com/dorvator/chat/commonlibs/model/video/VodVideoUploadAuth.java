package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;

/**
 * Aliyun VOD upload auth.
 */
public class VodVideoUploadAuth implements Serializable {
}
