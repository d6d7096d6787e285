/*
 * Supplies a light sans-serif typeface for timeline text and the system serif for big-image text.
 */
package com.ap;

import android.graphics.Typeface;

public class Fonts {
	public static Typeface getTimeline() {
		return Typeface.create("sans-serif-light", Typeface.NORMAL);
	}
	
	public static Typeface getBigImage() {
		return Typeface.SERIF;
	}
}
