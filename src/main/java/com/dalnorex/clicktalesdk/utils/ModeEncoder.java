package com.dalnorex.clicktalesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.bitmap.BitmapPool;
import com.dalnorex.clicktalesdk.screenshot.Level;

import java.util.ArrayList;

/**
 * Frame sizes per capture Level, and the frames the recorder encodes.
 */
public class ModeEncoder {
	private static final int FULL_WIDTH = 720;

	/** Video width of a level: 360, 540 or 720 pixels. */
	public static int getFrameWidth(Level level) {
		switch (level) {
			case HIGH:
				return FULL_WIDTH;
			case MEDIUM:
				return 540;
			default:
				return 360;
		}
	}

	/** The level's width as a fraction of the full width (0.5, 0.75, 1.0). */
	public static double encode(Level level) {
		return getFrameWidth(level) / (double) FULL_WIDTH;
	}

	/**
	 * A black frame; the encoder stretches it over the whole video.
	 */
	public static Bitmap emptyFrame() {
		Bitmap frame = BitmapPool.obtain(2, 2, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.BLACK);
		return frame;
	}

	/**
	 * A black frame of the level's width with the screen's aspect ratio.
	 */
	public static Bitmap createFrame(Level level) {
		int width = getFrameWidth(level);
		int screenWidth = DeviceInfo.getWidth(SdkManager.getInstance().getContext());
		int screenHeight = DeviceInfo.getHeight(SdkManager.getInstance().getContext());
		int height = (screenWidth > 0) ? (int) ((long) width * screenHeight / screenWidth) : width;
		Bitmap frame = BitmapPool.obtain(width, Math.max(height, 2), Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.BLACK);
		return frame;
	}

	/**
	 * Blacks out the given regions (secure views) on the frame.
	 */
	public static void applyRegions(Bitmap frame, ArrayList<Rect> regions) {
		if (regions == null || regions.isEmpty() || !frame.isMutable()) {
			return;
		}
		Canvas canvas = new Canvas(frame);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		for (Rect region : regions) {
			canvas.drawRect(region, paint);
		}
	}
}
