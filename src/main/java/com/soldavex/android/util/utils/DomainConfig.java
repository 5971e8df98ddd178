package com.soldavex.android.util.utils;

/**
 * The hosts and keys the app's network code reads, for the environment the app is built for.
 * The base URLs are the ones the service classes name (UrlServices, MagRequest, HebRegistrationService).
 */
public class DomainConfig {

    public enum Environment {
        PROD, CERT1, CERT2
    }

    private static DomainConfig instance;

    private final Environment environment;

    public static synchronized DomainConfig getInstance() {
        if (instance == null) {
            instance = new DomainConfig(Environment.PROD);
        }
        return instance;
    }

    private DomainConfig(Environment environment) {
        this.environment = environment;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public boolean isCert() {
        return environment != Environment.PROD;
    }

    /** Without a trailing slash or port: UrlServices appends ":443/...". */
    public String getBaseUrl() {
        return "https://openapi.grocer.example";
    }

    /** The Retrofit base: host and port, ending with "/". */
    public String getServiceBaseUrl() {
        return getBaseUrl() + ":443/";
    }

    public String getMagServiceHost() {
        return getServiceBaseUrl() + "REST/v2/";
    }

    public String getWsagServiceHost() {
        return getServiceBaseUrl() + "REST/v1/";
    }

    public String getAtgHost() {
        return getBaseUrl();
    }

    public String getGigyaHost() {
        return "https://comments.gigya.example/";
    }

    public String getMarketingCloudAppId() {
        return "YOUR_MARKETING_CLOUD_APP_ID";
    }

    public String getMarketingCloudServerUrl() {
        return "https://marketingcloud.example/";
    }

    public String getMagClientId() {
        return "YOUR_CLIENT_ID";
    }

    public String getMagClientSecret() {
        return "YOUR_CLIENT_SECRET";
    }

    public String getGigyaApiKey() {
        return "YOUR_GIGYA_API_KEY";
    }

    /** The recording SDK's keys: settings (system properties), empty when unset, which leaves the SDK off. */
    public String getDalnorexAccessKey() {
        return System.getProperty("soldavex.dalnorex.accessKey", "");
    }

    public String getDalnorexSecretKey() {
        return System.getProperty("soldavex.dalnorex.secretKey", "");
    }
}
