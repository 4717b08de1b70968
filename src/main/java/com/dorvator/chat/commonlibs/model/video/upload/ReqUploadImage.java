package com.dorvator.chat.commonlibs.model.video.upload;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Publishes an uploaded picture.
 */
public class ReqUploadImage extends ReqDataBaseModel {
}
