package com.dorvator.chat.commonlibs.model.contact;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Upload of the phone contacts.
 */
public class ReqLocationContactUpdate extends ReqDataBaseModel {
}
