package com.ap.service;

import android.content.Context;

import com.ap.service.store.UserProfileStore;

/**
 * Text sizes (sp) of the screens, scaled by the font size the user chose (0 smallest; 1 the
 * normal size, each step 15% more).
 */
public final class Fonts {

	private Fonts() {
	}

	private static float scaled(Context context, float size) {
		int scale = new UserProfileStore(context).getFontScale();
		return size * (0.85f + 0.15f * scale);
	}

	public static float getArticleTitleFontSize(Context context) {
		return scaled(context, 22f);
	}

	public static float getArticleBylineFontSize(Context context) {
		return scaled(context, 13f);
	}

	public static float getArticleAgeFontSize(Context context) {
		return scaled(context, 12f);
	}

	/** Whole points: the web view of the article takes an int size. */
	public static int getArticleTextFontSize(Context context) {
		return Math.round(scaled(context, 16f));
	}

	public static float getArticleListTitleFontSize(Context context) {
		return scaled(context, 16f);
	}

	public static float getArticleListAgeFontSize(Context context) {
		return scaled(context, 11f);
	}

	public static float getCategoryBarFontSize(Context context) {
		return scaled(context, 14f);
	}

	public static float getPhotoTitleFontSize(Context context) {
		return scaled(context, 16f);
	}

	public static float getPhotoCaptionFontSize(Context context) {
		return scaled(context, 13f);
	}

	public static float getPhotoCountFontSize(Context context) {
		return scaled(context, 12f);
	}
}
