package com.soldavex.android.model.requestmodels.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Request class object that holds the communication preference update information.
 *
 */
public class UpdateDetailsRequest {
    /**
     * Built non-null by the constructor so setEmailNotifications can reach the values directly.
     * Setting it to null, or to a map with null values, makes that call throw.
     */
    private QuestionAnswerMap questionAnswerMap;

    private String profileId;

    public UpdateDetailsRequest(String profileId) {
        this.profileId = profileId;
        questionAnswerMap = new QuestionAnswerMap();
    }

    /**
     * Setter for Question Answer Map.
     * @param questionAnswerMap The Question Answer Map.
     */
    public void setQuestionAnswerMap(QuestionAnswerMap questionAnswerMap) {
        this.questionAnswerMap = questionAnswerMap;
    }

    /**
     * Getter for Question Answer Map.
     * @return The Question Answer Map.
     */
    public QuestionAnswerMap getQuestionAnswerMap() {
        return questionAnswerMap;
    }

    /**
     * Setter for profile id.
     * @param profileId The profile id.
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Getter for profile id.
     * @return The profile id.
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Set the email notifications.
     * @param weeklyAdChecked The weekly ad flag.
     * @param promotionalChecked The promotional flag.
     * @param newsletterChecked The newsletter flag.
     */
    public void setEmailNotifications(boolean weeklyAdChecked, boolean promotionalChecked, boolean newsletterChecked) {
        // Needs a non-null QuestionAnswerMap whose AtgRestValues is also non-null.
        questionAnswerMap.getAtgRestValues().setEmailNotifications(weeklyAdChecked, promotionalChecked,
                newsletterChecked);
    }

    /**
     * Communication preference class objects.
     */
    public class AtgRestValues {
        /**
         * pageId starts as this value and is serialized under its field name, since it has no
         * SerializedName.
         */
        public static final String COMM_PREF = "communication_pref";

        /**
         * Gson writes these three fields under the numeric keys in the annotations, not the field
         * names. Renaming a field leaves the JSON unchanged, but editing a key changes what is
         * sent.
         */
        @SerializedName("200007100009")
        private String weeklyAdId;

        @SerializedName("200005100007")
        private String promotionalId;

        @SerializedName("200003100005")
        private String newsletterId;

        private String pageId = COMM_PREF;

        /**
         * Setter for Weekly ad email.
         * @param weeklyAdId The weekly ad id, or empty if not checked.
         */
        public void setWeeklyAdId(String weeklyAdId) {
            this.weeklyAdId = weeklyAdId;
        }

        /**
         * Getter for Weekly ad email.
         * @return Weekly ad email.
         */
        public String getWeeklyAdId() {
            return weeklyAdId;
        }

        /**
         * Setter for Promotion email.
         * @param promotionalId The promotional id, or empty if not checked.
         */
        public void setPromotionalId(String promotionalId) {
            this.promotionalId = promotionalId;
        }

        /**
         * Getter for Promotion email.
         * @return Promotion email.
         */
        public String getPromotionalId() {
            return promotionalId;
        }

        /**
         * Setter for Newsletter Id.
         * @param newsletterId The newsletter id, or empty if not checked.
         */
        public void setNewsletterId(String newsletterId) {
            this.newsletterId = newsletterId;
        }

        /**
         * Getter for Newsletter Id.
         * @return The Newsletter Id.
         */
        public String getNewsletterId() {
            return newsletterId;
        }

        /**
         * Setter for Page id.
         * @param pageId The Page id.
         */
        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        /**
         * Getter for Page id.
         * @return The Page id.
         */
        public String getPageId() {
            return pageId;
        }

        /**
         * Set the check box flags for the options that are passed in.
         * @param weeklyAdChecked The weekly ad flag.
         * @param promotionalChecked The promotional flag.
         * @param newsletterChecked The newsletter flag.
         */
        public void setEmailNotifications(boolean weeklyAdChecked, boolean promotionalChecked, boolean newsletterChecked) {
            // An unchecked option is sent as an empty string rather than left null. Gson skips
            // null fields by default, so this keeps all three keys in the payload, each with
            // either an id or "".
            if(weeklyAdChecked)
                setWeeklyAdId("100009");
            else
                setWeeklyAdId("");
            if(promotionalChecked)
                setPromotionalId("100007");
            else
                setPromotionalId("");
            if(newsletterChecked)
                setNewsletterId("100005");
            else
                setNewsletterId("");

        }
    }

    /**
     * Question Answer Map contains the results for the users
     * personalization information.
     */
    public class QuestionAnswerMap {
        /**
         * The hyphenated JSON keys come from these annotations, so the Java field names can change
         * freely.
         */
        @SerializedName("atg-rest-class-type")
        private String atgRestClassType;

        @SerializedName("atg-rest-values")
        private AtgRestValues atgRestValues;

        public QuestionAnswerMap() {
            // The default pairs this class-type string with a fresh AtgRestValues. Its three
            // option fields stay null, so Gson omits them and sends only pageId until
            // setEmailNotifications runs.
            this.atgRestClassType = "java.util.HashMap";
            this.atgRestValues = new AtgRestValues();
        }

        /**
         * Constructor for the Question Answer Map object.
         * @param atgRestClassType The ATG class type registered.
         * @param atgRestValues The personalization values for the user.
         */
        public QuestionAnswerMap(String atgRestClassType, AtgRestValues atgRestValues) {
            // Accepts null values as given. The outer request's setEmailNotifications then throws.
            this.atgRestClassType = atgRestClassType;
            this.atgRestValues = atgRestValues;
        }

        /**
         * Setter for the Atg Rest Class Type.
         * @param atgRestClassType The ATG class type registered.
         */
        public void setAtgRestClassType(String atgRestClassType) {
            this.atgRestClassType = atgRestClassType;
        }

        /**
         * Getter for the Atg Rest Class Type.
         * @return The ATG class type registered.
         */
        public String getAtgRestClassType() {
            return atgRestClassType;
        }

        /**
         * Setter for the Atg Rest Values object.
         * @param atgRestValues The personalization values for the user.
         */
        public void setAtgRestValues(AtgRestValues atgRestValues) {
            this.atgRestValues = atgRestValues;
        }

        /**
         * Getter for the Atg Rest Values object.
         * @return The personalization values for the user.
         */
        public AtgRestValues getAtgRestValues() {
            return atgRestValues;
        }
    }
}
