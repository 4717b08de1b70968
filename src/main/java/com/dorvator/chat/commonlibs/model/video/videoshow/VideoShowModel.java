/*
 * Represents one video for display and playback: author details, location text, counters,
 * moderation codes, cover data in buildInfo and attached comments, plus a draft mode set by the
 * two-argument constructor. As an IVideoSourceModel it reports TYPE_URL, uses the numeric id as
 * its string key, and picks a cover by checking buildInfo first and falling back to
 * resourceThumbnailUri. Most members are plain accessors. Only the thumbnail, comment-list and
 * favor-snapshot getters change or default what they return, and toString emits JSON.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import com.aliyun.player.source.UrlSource;
import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;
import com.dorvator.chat.commonlibs.model.user.FavorSnapshot;
import com.dorvator.chat.commonlibs.model.user.UserLiveBroadcastRoomSnapshot;
import com.dorvator.chat.commonlibs.model.video.LocationGeometryPoint;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseVideoSourceModel, but all four interface methods are overridden here, so none of the
 * base class's null results reach callers through this type.
 */
public class VideoShowModel extends BaseVideoSourceModel implements Serializable {
    private String userAvatarUrl;
    private String userGender;
    private String userBirthday;
    private String userConstellation;
    private String status;
    private String userLastLocationCountry;
    private String locationCountry;
    private String locationRegion;
    private String locationAddress;
    private String locationMark;
    private String userLastLocationRegion;
    private String vPraiseStatus;//【点赞状态】
    private String vTypeText;  //[视频分类类型]<P><B>*0:大厅 *1:直播</B></P>
    private String vCategoryText; //[分类码] <P><B>*0:广场 *1:加密  </B></P>
    private String vUserGenderText; //[分类码] <P><B>*0:男 *1:女  </B></P>
    private String vUserConstellationText; //[用户星座类型]
    private String userNickname;
    private int userId;
    private int praiseNum;  //[点赞数量]
    private int shareNum;// [分享数量]
    /**
     * Primitive, so an unset id reads 0. getUUID turns it into text, so two entries both left at 0
     * share the key "0".
     */
    private long id;  //[videoId]


    private boolean isLiked; //【是否点赞】-- true-是 false-否(返回false自己请忽略)
    private String category; //【视频分类码】0:广场展示 1:加密展示
    private int playCount; //【播放次数】
    private String aiRiskCheckStatus; //【AI风险审核状态】-1:拒绝 0:待审核 1:通过 2:重新审核
    /**
     * Reads 0 whenever it was never set, since it is a primitive.
     */
    private long userVideoQueueId; //【首页播放队列的ID】只有首页才有此ID(通过队列接口获取的)
    private String resourceUri; //【视频播放地址】
    /**
     * May be null. getFirstFrame and getUrlSource test it before reading the thumbnail, and any
     * code using getBuildInfo must do the same.
     */
    private VideoBuildInfo buildInfo; //【封面信息】
    private long commentNum; //【评论数量】
    private UserSnapModel userSnapshot;//【用户对象】
    private String type;// [视频类型] [视频专用]
    private String recommendFlag; //是否首页推荐:0-否 1-是


    private UserLiveBroadcastRoomSnapshot userLiveBroadcastRoomSnapshot;// [用户对象] [直播专用]
    private long virtualPraiseNum; //   [点赞数量] |（在原来点赞数量的基础上增加此数量为前端显示的点赞数量）
    private String description; //   [视频描述内容] |
    private String randomId;    // [随机Id] |
    private boolean isFollow; //[是否关注] |
    private String censorStatus; //[审查状态]<P><B>*-1:拒绝 *0:待审查 *1:通过 *2:待复审 *3:申诉 *4:删除 *5:重传 *6:客户删除 </B></P> |
    private LocationGeometryPoint locationGeometryPoint; // [位置几何点] |
    private FavorSnapshot userFavorSnapshot; // [用户收藏夹属性快照] |

    public UserLiveBroadcastRoomSnapshot getUserLiveBroadcastRoomSnapshot() {
        return userLiveBroadcastRoomSnapshot;
    }

    public void setUserLiveBroadcastRoomSnapshot(UserLiveBroadcastRoomSnapshot userLiveBroadcastRoomSnapshot) {
        this.userLiveBroadcastRoomSnapshot = userLiveBroadcastRoomSnapshot;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Returns a fresh empty ArrayList when nothing was set, without storing it. Comments added to
     * that returned list therefore do not change this model; call setVideoCommentModels to attach
     * a list.
     */
    public List<VideoCommentModel> getVideoCommentModels() {
        return videoCommentModels== null? new ArrayList<>(): videoCommentModels;
    }

    public void setVideoCommentModels(List<VideoCommentModel> videoCommentModels) {
        this.videoCommentModels = videoCommentModels;
    }

    /**
     * Declared below its accessors; stays null until setVideoCommentModels runs.
     */
    private List<VideoCommentModel> videoCommentModels;

    public long getUserVideoQueueId() {
        return userVideoQueueId;
    }

    public void setUserVideoQueueId(long userVideoQueueId) {
        this.userVideoQueueId = userVideoQueueId;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    /**
     * Returns the code as stored text, so compare it with strings such as "1", not with numbers.
     * It is null when the field was never set.
     */
    public String getAiRiskCheckStatus() {
        return aiRiskCheckStatus;
    }

    public void setAiRiskCheckStatus(String aiRiskCheckStatus) {
        this.aiRiskCheckStatus = aiRiskCheckStatus;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    //仅做录制草稿使用
    private boolean isVideoDraft;
    /**
     * Draft thumbnail, also used as the fallback cover. getFirstFrame and getUrlSource read it as
     * stored, while getResourceThumbnailUri returns it with any query string removed.
     */
    private String resourceThumbnailUri;

    /**
     * Leaves every field at its default: strings and objects null, numbers 0 and flags false until
     * setters run.
     */
    public VideoShowModel() {
    }

    /**
     * Builds a local draft entry holding only the flag and the thumbnail. The id stays 0, so
     * getUUID gives "0". Because buildInfo is null, getFirstFrame and getUrlSource both take this
     * thumbnail as the cover.
     */
    public VideoShowModel(boolean isVideoDraft, String resourceThumbnailUri) {
        this.isVideoDraft = isVideoDraft;
        this.resourceThumbnailUri = resourceThumbnailUri;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    /**
     * False unless the draft constructor or setVideoDraft set it; entries built with the
     * no-argument constructor read false.
     */
    public boolean isVideoDraft() {
        return isVideoDraft;
    }

    public void setVideoDraft(boolean videoDraft) {
        isVideoDraft = videoDraft;
    }

    public long getVirtualPraiseNum() {
        return virtualPraiseNum;
    }

    public void setVirtualPraiseNum(long virtualPraiseNum) {
        this.virtualPraiseNum = virtualPraiseNum;
    }

    public VideoBuildInfo getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(VideoBuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    public LocationGeometryPoint getLocationGeometryPoint() {
        return locationGeometryPoint;
    }

    public void setLocationGeometryPoint(LocationGeometryPoint locationGeometryPoint) {
        this.locationGeometryPoint = locationGeometryPoint;
    }

    /**
     * When none was set, returns a new empty FavorSnapshot on each call and does not keep it, so
     * changes made to that object are lost. Use setUserFavorSnapshot to store one.
     */
    public FavorSnapshot getUserFavorSnapshot() {
        if (userFavorSnapshot == null) {
            return new FavorSnapshot();
        }
        return userFavorSnapshot;
    }

    public void setUserFavorSnapshot(FavorSnapshot userFavorSnapshot) {
        this.userFavorSnapshot = userFavorSnapshot;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * Status code kept as text; compare it with string values such as "-1" or "1".
     */
    public String getCensorStatus() {
        return censorStatus;
    }

    public void setCensorStatus(String censorStatus) {
        this.censorStatus = censorStatus;
    }


    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getvTypeText() {
        return vTypeText;
    }

    public void setvTypeText(String vTypeText) {
        this.vTypeText = vTypeText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns only the stored count; this class never adds virtualPraiseNum. A caller wanting the
     * combined figure sums the two, so 10 and 5 give 15.
     */
    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getUserLastLocationCountry() {
        return userLastLocationCountry;
    }

    public void setUserLastLocationCountry(String userLastLocationCountry) {
        this.userLastLocationCountry = userLastLocationCountry;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    /**
     * Cuts at the first '?', so "draft.jpg?v=2" gives "draft.jpg". A value without '?' comes back
     * as stored, and the field itself keeps the full text.
     */
    public String getResourceThumbnailUri() {
        if (EmptyUtils.isNotEmpty(resourceThumbnailUri) && resourceThumbnailUri.contains("?")) {
            return resourceThumbnailUri.substring(0, resourceThumbnailUri.indexOf("?"));
        }
        return resourceThumbnailUri;
    }

    public void setResourceThumbnailUri(String resourceThumbnailUri) {
        this.resourceThumbnailUri = resourceThumbnailUri;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getLocationMark() {
        return locationMark;
    }

    public void setLocationMark(String locationMark) {
        this.locationMark = locationMark;
    }

    public String getvUserConstellationText() {
        return vUserConstellationText;
    }

    public void setvUserConstellationText(String vUserConstellationText) {
        this.vUserConstellationText = vUserConstellationText;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getvUserGenderText() {
        return vUserGenderText;
    }

    public void setvUserGenderText(String vUserGenderText) {
        this.vUserGenderText = vUserGenderText;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getUserConstellation() {
        return userConstellation;
    }

    public void setUserConstellation(String userConstellation) {
        this.userConstellation = userConstellation;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserLastLocationRegion() {
        return userLastLocationRegion;
    }

    public void setUserLastLocationRegion(String userLastLocationRegion) {
        this.userLastLocationRegion = userLastLocationRegion;
    }

    public String getvPraiseStatus() {
        return vPraiseStatus;
    }

    public void setvPraiseStatus(String vPraiseStatus) {
        this.vPraiseStatus = vPraiseStatus;
    }

    public String getvCategoryText() {
        return vCategoryText;
    }

    public void setvCategoryText(String vCategoryText) {
        this.vCategoryText = vCategoryText;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Always TYPE_URL, replacing the base class's null; this class never returns the enum's other
     * two values.
     */
    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_URL;
    }

    /**
     * Prefers buildInfo's thumbnail, which its getter has already cut at '?', so "c.jpg?t=1"
     * yields "c.jpg". When buildInfo or its thumbnail is null, the raw resourceThumbnailUri field
     * is returned, and that may itself be null.
     */
    @Override
    public String getFirstFrame() {
        if (buildInfo != null && buildInfo.getFirstThumbnailUri() != null) {
            return buildInfo.getFirstThumbnailUri();
        }
        return resourceThumbnailUri;
    }

    /**
     * Concatenates the id with an empty string, so id 42 yields "42" and an unset id yields "0".
     */
    @Override
    public String getUUID() {
        return id + "";
    }

    /**
     * Creates a new UrlSource on each call, with resourceUri as the address and description as the
     * title. The cover comes from buildInfo's trimmed thumbnail when buildInfo exists and has one,
     * and from the raw resourceThumbnailUri field when buildInfo is null. Null fields pass
     * straight to the setters.
     */
    @Override
    public UrlSource getUrlSource() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(resourceUri);
        urlSource.setTitle(description);
        if (buildInfo != null) {
            if (buildInfo.getFirstThumbnailUri() != null) {
                urlSource.setCoverPath(buildInfo.getFirstThumbnailUri());
            }
        } else {
            urlSource.setCoverPath(resourceThumbnailUri);
        }
        return urlSource;
    }

    /**
     * Delegates to GsonUtils.toJson, so the text is that helper's JSON for this object rather than
     * a short summary.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
