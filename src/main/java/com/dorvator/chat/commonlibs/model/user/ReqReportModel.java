/*
 * Mutable request body for one report: free text, the target user id, the module it came from,
 * image URLs, a ReportUserDetail and a category, each with its own setter.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

/**
 * Report of a user, video, comment, room or news.
 */
public class ReqReportModel extends ReqDataBaseModel {

    private String content;
    /**
     * A long that stays 0 until setTargetUserId is called.
     */
    private long targetUserId;
    /**
     * A free string that this class does not restrict.
     */
    private String fromModule;
    private List<String> imagesUrl;
    /**
     * ReportUserDetail has no import, so Java resolves it from this same package.
     */
    private ReportUserDetail detail;
    private String category;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getFromModule() {
        return fromModule;
    }

    public void setFromModule(String fromModule) {
        this.fromModule = fromModule;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public ReportUserDetail getDetail() {
        return detail;
    }

    public void setDetail(ReportUserDetail detail) {
        this.detail = detail;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
