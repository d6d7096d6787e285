/*
 * Static helpers used across the app: story text and relative dates, asset reading, an HTML device
 * report, the saved-items display block, error text lookup, screen-size estimates, media type
 * checks, video URL selection and small platform queries. Several helpers read the APApplication
 * singleton for its hierarchy or feature flags, so that singleton must already exist. Resource
 * lookups go through the Context passed in.
 */
package com.ap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;

import com.parse.ParseInstallation;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.MediaItem;
import com.garrotor.capi.PartnerModules;
import com.garrotor.capi.VerveError;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mnn.Android.R;

public class APUtils {
	public static String escapeHtml(String text) {
		if (text == null) {
			return null;
		} else {
			// Html.fromHtml parses tags and entities, so only the visible text is returned; for
			// example "&amp;" becomes "&".
			return Html.fromHtml(text).toString();
		}
	}

	public static String formatDate(Date date, Context context) {
		Calendar storyDateCalendar = Calendar.getInstance();
		storyDateCalendar.setTime(date);

		Date today = new Date();

		Calendar todayCalendar = Calendar.getInstance();
		todayCalendar.setTime(today);

		long todayMillis = todayCalendar.getTimeInMillis();
		long storyDateMillis = storyDateCalendar.getTimeInMillis();
		// Elapsed milliseconds from the story to now. A future date gives a negative value, and
		// that value lands in the under-two-minutes branch.
		long periodFromStoryDate = todayMillis - storyDateMillis;

		String formattedString;
		// 3600000 ms is one hour. Under 120000 ms (two minutes) the single-minute string is shown.
		// Otherwise the count is in whole minutes with integer division, e.g. 450000 / 60 / 1000 =
		// 7.
		if (periodFromStoryDate < 3600000) {
			if (periodFromStoryDate < 120000) {
				formattedString = context.getString(R.string.one_min_ago);
			} else {
				formattedString = context.getString(R.string.x_mins_ago, periodFromStoryDate / 60 / 1000);
			}
		} else if (periodFromStoryDate >= 3600000 && periodFromStoryDate <= 5400000) {
			formattedString = context.getString(R.string.one_hour_ago);
		} else if (periodFromStoryDate >= 5400000 && periodFromStoryDate <= 7200000) {
			formattedString = context.getString(R.string.x_hours_ago, 2);
		} else {
			// Past two hours the calendar date decides the text, and a story with the same day,
			// month and year as now shows the today string.
			if (todayCalendar.get(Calendar.DAY_OF_MONTH) == storyDateCalendar.get(Calendar.DAY_OF_MONTH)
					&& todayCalendar.get(Calendar.MONTH) == storyDateCalendar.get(Calendar.MONTH)
					&& todayCalendar.get(Calendar.YEAR) == storyDateCalendar.get(Calendar.YEAR)) {
				formattedString = context.getString(R.string.today);
			} else if ((todayCalendar.get(Calendar.DAY_OF_MONTH) - 1 == storyDateCalendar.get(Calendar.DAY_OF_MONTH))
					&& todayCalendar.get(Calendar.MONTH) == storyDateCalendar.get(Calendar.MONTH)
					&& todayCalendar.get(Calendar.YEAR) == storyDateCalendar.get(Calendar.YEAR)) {
				// This branch matches only when the day of month is one less within the same month
				// and year. On the 1st, a story from the last day of the previous month shows as a
				// numeric date.
				formattedString = context.getString(R.string.yesterday);
			} else {
				// Older stories show a two-digit month and day and a four-digit year, formatted in
				// the default locale.
				SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
				formattedString = dateFormat.format(storyDateCalendar.getTime());
			}
		}

		return formattedString;
	}

	public static String readAsset(Application application, String assetPath) {
		String result = null;
		AssetManager assets = application.getAssets();
		InputStream input = null;
		try {
			input = assets.open(assetPath);
			// available() is taken as the whole asset size, and one read fills the buffer. The
			// bytes are decoded with the platform default charset.
			int length = input.available();
			byte[] buffer = new byte[length];
			input.read(buffer);
			result = new String(buffer);
		} catch (IOException e) {
			// Ignore exception - returns null if no asset exists.
		} finally {
			// The stream is closed whether or not the read succeeded, and any failure while
			// closing is ignored.
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {

			}
		}

		return result;
	}

	/**
	 * Builds an HTML fragment of bold label and value pairs joined by <br />, covering app name,
	 * version, edition, registration reference, device model, OS release and device id. The push
	 * installation line comes last. If the package lookup fails, the version is left as an empty
	 * string.
	 */
	public static String getDeviceReport(APApplication application, Context value) {
		String versionName = "";
		try {
			PackageInfo pInfo = application.getPackageManager()
					.getPackageInfo(application.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		StringBuilder sb = new StringBuilder();
		Resources res = value.getResources();
		sb.append("<b>" + res.getString(R.string.application) + ":</b> ");
		sb.append(value.getResources().getString(R.string.app_name));
		sb.append("<br />");
		sb.append("<b>" + res.getString(R.string.version) + ":</b> ");
		sb.append(versionName);
		sb.append("<br />");
		sb.append("<b>" + res.getString(R.string.edition) + ":</b> ");
		sb.append(application.getApi().getLocale().getKey());
		sb.append("<br />");
		sb.append("<b>Ref:</b> ");
		sb.append(application.getApi().getApiInfo().getRegistrationId());
		sb.append("<br />");
		sb.append("<b>" + res.getString(R.string.device) + ":</b> ");

		sb.append("" + Build.MODEL);

		sb.append("<br />");
		sb.append("<b>" + res.getString(R.string.system_version) + ":</b> ");
		sb.append("" + Build.VERSION.RELEASE);
		sb.append("<br />");
		sb.append("<b>UDID:</b> ");
		sb.append(application.getApi().getDeviceId());

		sb.append("<br />");

		String pushInstalationId = null;
		Object installationIdObj = null;
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		if (installation != null)
			installationIdObj = installation.get("installationId");
		// The push line is appended only when the current Parse installation holds an
		// installationId value.
		if (installationIdObj != null && installationIdObj instanceof String) {
			pushInstalationId = (String) installationIdObj;
		}

		if (installationIdObj != null) {
			sb.append(res.getString(R.string.push_token_email, pushInstalationId));
		}

		return sb.toString();
	}

	/**
	 * Builds a DisplayBlock for saved stories with a fixed id and ad category, the localized
	 * saved-items name, the saved-stories partner module and a savedNews type. Its parent id is
	 * the current hierarchy's id, so APApplication must already hold a hierarchy.
	 */
	public static DisplayBlock getSavedDisplayBlock(Context value) {
		Resources resources = value.getResources();
		DisplayBlock savedBlock = new DisplayBlock();
		savedBlock.setId(8951);
		savedBlock.setAdCategoryId(999);
		savedBlock.setName(resources.getString(R.string.saved_items));
		savedBlock.setPartnerModuleId(PartnerModules.SAVED_STORIES);
		savedBlock.setParentId(APApplication.getInstance(value).getHierarchy().getId());
		savedBlock.setType("savedNews");
		savedBlock.setContentType("");

		return savedBlock;
	}

	public static String getErrorString(VerveError error, Context context) {
		String text;
		try {
			// The error id is used as the name of a string resource. If the cause is null, or no
			// resource has that name (getIdentifier gives 0 and getString throws), the generic
			// error_888 string is returned instead.
			String errorIdentifier = error.getCause().getErrorId();
			text = context.getResources().getString(
					context.getResources().getIdentifier(errorIdentifier, "string", context.getPackageName()));
		} catch (Exception e) {
			text = context.getResources().getString(R.string.error_888);
		}

		return text;
	}

	/**
	 * Estimates the room available for content as the full display size minus the status bar and
	 * action bar heights. Below API 13 the deprecated getWidth and getHeight are used because
	 * Display.getSize is not available there, which is why the NewApi lint warning is suppressed.
	 */
	@SuppressLint("NewApi")
	public static Point getApproximatelyContentSize(Activity context) {
		Point contentSize = new Point();
		Display disp = context.getWindowManager().getDefaultDisplay();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			contentSize.set(disp.getWidth(), disp.getHeight());
		} else {
			disp.getSize(contentSize);
		}

		contentSize.y -= getStatusBarHeight(context);
		contentSize.y -= getActionBarHeight(context);

		return contentSize;
	}

	public static int getActionBarHeight(final Activity activity) {
		int actionBarHeight = 0;
		if (activity != null) {
			TypedValue tv = new TypedValue();
			// resolveAttribute returns false when the theme has no actionBarSize, and the height
			// then stays 0. Otherwise the complex dimension is converted to pixels using the
			// current display metrics.
			if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
				actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources()
						.getDisplayMetrics());
		}
		return actionBarHeight;
	}

	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		// Looks up the platform's status_bar_height dimension. If the platform does not expose it,
		// the id is 0 and the height stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		}

		return statusBarHeight;
	}

	public static boolean isMediaItemImage(MediaItem mediaItem) {
		String mediaType = mediaItem.getMediaType();
		// A null media type counts as not an image. Any MIME type starting with image, such as
		// image/jpeg, matches.
		if (mediaType == null) {
			return false;
		}
		return mediaItem.getMediaType().startsWith("image");
	}

	public static boolean isMediaItemVideo(MediaItem mediaItem) {
		String mediaType = mediaItem.getMediaType();
		if (mediaType == null) {
			return false;
		}
		return mediaItem.getMediaType().startsWith("video");
	}

	public static String getMediaItemImage(MediaItem mediaItem) {
		// An image returns its own URL, and anything else, video included, returns its thumbnail
		// URL.
		return isMediaItemImage(mediaItem) ? mediaItem.getUrl() : mediaItem.getThumbUrl();
	}

	/**
	 * Picks a playable http video URL. A null item yields an empty string.
	 */
	public static String getMediaItemVideoUrl(MediaItem mItem) {
		String url = "";
		if (mItem == null) {
			url = "";
		} else {
			url = mItem.getUrl();
			// If the item is video/mp4 and its URL contains http, its own URL is returned as it
			// is. Otherwise the search order is: the first mp4 group item with an http URL, then
			// the item itself if it is 3gpp, then the first 3gpp group item, and finally an empty
			// string. For example, a 3gpp item with no mp4 group entry returns its own URL. This
			// search needs a non-null group list and non-null URLs.
			if (mItem.getMediaType() == null || !mItem.getMediaType().startsWith("video/mp4") || !url.contains("http")) {
				// Prefer an mp4 group item, then a 3gpp item (own or grouped)
				List<MediaItem> groupItems = mItem.getGroupItems();
				for (MediaItem groupItem : groupItems) {
					url = groupItem.getUrl();
					if (groupItem.getMediaType() != null && groupItem.getMediaType().startsWith("video/mp4") && url.contains("http")) {
						return url;
					}
				}
				url = mItem.getUrl();
				if (mItem.getMediaType() != null && mItem.getMediaType().startsWith("video/3gpp") && url.contains("http")) {
					return url;
				}
				for (MediaItem item : groupItems) {
					url = item.getUrl();
					if (item.getMediaType() != null && item.getMediaType().startsWith("video/3gpp") && url.contains("http")) {
						return url;
					}
				}
				return "";
			}
		}

		return url;
	}

	public static MediaItem getSupportedMediaItem(ContentItem item) {
		MediaItem mediaItem = null;
		List<MediaItem> mediaItems = item.getMediaItems();
		// Returns the first media item the application reports as gallery-supported. It returns
		// null when none qualify or the list is empty, and the list itself must be non-null.
		if (mediaItems.size() != 0) {
			for (MediaItem mItem : mediaItems) {
				if (APApplication.getInstance().isMediaItemGallerySupported(mItem)) {
					mediaItem = mItem;
					break;
				}
			}
		}

		return mediaItem;
	}

	public static boolean isVideoAvailable(ContentItem contentItem) {
		// Video counts as available only when linked videos are enabled for the whole app and the
		// content item itself reports a video.
		boolean linkedVideoEnabled = APApplication.getInstance().isLinkedVideosEnabled();
		if (!linkedVideoEnabled) {
			return false;
		}

		return contentItem.isVideoAvailable();
	}

	public static void setManifestComponent(final Context context, final Class<?> class_, final int value) {
		ComponentName componentName = new ComponentName(context, class_);
		// value is a PackageManager component enabled state. DONT_KILL_APP keeps the running
		// process alive while the component is enabled or disabled.
		context.getPackageManager().setComponentEnabledSetting(componentName, value,
				PackageManager.DONT_KILL_APP);
	}

	public static boolean deviceHasFeature(final Context context, final String[] features) {
		final PackageManager packageManager = context.getPackageManager();
		// Returns true as soon as any listed feature is present. An empty array gives false.
		for (final String feature : features) {
			if (packageManager.hasSystemFeature(feature)) {
				return true;
			}
		}
		return false;
	}

	public static String getHttpUserAgent() {
		String userAgent = System.getProperty("http.agent");

		// A missing or empty http.agent system property falls back to a fixed app string.
		if (userAgent == null || userAgent.length() == 0) {
			userAgent = "AP Mobile Android";
		}

		return userAgent;
	}
}
