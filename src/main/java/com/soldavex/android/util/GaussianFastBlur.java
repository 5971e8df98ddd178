/*
 * Blurs a bitmap in place by replacing each pixel with the mean of the eight pixels lying radius
 * away around it, then repeating with the radius halved until it drops below 1; radius 8 gives
 * passes at 8, 4, 2 and 1. Reads and writes use the same array, so later pixels in a pass see
 * values already blurred in that pass.
 */
package com.soldavex.android.util;

import android.graphics.Bitmap;

/**
 * Filename: GaussianFastBlur.java
 * Description: This class is used to perform a quick blur of a bitmap, averaging each
 * pixel with its eight neighbours at a radius that is halved on every pass.
 */
public class GaussianFastBlur implements IBlur {


	@Override
	public Bitmap blur(int radius, Bitmap original) {

		int w = original.getWidth();
		int h = original.getHeight();
		int[] currentPixels = new int[w * h];
		original.getPixels(currentPixels, 0, w, 0, 0, w, h);
		int pixel;

		// A radius below 1 skips every pass, and the pixels are written back unchanged.
		while (radius >= 1) {
			// A border radius pixels wide is skipped on each pass, so the outermost rows and
			// columns never change.
			for (int y = radius; y < h - radius; y++) {
				for (int x = radius; x < w - radius; x++) {
					int i = y * w + x;
					int i1 = (y - radius) * w + x - radius;
					int i2 = (y - radius) * w + x + radius;
					int i3 = (y - radius) * w + x;
					int i4 = (y + radius) * w + x - radius;
					int i5 = (y + radius) * w + x + radius;
					int i6 = (y + radius) * w + x;
					int i7 = (y) * w + x - radius;
					int i8 = (y) * w + x + radius;
					// Each channel is summed in its own bit position and shifted right by 3 to
					// divide by 8; eight red values of 0xff sum to 0x7f80000, so nothing
					// overflows, and the mask drops bits shifted down into lower channels.
					pixel = (((currentPixels[i1] & 0xff0000) + (currentPixels[i2] & 0xff0000) +
							(currentPixels[i3] & 0xff0000) + (currentPixels[i4] & 0xff0000) +
							(currentPixels[i5] & 0xff0000) + (currentPixels[i6] & 0xff0000) +
							(currentPixels[i7] & 0xff0000) + (currentPixels[i8] & 0xff0000)) >> 3) & 0xff0000;
					pixel |= (((currentPixels[i1] & 0xff) + (currentPixels[i2] & 0xff) +
							(currentPixels[i3] & 0xff) + (currentPixels[i4] & 0xff) +
							(currentPixels[i5] & 0xff) + (currentPixels[i6] & 0xff) +
							(currentPixels[i7] & 0xff) + (currentPixels[i8] & 0xff)) >> 3) & 0xff;
					pixel |= (((currentPixels[i1] & 0xff00) + (currentPixels[i2] & 0xff00) +
							(currentPixels[i3] & 0xff00) + (currentPixels[i4] & 0xff00) +
							(currentPixels[i5] & 0xff00) + (currentPixels[i6] & 0xff00) +
							(currentPixels[i7] & 0xff00) + (currentPixels[i8] & 0xff00)) >> 3) & 0xff00;
					// Alpha is forced to opaque, so transparency in the blurred area is lost.
					pixel |= 0xff000000;
					currentPixels[i] = pixel;
				}
			}
			radius /= 2;
		}


		// setPixels writes into the bitmap passed in, which must be mutable, and that same object
		// is returned.
		original.setPixels(currentPixels, 0, w, 0, 0, w, h);

		return original;
	}


}
