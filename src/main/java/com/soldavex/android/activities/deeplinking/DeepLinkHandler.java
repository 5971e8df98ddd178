/*
 * Contract for deep-link handlers: test a path, then navigate to it.
 */
package com.soldavex.android.activities.deeplinking;

interface DeepLinkHandler {
    boolean canHandle(String value);
    void openTo(String value);
}
