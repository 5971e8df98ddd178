/*
 * Path templates for page views, each filled by String.format with one argument per %s; for
 * example, PRODUCT_DETAIL_VIEW_PRODUCT_ID with "42" gives "product/42".
 */
package com.soldavex.android.util;

public class HEBPageViewConstants {
	/* page views for DCCs */
	public static String COUPON_DETAIL_VIEW_COUPON_ID = "digital-coupon/coupon-item/%s";

	/* faq pages */
	public static String FAQ_FRAGMENT_QUESTION = "faq/%s";

	/* products */
	public static String PRODUCT_LIST_FRAGMENT_CATEGORY_ID = "category/%s";

	/**
	 * Takes two arguments in order; String.format with only one throws
	 * MissingFormatArgumentException.
	 */
	public static String PRODUCT_EXTRA_PRODUCT_ID = "product/%s/%s";

	public static String PRODUCT_LOCATION_PRODUCT_ID = "product/%s/locate";

	public static String PRODUCT_DESCRIPTION_PRODUCT_ID = "product/%s/description";

	public static String PRODUCT_DETAIL_VIEW_PRODUCT_ID = "product/%s";

	/* recipes */
	public static String RECIPE_DETAIL_VIEW_RECIPE_ID = "recipe/%s";

	/* stores */
	public static String STORE_STORE_ID = "store/%s";

	/* shopping list */
	public static String SHOPPING_LIST_ID = "shopping/list/%s";
	public static String SHOPPING_ITEM_PRODUCT_ID = "shopping/item/%s";

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private HEBPageViewConstants() {
	}
}
