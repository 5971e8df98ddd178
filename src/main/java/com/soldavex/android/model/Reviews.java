/*
 * Holds one user review: nickname, submission and modification times, title, text, rating,
 * feedback count, author id, badges, badge order and client responses. It also keeps
 * submissionDate, badgeImage and readMore, which nothing here derives from the other fields.
 * Nested static classes hold the client responses, the top-contributor badge details and an empty
 * tag-dimensions type. Every field is set and read through plain accessors with no checks.
 */
package com.soldavex.android.model;

import java.util.List;

/**
 * THis is the pojo class for converting the user reviews.
 */
@SuppressWarnings({"RedundantFieldInitialization", "WeakerAccess"})
public class Reviews {

    private String UserNickname;
    private String SubmissionTime;
    private String LastModificationTime;
    // Int fields such as this and Rating default to 0 when unset, which cannot be told apart from
    // a real zero.
    private int TotalFeedbackCount;
    private String AuthorId;
    private String Title;
    private List<ClientResponses> ClientResponses;
    private int Rating;
    private String ReviewText;
    private BadgesEntity Badges;
    // Boxed Integer, so it stays null until setBadgeImage is called.
    private Integer badgeImage;
    private TagDimensionsEntity TagDimensions;
    private List<String> BadgesOrder;
    // Kept apart from SubmissionTime; neither setter touches the other, so callers must fill this
    // one themselves.
    private String submissionDate;
    // Starts false and changes only through setReadMore.
    private boolean readMore = false;


    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setTagDimensions(TagDimensionsEntity TagDimensions) {
        this.TagDimensions = TagDimensions;
    }

    public void setUserNickname(String UserNickname) {
        this.UserNickname = UserNickname;
    }

    public void setLastModificationTime(String LastModificationTime) {
        this.LastModificationTime = LastModificationTime;
    }

    public void setTotalFeedbackCount(int TotalFeedbackCount) {
        this.TotalFeedbackCount = TotalFeedbackCount;
    }

    public void setBadges(BadgesEntity Badges) {
        this.Badges = Badges;
    }

    public void setAuthorId(String AuthorId) {
        this.AuthorId = AuthorId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setSubmissionTime(String SubmissionTime) {
        this.SubmissionTime = SubmissionTime;
    }

    public void setRating(int Rating) {
        this.Rating = Rating;
    }

    public void setReviewText(String ReviewText) {
        this.ReviewText = ReviewText;
    }

    public void setClientResponses(List<ClientResponses> ClientResponses) {
        this.ClientResponses = ClientResponses;
    }

    public TagDimensionsEntity getTagDimensions() {
        return TagDimensions;
    }

    public String getUserNickname() {
        return UserNickname;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public int getTotalFeedbackCount() {
        return TotalFeedbackCount;
    }

    public BadgesEntity getBadges() {
        return Badges;
    }

    public String getAuthorId() {
        return AuthorId;
    }

    public String getTitle() {
        return Title;
    }

    public String getSubmissionTime() {
        return SubmissionTime;
    }

    public int getRating() {
        return Rating;
    }

    public String getReviewText() {
        return ReviewText;
    }

    // Returns the stored list itself, so changes a caller makes show up in this review.
    public List<Reviews.ClientResponses> getClientResponses() {
        return ClientResponses;
    }

    public Integer getBadgeImage() {
        return badgeImage;
    }

    /**
     * Returns readMore
     *
     * @return readMore
     */
    public boolean isReadMore() {
        return readMore;
    }

    /**
     * Sets Read more
     *
     * @param readMore read more
     */
    public void setReadMore(boolean readMore) {
        this.readMore = readMore;
    }

    public void setBadgeImage(Integer badgeImage) {
        this.badgeImage = badgeImage;
    }

    // One response to the review; its capitalised fields and the lower-case responseTitle and
    // responseDate are set independently.
    public static class ClientResponses {
        private String Name;
        private String ResponseSource;
        private String Date;
        private String Response;
        /**
         * Every new response starts with this fixed title until setResponseTitle replaces it.
         */
        private String responseTitle = "Response from Example Market";
        private String Department;
        /**
         * Separate from Date; setting one leaves the other unchanged.
         */
        private String responseDate;

        public String getResponseDate() {
            return responseDate;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public String getResponseTitle() {
            return responseTitle;
        }

        public void setResponseTitle(String responseTitle) {
            this.responseTitle = responseTitle;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setResponseSource(String ResponseSource) {
            this.ResponseSource = ResponseSource;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setResponse(String Response) {
            this.Response = Response;
        }

        public void setDepartment(String Department) {
            this.Department = Department;
        }

        public String getName() {
            return Name;
        }

        public String getResponseSource() {
            return ResponseSource;
        }

        public String getDate() {
            return Date;
        }

        public String getResponse() {
            return Response;
        }

        public String getDepartment() {
            return Department;
        }
    }

    // Badge container holding only one badge kind, the top-25 contributor entry.
    public static class BadgesEntity {
        private Top25ContributorEntity top25Contributor;

        public void setTop25Contributor(Top25ContributorEntity top25Contributor) {
            this.top25Contributor = top25Contributor;
        }

        public Top25ContributorEntity getTop25Contributor() {
            return top25Contributor;
        }

        /**
         * Badge type, id and content type, all kept as plain strings.
         */
        public static class Top25ContributorEntity {
            private String BadgeType;
            private String Id;
            private String ContentType;

            public void setBadgeType(String BadgeType) {
                this.BadgeType = BadgeType;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setContentType(String ContentType) {
                this.ContentType = ContentType;
            }

            public String getBadgeType() {
                return BadgeType;
            }

            public String getId() {
                return Id;
            }

            public String getContentType() {
                return ContentType;
            }
        }
    }

    // Has no fields or methods, so an instance carries no data.
    public static class TagDimensionsEntity {

    }

    // Returned by reference like the client responses, and null until set.
    public List<String> getBadgesOrder() {
        return BadgesOrder;
    }

    public void setBadgesOrder(List<String> badgesOrder) {
        BadgesOrder = badgesOrder;
    }
}
