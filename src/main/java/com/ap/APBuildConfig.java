/*
 * Answers two build questions: whether the platform is new enough for the inline video player, and
 * whether the app's resources mark this as an Amazon build.
 */
package com.ap;

import android.content.Context;
import android.os.Build;

public class APBuildConfig {
	public static boolean useInlineVideoPlayer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean isAmazon(Context context) {
		// getIdentifier returns 0 when the app defines no amazon_build bool, and that case counts
		// as false.
		int boolId = context.getResources().getIdentifier("amazon_build", "bool", context.getPackageName());
		return boolId != 0 ? context.getResources().getBoolean(boolId) : false;
	}
}
