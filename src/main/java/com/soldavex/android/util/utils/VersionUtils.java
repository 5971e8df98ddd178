package com.soldavex.android.util.utils;

public class VersionUtils {

    private static String versionName;

    /**
     * Checks if a version number String is older than another version number String.  Removes all non-numeric characters from the current version before comparing.
     */
    public static boolean isVersionOlder(String currentVersion, String latestVersion) {

        // Only the current version is stripped, e.g. "2.7-beta" becomes "2.7". latestVersion must
        // already be plain dotted digits, or Integer.valueOf throws.
        String[] currentVersionString = currentVersion.replaceAll("[^\\d.]", "").split("\\.");
        String[] latestVersionString = latestVersion.split("\\.");

        int i = 0;
        while (i < currentVersionString.length && i < latestVersionString.length
                && currentVersionString[i].equals(latestVersionString[i])) {

            i++;
        }

        if (i < currentVersionString.length && i < latestVersionString.length) {

            // This compares parts as numbers, not text. For example, "2.7" against "2.10" differs
            // at index 1, and 7 < 10 gives older.
            int result = Integer.signum(Integer.valueOf(currentVersionString[i]).compareTo(Integer.valueOf(latestVersionString[i])));
            return result != 1 ? true : false;
        }

        // When all shared parts are equal, the shorter version is older: "2.7" against "2.7.1" is
        // true, and equal versions are false.
        int result = Integer.signum(currentVersionString.length - latestVersionString.length);
        return result == -1 ? true : false;
    }

    public static String getVersionName() {

        if (null != versionName) {
            return versionName;
        }

        versionName = "2.7";
        return versionName;
    }

    /**
     * Returns the given version string as is.
     *
     * @param currentVersionString The version string.
     * @return The same version string.
     */
    public static String getVersion(String currentVersionString) {
        return currentVersionString;
    }
}
