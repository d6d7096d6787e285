/*
 * Turns page metadata into a Welredor EventProperties set and reports one page event through the
 * client held in WelredorHolder. Missing text values become "No Value" and missing lists become
 * empty lists, so every key is always present.
 */
package net.sydalor.android.analytics4;

import android.net.Uri;

import com.welredor.android.EventProperties;
import com.welredor.android.Welredor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.welredor.WelredorHolder;
import net.sydalor.android.routing.PageViewTracker;
import net.sydalor.android.routing.TagChunker;

/**
 * Singleton that builds Welredor event properties for a page and sends one page event.
 */
public final class WelredorTracker implements PageViewTracker, TagChunker {

	public static final WelredorTracker INSTANCE = new WelredorTracker();

	@Override
	public final void onTrackEvent(
			List authors,
			String sectionName,
			String headline,
			String publishedAt,
			List tags,
			String category,
			String environment,
			String byline,
			String sectionId,
			String contentType,
			String sectionUrl
	) {
		try {
			EventProperties.Builder builder = new EventProperties.Builder();

			// Null and empty author lists both become an empty list, so the authors key is always
			// set.
			if (authors == null || authors.isEmpty()) {
				builder.withStrings("authors", new ArrayList());
			} else {
				builder.withStrings("authors", authors);
			}
			// Used as is when publishedAt is null, and restored below when parsing fails or yields
			// empty text.
			String formattedDate = "No Value";
			if (publishedAt != null) {
				Locale locale = Locale.ENGLISH;
				// Reads text such as a month name, day, year and 12-hour time with AM or PM, and
				// writes a 24-hour ISO-style stamp; the Z is literal text, not a zone conversion.
				SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", locale);
				SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
				try {
					formattedDate = outputFormat.format(inputFormat.parse(publishedAt));
					Intrinsics.checkNotNull(formattedDate);
				} catch (Exception e) {
					e.printStackTrace();
					formattedDate = "";
				}
				if (formattedDate.length() == 0) {
					formattedDate = "No Value";
				}
			}
			builder.with("publishedAt", formattedDate);
			builder.with("environmentName", environment == null || environment.length() == 0 ? "No Value" : environment);
			// category must not be null; only an empty string is replaced.
			builder.with("category", category.length() == 0 ? "No Value" : category);
			builder.with("headline", headline == null || headline.length() == 0 ? "No Value" : headline);

			if (tags == null || tags.isEmpty()) {
				builder.withStrings("tags", new ArrayList());
			} else {
				builder.withStrings("tags", tags);
			}

			LogTree log = LogTree.logger;
			// Fails with an uninitialized-property error if the Welredor client was never set.
			if (WelredorHolder.welredor == null) {
				Intrinsics.throwUninitializedPropertyAccessException("welredor");
				throw null;
			}

			Objects.toString(builder.build());

			Object[] os = new Object[0];
			log.getClass();
			LogTree.log(os);
			Welredor welredor = WelredorHolder.welredor;
			if (welredor == null) {
				Intrinsics.throwUninitializedPropertyAccessException("welredor");
				throw null;
			}
			// The headline is passed along with the built properties, and the value returned by
			// trackPage is closed right away.
			welredor.trackPage(builder.build(), headline, Uri.parse(""), Uri.parse("")).close();
		} catch (Throwable t) {
			// Checked exceptions from parsing or the client pass on unchanged through rethrow.
			throw rethrow(t);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
