/*
 * Builds the JSON body, serialised with Gson, that asks to modify subscriptions for the given mdn.
 * The outer object wraps one ModifySubscriptionsRequest under the key
 * modify-subscriptions-request. Its constructor picks the API key from DomainConfig, prefixes the
 * mdn and creates the nested verification and keyword objects with fixed defaults. Fields without
 * @SerializedName go out under their Java names, such as mdn, id, arguments, argument and keyword.
 */
package com.soldavex.android.model.requestmodels.coupons;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.util.utils.DomainConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Model object for ResendConfirmationRequest
 */

public class ResendConfirmationRequest {

    @SerializedName("modify-subscriptions-request")
    ModifySubscriptionsRequest modifySubscriptionsRequest;

    /**
     * Passes both arguments straight through; every other value in the body comes from the
     * defaults set by the nested constructors.
     */
    public ResendConfirmationRequest(String mdn, boolean includeOffers){
        modifySubscriptionsRequest = new ModifySubscriptionsRequest(mdn, includeOffers);
    }

    public ModifySubscriptionsRequest getModifySubscriptionsRequest() {
        return modifySubscriptionsRequest;
    }

    public void setModifySubscriptionsRequest(ModifySubscriptionsRequest modifySubscriptionsRequest) {
        this.modifySubscriptionsRequest = modifySubscriptionsRequest;
    }

    public static class ModifySubscriptionsRequest {

        private static final String API_KEY_JSON_VALUE = "YOUR_API_KEY";
        private static final String CERT_API_KEY_JSON_VALUE = "YOUR_CERT_API_KEY";

        @SerializedName("api-key")
        String apiKey;
        String mdn;
        @SerializedName("use-custom-verification")
        UseCustomVerification useCustomVerification;
        @SerializedName("subscribe-to-keywords")
        SubscribeToKeywords subscribeToKeywords;

        public ModifySubscriptionsRequest(String mdn, boolean includeOffers) {
            // Chooses between the two key constants: API_KEY_JSON_VALUE unless the DomainConfig
            // singleton reports cert, in which case CERT_API_KEY_JSON_VALUE. The choice is made
            // once, at construction.
            if (!DomainConfig.getInstance().isCert()) {
                this.apiKey = API_KEY_JSON_VALUE;
            } else {
                this.apiKey = CERT_API_KEY_JSON_VALUE;
            }
            // Prepends the digit 1 without checking the input: "5551234567" becomes "15551234567",
            // a value that already starts with 1 gets a second one, and null becomes "1null".
            this.mdn = "1" + mdn;
            this.useCustomVerification = new UseCustomVerification();
            this.subscribeToKeywords = new SubscribeToKeywords(includeOffers);
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getMdn() {
            return mdn;
        }

        /**
         * Stores the value as given, without the 1 prefix that the constructor adds.
         */
        public void setMdn(String mdn) {
            this.mdn = mdn;
        }

        public UseCustomVerification getUseCustomVerification() {
            return useCustomVerification;
        }

        public void setUseCustomVerification(UseCustomVerification useCustomVerification) {
            this.useCustomVerification = useCustomVerification;
        }

        public SubscribeToKeywords getSubscribeToKeywords() {
            return subscribeToKeywords;
        }

        public void setSubscribeToKeywords(SubscribeToKeywords subscribeToKeywords) {
            this.subscribeToKeywords = subscribeToKeywords;
        }

        public static String getApiKeyJsonValue() {
            return API_KEY_JSON_VALUE;
        }
        public static String getCertApiKeyJsonValue() {
            return CERT_API_KEY_JSON_VALUE;
        }
    }

    public static class UseCustomVerification {

        String required;

        @SerializedName("prompt-template")
        PromptTemplate promptTemplate;

        /**
         * Sets required to the string "false" rather than a boolean, so Gson writes it quoted, and
         * attaches a new PromptTemplate.
         */
        public UseCustomVerification() {
            this.required = "false";
            this.promptTemplate = new PromptTemplate();
        }

        public String getRequired() {
            return required;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public PromptTemplate getPromptTemplate() {
            return promptTemplate;
        }

        public void setPromptTemplate(PromptTemplate promptTemplate) {
            this.promptTemplate = promptTemplate;
        }
    }

    public static class PromptTemplate {

        String id;
        Arguments arguments;

        public PromptTemplate() {
            // The template id is fixed here; the constructor gives no way to choose another, and
            // only setId changes it afterwards.
            this.id = "dcc.verify";
            this.arguments = new Arguments();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Arguments getArguments() {
            return arguments;
        }

        public void setArguments(Arguments arguments) {
            this.arguments = arguments;
        }
    }

    public static class Arguments {
        List<String> argument;

        /**
         * Starts the list with a single null element, so it has size one.
         */
        public Arguments() {
            this.argument = new ArrayList<>();
            argument.add(null);
        }

        public List<String> getArgument() {
            return argument;
        }

        public void setArgument(List<String> argument) {
            this.argument = argument;
        }
    }


    public static class SubscribeToKeywords {
        List<String> keyword;

        /**
         * Always adds verify first and adds offers only when includeOffers is true: true gives
         * [verify, offers], false gives [verify].
         */
        public SubscribeToKeywords(boolean includeOffers) {
            this.keyword = new ArrayList<>();
            keyword.add("verify");
            if (includeOffers) {
                keyword.add("offers");
            }
        }

        /**
         * Returns the live list, so adding to it changes what is serialised.
         */
        public List<String> getKeyword() {
            return keyword;
        }

        public void setKeyword(List<String> keyword) {
            this.keyword = keyword;
        }
    }
}
