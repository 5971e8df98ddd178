package com.dalnorex.clicktalesdk.util;

import com.dalnorex.clicktalesdk.SdkManager;

public class DisplayUtils {

	/** Pixels to density-independent pixels. */
	public static float toDp(float px) {
		return px / SdkManager.getInstance().getContext().getResources().getDisplayMetrics().density;
	}
}
