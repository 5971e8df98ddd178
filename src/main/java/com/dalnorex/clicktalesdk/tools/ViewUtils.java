package com.dalnorex.clicktalesdk.tools;

import android.app.Activity;
import android.view.View;

public class ViewUtils {

	/** The activity's content frame (android.R.id.content). */
	public static View getContentView(Activity activity) {
		return activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}
}
