/*
 * Receives the id of each new session and the URL built from it; SdkManager calls
 * onSessionIDCreated first.
 */
package com.dalnorex.clicktalesdk;

public interface DalnorexCallback {
	void onSessionIDCreated(String sessionID);

	void onSessionURLCreated(String url);
}
