/*
 * Gathers the app's shared fixed values in one final holder class: spacing numbers, intent and
 * broadcast keys, JSON field names, user-facing messages, date and validation patterns, and image
 * size names. Almost every field is static final with a literal initializer, so each primitive and
 * String here is a compile-time constant that Java copies into the classes that read it. The few
 * non-final Strings and the curbside store list are instead shared state that any code can change.
 * The list starts empty, and a change to it is seen by every reader.
 */
package com.soldavex.android.util;

/**
 * This Class contains all the Application Constants
 *
 */
@SuppressWarnings("FinalClass") public final class Constants {
	/**
	 * Spacing values for each side. The several zero-valued side constants are separate fields
	 * with equal values, so editing one leaves the others at 0.
	 */
	public static final int ZERO = 0;
	public static final int TWENTY_TOP = 20;
	public static final int TEN_LEFT = 10;
	public static final int TEN_TOP = 10;
	public static final int TEN_BOTTOM = 10;
	public static final int FIVE_RIGHT = 5;
	public static final int FIVE_LEFT = 5;
	public static final int ZERO_BOTTOM = 0;
	public static final int ZERO_RIGHT = 0;
	public static final int ZERO_TOP = 0;
	public static final int ZERO_LEFT = 0;
	/**
	 * Declared as a float literal, so it can be passed where a float is expected without a cast.
	 */
	public static final float TV_PROD_DESCRIPTION_SIZE = 18f;
	/**
	 * Broadcast actions are matched by exact string, so a sender and a receiver must both use this
	 * same constant. The package-style prefix keeps it apart from other apps' actions.
	 */
	public static final String BROADCAST_ACTION = "com.soldavex.android.util.BROADCAST";
	public static final String HTML_BREAK = "<br />";
	public static final String PERCENT = "%";
	/**
	 * The trailing space lets a number be appended directly: "position " + 3 gives "position 3".
	 */
	public static final String POSITION = "position ";
	/**
	 * Extra keys here come in two styles, package-prefixed like this one and plain like RATING. A
	 * put and a get must use the same constant or the lookup finds nothing.
	 */
	public static final String NUMBER_OF_RATINGS = "com.soldavex.android.util.NUMBER_OF_RATINGS";
	public static final String PRODUCT_ID = "com.soldavex.android.util.PRODUCT_ID";
	/**
	 * The four-letter text "null", which is what string concatenation produces for a null
	 * reference. It is not a null value itself.
	 */
	public static final String NULL_STRING = "null";
	/**
	 * Same text as SHOPPING_ITEM_RECIPE_TYPE, so the two compare equal, but changing one does not
	 * change the other.
	 */
	public static final String RECIPE = "recipe";
	public static final String RECIPE_ID = "recipeId";
	public static final String MESSAGE_VALUE = "messageValue";
	/**
	 * A boxed Float, not a compile-time constant. Comparisons must use equals or unboxing, because
	 * == between two Float objects compares identity.
	 */
	public static final Float RATING_ZERO = 0f;
	public static final String RATING = "rating";
	public static final String DEFAULT_PRODUCT_IMAGE =
			"http://images.grocer.example/is/image/Grocer/default-image-400x400";
	public static final String NUMBER_OF_FILTERS = "numberOfFilters";
	public static final String FILTERS = "filters";
	public static final String NUTRITION_FACTS = "com.soldavex.android.util.NUTRITION_FACTS";
	public static final String HAS_FINISHED_TUTORIAL = "hasFinishedTutorial";
	/**
	 * Zero matches the Android value of Context.MODE_PRIVATE, so a preferences file opened with it
	 * belongs to this app only.
	 */
	public static final int PRIVATE_MODE = 0;
	/**
	 * A different preferences file name from SHARED_PREF_NAME. Values written under one name are
	 * not visible under the other.
	 */
	public static final String PREF_NAME = "featured";
	public static final int LEVEL_ONE = 1;
	public static final int STORE_INFO = 3;
	/**
	 * Title and message pair for one error dialog. The message ends with its own retry sentence.
	 */
	public static final String QUICK_RECIPE_FINDER_ERROR_TITLE = "Quick Recipe Finder Error";
	public static final String QUICK_RECIPE_FINDER_ERROR_MSG =
			"Unable to load advanced recipe finder at this time. Please try again.";
	/**
	 * Shares the value 100 with BV_SERVICE_PARAMS_LIMIT, but the two are independent fields.
	 */
	public static final int ALL_PRODUCTS = 100;
	public static final String FEATURED_DEALS_CATEGORY_NAME = "Featured Deals";
	public static final String FEATURE_PRODUCTS = "Products";

	public static final String PRODUCT = "com.soldavex.android.util.PRODUCT";
	/**
	 * The leading space makes a count read naturally: 12 + " products" gives "12 products".
	 */
	public static final String PRODUCTS = " products";
	/**
	 * Holds the same text as PRODUCT_SEARCH, so either constant matches a value built from the
	 * other.
	 */
	public static final String PRODUCT_SEARCH_TYPE = "PRODUCTSEARCH";
	public static final String RECIPE_SEARCH_TYPE = "RECIPESEARCH";

	/**
	 * Single-letter account codes. String equals is case-sensitive, so "a" does not match
	 * ACTIVE_ACCOUNT_CODE.
	 */
	public static final String PRIMARY_ACCOUNT_CODE = "P";
	public static final String ACTIVE_ACCOUNT_CODE = "A";
	public static final String INACTIVE_ACCOUNT_CODE = "I";
	public static final String CENTRAL_MARKET_CODE = "00004";
	public static final String SELECT_INGREDIENTS_CODE = "00007";
	/**
	 * This code, description and type together describe one "all coupons" category entry. The code
	 * is the two-character "00", which does not equal STRINGED_ZERO's "0".
	 */
	public static final String ALL_COUPONS_CATEGORY_CODE = "00";
	public static final String ALL_COUPONS_CATEGORY_DESCRIPTION = "All Coupons";
	public static final String ALL_COUPONS_CATEGORY_TYPE = "Category";
	public static final String HOT_USER_OPTION = "hotUserOption";
	public static final String COMMA = ",";
	public static final String SLASH = "/";
	public static final String COMMON_QUESTIONS = "commonquestions";
	public static final String SHOPPING_LIST_TITLE = "ShoppingLIst";

	public static final int SNIPES_NAME_ID = 2;
	public static final String PRODUCT_NAME = "com.soldavex.android.util.PRODUCT_NAME";
	public static final String COUPONS_TITLE = "Coupons";
	public static final String PRODUCTS_TITLE = "Products";
	public static final String RECIPES_TITLE = "Recipes";
	public static final String RECIPE_TITLE = "Find Recipes";
	public static final String SEARCH_RESULTS_TITLE = "Search Results";


	public static final String INTENT_SERVICE_ERROR = "intentServiceError";

	public static final String EMPTY_QUOTES = "";

	public static final String DELETE_RECIPE_ERR = "Unable to delete recipe from Recipe Box. Please try again.";
	public static final String ERROR_MESSAGE = "Cannot process your request at this time.";
	public static final String SERVER_ERROR =
			"We\u2019re sorry. We are unable to process your request at this time. Please try again soon.";
	public static final String ERROR = "Error";
	public static final String DELETE = "Delete";

	/**
	 * The trailing space separates the label from the appended text: "Error = " + "timeout" gives
	 * "Error = timeout".
	 */
	public static final String ERROR_EQUALS = "Error = ";
	public static final String SPACE = " ";
	/**
	 * The scheme prefix of a tel URI. Appending the digits, as in "tel:" + "1234567890", gives a
	 * complete dial URI.
	 */
	public static final String PHONE_URL = "tel:";

	public static final String GET_ALL_ITEMS_JSON_NAME = "getAllItems";
	public static final String LIST_ID_JSON_NAME = "listId";
	public static final String PROFILE_ID_JSON_NAME = "profileId";


	/**
	 * JSON field names must match the payload keys exactly, including case, so "imageURL" and
	 * "imageUrl" are different keys.
	 */
	public static final String SHOPPING_ITEMS_JSON_NAME = "items";
	public static final String SHOPPING_ITEM_NAME_JSON_NAME = "name";
	public static final String SHOPPING_ITEM_TYPE_JSON_NAME = "type";
	public static final String SHOPPING_ITEM_QUANTITY_JSON_NAME = "qty";
	/**
	 * Item type values. The unknown-type value "unknownItem" differs from SHOPPING_ITEM_UNKNOWN's
	 * "unknown", so the two cannot stand in for each other.
	 */
	public static final String SHOPPING_ITEM_SKU_TYPE = "sku";
	public static final String SHOPPING_ITEM_RECIPE_TYPE = "recipe";
	public static final String SHOPPING_ITEM_NOTE_JSON_NAME = "note";
	public static final String SHOPPING_ITEM_IMAGE_URL_NAME = "imageURL";
	public static final String SHOPPING_ITEM_ITEM_ID = "itemId";
	public static final String SHOPPING_ITEM_ID = "shoppingitemid";
	public static final String SHOPPING_ITEM_UNKNOWN_TYPE = "unknownItem";
	public static final String SHOPPING_ITEM_UNKNOWN = "unknown";

	public static final String RECIPE_TYPE = "recipeSku";
	/**
	 * Ends with a colon, so a value appended directly follows it: + "30" gives
	 * "recipe.totalTime:30".
	 */
	public static final String RECIPE_TOTAL_TIME = "recipe.totalTime:";

	public static final String RECIPE_FOLDER_ID = "folder_id";
	public static final String RECIPE_FOLDER = "folder";

	public static final String SHOPPING_LIST_INTENT = "shoppingList";


	public static final String DIALOG_PLEASE_WAIT = "Please wait...";
	public static final String ON_DESTROY = "onDestroy()";
	public static final String NEW_LINE = "\n";

	public static final String SMS_DESC = "TEXT";
	public static final String PCR_DESC = "PCR";
	public static final String DCC_DESC = "DCC";
	public static final String VPP_DESC = "VPP";
	public static final String DC_RAN_BEFORE = "DcRanBefore";

	/**
	 * Together with INTENT_WEEKLY_AD (7), the INTENT_ codes 1, 3, 8, 10, 11 and 12 are all
	 * different, so a handler switching on them can tell each one apart.
	 */
	public static final int INTENT_CONTACT_US = 1;
	public static final int INTENT_REGISTRATION = 3;
	public static final int INTENT_CHOOSE_STORE_ON_LOGIN = 8;
	public static final int INTENT_COLD_USER_STORE = 10;
	public static final int INTENT_REGISTRATION_PICK_STORE = 11;
	public static final int INTENT_REGISTRATION_PROFILE_SET_STORE = 12;

	public static final String DEFAULT_CASE_HIT = "Default case hit!";
	/**
	 * Zero-based first index, paired with small size values for checks such as size() == SIZE_ONE.
	 */
	public static final int ZERO_INDEX = 0;
	public static final int SIZE_ZERO = 0;
	public static final int SIZE_ONE = 1;
	public static final int SIZE_TWO = 2;


	/**
	 * Equals the OAuth 2.0 grant type name for exchanging a refresh token.
	 */
	public static final String REFRESH = "refresh_token";
	/**
	 * The trailing space is part of the HTTP Basic scheme, so the encoded credentials are appended
	 * with no further separator.
	 */
	public static final String BASIC = "Basic ";
	public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";

	public static final String POST = "POST";
	public static final String GET = "GET";

	public static final String SINGLE_SCAN = "singleScan";
	public static final String MULTI_SCAN = "multiScan";
	/**
	 * Starts with a space so a count can be prefixed: 3 + " Scanned." gives "3 Scanned.".
	 */
	public static final String SCANNED = " Scanned.";
	public static final String UPCS_KEY = "upcs";

	public static final String MY_LIST = "mylist";
	public static final int BV_SERVICE_PARAMS_LIMIT = 100;

	public static final String TITLE = "title";
	/**
	 * An HTML numeric character reference. It renders as a bullet only when the text is parsed as
	 * HTML; in plain text the characters show as written.
	 */
	public static final String CHAR_ENCODED_BULLET = "&#8226;";

	public static final int SNIPES_IMAGE_ID = 1;
	/**
	 * Height and width share one bound, so an image scaled to fit stays within a 130 by 130 box.
	 */
	public static final int MAX_SNIPES_IMAGE_HEIGHT = 130;
	public static final int MAX_SNIPES_IMAGE_WIDTH = 130;
	public static final String SNIPES = "com.soldavex.android.util.SNIPES";
	public static final String EMAIL = "email";
	public static final String PASSWORD_ERROR_TITLE = "Password Error";
	public static final String PASSWORD_ERROR_MSG = "Error updating password. Please try again later.";
	public static final String UNABLE_TO_RESET_PASSWORD_TITLE = "Unable to Reset Password";
	public static final String UNABLE_TO_RESET_PASSWORD_MESSAGE =
			"Unable to reset your password at this time. Please try again.";
	/**
	 * Not final, so this is not a compile-time constant. Any code can reassign it, and every later
	 * reader then sees the new text.
	 */
	public static String DIGITAL_COUPON_USER_STATUS_ERROR =
			"Unable to verify user status at this time. Please try again.";

	public static final String COUPON_ERROR = "Coupon Error";
	public static final String COUPON_ERR_ALL_CPN_MSG =
			"Unable to load coupons at this time. Please try again.";
	public static final String TRY_AGAIN = "Please try again.";

	/**
	 * A String, not an int. It matches "0" only by equals and does not equal "00".
	 */
	public static final String STRINGED_ZERO = "0";
	public static final String COUPON_REQUEST_TYPE_FILTER_VALUE = "FILTER";
	public static final String COUPON_REQUEST_TYPE_SORT_VALUE = "SORT";

	/**
	 * These match the Android density buckets in dots per inch. Against the 160 baseline the scale
	 * factors are 240/160 = 1.5, 320/160 = 2 and 480/160 = 3.
	 */
	public static final int MEDIUM = 160;
	public static final int HIGH = 240;
	public static final int XHIGH = 320;
	public static final int XXHIGH = 480;

	public static final String LOGIN = "Log In";
	public static final String INVALID_USERNAME =
			"Incorrect email or password. Please try again.";
	public static final String NOT_SAME_USER = "Please logout previous user to login with a different user.";

	public static final String SHOPPING_LIST_MESSAGE_VALUE = "Check out this shopping list I made at Corner Grocer...";
	public static final String SHARE_USING = "Share using";
	/**
	 * The MIME type for plain text.
	 */
	public static final String SHARE_TYPE = "text/plain";
	public static final String ADD = "Add";
	public static final String CANCEL = "Cancel";
	public static final String SELECTED = "Selected";

	public static final String ADD_TO_LIST = "Add to List";
	public static final int INTENT_WEEKLY_AD = 7;
	public static final String COMING_FROM_A_LOGIN_CLASS = "ComingFromALoginClass";
	public static final String COMING_FROM_CART = "ProductOrderDetailsClass";
	public static final String WEEKLY_AD = "weeklyAd";
	/**
	 * Kept as a String, so it can be placed straight into a request, but arithmetic on it needs
	 * Integer.parseInt("25").
	 */
	public static final String MAX_COUPON_ITEMS_TO_FETCH = "25";
	/**
	 * Spaces on both sides: "A" + DASH + "B" gives "A - B".
	 */
	public static final String DASH = " - ";

	public static final String COUPON_TAB_INDEX = "couponTabIndex";
	/**
	 * Ends with a dash, so an id appended directly follows it: "coupon-" + "42" gives "coupon-42".
	 */
	public static final String END_COUPON_IMAGE_URL = "coupon-";
	/**
	 * Starts with a dash, so it is appended after an id: "42" + this gives "42-recipe.jpg".
	 */
	public static final String END_OF_RECIPE_IMAGE_URL = "-recipe.jpg";
	/**
	 * Ends with a dash, so a suffix must be appended to form a complete image address.
	 */
	public static final String GUARANTEE_IMAGE_URL =
			"http://images.grocer.example/is/image/Grocer/guarantee-";
	/**
	 * Holds only a colon with a space on each side and no markup.
	 */
	public static final String HTML_CLOSE_BOLD_COLON = " : ";
	public static final String BARCODE_SCANNED = "barcodeScanned";
	public static final String SHOPPING_ITEM_START_DATE = "startDate";
	public static final String SHOPPING_ITEM_END_DATE = "endDate";


	/**
	 * Ends with "id=", so an application id must be appended to form the store link.
	 */
	public static final String PLAY_STORE_LINK_TO_APP = "https://play.google.com/store/apps/details?id=";
	/**
	 * Equal in value to STORE_691, but the two are separate fields, so changing one does not
	 * change the other.
	 */
	public static final String COLD_USER_DEFAULT_STORE = "691";
	public static final String STORE_691 = "691";
	public static final String WEEKLY_AD_TITLE = "WeeklyAd";


	public static final String APP_CRASHED = "appCrashed";
	public static final String SEARCH = "search";
	public static final String SEARCH_ERROR_TITLE = "Search Error";
	public static final String SEARCH_ERROR_MSG = "Unable to load search results at this time. Please try again.";
	/**
	 * These four recipe messages are not final, so they can be reassigned at run time like
	 * DIGITAL_COUPON_USER_STATUS_ERROR.
	 */
	public static String RECIPE_SEARCH_NO_RESULTS_FOUND_TITLE = "Recipe Not Found";
	public static String RECIPE_SEARCH_NO_RESULTS_FOUND_MSG = "No results matched search terms. Please try again.";
	public static String RECIPE_DETAILS_NOT_FOUND_TITLE = "Recipe Details Not Found";
	public static String RECIPE_DETAILS_NOT_FOUND_MSG = "Unable to retrieve recipe details at this time. Please try again.";
	public static final String RECIPE_CANNOT_LOAD_MSG = "Recipes cannot be loaded at this time. Please try again later.";

	public static final String ACTIVITY = "Activity";
	public static final String OK = "Ok";
	public static final String YES = "Yes";

	public static final String LOCATION_NOT_FOUND = "Location not found";
	public static final String COUPON_ID = "couponId";

	public static final String COUPON_EXPIRATION_DATE = "couponExpirationDate";

	public static final String COLD_USER_PRODUCT = "coldUserProduct";
	public static final String PICK_STORE_SPLASH = "pickStoreSplash";
	public static final String REGISTRATION = "registration";
	/**
	 * Unit sizes and padding values. TWENTY_BOTTOM mirrors TWENTY_TOP for the opposite side.
	 */
	public static final int HEIGHT_ONE = 1;
	public static final int WIDTH_ONE = 1;
	public static final int PADDING_TEN = 10;
	public static final int TWENTY_BOTTOM = 20;
	public static final String STORE = "store";
	public static final String STORES = "stores";
	public static final String AREAS = "areas";
	public static final String STORE_ID = "storeId";
	public static final String STORE_DETAILS_NOT_FOUND_TITLE = "Store Details Not Found";
	public static final String STORE_DETAILS_NOT_FOUND_MSG =
			"Unable to retrieve details for selected store. Please try again.";
	public static final String COUPON_DETAIL = "couponDetail";
	public static final String CATEGORY_DRILL_DOWN = "categoryDrillDown";
	public static final String PRODUCT_CATALOG_DRILL_DOWN = "productCatalogDrillDown";
	public static final String RECIPE_CATEGORY_SEARCH = "recipeCategorySearch";
	public static final String RECIPE_FILTER_SEARCH = "recipeFilterSearch";
	public static final String RECIPE_SEARCH = "recipeSearch";
	public static final String NO_COUPONS_AVAILABLE = "No Coupons Available";
	/**
	 * Same text as PRODUCT_SEARCH_TYPE.
	 */
	public static final String PRODUCT_SEARCH = "PRODUCTSEARCH";
	public static final String RECIPE_SCAN = "recipeScan";
	public static final String STORE_SIGN = "storeSign";
	public static final String PRODUCT_DESCRIPTION = "productDescription";
	public static final String PRODUCT_SUBSTITUION = "productSubstitution";
	public static final String PRODUCT_SPECIFICATIONS = "productSpecifications";
	public static final String PRODUCT_SAFETY_REG = "productSafetyAndRegulatory";
	public static final String DIGITAL_COUPONS = "digitalcoupons";
	public static final String PHARMACY = "pharmacy";
	public static final String CDP = "CDP";
	public static final String PDP = "PDP";
	public static final String PRODUCT_SCAN_TYPE = "productScanType";

	public static final String MOVE = "Move";
	public static final String RENAME = "Rename";
	public static final String SET = "Set";
	public static final String SAVE = "Save";
	public static final String NO_LISTS_MESSAGE = "You need to create a shopping list first before you can add items.";

	public static final String STORE_LOCATOR_TITLE = "StoreLocator";


	public static final String CHANGE_HOME_STORE = "changeHomeStore";
	public static final String VIEW_MY_STORE = "viewMyStore";

	public static final String AUTO_ENROLL_ENABLED = "auto_enroll_enabled";
	public static final String RECIPE_LIST_TYPE = "recipeListType";

	/**
	 * The standard JSSE protocol name, accepted by SSLContext.getInstance.
	 */
	public static final String TLS_1_2 = "TLSv1.2";
	public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
	/**
	 * Four size names for each image kind, with the same medium, high, xhigh and xxhigh suffixes
	 * as the density values above.
	 */
	public static final String PRODUCT_HIGH = "android-product-high";
	public static final String PRODUCT_MEDIUM = "android-product-medium";
	public static final String PRODUCT_XHIGH = "android-product-xhigh";
	public static final String PRODUCT_XXHIGH = "android-product-xxhigh";
	public static final String PRODUCT_LIST_HIGH = "android-product-list-high";
	public static final String PRODUCT_LIST_MEDIUM = "android-product-list-medium";
	public static final String PRODUCT_LIST_XHIGH = "android-product-list-xhigh";
	public static final String PRODUCT_LIST_XXHIGH = "android-product-list-xxhigh";
	public static final String RECIPE_HIGH = "android-recipe-high";
	public static final String RECIPE_MEDIUM = "android-recipe-medium";
	public static final String RECIPE_XHIGH = "android-recipe-xhigh";
	public static final String RECIPE_XXHIGH = "android-recipe-xxhigh";

	/**
	 * These response actions use the com.soldavex.android prefix, while BROADCAST_ACTION uses
	 * com.soldavex.android.util. Receivers match the full string, so the prefixes cannot be mixed.
	 */
	public static final String SHOPPING_LIST_CREATION_SERVICE_RESPONSE =
			"com.soldavex.android.SHOPPING_LIST_CREATION_FINISHED";
	public static final String SHOPPING_LIST_PULL_RESPONSE =
			"com.soldavex.android.SHOPPING_LISTS_PULL_FINISHED";
	public static final String SHOPPING_LIST_ITEMS_PUT_RESPONSE =
			"com.soldavex.android.SHOPPING_LIST_ITEMS_PUT_FINISHED";
	public static final String SHOPPING_LIST_ITEMS_PULL_RESPONSE =
			"com.soldavex.android.SHOPPING_LIST_ITEMS_PULL_FINISHED";
	public static final String SHOPPING_LIST_ITEMS_SYNC_RESPONSE =
			"com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED";

	public static final String PRODUCTS_LIST_KEY = "productsToAddToShoppingList";
	public static final String PRODUCT_STORE_LOCATOR = "ProductStoreLocator";
	public static final String RECIPE_SCAN_NOT_FOUND =
			"No results found for scanned item. Please try another search.";
	public static final String PROGRESS_DIALOG_BROADCAST_FINISH =
			"com.soldavex.android.PROGRESS_DIALOG_BROADCAST_FINISH";
	public static final String PROGRESS_DIALOG_BROADCAST_INIT =
			"com.soldavex.android.PROGRESS_DIALOG_BROADCAST_INIT";
	public static final String SHOPPING_LIST_ID = "shoppingListId";
	public static final String SHOPPING_LIST_NAME = "shoppingListName";

	public static final String RECIPE_LISTS = "recipeLists";
	/**
	 * Another count kept as text: "10", not the int 10.
	 */
	public static final String STORE_LOCATOR_NEAREST_STORES = "10";
	public static final String PASSWORD = "password";

	public static final String SHARED_PREF_NAME = "H-E-B";

	public static final String ACTION_START_COOKING = "START_COOKING";

	public static final String RECIPE_BOX_SERVER_ERR = "Unable to load Recipe Box at this time. Please try again.";
	public static final String CREATE_RECIPE_FOLDER_ERR = "Unable to create Recipe Box Folder at this time. Please try again.";
	public static final String RENAME_RECIPE_FOLDER_ERR = "Unable to rename Recipe Box Folder at this time. Please try again.";
	public static final String DELETE_RECIPE_FOLDER_ERR = "Unable to delete Recipe Box Folder at this time. Please try again.";
	public static final String EMPTY_RECIPE_FOLDER_ERR_MSG = "The folder name must not be empty.";
	public static final String RECIPE_BOX_ALL_FOLDER = "ALL";
	/**
	 * Contains a %s placeholder: String.format(this, "Desserts") gives "Can't rename folder to
	 * Desserts. There is already a folder with that name.".
	 */
	public static final String DUPLICATE_FOLDER_ERROR_MESSAGE = "Can't rename folder to %s. There is already a folder with that name.";
	public static final String DUPLICATE_ADD_FOLDER_ERROR_MESSAGE = "Can't add folder %s. There is already a folder with that name.";
	public static final String MOVE_RECIPE_ERR = "Unable to move recipe from Recipe Box. Please try again.";
	public static final String RECIPE_BOX_ERR_TITLE = "Recipe Box Error";
	public static final String UNABLE_TO_REG_DCC_ERR = "Unable to register new account at this time. Please try again.";

	/**
	 * In date patterns, MM is the month and dd the day. The standard pattern puts the month first
	 * and the international pattern puts the day first.
	 */
	public static final String STANDARD_DATE_PATTERN = "MM/dd/yyyy";
	public static final String INTERNATIONAL_DATE_PATTERN = "dd/MM/yyyy";
	/**
	 * MMMM gives the full month name in the formatter's locale, so the output text changes with
	 * the locale.
	 */
	public static final String FULL_MONTH_DAY_COMMA_YEAR = "MMMM dd, yyyy";
	public static final String MONTH_YEAR_DATE_PATTERN = "MM/yyyy";
	public static final String MONTH_YEAR_DATE_DASHED_PATTERN = "MM-yyyy";

	/**
	 * Question and answer ids kept as Strings in pairs, one answer id for each question id.
	 */
	public static final String MONTHLY_NEWSLETTER_QUESTION_ID = "200003";
	public static final String MONTHLY_NEWSLETTER_ANSWER_ID = "100005";
	public static final String PROMOTIONAL_QUESTION_ID = "200005";
	public static final String PROMOTIONAL_ANSWER_ID = "100007";
	public static final String WEEKLY_AD_QUESTION_ID = "200007";
	public static final String WEEKLY_AD_ANSWER_ID = "100009";

	public static final String CLOSE_PARENTHESES = ")";
	public static final String OPEN_PARENTHESES = "(";
	/**
	 * Accepts an optional "1 " prefix, then either "123-" or "(123) ", then "456-7890". So "(123)
	 * 456-7890" and "1 123-456-7890" match, but "1234567890" does not. There are no anchors, so
	 * matches() tests the whole string while find() accepts a matching substring.
	 */
	public static final String PHONE_REGEX = "([1]\\ )?((\\d{3}\\-)|(\\(\\d{3}\\)\\ ))(\\d{3}\\-\\d{4})";
	/**
	 * The lookaheads reject any whitespace and require at least one digit and one ASCII letter,
	 * and .{8,} requires at least 8 characters. "abc12345" passes; "abcdefgh" (no digit), "abc
	 * 1234" (space) and "abc1234" (7 characters) fail.
	 */
	public static final String PASSWORD_REGEX  = "^(?!.*\\s)(?=.*[0-9])(?=.*[a-zA-Z]).{8,}$";
	/**
	 * Matches any single non-digit. "(123) 456-7890".replaceAll("\\D", "") gives "1234567890".
	 */
	public static final String NO_DIGIT_REGEX_PATTERN = "\\D";

	public static final int FIRST_POSITION = 0;
	/**
	 * Timeouts in milliseconds: 15000 ms is 15 seconds and 10000 ms is 10 seconds.
	 */
	public static final int FIFTEEN_THOUSAND_MILLI_SECS = 15000;
	public static final int TEN_THOUSAND_MILLI_SECS = 10000;

	/**
	 * Kept as a String, so zip codes compare as text and any leading zero is kept.
	 */
	public static final String DEFAULT_ZIP_CODE = "78201";
	public static final String LOG_SERVER_ERROR = "server_error";
	public static final String PRODUCT_DIMENSION_TYPE_CATEGORY = "category";

	/**
	 * A char, not a String. It suits indexOf or a char comparison, but String.split needs SPACE.
	 */
	public static final char CHAR_SPACE = ' ';

	/** Key of the patient summaries (an array or a single object) in a pharmacy response. */
	public static final String PATIENT_SUMMARIES = "patientSummaries";

	/** Store ids that offer curbside pickup; none are known to the app itself. */
	public static final java.util.List<String> curbsideStores = new java.util.ArrayList<>();
}
