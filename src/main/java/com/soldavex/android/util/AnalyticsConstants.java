/*
 * Gathers string constants for analytics: page names, click-event names, variable keys such as
 * evar and prop names, and data keys. No code runs here. Each value is a literal, so changing one
 * changes the exact name every caller passes on, while renaming a constant leaves the string
 * untouched. Values mix spaces, underscores and camelCase, and each must be kept exactly as
 * written.
 */
package com.soldavex.android.util;

public class AnalyticsConstants {
	//////PAGES//////
	public static final String HOMESCREEN = "Homescreen";
	public static final String CDP = "Category Detail Page";
	public static final String PRODUCT_DETAIL_PAGE = "Product Detail Page";
    public static final String CATEGORY_DRILLDOWN = "Category Drill Down";
    public static final String SHOPPING_LIST = "Shopping List";
	/**
	 * Unlike the other page names, this value has no space between its words.
	 */
	public static final String RECIPE_DETAIL = "RecipeDetail";
	public static final String DC_BARCODE = "Digital Coupon Barcode";

	
	//////CLICK EVENTS//////
    public static final String LOGIN = "Login";
	/**
	 * Event names follow no single style, and each string is used exactly as written, so casing or
	 * separators must not be normalised.
	 */
	public static final String PRODUCT_SEARCH = "Product_Search";
	public static final String PRODUCT_VIEWED = "Product_Viewed";
	public static final String ADD_PRODUCT_TO_LIST = "Add_Product_to_List";
    public static final String SHARE_SHOPPING_LIST = "Share_Shopping_List";
	public static final String CONTACT_US = "Contact_Us";
	public static final String RECIPE_PRODUCT_SEARCH = "Recipe_Product_Search";
	public static final String RECIPE_ADDED_TO_BOX = "Recipe_Added_To_Box";
    public static final String REGISTRATION_START = "Registration_Start";
    public static final String LOGOUT = "Logout";
    /**
     * Registration outcome events use spaced words, while REGISTRATION_START above uses
     * underscores.
     */
    public static final String REGISTRATION_SUCCESSFUL = "Registration Successful";
    public static final String REGISTRATION_PICK_A_STORE = "Registration Pick Store Successful";
    public static final String REGISTRATION_LGS_SKIP = "Registration Skip";
    public static final String REGISTRATION_NO_STORE = "Registration Skip No Store";
    public static final String PROMOTIONAL_PREFERENCE_CHANGED = "Promotional_Preference_Changed";
    public static final String WEEKLY_AD_PREFERENCE_CHANGED = "Weekly_Ad_Preference_Changed";
    public static final String NEWSLETTER_PREFERENCE_CHANGED = "Newsletter_Preference_Changed";
    /**
     * This value is camelCase, while the three failure events below are spaced words.
     */
    public static final String SHOPPING_LIST_ADD = "shoppingListAdd";
    public static final String SHOPPING_LIST_ADD_FAIL = "Shopping List Add Fail";
    public static final String SHOPPING_LIST_DELETE_FAIL = "Shopping List Delete Fail";
    public static final String SHOPPING_LIST_UPDATE_FAIL = "Shopping List Update Fail";
    public static final String RECIPE_SEARCH = "Recipe Search";
    public static final String RECIPE_QUICK_FINDER = "Recipe_Quick_Finder";
    public static final String QUICK_RECIPE_FINDER_SEARCHES = "Recipe Quick Finder Search";
    public static final String RECIPE_SHARED = "Recipe Shared";
    public static final String RECIPE_SCAN_SEARCH = "Recipe Scan Search";
    /**
     * Recipe box has three distinct event strings: Recipe_Added_To_Box, Recipe Add To Box and
     * Recipe_Box_Add. They differ, so one cannot stand in for another.
     */
    public static final String RECIPE_ADD_TO_BOX = "Recipe Add To Box";
    public static final String RECIPE_NO_SEARCH_RESULTS = "Recipe No Results Keyword";
    public static final String RECIPE_NO_QUICK_FINDER_RESULTS = "Recipe No Results Quick Finder";
    public static final String RECIPE_BOX_ADD = "Recipe_Box_Add";
    public static final String PRODUCT_SCAN_SHOPPING_LIST = "productScanShoppingList";
    public static final String PRODUCT_MULTI_SCAN_SHOPPING_LIST = "productMultiScanShoppingList";
    public static final String PRODUCT_SCAN_SHOPPING_LIST_FAIL = "productScanShoppingListFail";
    public static final String PRODUCT_CATEGORY_DRILL_DOWN = "Product Category Drill Down";
    public static final String SELECTED_PRODUCT_CATEGORY = "Selected Product Category";
    public static final String HERO_CLICK_EVENT = "Home Page Hero Clicked";
    /**
     * A key name rather than an event name, though listed among the events.
     */
    public static final String HERO_CLICK_DESTINATION_KEY = "Destination";
	
	////Analytics Variables
	public static final String SEARCH_TERM = "evar37";
    public static final String BARCODE_ATG_ID = "evar101";
    public static final String SEARCH_SOURCE = "evar100";
    public static final String BARCODE_SOURCE = "evar102";
    public static final String PRODUCT_CATEGORY_LEVEL = "evar105";
    public static final String RECIPE_NAME = "evar104";
    public static final String RECIPE_KEYWORD_SEARCH = "evar106";

	public static final String YES = "YES";
	
	/**
	 * Plain data keys, mostly camelCase, though CONTENT is capitalised.
	 */
	public static final String SOURCE = "source";
    public static final String PROFILE_ID = "profileId";
    public static final String CONTENT = "Content";
    public static final String STORE_ID = "storeId";
	public static final String ATG_ID = "atgId";
    public static final String KEYWORD = "keyword";
    public static final String HASHED_EMAIL_ID = "hashedEmailId";
	/**
	 * Uses a prop prefix rather than evar, though it sits among the plain keys.
	 */
	public static final String QUICK_SEARCH_PARAMS = "prop70";
	
	public static final String ANALYTICS_COUPONS_SORT = "couponsSort";
	public static final String ANALYTICS_COUPONS_CATEGORY = "couponsCategory";
	public static final String ANALYTICS_FORGOT_PASSWORD = "forgotPassword";
	public static final String ANALYTICS_LOCKED_ACCOUNT = "lockedAccount";
	public static final String ANALYTICS_T_62 = "T62";
	public static final String ANALYTICS_COUPON_SEARCH = "couponSearch";
	public static final String ANALYTICS_RECEIPT_UPLOAD = "receiptUpload";
	public static final String COUPON_CLIPPED = "couponClipped";
	public static final String CONTINUE_WITHOUT_REGISTERING = "continueWithoutRegistering";
	/**
	 * SUCCESS, like YES, is all capitals, unlike the camelCase keys around it.
	 */
	public static final String SUCCESS = "SUCCESS";
    /**
     * These two keys start with a capital letter, unlike the camelCase keys above.
     */
    public static final String PRODUCT_CATEGORY_NAME = "CategoryName";
    public static final String PRODUCT_CATEGORY_DEPTH = "CategoryDepth";
    public static final String MISSING_PROFILE_EMAIL = "noUserEmail";
    public static final String PRODUCT_NAME = "ProductName";
    public static final String FEATURED_RECIPE = "featuredRecipe";
	public static final String COUNT = "count";

}
