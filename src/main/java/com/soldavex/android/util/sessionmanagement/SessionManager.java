/*
 * Keeps the signed-in user's session on the device. The profile, tokens, store choice and a few
 * status values live in one private SharedPreferences file, while the current profile and the
 * login flags sit in static fields shared by every instance. A new instance only opens the
 * preferences, so loadSession or createLoginSession must run before the static profile, vppId or
 * userStatus reflect what is stored. Loading prefers the profile saved as JSON and falls back to
 * the older one-key-per-field layout. Writes use apply(), which updates the in-memory preferences
 * at once and saves to disk later.
 */
package com.soldavex.android.util.sessionmanagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.profile.PersonalizationDetail;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;

public class SessionManager {

    /**
     * The key under which the refresh token is stored, and also the field name addRefreshToken
     * writes into the JSON.
     */
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final int DCC_COLD_USER = 0;
    public static final int DCC_NOT_ENROLLED = 1;
    public static final int DCC_NOT_AUTHENTICATED = 2;
    public static final int DCC_ENROLLED = 4;
    /**
     * Serves both as the preference key for the access token and as the header name that addToken
     * writes.
     */
    public static final String ACCESS_TOKEN = "Authorization";
    private static final String DCC_USER_STATUS = "dcc_user_status";
    private static final String PREF_NAME = "H-E-B";
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    private static final int PRIVATE_MODE = 0;
    private static final String KEY_PROFILE_ID = "profileId";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String DC_ENROLLED = "dcEnrolled";
    private static final String KEY_IS_VPP = "isVppActive";
    private static final String PHARMACY_USER = "pharmacyUser";
    private static final String KEY_PERSONALIZATION_DETAIL = "personalizationDetail";
    private static final String TEMPORARY_PASSWORD = "temporaryPassword";
    private static final String KEY_VPP_ID = "vppId";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_SESSION_CONFIRMATION_NUMBER = "sessionConfirmationNumber";
    private static final String TAG = SessionManager.class.getSimpleName();
    /**
     * Static, so every SessionManager shares it. It becomes true on login, on a JSON load, or on a
     * legacy load with a non-empty profile id, and only logoutUser sets it back to false.
     */
    public static boolean isLoggedIn = false;
    public static boolean hasRetrievedShoppingList = false;
    /**
     * The in-memory profile shared by all instances; it is null until a load or login runs, and
     * logoutUser resets it to null.
     */
    public static ProfileDetail profileDetailObj = null;
    /** Pharmacy enrolment of the signed-in user, as the last re-authentication found it. */
    public static boolean isPharmacyEnrolled = false;
    public static boolean isRePharmacyEnrolledCheck = false;
    private static final String KEY_STORE_ADDRESS = "storeAddress";
    private static final String KEY_STORE_NAME = "storeName";
    private static final String KEY_STORE_ID = "storeId";
    private static final String KEY_STORE_PHONE_NUMBER = "storePhone";
    private static final String KEY_STORE_CITY = "storeCity";
    private static final String KEY_STORE_STATE = "storeState";
    private static final String KEY_STORE_ZIP = "storeZip";
    /**
     * Key for the whole profile as Gson JSON; the store and name keys above belong to the legacy
     * layout, which is read only when this key is absent.
     */
    private static final String KEY_PROFILE_JSON = "profileJson";
    private final String LOG_TAG = SessionManager.class.getSimpleName();
    /**
     * Per-instance copies of stored values; a fresh instance holds null and 0 until loadSession,
     * createLoginSession, updateProfile or a setter fills them.
     */
    private String vppId;
    private int userStatus = 0;
    private SharedPreferences pref;

    public SessionManager(Context context) {
        // Because it takes the application context, the instance keeps no reference to the Context
        // passed in, only to the preferences.
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }

    /**
     * Loads from preferences only when no profile is in memory. The legacy branch always builds an
     * object, so with nothing stored the result is an empty profile rather than null, and
     * isLoggedIn is not set.
     */
    public static ProfileDetail getProfileDetail(Context context) {
        if (profileDetailObj == null) {
            SessionManager sessionManager = new SessionManager(context);
            sessionManager.loadSession();
        }
        return profileDetailObj;
    }

    public void loadSession() {
        loadProfileDetailFromSharedPreferences();
    }

    /**
     * Used to login a user.
     */
    public void createLoginSession(ProfileDetail pDetail) {
        // Saving first makes sure a DCC status is stored before setUserDetailInUserProfile reads
        // it back from preferences.
        saveProfileToSharedPrefs(pDetail);
        isLoggedIn = true;
        setUserDetailInUserProfile(pDetail);
    }

    public void saveAccessToken(String token) {
        pref.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public String getAccessToken() {
        return pref.getString(ACCESS_TOKEN, "");
    }

    public void saveRefreshTokenSecurely(String token) {
        pref.edit().putString(REFRESH_TOKEN, token).apply();
    }

    public String getRefreshToken() {
        return pref.getString(REFRESH_TOKEN, "");
    }

    /**
     * Used to log out a user and clear the stored session.
     */
    public void logoutUser() {
        isLoggedIn = false;
        hasRetrievedShoppingList = false;
        profileDetailObj = null;
        userStatus = 0;
        vppId = "";
        // Clearing removes every key in the file, including both tokens, the session confirmation
        // number, vppId and the legacy profile keys.
        pref.edit().clear().apply();
    }

    public void updateStore(StoreDetail store) {
        // Needs a profile already in memory; when there is none, or the store is null, it logs and
        // changes nothing.
        if (profileDetailObj == null || store == null) {
            Log.e(TAG, "Unable to set null store location.");
            return;
        }
        profileDetailObj.setPreferredStore(store);
        saveProfileToSharedPrefs(profileDetailObj);
    }

    /**
     * Reads only the static profile, so it returns null until some instance has loaded or logged
     * in, and also when no preferred store is set.
     */
    public static String getStoreId() {
        if (profileDetailObj != null && profileDetailObj.getPreferredStore() != null) {
            return profileDetailObj.getPreferredStoreId();
        }
        return null;
    }

    public void saveProfileToSharedPrefs(ProfileDetail pDetail) {
        // A null profile is reported and leaves the stored JSON untouched, but the DCC status is
        // still written.
        logNullProfileDetail(pDetail, "saveProfileToSharedPrefs");
        SharedPreferences.Editor editor = pref.edit();
        if (pDetail != null) {
            Gson gson = new Gson();
            editor.putString(KEY_PROFILE_JSON, gson.toJson(pDetail));
            // The VPP flag is also kept under its own key, which is where loadLegacyProfile reads
            // it.
            editor.putBoolean(KEY_IS_VPP, Utils.returnValidBoolean(pDetail.isVppActive()));
        }
        // A status already in preferences wins, and the field is written only when none is stored.
        // For example, a stored 2 with a field of 0 keeps 2, while nothing stored with a field of
        // 1 writes 1.
        editor.putInt(DCC_USER_STATUS, pref.getInt(DCC_USER_STATUS, userStatus));
        editor.apply();
    }

    /**
     * Sets the profile detail object in the session manager.
     *
     * @param pDetail the profile.
     */
    private void setUserDetailInUserProfile(ProfileDetail pDetail) {
        profileDetailObj = pDetail;
        logNullProfileDetail("setUserDetailInUserProfile");
        // Re-reads vppId and status from preferences instead of keeping this instance's values, so
        // whatever is stored wins.
        vppId = pref.getString(KEY_VPP_ID, "");
        userStatus = pref.getInt(DCC_USER_STATUS, 0);
    }

    /**
     * Load the profile detail object from shared preferences.
     */
    private void loadProfileDetailFromSharedPreferences() {
        // The null default tells "never saved as JSON" apart from any stored string, and that
        // choice decides which layout is loaded.
        String profileJson = pref.getString(KEY_PROFILE_JSON, null);
        if (profileJson != null) {
            Gson gson = new Gson();
            profileDetailObj = gson.fromJson(profileJson, ProfileDetail.class);
            // Any stored JSON counts as signed in, whereas the legacy branch also requires a
            // non-empty profile id.
            isLoggedIn = true;
            logNullProfileDetail("loadProfileDetailFromSharedPreferences - normal");
        } else {
            loadLegacyProfile();
            logNullProfileDetail("loadProfileDetailFromSharedPreferences - legacy");
        }
        vppId = pref.getString(KEY_VPP_ID, "");
        userStatus = pref.getInt(DCC_USER_STATUS, 0);
    }

    /**
     * Logs an analytics event to track the number of null profile objects that are loaded.
     *
     * @param location the location where the null profile was discovered.
     */
    public static void logNullProfileDetail(String location) {
        logNullProfileDetail(profileDetailObj, location);
    }

    /**
     * Logs an analytics event to track the number of null profile objects that are loaded.
     *
     * @param pDetail  the profile detail.
     * @param location the location where the null profile was discovered.
     */
    private static void logNullProfileDetail(ProfileDetail pDetail, String location) {
        if (pDetail == null) {
            // Passes "BUG", "profileDetail" and the caller's location to analytics, so null
            // profiles can be counted per call site.
            HebApplication.getHebAnalytics().logEvent("BUG", "profileDetail", location);
        }
    }

    /**
     * Loads the legacy profile from the individual shared preference keys. Used when the standard
     * profile JSON is not there.
     */
    private void loadLegacyProfile() {
        // Missing keys default to empty strings and false, so this always produces a profile
        // object, even when nothing is stored.
        profileDetailObj = new ProfileDetail();
        StoreDetail storeDetail = new StoreDetail();
        storeDetail.setStoreName(pref.getString(KEY_STORE_NAME, ""));
        storeDetail.setStoreId(pref.getString(KEY_STORE_ID, ""));
        storeDetail.setStoreAddress(pref.getString(KEY_STORE_ADDRESS, ""));
        storeDetail.setStoreCity(pref.getString(KEY_STORE_CITY, ""));
        storeDetail.setState(pref.getString(KEY_STORE_STATE, ""));
        storeDetail.setZipCode(pref.getString(KEY_STORE_ZIP, ""));
        storeDetail.setPhoneNumber(pref.getString(KEY_STORE_PHONE_NUMBER, ""));
        profileDetailObj.setPreferredStore(storeDetail);
        profileDetailObj.setFirstName(pref.getString(KEY_FIRST_NAME, ""));
        profileDetailObj.setLastName(pref.getString(KEY_LAST_NAME, ""));
        profileDetailObj.setDcEnrolled(pref.getBoolean(DC_ENROLLED, false));
        profileDetailObj.setVppActive(pref.getBoolean(KEY_IS_VPP, false));
        profileDetailObj.setPharmacyUser(pref.getBoolean(PHARMACY_USER, false));
        profileDetailObj.setTemporaryPassword(pref.getBoolean(TEMPORARY_PASSWORD, false));
        profileDetailObj.setProfileId(pref.getString(KEY_PROFILE_ID, ""));
        if (!TextUtils.isEmpty(profileDetailObj.getProfileId())) {
            isLoggedIn = true;
        }
        // Malformed personalization JSON throws JsonParseException and falls back to a default
        // with an empty email subscription list, while the rest of the profile still loads.
        try {
            Gson personalizationDeserializers = new GsonBuilder().serializeNulls().create();
            String personalizationDetailString = pref.getString(KEY_PERSONALIZATION_DETAIL, "");
            PersonalizationDetail personalizationDetail = personalizationDeserializers.fromJson(personalizationDetailString, PersonalizationDetail.class);
            profileDetailObj.setPersonalizationDetail(personalizationDetail);
        } catch (JsonParseException exception) {
            profileDetailObj.setPersonalizationDetail(getDefaultPersonalizationDetail());
            Log.e(LOG_TAG, exception.getMessage());
        }
        profileDetailObj.setEmail(pref.getString(KEY_EMAIL, ""));
        profileDetailObj.setPhoneNumber(pref.getString(KEY_PHONE, ""));
    }

    private PersonalizationDetail getDefaultPersonalizationDetail() {
        PersonalizationDetail personalizationDetail = new PersonalizationDetail();
        personalizationDetail.setEmailSubscriptions(new ArrayList<>());
        return personalizationDetail;
    }

    public void setVppId(String vppId) {
        this.vppId = vppId;
        // Updates the field and preferences together, so later instances get the same id after
        // loadSession.
        pref.edit().putString(KEY_VPP_ID, vppId).apply();
    }

    public String getVppId() {
        return vppId;
    }

    public void setDCCUserStatus(int status) {
        userStatus = status;
        pref.edit().putInt(DCC_USER_STATUS, status).apply();
    }

    /**
     * Returns the DCCUserStatus.
     * When logged in and auto enroll is enabled the status is returned as 4, otherwise the
     * stored status is returned.
     */
    public int getDCCUserStatus() {
        // Remote configuration overrides the stored value for signed-in users: with auto enroll
        // on, the result is 4 (DCC_ENROLLED) even if 1 was stored. When signed out, the stored
        // value is returned as is.
        if (isLoggedIn && RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
            return 4;
        } else {
            return userStatus;
        }
    }


    public void setSessionConfirmationNumber(String sessionConfirmationNumber) {
        pref.edit().putString(KEY_SESSION_CONFIRMATION_NUMBER, sessionConfirmationNumber).apply();
    }

    public final String getSessionConfirmationNumber() {
        return pref.getString(KEY_SESSION_CONFIRMATION_NUMBER, "");
    }

    /**
     * Both Context overloads store to the same preferences as the one-argument versions.
     */
    public void saveAccessTokenSecurely(Context context, String token) {
        saveAccessToken(token);
    }

    public void saveRefreshTokenSecurely(Context context, String token) {
        saveRefreshTokenSecurely(token);
    }

    /**
     * Adds the stored access token to request headers, in the form the Retrofit interceptor sends it.
     */
    public void addToken(Context context, java.util.Map<String, String> headers) {
        String token = getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            // The header value is "Basic " followed by the stored token; when no token is stored,
            // the headers are left unchanged.
            headers.put(ACCESS_TOKEN, "Basic " + token);
        }
    }

    public void addRefreshToken(Context context, org.json.JSONObject json) {
        // A JSONException is only logged, and json is left without the refresh token.
        try {
            json.put(REFRESH_TOKEN, getRefreshToken());
        } catch (org.json.JSONException e) {
            Log.e(LOG_TAG, "Refresh token not added", e);
        }
    }

    public void logSessionCookie(java.util.Map<String, String> headers) {
        // Only notes that a Set-Cookie header arrived; the cookie value is neither logged nor
        // stored.
        if (headers != null && headers.containsKey("Set-Cookie")) {
            Log.d(LOG_TAG, "Session cookie received");
        }
    }

    /**
     * Replaces the signed-in user's profile, in memory and in preferences.
     */
    public void updateProfile(ProfileDetail pDetail) {
        // Follows the same order as createLoginSession, but leaves isLoggedIn as it is.
        saveProfileToSharedPrefs(pDetail);
        setUserDetailInUserProfile(pDetail);
    }

    public void updatePersonalizationDetails(PersonalizationDetail personalizationDetail) {
        if (profileDetailObj != null) {
            profileDetailObj.setPersonalizationDetail(personalizationDetail);
            saveProfileToSharedPrefs(profileDetailObj);
        }
    }

    public void setProfileId(String profileId) {
        // The separate key feeds the legacy loader; when a profile is in memory, its JSON is
        // rewritten too, so both layouts hold the same id.
        pref.edit().putString(KEY_PROFILE_ID, profileId).apply();
        if (profileDetailObj != null) {
            profileDetailObj.setProfileId(profileId);
            saveProfileToSharedPrefs(profileDetailObj);
        }
    }

    public void setProfileId(String profileId, Context context) {
        setProfileId(profileId);
    }

    /** Forgets the signed-in user and the stored session. */
    public void clearUser() {
        logoutUser();
    }
}
