package com.dorvator.chat.commonlibs.model.video.upload;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Publishes an uploaded video.
 */
public class ReqUploadVideo extends ReqDataBaseModel {
}
