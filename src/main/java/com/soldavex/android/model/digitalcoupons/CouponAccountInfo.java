/*
 * Holds an account-information reply as plain mutable objects. The outer object wraps one reply
 * entity, which carries three separate lists: program-participation, customer and program-account
 * records. Two of those record types nest a further list, of addresses or of participation types.
 * Every method only stores or returns a field, so no call order is required, and all values, dates
 * and codes included, stay in the raw form given. Field names use upper-case underscore spelling
 * with no serialization annotation, so any mapper that binds by field name relies on these exact
 * spellings, and renaming a field breaks its binding.
 */
package com.soldavex.android.model.digitalcoupons;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so the reply starts null.
 */
public class CouponAccountInfo {
    /**
     * Callers reading through to the lists must check this for null first, since nothing here
     * creates a reply on demand.
     */
    private GetAccountInformationReplyEntity GetAccountInformation_Reply;

    public GetAccountInformationReplyEntity getGetAccountInformation_Reply() {
        return GetAccountInformation_Reply;
    }

    /**
     * Stores the given reference itself, replacing any earlier reply; passing null clears it.
     */
    public void setGetAccountInformation_Reply(GetAccountInformationReplyEntity getAccountInformation_Reply) {
        this.GetAccountInformation_Reply = getAccountInformation_Reply;
    }

    /**
     * Nothing here links the three lists to each other: a customer, its program accounts and its
     * participation records are associated only if callers match them, for example by comparing
     * CUSTOMER_ID values.
     */
    public static class GetAccountInformationReplyEntity {
        /**
         * Each list reference is stored and returned exactly as passed, with no copy made, so
         * changes made through a returned list show in this reply; an absent list reads as null,
         * not empty.
         */
        private List<PROGRAMPARTICIPATIONEntity> PROGRAM_PARTICIPATION;
        private List<CUSTOMEREntity> CUSTOMER;
        private List<PROGRAMACCOUNTEntity> PROGRAM_ACCOUNT;

        public List<PROGRAMPARTICIPATIONEntity> getPROGRAM_PARTICIPATION() {
            return PROGRAM_PARTICIPATION;
        }

        public void setPROGRAM_PARTICIPATION(List<PROGRAMPARTICIPATIONEntity> PROGRAM_PARTICIPATION) {
            this.PROGRAM_PARTICIPATION = PROGRAM_PARTICIPATION;
        }

        public List<CUSTOMEREntity> getCUSTOMER() {
            return CUSTOMER;
        }

        public void setCUSTOMER(List<CUSTOMEREntity> CUSTOMER) {
            this.CUSTOMER = CUSTOMER;
        }

        public List<PROGRAMACCOUNTEntity> getPROGRAM_ACCOUNT() {
            return PROGRAM_ACCOUNT;
        }

        public void setPROGRAM_ACCOUNT(List<PROGRAMACCOUNTEntity> PROGRAM_ACCOUNT) {
            this.PROGRAM_ACCOUNT = PROGRAM_ACCOUNT;
        }

        /**
         * Identifier fields mix types: HEBDOTCOM_ID is a long, CUSTOMER_ID and
         * PRIMARY_PROGRAM_ACCOUNT_ID are ints, and PROGRAM_ACCOUNT_ID and PROGRAM_ACCOUNT_ALPHA_ID
         * are Strings. Comparing PROGRAM_ACCOUNT_ID with PRIMARY_PROGRAM_ACCOUNT_ID therefore
         * needs a conversion, e.g. Integer.toString(42) before equals("42").
         */
        public static class PROGRAMACCOUNTEntity {
            private String AMS_HOUSEHOLD_ID;
            /**
             * Dates and timestamps in this class are Strings with no parsing or format check, so
             * callers must parse them in whatever format the source supplied.
             */
            private String LAST_UPDATE_DATE;
            private String AMS_ALTERNATE_ID_VERFICATION_TEXT;
            private String PROGRAM_ACCOUNT_ALPHA_ID;
            private String ACCOUNT_TYPE_CD;
            /**
             * A long here, while CouponCustomerRegistration keeps a field of the same name as a
             * String. Moving a value between them needs Long.toString or Long.parseLong, and the
             * latter throws NumberFormatException on non-numeric text.
             */
            private long HEBDOTCOM_ID;
            private String AMS_ALTERNATE_ID;
            /**
             * Primitive fields default to 0 when never set, so reading 0 cannot tell a missing
             * value from a real 0.
             */
            private int PRIMARY_PROGRAM_ACCOUNT_ID;
            /**
             * Status and type codes are kept as raw Strings; no method maps them to an enum, so
             * callers compare the text themselves.
             */
            private String PROGRAM_ACCOUNT_STATUS_CD;
            private int CUSTOMER_ID;
            private String LAST_UPDATE_USER_ID;
            private String CREATE_TIMESTAMP;
            private String PROGRAM_ACCOUNT_ID;
            private String ENROLLMENT_DATE;

            public String getAMS_HOUSEHOLD_ID() {
                return AMS_HOUSEHOLD_ID;
            }

            public void setAMS_HOUSEHOLD_ID(String AMS_HOUSEHOLD_ID) {
                this.AMS_HOUSEHOLD_ID = AMS_HOUSEHOLD_ID;
            }

            /**
             * Being a String, this id keeps any letters or leading zeros it was given.
             */
            public String getPROGRAM_ACCOUNT_ALPHA_ID() {
                return PROGRAM_ACCOUNT_ALPHA_ID;
            }

            public void setPROGRAM_ACCOUNT_ALPHA_ID(String PROGRAM_ACCOUNT_ALPHA_ID) {
                this.PROGRAM_ACCOUNT_ALPHA_ID = PROGRAM_ACCOUNT_ALPHA_ID;
            }

            public int getPRIMARY_PROGRAM_ACCOUNT_ID() {
                return PRIMARY_PROGRAM_ACCOUNT_ID;
            }

            public void setPRIMARY_PROGRAM_ACCOUNT_ID(int PRIMARY_PROGRAM_ACCOUNT_ID) {
                this.PRIMARY_PROGRAM_ACCOUNT_ID = PRIMARY_PROGRAM_ACCOUNT_ID;
            }

            public long getHEBDOTCOM_ID() {
                return HEBDOTCOM_ID;
            }

            public void setHEBDOTCOM_ID(long HEBDOTCOM_ID) {
                this.HEBDOTCOM_ID = HEBDOTCOM_ID;
            }


            public String getAMS_ALTERNATE_ID() {
                return AMS_ALTERNATE_ID;
            }

            public void setAMS_ALTERNATE_ID(String AMS_ALTERNATE_ID) {
                this.AMS_ALTERNATE_ID = AMS_ALTERNATE_ID;
            }

            public String getLAST_UPDATE_USER_ID() {
                return LAST_UPDATE_USER_ID;
            }

            public void setLAST_UPDATE_USER_ID(String LAST_UPDATE_USER_ID) {
                this.LAST_UPDATE_USER_ID = LAST_UPDATE_USER_ID;
            }

            public String getCREATE_TIMESTAMP() {
                return CREATE_TIMESTAMP;
            }

            public void setCREATE_TIMESTAMP(String CREATE_TIMESTAMP) {
                this.CREATE_TIMESTAMP = CREATE_TIMESTAMP;
            }

            public int getCUSTOMER_ID() {
                return CUSTOMER_ID;
            }

            public void setCUSTOMER_ID(int CUSTOMER_ID) {
                this.CUSTOMER_ID = CUSTOMER_ID;
            }

            public String getLAST_UPDATE_DATE() {
                return LAST_UPDATE_DATE;
            }

            public void setLAST_UPDATE_DATE(String LAST_UPDATE_DATE) {
                this.LAST_UPDATE_DATE = LAST_UPDATE_DATE;
            }

            public String getPROGRAM_ACCOUNT_ID() {
                return PROGRAM_ACCOUNT_ID;
            }

            public void setPROGRAM_ACCOUNT_ID(String PROGRAM_ACCOUNT_ID) {
                this.PROGRAM_ACCOUNT_ID = PROGRAM_ACCOUNT_ID;
            }

            public String getENROLLMENT_DATE() {
                return ENROLLMENT_DATE;
            }

            public void setENROLLMENT_DATE(String ENROLLMENT_DATE) {
                this.ENROLLMENT_DATE = ENROLLMENT_DATE;
            }

            public String getAMS_ALTERNATE_ID_VERFICATION_TEXT() {
                return AMS_ALTERNATE_ID_VERFICATION_TEXT;
            }

            public void setAMS_ALTERNATE_ID_VERFICATION_TEXT(String AMS_ALTERNATE_ID_VERFICATION_TEXT) {
                this.AMS_ALTERNATE_ID_VERFICATION_TEXT = AMS_ALTERNATE_ID_VERFICATION_TEXT;
            }

            public String getACCOUNT_TYPE_CD() {
                return ACCOUNT_TYPE_CD;
            }

            public void setACCOUNT_TYPE_CD(String ACCOUNT_TYPE_CD) {
                this.ACCOUNT_TYPE_CD = ACCOUNT_TYPE_CD;
            }

            public String getPROGRAM_ACCOUNT_STATUS_CD() {
                return PROGRAM_ACCOUNT_STATUS_CD;
            }

            public void setPROGRAM_ACCOUNT_STATUS_CD(String PROGRAM_ACCOUNT_STATUS_CD) {
                this.PROGRAM_ACCOUNT_STATUS_CD = PROGRAM_ACCOUNT_STATUS_CD;
            }
        }

        /**
         * One customer record with its own address list; its int fields read 0 and its Strings
         * read null when unset.
         */
        public static class CUSTOMEREntity {
            /**
             * The switch fields are Strings, not booleans, so callers must compare against the
             * exact text the source uses for on and off.
             */
            private String OFFER_EMAIL_OPTION_IN_SWITCH;
            private int MODELED_UNIT_ID;
            private String FIRST_NAME;
            private int PRIMARY_CUSTOMER_ID;
            private String CUSTOMER_TYPE_CODE;
            private String CUSTOMER_SOURCE_CODE;
            /**
             * Birth date is kept as an unparsed String, like the other dates in this reply.
             */
            private String BIRTH_DATE;
            private String CUSTOMER_STATUS_CODE;
            private int CUSTOMER_ID;
            /**
             * Unlike CUSTOMER_ID, this account id is a String, so letters and leading zeros are
             * preserved.
             */
            private String CUSTOMER_ACCOUNT_ALPHA_ID;
            private String LAST_NAME;
            private String PRIMARY_CUSTOMER_SWITCH;
            /**
             * Stored by reference like the reply's lists; null when no address list was given.
             */
            private List<CUSTOMERADDRESSEntity> CUSTOMER_ADDRESS;

            public String getOFFER_EMAIL_OPTION_IN_SWITCH() {
                return OFFER_EMAIL_OPTION_IN_SWITCH;
            }

            public void setOFFER_EMAIL_OPTION_IN_SWITCH(String OFFER_EMAIL_OPTION_IN_SWITCH) {
                this.OFFER_EMAIL_OPTION_IN_SWITCH = OFFER_EMAIL_OPTION_IN_SWITCH;
            }

            public int getMODELED_UNIT_ID() {
                return MODELED_UNIT_ID;
            }

            public void setMODELED_UNIT_ID(int MODELED_UNIT_ID) {
                this.MODELED_UNIT_ID = MODELED_UNIT_ID;
            }

            public String getFIRST_NAME() {
                return FIRST_NAME;
            }

            public void setFIRST_NAME(String FIRST_NAME) {
                this.FIRST_NAME = FIRST_NAME;
            }

            public int getPRIMARY_CUSTOMER_ID() {
                return PRIMARY_CUSTOMER_ID;
            }

            public void setPRIMARY_CUSTOMER_ID(int PRIMARY_CUSTOMER_ID) {
                this.PRIMARY_CUSTOMER_ID = PRIMARY_CUSTOMER_ID;
            }

            public String getCUSTOMER_TYPE_CODE() {
                return CUSTOMER_TYPE_CODE;
            }

            public void setCUSTOMER_TYPE_CODE(String CUSTOMER_TYPE_CODE) {
                this.CUSTOMER_TYPE_CODE = CUSTOMER_TYPE_CODE;
            }

            public String getCUSTOMER_SOURCE_CODE() {
                return CUSTOMER_SOURCE_CODE;
            }

            public void setCUSTOMER_SOURCE_CODE(String CUSTOMER_SOURCE_CODE) {
                this.CUSTOMER_SOURCE_CODE = CUSTOMER_SOURCE_CODE;
            }

            public String getBIRTH_DATE() {
                return BIRTH_DATE;
            }

            public void setBIRTH_DATE(String BIRTH_DATE) {
                this.BIRTH_DATE = BIRTH_DATE;
            }

            public String getCUSTOMER_STATUS_CODE() {
                return CUSTOMER_STATUS_CODE;
            }

            public void setCUSTOMER_STATUS_CODE(String CUSTOMER_STATUS_CODE) {
                this.CUSTOMER_STATUS_CODE = CUSTOMER_STATUS_CODE;
            }

            public int getCUSTOMER_ID() {
                return CUSTOMER_ID;
            }

            public void setCUSTOMER_ID(int CUSTOMER_ID) {
                this.CUSTOMER_ID = CUSTOMER_ID;
            }

            public String getCUSTOMER_ACCOUNT_ALPHA_ID() {
                return CUSTOMER_ACCOUNT_ALPHA_ID;
            }

            public void setCUSTOMER_ACCOUNT_ALPHA_ID(String CUSTOMER_ACCOUNT_ALPHA_ID) {
                this.CUSTOMER_ACCOUNT_ALPHA_ID = CUSTOMER_ACCOUNT_ALPHA_ID;
            }

            public String getLAST_NAME() {
                return LAST_NAME;
            }

            public void setLAST_NAME(String LAST_NAME) {
                this.LAST_NAME = LAST_NAME;
            }

            public String getPRIMARY_CUSTOMER_SWITCH() {
                return PRIMARY_CUSTOMER_SWITCH;
            }

            public void setPRIMARY_CUSTOMER_SWITCH(String PRIMARY_CUSTOMER_SWITCH) {
                this.PRIMARY_CUSTOMER_SWITCH = PRIMARY_CUSTOMER_SWITCH;
            }

            public List<CUSTOMERADDRESSEntity> getCUSTOMER_ADDRESS() {
                return CUSTOMER_ADDRESS;
            }

            public void setCUSTOMER_ADDRESS(List<CUSTOMERADDRESSEntity> CUSTOMER_ADDRESS) {
                this.CUSTOMER_ADDRESS = CUSTOMER_ADDRESS;
            }

            /**
             * One address row holding only codes and numeric ids; it carries no street, city or
             * postal text.
             */
            public static class CUSTOMERADDRESSEntity {
                /**
                 * Typed as Object, so it holds whatever was assigned, any object or null, such as
                 * a String or a Number. Callers must check the runtime type before casting, or a
                 * ClassCastException follows.
                 */
                private Object FIPS_COUNTY_CODE;
                private String ADDRESS_TYPE_CODE;
                /**
                 * Same name and int type as CUSTOMER_ID on the enclosing customer, but the two are
                 * set separately, so nothing keeps them equal.
                 */
                private int CUSTOMER_ID;
                private String MAILABLE_STATUS_SWITCH;
                private int CUSTOMER_ADDRESS_ID;

                public Object getFIPS_COUNTY_CODE() {
                    return FIPS_COUNTY_CODE;
                }

                public void setFIPS_COUNTY_CODE(Object FIPS_COUNTY_CODE) {
                    this.FIPS_COUNTY_CODE = FIPS_COUNTY_CODE;
                }

                public String getADDRESS_TYPE_CODE() {
                    return ADDRESS_TYPE_CODE;
                }

                public void setADDRESS_TYPE_CODE(String ADDRESS_TYPE_CODE) {
                    this.ADDRESS_TYPE_CODE = ADDRESS_TYPE_CODE;
                }

                public int getCUSTOMER_ID() {
                    return CUSTOMER_ID;
                }

                public void setCUSTOMER_ID(int CUSTOMER_ID) {
                    this.CUSTOMER_ID = CUSTOMER_ID;
                }

                public String getMAILABLE_STATUS_SWITCH() {
                    return MAILABLE_STATUS_SWITCH;
                }

                public void setMAILABLE_STATUS_SWITCH(String MAILABLE_STATUS_SWITCH) {
                    this.MAILABLE_STATUS_SWITCH = MAILABLE_STATUS_SWITCH;
                }

                public int getCUSTOMER_ADDRESS_ID() {
                    return CUSTOMER_ADDRESS_ID;
                }

                public void setCUSTOMER_ADDRESS_ID(int CUSTOMER_ADDRESS_ID) {
                    this.CUSTOMER_ADDRESS_ID = CUSTOMER_ADDRESS_ID;
                }
            }
        }

        /**
         * One participation record with its own list of type entries; nothing ties PART_TYPE_CD to
         * a particular entry in that list unless callers match them.
         */
        public static class PROGRAMPARTICIPATIONEntity {
            /**
             * Separate from the STATUS field of the nested type entries; setting one never changes
             * the other.
             */
            private String STATUS;
            /**
             * An int here, while the nested entries keep PART_TYP_CD as a String, so comparing the
             * two means converting one side: the int 3 equals "3" only after Integer.toString(3).
             */
            private int PART_TYPE_CD;
            private int PARTIC_ID;
            /**
             * Null until set, like the other lists in this reply.
             */
            private List<PARTICIPATIONTYPEEntity> PARTICIPATION_TYPE;

            public String getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(String STATUS) {
                this.STATUS = STATUS;
            }

            public int getPART_TYPE_CD() {
                return PART_TYPE_CD;
            }

            public void setPART_TYPE_CD(int PART_TYPE_CD) {
                this.PART_TYPE_CD = PART_TYPE_CD;
            }

            public int getPARTIC_ID() {
                return PARTIC_ID;
            }

            public void setPARTIC_ID(int PARTIC_ID) {
                this.PARTIC_ID = PARTIC_ID;
            }

            public List<PARTICIPATIONTYPEEntity> getPARTICIPATION_TYPE() {
                return PARTICIPATION_TYPE;
            }

            public void setPARTICIPATION_TYPE(List<PARTICIPATIONTYPEEntity> PARTICIPATION_TYPE) {
                this.PARTICIPATION_TYPE = PARTICIPATION_TYPE;
            }

            /**
             * One participation type entry; all three fields are Strings stored as passed.
             */
            public static class PARTICIPATIONTYPEEntity {
                private String STATUS;
                /**
                 * Free text kept as given; nothing here fills it from the code.
                 */
                private String PARTICIPATION_TYPE_DESC;
                private String PART_TYP_CD;

                public String getSTATUS() {
                    return STATUS;
                }

                public void setSTATUS(String STATUS) {
                    this.STATUS = STATUS;
                }


                public String getPART_TYP_CD() {
                    return PART_TYP_CD;
                }

                public void setPART_TYP_CD(String PART_TYP_CD) {
                    this.PART_TYP_CD = PART_TYP_CD;
                }

                public String getPARTICIPATION_TYPE_DESC() {
                    return PARTICIPATION_TYPE_DESC;
                }

                public void setPARTICIPATION_TYPE_DESC(String PARTICIPATION_TYPE_DESC) {
                    this.PARTICIPATION_TYPE_DESC = PARTICIPATION_TYPE_DESC;
                }
            }
        }
    }
}
