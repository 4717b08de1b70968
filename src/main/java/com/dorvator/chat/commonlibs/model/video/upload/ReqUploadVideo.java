/*
 * Request body for publishing an uploaded video. Because it is a ReqDataBaseModel,
 * FastJsonRequestBodyConverter sends it wrapped as {"data": ...} without the marker field. Text
 * fields and lists have plain setters, while the five location values are set only together
 * through setLocation, and type is fixed.
 */
package com.dorvator.chat.commonlibs.model.video.upload;

import com.dorvator.chat.commonlibs.model.video.LocationGeometryPoint;
import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

/**
 * Publishes an uploaded video: its address, cover build info, description, topics, labels and
 * the optional POI location.
 */
public class ReqUploadVideo extends ReqDataBaseModel {
    /**
     * Always the text Video: there is no setter, so every instance sends the same type value.
     */
    private String type = "Video";
    private String resourceUri;
    private ReqVideoBuildInfo buildInfo;
    private String description;
    private List<String> topics;
    private List<String> labels;
    private String locationCountry;
    private String locationRegion;
    private String locationAddress;
    private String locationMark;
    private LocationGeometryPoint locationGeometryPoint;

    public String getType() {
        return type;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public ReqVideoBuildInfo getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(ReqVideoBuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTopics() {
        return topics;
    }

    /**
     * Stores the given list itself; topics and labels stay null when never set.
     */
    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationMark() {
        return locationMark;
    }

    public LocationGeometryPoint getLocationGeometryPoint() {
        return locationGeometryPoint;
    }

    /**
     * Sets all five location fields at once, overwriting any earlier values. Passing nulls clears
     * the whole location, and no single location field can be changed on its own.
     */
    public void setLocation(String country, String region, String address, String mark, LocationGeometryPoint point) {
        locationCountry = country;
        locationRegion = region;
        locationAddress = address;
        locationMark = mark;
        locationGeometryPoint = point;
    }
}
