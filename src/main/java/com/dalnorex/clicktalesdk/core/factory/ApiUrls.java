/*
 * Builds the full endpoint URLs the SDK calls by joining a base host, a fixed path and a shared
 * query string that carries the saved keys and the SDK version. Every backend URL passes its host
 * through backend(), so one system property can point all of them at another server. appUrl alone
 * builds a dashboard link, with no query string.
 */
package com.dalnorex.clicktalesdk.core.factory;

import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.events.EventType;
import com.dalnorex.clicktalesdk.utils.DeviceInfo;

public class ApiUrls {

    //Queries
    private static String queryString() {

        // The values are read from SessionConfigManager on every call rather than cached, so a URL
        // built after the saved ids change picks up the new ones; String.format writes a missing
        // value as the text null.
        String accountKey = SessionConfigManager.getSavedUserId();
        String projectKey = SessionConfigManager.getSavedSecret();
        String tag = DeviceInfo.getSdkVersion();

        return String.format("?ak=%s&sk=%s&sdk=%s", accountKey, projectKey, tag);
    }

    //App-service
    private static final String BASE_APPS_URL = "https://apps.dashboard.example/#/";
    public static String appUrl(String path) {

        return BASE_APPS_URL + path;
    }

    //Config-service
    private static final String BASE_CONFIG_URL = "https://apiv2-ws100.telemetry.example";
    static String configUrl() {

        String path = "/api/app/conf";

        return backend(BASE_CONFIG_URL) + path + queryString();
    }

    /**
     * The backend setting (system property "soldavex.backend"): when set, its scheme, host and port
     * replace the base URL's; unset, the base URL stands.
     */
    private static String backend(String baseUrl) {
        String backend = System.getProperty("soldavex.backend");
        // The property value is used whole in place of the base URL, with only its trailing
        // slashes stripped; a value ending in two slashes loses both, so the path the caller
        // appends still starts with a single slash. An empty value counts as unset.
        return (backend == null || backend.isEmpty()) ? baseUrl : backend.replaceAll("/+$", "");
    }

    static String createSessionUrl() {

        String path = "/api/session/create";

        return backend("https://apiv2-ws101.telemetry.example") + path + queryString();
    }

    static String generateDeviceIdUrl() {

        String path = "/api/app/generateudid";

        return backend(BASE_CONFIG_URL) + path + queryString();
    }

    static String generateSessionIdUrl() {

        String path = "/api/app/generatesessionid";

        return backend(BASE_CONFIG_URL) + path + queryString();
    }

    //Upload-service
    private static final String BASE_UPLOAD_URL = "https://apiv2-ws104.telemetry.example";

    static String finishSessionUrl() {

        String path = "/api/session/finish";

        return backend("https://apiv2-ws103.telemetry.example") + path + queryString();
    }

    static String uploadBulkUrl() {

        String path = "/api/track/uploadbulkrequests";

        return backend("https://apiv2-ws104.telemetry.example") + path + queryString();
    }

    public static String trackUrl(EventType eventType) {

        String path = "/api/track";

        // TOUCH and the default case extend the /api/track prefix with +=, giving /api/track/add
        // and /api/track/log. USER_ID, GCM_TOKEN and CRASH_REPORT replace the prefix entirely with
        // =. A null eventType makes the switch throw NullPointerException.
        switch (eventType) {

            case USER_ID:
                path = "/api/session/SetUserID";
                break;
            case TOUCH:
                path += "/add";
                break;
            case GCM_TOKEN:
                path = "/api/session/SaveDeviceToken";
                break;
            case CRASH_REPORT:
                path = "/api/crash/reportandroid";
                break;
            default:
                path += "/log";
        }

        return backend(BASE_UPLOAD_URL) + path + queryString();
    }
}
