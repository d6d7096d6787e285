package si.garratia.inuit.android.util;

import android.graphics.Rect;

import si.garratia.inuit.android.log.Logger;

public class SizeCalculator {
	/**
	 * Calculate the expected size of the bitmap image in full. This is used to determine the size of the bitmap after it
	 * is downsized with inSampleSize.
	 * 
	 * @param requiredWidth
	 * @param requiredHeight
	 * @param maxWidth
	 * @param maxHeight
	 * @param width
	 * @param height
	 * @return
	 */
	public static Rect calculateImageSize(int requiredWidth, int requiredHeight, int maxWidth, int maxHeight, int width, int height) {
		int desiredSize = prefferedSize(requiredWidth, requiredHeight, maxWidth, maxHeight);
		boolean isMinPreffered = desiredSize == 0;
		boolean isMaxPreffered = desiredSize == 1;
		int targetWidth;
		int targetHeight;
		if (isMinPreffered) {
			targetWidth = requiredWidth;
			targetHeight = requiredHeight;
		}
		else if (isMaxPreffered) {
			targetWidth = maxWidth;
			targetHeight = maxHeight;
		}
		else {
			targetWidth = width;
			targetHeight = height;
		}
		// based on width
		double sW = targetWidth / (double) width;
		// based on height
		double sH = targetHeight / (double) height;

		// A zero target in one dimension takes the other's scale, keeping the aspect ratio.
		sW = sW == 0 ? sH : sW;
		sH = sH == 0 ? sW : sH;

		double size;
		// Min mode fits inside the required box; max mode fills the max box on its larger scale,
		// e.g. 400x200 into 100x100 gives 200x100.
		if (isMinPreffered) {
			size = Math.min(sW, sH);
		}
		else if (isMaxPreffered) {
			size = Math.max(sW, sH);
		}
		else {
			size = 1;
		}
		int newWidth = (int) (width * size);
		int newHeight = (int) (height * size);
		Logger.d("max size: " + requiredWidth + ", " + requiredHeight + ", target size: " + maxWidth + ", " + maxHeight
				+ " new: " + newWidth + ", " + newHeight + ", orig size: " + width + ", " + height);
		return new Rect(0, 0, newWidth, newHeight);
	}

	/**
	 * Calculate the inSample value based on the min or max arguments specified
	 * 
	 * @param requiredWidth
	 * @param requiredHeight
	 * @param maxWidth
	 * @param maxHeight
	 * @param width
	 * @param height
	 * @return
	 */
	public static int calculateInSampleSize(int requiredWidth, int requiredHeight, int maxWidth, int maxHeight, int width,
			int height) {
		int desiredSize = prefferedSize(requiredWidth, requiredHeight, maxWidth, maxHeight);
		boolean isMinPreffered = desiredSize == 0;
		boolean isMaxPreffered = desiredSize == 1;
		// With no usable preference the targets become zero and the sample size is 1.
		if (!isMinPreffered) {
			if (isMaxPreffered) {
				requiredWidth = maxWidth;
				requiredHeight = maxHeight;
			}
			else {
				requiredWidth = 0;
				requiredHeight = 0;
			}
		}

		if (requiredWidth == 0 && requiredHeight == 0) {
			return 1;
		}
		if (width == 0 || height == 0) {
			return 1;
		}

		// our target values in terms of target image
		int power = 1;
		if (isMinPreffered) {
			// Halves while every set dimension still stays at least the required size, so the result
			// never drops below the required size.
			while ((requiredWidth <= 0 || (width / power) / 2 >= requiredWidth) && (requiredHeight <= 0 || (height / power) / 2 >= requiredHeight)) {
				power *= 2;
			}
		}
		else {
			// In max mode halving continues only while both dimensions stay at least the maximum.
			while ((width / power) / 2 >= requiredWidth && (height / power) / 2 >= requiredHeight) {
				power *= 2;
			}
		}
		if (power > 1) {
			Logger.d("calculateInSampleMaxSize power: " + power + ", isMaxPreffered: " + isMinPreffered);
		}
		return power;
	}
	
    /**
     * Returns 0 to use the required size, 1 for the maximum, -1 for neither.
     */
    public static int prefferedSize(int requiredWidth, int requiredHeight, int maxWidth, int maxHeight) {
        if ((requiredWidth > 0 || requiredHeight > 0)
                && (maxWidth == 0 && maxHeight == 0 || maxWidth > requiredWidth || maxHeight > requiredHeight)) {
            // Prefer required size when set, unless the maximum is not larger in both dimensions
            return 0;
        }
        else if ((maxWidth > 0 || maxHeight > 0)
                && (requiredWidth == 0 && requiredHeight == 0 || requiredWidth >= maxWidth || requiredHeight >= maxHeight)) {
            // Prefer maximum size, unless the required size is smaller in both dimensions
            return 1;
        }
        else {
            return -1;
        }
    }
}
