/*
 * Models a customer-registration payload: an outer holder wraps a single registration entity whose
 * fields are all Strings. There is no validation, formatting or default, so every field is null
 * until set and is stored exactly as passed. Field names are upper-case and unannotated, so any
 * mapper that binds by field name relies on these spellings.
 */
package com.soldavex.android.model.digitalcoupons;

/**
 * Has only the implicit no-argument constructor, so CustRegistration starts null and must be set
 * before any nested field can be reached.
 */
public class CouponCustomerRegistration {

    /**
     * Stored and returned by reference, so changes made to a returned entity show here.
     */
    private CustRegistrationEntity CustRegistration;

    public CustRegistrationEntity getCustRegistration() {
        return CustRegistration;
    }

    public void setCustRegistration(CustRegistrationEntity CustRegistration) {
        this.CustRegistration = CustRegistration;
    }

    public static class CustRegistrationEntity {

        /**
         * Kept as a String here, whereas CouponAccountInfo stores the field of the same name as a
         * long. Copying between them means Long.toString or Long.parseLong, the latter throwing
         * NumberFormatException on non-numeric text.
         */
        private String HEBDOTCOM_ID;
        /**
         * PIN and card number are plain Strings with no length or format check; because they are
         * not numbers, leading zeros are preserved.
         */
        private String ACCOUNT_PIN;
        private String CARD_NUMBER;
        /**
         * Type code kept as text; nothing here checks it against a fixed set of values.
         */
        private String ACCOUNT_TYPE_CD;
        private String EMAIL_ADDRESS;
        private String CUSTOMER_EMAIL_ADDRESS_ID;
        /**
         * The opt-in and switch fields are raw Strings; nothing here converts them to booleans, so
         * callers must agree on the exact text used for on and off.
         */
        private String OFFER_EMAIL_OPTION_IN_SWITCH;
        private String OPT_IN_SW_DCC;
        private String OPT_IN_SW_TXT;
        private String AMS_ALTERNATE_ID;
        private String AMS_ALTERNATE_ID_VERIFICATION_TEXT;
        /**
         * Name fields are stored untrimmed and unchecked, and an empty String stays distinct from
         * null.
         */
        private String FIRST_NAME;
        private String LAST_NAME;
        private String PCR_MOBILE_SW;
        private String DCC_ACTV_SW;

        public String getHEBDOTCOM_ID() {
            return HEBDOTCOM_ID;
        }

        public void setHEBDOTCOM_ID(String HEBDOTCOM_ID) {
            this.HEBDOTCOM_ID = HEBDOTCOM_ID;
        }

        public String getACCOUNT_PIN() {
            return ACCOUNT_PIN;
        }

        public void setACCOUNT_PIN(String ACCOUNT_PIN) {
            this.ACCOUNT_PIN = ACCOUNT_PIN;
        }

        public String getCARD_NUMBER() {
            return CARD_NUMBER;
        }

        public void setCARD_NUMBER(String CARD_NUMBER) {
            this.CARD_NUMBER = CARD_NUMBER;
        }

        public String getACCOUNT_TYPE_CD() {
            return ACCOUNT_TYPE_CD;
        }

        public void setACCOUNT_TYPE_CD(String ACCOUNT_TYPE_CD) {
            this.ACCOUNT_TYPE_CD = ACCOUNT_TYPE_CD;
        }

        public String getEMAIL_ADDRESS() {
            return EMAIL_ADDRESS;
        }

        public void setEMAIL_ADDRESS(String EMAIL_ADDRESS) {
            this.EMAIL_ADDRESS = EMAIL_ADDRESS;
        }

        public String getCUSTOMER_EMAIL_ADDRESS_ID() {
            return CUSTOMER_EMAIL_ADDRESS_ID;
        }

        public void setCUSTOMER_EMAIL_ADDRESS_ID(String CUSTOMER_EMAIL_ADDRESS_ID) {
            this.CUSTOMER_EMAIL_ADDRESS_ID = CUSTOMER_EMAIL_ADDRESS_ID;
        }

        public String getOFFER_EMAIL_OPTION_IN_SWITCH() {
            return OFFER_EMAIL_OPTION_IN_SWITCH;
        }

        public void setOFFER_EMAIL_OPTION_IN_SWITCH(String OFFER_EMAIL_OPTION_IN_SWITCH) {
            this.OFFER_EMAIL_OPTION_IN_SWITCH = OFFER_EMAIL_OPTION_IN_SWITCH;
        }

        public String getOPT_IN_SW_DCC() {
            return OPT_IN_SW_DCC;
        }

        public void setOPT_IN_SW_DCC(String OPT_IN_SW_DCC) {
            this.OPT_IN_SW_DCC = OPT_IN_SW_DCC;
        }

        public String getOPT_IN_SW_TXT() {
            return OPT_IN_SW_TXT;
        }

        public void setOPT_IN_SW_TXT(String OPT_IN_SW_TXT) {
            this.OPT_IN_SW_TXT = OPT_IN_SW_TXT;
        }

        public String getAMS_ALTERNATE_ID() {
            return AMS_ALTERNATE_ID;
        }

        public void setAMS_ALTERNATE_ID(String AMS_ALTERNATE_ID) {
            this.AMS_ALTERNATE_ID = AMS_ALTERNATE_ID;
        }

        public String getAMS_ALTERNATE_ID_VERIFICATION_TEXT() {
            return AMS_ALTERNATE_ID_VERIFICATION_TEXT;
        }

        public void setAMS_ALTERNATE_ID_VERIFICATION_TEXT(String AMS_ALTERNATE_ID_VERIFICATION_TEXT) {
            this.AMS_ALTERNATE_ID_VERIFICATION_TEXT = AMS_ALTERNATE_ID_VERIFICATION_TEXT;
        }

        public String getFIRST_NAME() {
            return FIRST_NAME;
        }

        public void setFIRST_NAME(String FIRST_NAME) {
            this.FIRST_NAME = FIRST_NAME;
        }

        public String getLAST_NAME() {
            return LAST_NAME;
        }

        public void setLAST_NAME(String LAST_NAME) {
            this.LAST_NAME = LAST_NAME;
        }

        public String getPCR_MOBILE_SW() {
            return PCR_MOBILE_SW;
        }

        public void setPCR_MOBILE_SW(String PCR_MOBILE_SW) {
            this.PCR_MOBILE_SW = PCR_MOBILE_SW;
        }

        public String getDCC_ACTV_SW() {
            return DCC_ACTV_SW;
        }

        public void setDCC_ACTV_SW(String DCC_ACTV_SW) {
            this.DCC_ACTV_SW = DCC_ACTV_SW;
        }
    }
}
