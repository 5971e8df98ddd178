/*
 * Gathers the app's service and web addresses as string constants, each built by joining a base
 * host with a path. Three bases come from the DomainConfig singleton when the class is
 * initialized, so the service URLs derived from them are fixed on first use of any such field and
 * do not follow later changes to DomainConfig. Constants made only of literals are compile-time
 * constants that Java inlines at their use sites, so reading them does not trigger that
 * initialization.
 */
package com.soldavex.android.util;

import com.soldavex.android.util.utils.DomainConfig;

/**
 * This will be used to assign same urls for services used in app.
 */
public class UrlServices {

    /**
     * Ends in a colon so that a port segment can follow directly, e.g. SERVICE_HOST + PORT_443 +
     * V1 gives "...:443/REST/v1/".
     */
    public static final String SERVICE_HOST = "https://openapi.grocer.example:";

    // Base URL's for each string
    public static final String MAG_SERVICE_URL = DomainConfig.getInstance().getMagServiceHost();
    /**
     * Static fields initialize in textual order, so these bases must stay declared above every URL
     * built from them.
     */
    public static final String WSAG_SERVICE_URL = DomainConfig.getInstance().getWsagServiceHost();
    public static final String DOMAIN_BASE_URL = DomainConfig.getInstance().getBaseUrl();


    public static final String V1 = "REST/v1/";
    public static final String PORT_443 = "443/";

    public static final String REQ_SET = "?req=set";

    public static final String SCENE_7 = "http://s7d5.scene7.com/is/image/StoreImages/";
    /**
     * Built on SCENE_7, so changing that host also moves the coupon thumbnail path.
     */
    public static final String BASE_THUMBNAIL_IMAGE_URL = SCENE_7 + "android-coupon-image/";
    public static final String HEB_IMAGE_GROCERY = "http://images.grocer.example/is/image/StoreImages/";
    public static final String HEB_DOT_COM = "http://www.grocer.example/";
    public static final String HEB_PDP_URL = HEB_DOT_COM + "product-detail/";
    public static final String HEB_RDP_URL = HEB_DOT_COM + "recipe/recipe-item/";
    public static final String SHIP_TO_HOME_URL = "https://www.grocer.example/explore?exp=sthview";
    public static final String CURBSIDE_URL = "https://curbside.example/";

    public static final String DONATE_URL = HEB_DOT_COM + "donate";
    public static final String PRIVACY_POLICIES_URL = HEB_DOT_COM + "common/mobile/privacy-policy.jsp";
    public static final String TERMS_CONDITIONS_URL = HEB_DOT_COM + "common/mobile/terms-and-conditions.jsp";

    public static final String MKT_LRG = "mkt-large";
    public static final String MOBILE_MARKETING_BUG = "mobile-marketing-bug";
    public static final String SMS_ALERTS_URL = HEB_DOT_COM + "page/alerts";

    /**
     * Appends ":443" and the path straight onto the base URL, unlike the MAG and WSAG paths below,
     * which carry no leading slash and add no separator.
     */
    public static final String OAUTH_TOKEN_URL = DOMAIN_BASE_URL + ":443/auth/oauth/v2/token";
    public static final String PROFILE_LOGOUT = MAG_SERVICE_URL + "profile/logout";
    public static final String PROFILE_REGISTRATION_URL = WSAG_SERVICE_URL + "profile/create/new";
    public static final String CONTACT_US_EMAIL_SERVICE = WSAG_SERVICE_URL + "sendEmail";

    public static final String GET_RECIPE_BOX = MAG_SERVICE_URL + "recipe/getbox";
    public static final String GET_FOLDER_RECIPE_BOX = MAG_SERVICE_URL + "recipe/getfolder";
    public static final String CREATE_FOLDER_RECIPE_BOX = MAG_SERVICE_URL + "recipe/folder/createfolder";

    public static final String STORE_URL = WSAG_SERVICE_URL + "store/";


    public static final String SHOPPING_LIST_URL = MAG_SERVICE_URL + "shoppinglist";
    /**
     * Extends SHOPPING_LIST_URL with "/additem", so both share the same MAG base.
     */
    public static final String ADD_SHOPPING_ITEM_URL = SHOPPING_LIST_URL + "/additem";

    public static final String GET_CONTENT = WSAG_SERVICE_URL + "content/getcontent";
}
