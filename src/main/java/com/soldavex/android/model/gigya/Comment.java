/*
 * Holds one comment record that Gson fills from JSON, matching each annotated key to its field.
 * The getters and setters just read or replace the fields, with no checks or copying. Boxed fields
 * stay null when their key is absent, while the two primitive long timestamps stay 0.
 */
package com.soldavex.android.model.gigya;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment {

    /**
     * The JSON key is upper-case "ID", which the field name iD does not match on its own; the
     * annotation supplies the exact key.
     */
    @SerializedName(value = "ID")
    private String iD;

    @SerializedName(value = "streamId")
    private String streamId;

    /**
     * Stays null, not an empty list, when the JSON has no tags key, so callers of getTags must
     * check for null before iterating.
     */
    @SerializedName(value = "tags")
    private List<String> tags = null;

    @SerializedName(value = "threadID")
    private String threadID;

    /**
     * A wrapper Boolean has three states: true, false, or null when the key is absent. Unboxing a
     * null in a condition throws NullPointerException.
     */
    @SerializedName(value = "isModerator")
    private Boolean isModerator;

    @SerializedName(value = "commentTitle")
    private String commentTitle;

    @SerializedName(value = "commentText")
    private String commentText;

    @SerializedName(value = "ratings")
    private Ratings ratings;

    /**
     * This key starts with a capital T, unlike posVotes and negVotes. Nothing here checks that it
     * equals their sum.
     */
    @SerializedName(value = "TotalVotes")
    private Integer totalVotes;

    @SerializedName(value = "posVotes")
    private Integer posVotes;

    @SerializedName(value = "negVotes")
    private Integer negVotes;

    @SerializedName(value = "vote")
    private String vote;

    @SerializedName(value = "sender")
    private Sender sender;

    @SerializedName(value = "flagCount")
    private Integer flagCount;

    /**
     * The elements are untyped, so Gson builds them itself: a JSON number becomes a Double and a
     * JSON object becomes a map.
     */
    @SerializedName(value = "highlightGroups")
    private List<Object> highlightGroups = null;

    @SerializedName(value = "edited")
    private Boolean edited;

    /**
     * Gson writes this long field directly, so values beyond the int range are kept even though
     * the setter takes an Integer.
     */
    @SerializedName(value = "timestamp")
    private long timestamp;

    @SerializedName(value = "threadTimestamp")
    private long threadTimestamp;

    @SerializedName(value = "status")
    private String status;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getThreadID() {
        return threadID;
    }

    public void setThreadID(String threadID) {
        this.threadID = threadID;
    }

    public Boolean getIsModerator() {
        return isModerator;
    }

    public void setIsModerator(Boolean isModerator) {
        this.isModerator = isModerator;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public Integer getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }

    public Integer getPosVotes() {
        return posVotes;
    }

    public void setPosVotes(Integer posVotes) {
        this.posVotes = posVotes;
    }

    public Integer getNegVotes() {
        return negVotes;
    }

    public void setNegVotes(Integer negVotes) {
        this.negVotes = negVotes;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public Integer getFlagCount() {
        return flagCount;
    }

    public void setFlagCount(Integer flagCount) {
        this.flagCount = flagCount;
    }

    public List<Object> getHighlightGroups() {
        return highlightGroups;
    }

    public void setHighlightGroups(List<Object> highlightGroups) {
        this.highlightGroups = highlightGroups;
    }

    public Boolean getEdited() {
        return edited;
    }

    public void setEdited(Boolean edited) {
        this.edited = edited;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The Integer is unboxed and widened to long, so null throws NullPointerException and nothing
     * above 2147483647 can be set here.
     */
    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public long getThreadTimestamp() {
        return threadTimestamp;
    }

    /**
     * Unboxes the same way as setTimestamp, so a null argument throws NullPointerException.
     */
    public void setThreadTimestamp(Integer threadTimestamp) {
        this.threadTimestamp = threadTimestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
