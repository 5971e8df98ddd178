/*
 * Holds the string keys that activities use for intent extras and for values passed between
 * screens. A value only reaches its receiver if both sides use the same key string. Some keys
 * carry the full package prefix and others are short words, so two constants can look alike yet
 * never match each other.
 */
package com.soldavex.android.util;

public final class Extras {
    public static final String KEYWORD = "keyword";
    public static final String SEARCH_TERM = "searchTerm";
    public static final String PRODUCT_DESCRIPTION_NAME = "com.soldavex.android.util.PRODUCT_DESCRIPTION_NAME";
    public static final String PRODUCT_NAME_NAME = "com.soldavex.android.util.PRODUCT_NAME_NAME";
    /**
     * This value differs from the product-id key that ExactTargetEmail reads, so the two cannot be
     * used in place of each other.
     */
    public static final String PRODUCT_ID_NAME = "com.soldavex.android.util.PRODUCT_ID_NAME";
    public static final String PRODUCT_DETAIL_TYPE_NAME = "com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME";
    public static final String BARCODE_DATA_NAME = "barcodeData";
    public static final String PRODUCT_LIST_TYPE_NAME = "com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME";
    public static final String INTENT_NAVIGATION_NAME = "intentNavigation";
    public static final String CATEGORY_NAME_NAME = "categoryName";
    public static final String CATEGORY_ID_NAME = "categoryId";
    /**
     * The value is shared with the model field name "storeId", so a lookup must use this exact
     * text.
     */
    public static final String STORE_ID_NAME = "storeId";
    public static final String PHONE_NUMBER_NAME = "phoneNumber";
    public static final String SPECIFICATIONS_NAME = "specifications";
    public static final String SAFETY_TEXT_NAME = "safetyWarning";
    /**
     * The key is the literal string shown, spelling included, and senders and receivers must use
     * it exactly as written.
     */
    public static final String REGULATORY_TEXT_NAME = "safetyRegualtory";
    public static final String INTENT_RESPOND_NAME = "intentRespond";
    /**
     * ExactTargetEmail matches "com.soldavex.android.util.PRODUCT" as its calling-activity value, not
     * this string.
     */
    public static final String PRODUCT = "product";
    public static final String PRODUCT_INGREDIENTS_NAME = "com.soldavex.android.util.PRODUCT_INGREDIENTS_NAME";
    /**
     * Unlike most keys here, the value is upper case, so lookups are case-sensitive against
     * "FEATURED_STATUS".
     */
    public static final String FEATURED_STATUS = "FEATURED_STATUS";
    /**
     * "title" is also the extra name that ExactTargetEmail reads for its heading.
     */
    public static final String TITLE = "title";
    public static final String HAS_OFFERS_NAME = "hasOffers";
    /**
     * ExactTargetEmail uses this constant as the case label for recipe emails, so a caller must
     * pass "recipe" as its Activity extra to reach the recipe endpoint.
     */
    public static final String RECIPE = "recipe";
    public static final String RECIPE_LIST_NAME = "recipeList";
    public static final String USER_STATUS_NAME = "userStatus";
    public static final String PREP_INSTRUCTIONS = "prepInstructions";
    public static final String DIMENSION_TYPE = "dimensionType";
    public static final String IMAGE_LIST_ID = "imageList";
    public static final String IMAGE_POSITION = "imagePosition";
    public static final String DEFAULT_TAB = "defaultTab";
    public static final String FROM_DEEP_LINK = "fromDeepLink";
    /**
     * The rating key is package-qualified, while ExactTargetEmail reads a plain "rating" extra, so
     * the two do not match.
     */
    public static final String AVERAGE_RATING = "com.soldavex.android.util.AVERAGE_RATING";
    public static final String SHOPPING_LIST_ITEM = "shoppingListItem";
    public static final String COMING_FROM = "comingFrom";
    /**
     * The EXTRA_PRODUCT and EXTRA_PRODUCT_DESCRIPTION keys share the package prefix, so neither
     * collides with the short "product" key.
     */
    public static final String EXTRA_PRODUCT = "com.soldavex.android.util.EXTRA_PRODUCT";
    public static final String EXTRA_PRODUCT_DESCRIPTION = "com.soldavex.android.util.EXTRA_PRODUCT_DESCRIPTION";
    public final static String DC_REGISTRATION_FLOW = "dcRegFlow";
    public final static String ADVANCED_CONTENT_NAME = "AdvancedContent";
    public static final String START_SELECT_STORE = "startSelectStore";
    public static final String POSITION_NAME = "position";
    public final static String SNIPES = "snipes";
    /**
     * The recipe paging keys (total records, max pages and list size) are separate keys, so each
     * value must be put and read on its own.
     */
    public final static String RECIPES_TOTAL_NO_OF_RECORDS = "totalNumberOfRecords";
    public final static String MAX_NO_OF_RECIPE_PAGES = "maxNumberOfRecipePages";
    public final static String RECIPE_LIST_SIZE = "recipeListSize";
    public final static String FILTER_LIST = "filterList";
    public final static String RECIPE_QUICK_FINDER_REQUEST = "quickFinderRequest";
    public final static String RECIPE_FILTER_LIST = "recipeFilterList";
    public final static String TYPE = "type";
}
