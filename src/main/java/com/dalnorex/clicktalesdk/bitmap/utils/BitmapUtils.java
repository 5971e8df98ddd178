package com.dalnorex.clicktalesdk.bitmap.utils;

import android.graphics.Bitmap;
import android.os.Build;

public class BitmapUtils {

	public static int getBytesPerPixel(Bitmap.Config config) {
		if (config == Bitmap.Config.ALPHA_8) {
			return 1;
		}
		if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
			return 2;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
			return 8;
		}
		return 4;
	}

	public static int getByteCount(int width, int height, Bitmap.Config config) {
		return width * height * getBytesPerPixel(config);
	}
}
