/*
 * Receives the result of the hidden-area script run by SnapshotCapturer. It parses that result
 * into the capturer's scriptRects and then captures the capturer's stored activity, clearing that
 * activity afterwards.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.webkit.ValueCallback;

import com.dalnorex.clicktalesdk.SdkManager;
import com.google.gson.Gson;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.lang.reflect.Type;

class ScriptResultCallback implements ValueCallback { 
	
	private SnapshotCapturer capturer;

	ScriptResultCallback(SnapshotCapturer cap) {
		super();
		capturer = cap;
	}
	
	@Override
	public void onReceiveValue(Object value) { 
		// evaluateJavascript delivers a JSON value, and the script returns a string, so the
		// surrounding quotes are stripped before parsing. A null, "null" or too-short result gives
		// an empty frame instead.
		String str = (String)value;
		if (str != null && str.length() > 2 && !str.equals("null")) {
			try {
				Gson gson = SdkManager.gson;
				String json = str.substring(1, str.length() - 1);
				Type t = new ScriptRectType(ScriptResultCallback.this).getType();
				capturer.scriptRects = gson.fromJson(json, t);
				capturer.captureScreen(capturer.activity);  
			} catch (Exception e) {
				Logger.warn("error parsing JS response: " + e.getMessage());
				// A parse failure skips this frame but frees the capturer for the next request.
				capturer.ready.set(true);				
			} finally {
				capturer.activity = null;
			}
		} else {
			Logger.info("error evaluating java script (WebView was set)");
			capturer.captureScreen(null); 
			capturer.activity = null;
		} 
	}

}
