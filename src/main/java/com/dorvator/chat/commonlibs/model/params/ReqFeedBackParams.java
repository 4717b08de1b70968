/*
 * Request body for one feedback entry: a category, the text, a list of image URLs and a contact
 * string. All four are fixed in the constructor and read back through getters.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

/**
 * User feedback.
 */
public class ReqFeedBackParams extends ReqDataBaseModel {

    private String category;
    private String content;
    /**
     * The caller's list is stored by reference, so later changes to it show in this object.
     */
    private List<String> imagesUrl;
    private String contact;

    public ReqFeedBackParams(String category, String content, List<String> imagesUrl, String contact) {
        this.category = category;
        this.content = content;
        this.imagesUrl = imagesUrl;
        this.contact = contact;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public String getContact() {
        return contact;
    }
}
