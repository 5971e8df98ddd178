/*
 * Holds the summary of one comment stream as Gson parses it from JSON: status, addresses, title,
 * tags, counters, rating averages and moderation settings. Gson sets the fields by reflection from
 * the annotated keys, and the accessors only read or replace them. Boxed counters and flags are
 * null when their key is missing, while the two long time fields default to 0.
 */
package com.soldavex.android.model.gigya;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamInfo {

    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "streamURL")
    private String streamURL;
    @SerializedName(value = "streamTitle")
    private String streamTitle;
    /**
     * Untyped elements: Gson turns JSON numbers into Double and objects into maps. The list stays
     * null if the key is absent.
     */
    @SerializedName(value = "streamTags")
    private List<Object> streamTags = null;
    /**
     * A primitive long, so a missing key leaves 0; values read from JSON may exceed the int range
     * that setCreateDate accepts.
     */
    @SerializedName(value = "createDate")
    private long createDate;
    /**
     * These Integer counters are null when their keys are absent. Using them in int arithmetic
     * then throws NullPointerException. Nothing here relates one count to another.
     */
    @SerializedName(value = "commentCount")
    private Integer commentCount;
    @SerializedName(value = "approvedCommentCount")
    private Integer approvedCommentCount;
    @SerializedName(value = "threadCount")
    private Integer threadCount;
    @SerializedName(value = "ratingCount")
    private Integer ratingCount;
    @SerializedName(value = "rssURL")
    private String rssURL;
    @SerializedName(value = "avgRatings")
    private AvgRatings avgRatings;
    /**
     * Defaults to 0 when the key is missing, which callers cannot tell apart from a real value of
     * 0.
     */
    @SerializedName(value = "lastCommentTimestamp")
    private long lastCommentTimestamp;
    @SerializedName(value = "isUserSubscribed")
    private Boolean isUserSubscribed;
    /**
     * This single mode string and the moderationModes object come from separate keys, and nothing
     * here keeps them consistent.
     */
    @SerializedName(value = "moderationMode")
    private String moderationMode;
    @SerializedName(value = "moderationModes")
    private ModerationModes moderationModes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public void setStreamURL(String streamURL) {
        this.streamURL = streamURL;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public void setStreamTitle(String streamTitle) {
        this.streamTitle = streamTitle;
    }

    public List<Object> getStreamTags() {
        return streamTags;
    }

    public void setStreamTags(List<Object> streamTags) {
        this.streamTags = streamTags;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * The Integer argument is unboxed, then widened to long; passing null throws
     * NullPointerException.
     */
    public void setCreateDate(Integer createDate) {
        this.createDate = createDate;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getApprovedCommentCount() {
        return approvedCommentCount;
    }

    public void setApprovedCommentCount(Integer approvedCommentCount) {
        this.approvedCommentCount = approvedCommentCount;
    }

    public Integer getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(Integer threadCount) {
        this.threadCount = threadCount;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getRssURL() {
        return rssURL;
    }

    public void setRssURL(String rssURL) {
        this.rssURL = rssURL;
    }

    public AvgRatings getAvgRatings() {
        return avgRatings;
    }

    public void setAvgRatings(AvgRatings avgRatings) {
        this.avgRatings = avgRatings;
    }

    public long getLastCommentTimestamp() {
        return lastCommentTimestamp;
    }

    /**
     * Unboxes as setCreateDate does, so null fails and values are limited to the int range.
     */
    public void setLastCommentTimestamp(Integer lastCommentTimestamp) {
        this.lastCommentTimestamp = lastCommentTimestamp;
    }

    public Boolean getIsUserSubscribed() {
        return isUserSubscribed;
    }

    public void setIsUserSubscribed(Boolean isUserSubscribed) {
        this.isUserSubscribed = isUserSubscribed;
    }

    public String getModerationMode() {
        return moderationMode;
    }

    public void setModerationMode(String moderationMode) {
        this.moderationMode = moderationMode;
    }

    public ModerationModes getModerationModes() {
        return moderationModes;
    }

    public void setModerationModes(ModerationModes moderationModes) {
        this.moderationModes = moderationModes;
    }

}
