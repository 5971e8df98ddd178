/*
 * Gson type token capturing ArrayList<Object>, so ScriptResultCallback can parse the page's list
 * of hidden areas.
 */
package com.dalnorex.clicktalesdk.screenshot;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ScriptRectType extends TypeToken<ArrayList<Object>> { 
	
	@SuppressWarnings("unused")
	private ScriptResultCallback callback;
	
	ScriptRectType(ScriptResultCallback cb) {
		super();
		callback = cb;
	}
}
