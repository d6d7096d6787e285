/*
 * Logs Firebase Analytics events and a user property for screen views, authentication screens,
 * notification and display preference changes, and arbitrary result bundles. The screen-view
 * methods normalize each field: null or empty strings become "No Value", booleans become YES/NO or
 * yes/no, lists become comma-joined strings, and page locations pass through UrlSanitizer.sanitize
 * first. The preference methods take a Continuation but never suspend; they log and return
 * Unit.INSTANCE at once. Every method talks only to the FirebaseAnalytics instance given to the
 * constructor and keeps no other state.
 */
package net.sydalor.android.analytics4;

import android.app.Activity;
import android.os.Bundle;

import com.torvalix.app.core.analytics.interfaces.AuthEntryPoint;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import net.sydalor.android.preferences.NotificationPreferenceTracker;
import net.sydalor.android.preferences.PreferenceTracker;
import kotlin.text.StringsKt;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.routing.AuthNavigator;
import net.sydalor.android.routing.ResultListener;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.routing.UrlHandler;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.urls.UrlSanitizer;

public final class FirebaseTracker implements ArticleShareRouter, ResultListener, PreferenceTracker, NotificationPreferenceTracker, AuthNavigator, UrlHandler, TagChunker {

    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(FirebaseAnalytics fa) {
        // Null is rejected here so the methods below can call the instance without checks.
        Intrinsics.checkNotNullParameter(fa, "firebaseAnalytics");
        this.firebaseAnalytics = fa;
    }

    @Override
    public final void launchAuth(String screenName, String pageType, String pagePath, boolean isLoggedIn, boolean adLite, AuthEntryPoint entryPoint, boolean regGatePresent) {
        // The third argument is checked under the name pageLocation, and that is the name a
        // failure message reports.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(pagePath, "pageLocation");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.length() == 0 ? "No Value" : screenName);
        bundle.putString("page_type", pageType.length() == 0 ? "No Value" : pageType);
        // The sanitized result is dereferenced by length(), so a null return would throw; an empty
        // result is reported as "No Value".
        String strNormalize = UrlSanitizer.sanitize(pagePath);
        bundle.putString("page_location", strNormalize.length() == 0 ? "No Value" : strNormalize);
        // logged_in and ad_lite use upper-case YES/NO while reg_gate_present uses lower-case
        // yes/no, here and in showArticleDialog; these exact strings are what gets logged.
        bundle.putString("logged_in", isLoggedIn ? "YES" : "NO");
        bundle.putString("ad_lite", adLite ? "YES" : "NO");
        bundle.putString("reg_gate_present", regGatePresent ? "yes" : "no");
        // With no entry point the auth_entry_point key is left out entirely rather than filled
        // with "No Value".
        if (entryPoint != null) {
            bundle.putString("auth_entry_point", entryPoint.getValue());
        }
        this.firebaseAnalytics.logEvent("screen_view", bundle);
        net.sydalor.android.logging.LogTree.e(new Object[]{"[Registration]", FirebaseAnalytics.Event.SCREEN_VIEW, screenName, bundle});
    }

    @Override
    public final void handleUrl(String url) {
        // A user property, not an event: Firebase attaches it to events logged afterwards, so this
        // call logs no event itself.
        this.firebaseAnalytics.setUserProperty("zephr_tracking_id", url);
        net.sydalor.android.logging.LogTree.e(new Object[0]);
    }

    @Override
    public final Object trackNotificationPreferences(String category, String toggle, String pageLocation, String pageType, Continuation continuation) {
        // category, toggle and pageType go in unchanged and may be null; only page_location gets
        // the "No Value" fallback.
        Bundle bundle = new Bundle();
        bundle.putString("preference_category", category);
        bundle.putString("preference_toggle", toggle);
        String strNormalize = UrlSanitizer.sanitize(pageLocation);
        if (strNormalize.length() == 0) {
            strNormalize = "No Value";
        }
        bundle.putString("page_location", strNormalize);
        bundle.putString("page_type", pageType);
        this.firebaseAnalytics.logEvent("notification_preferences", bundle);
        bundle.toString();
        net.sydalor.android.logging.LogTree.e(new Object[0]);
        // Returning Unit.INSTANCE directly tells the coroutine caller the call finished without
        // suspending; the continuation is never used.
        return Unit.INSTANCE;
    }

    @Override
    public final Object trackDisplayPreferences(String previousTheme, String newTheme, Continuation continuation) {
        Bundle bundle = new Bundle();
        bundle.putString("previous_theme", previousTheme);
        bundle.putString("new_theme", newTheme);
        this.firebaseAnalytics.logEvent("display_preferences", bundle);
        bundle.toString();
        net.sydalor.android.logging.LogTree.e(new Object[0]);
        return Unit.INSTANCE;
    }

    @Override
    public final void deliverResult(Bundle result, String requestKey) {
        // The request key becomes the event name and the bundle is logged as-is, so the key must
        // meet Firebase's event-name rules and no "No Value" defaults are applied.
        this.firebaseAnalytics.logEvent(requestKey, result);
    }

    @Override
    public final Object trackThemeChange(String str, Continuation continuation) {
        Bundle bundleBundleOf = StringUtils.bundleOf("new_theme", str);
        // Logs under the same display_preferences event name as trackDisplayPreferences, but from
        // a bundle built on the new_theme pair alone.
        this.firebaseAnalytics.logEvent("display_preferences", bundleBundleOf);
        bundleBundleOf.toString();
        net.sydalor.android.logging.LogTree.e(new Object[0]);
        return Unit.INSTANCE;
    }

    @Override
    public final void showArticleDialog(Activity activity, String screenName, String screenClass, ArrayList authors,
            String itemId, String headline, String publicationDate, List tags, String extraInfo, String extraDetail,
            String featured, String leadMedia, String linkedVideo, String style, String pageType, String webview,
            String primarySection, String pageLocation, String ga4CharacterCount, String ga4InfoboxPresent,
            String ga4InlineLinkPresent, String ga4Slugline, String ga4Urgency, List secondarySections,
            boolean loggedIn, boolean adLite, boolean regGatePresent) {
        // These fields are required; webview is also dereferenced below without a check here, so
        // it must be non-null too.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(primarySection, "primarySection");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(ga4CharacterCount, "ga4CharacterCount");
        Intrinsics.checkNotNullParameter(ga4InfoboxPresent, "ga4InfoboxPresent");
        Intrinsics.checkNotNullParameter(ga4InlineLinkPresent, "ga4InlineLinkPresent");
        Intrinsics.checkNotNullParameter(ga4Slugline, "ga4Slugline");
        Intrinsics.checkNotNullParameter(ga4Urgency, "ga4Urgency");
        Bundle bundle = new Bundle();
        // Example: "World" becomes "World" plus the suffix, while a name already ending in the
        // suffix text, compared ignoring case, is kept as is, so the suffix is never doubled.
        if (screenName.length() == 0) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "No Value");
        } else {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,
                    !StringsKt.endsWith(screenName, "| AP News", true) ? screenName.concat(" | AP News") : screenName);
        }
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        if (authors == null || authors.isEmpty()) {
            bundle.putString("author", "No Value");
        } else {
            // Nulls are dropped, then entries are joined with a bare comma, no prefix, postfix or
            // limit: ["A", null, "B"] gives "A,B". A list of only nulls joins to "" and falls back
            // to "No Value".
            String authorList = CollectionsKt.joinToString((Iterable) CollectionsKt.filterNotNull(authors), ",", "", "", -1, "...", null);
            bundle.putString("author", authorList == null || authorList.length() == 0 ? "No Value" : authorList);
        }
        bundle.putString("item_ID", itemId != null && itemId.length() != 0 ? itemId : "No Value");
        bundle.putString("headline", headline != null && headline.length() != 0 ? headline : "No Value");
        bundle.putString("publication_date", publicationDate != null && publicationDate.length() != 0 ? publicationDate : "No Value");
        if (tags != null && !tags.isEmpty()) {
            String tagList = CollectionsKt.joinToString((Iterable) CollectionsKt.filterNotNull((Iterable) tags), ",", "", "", -1, "...", null);
            bundle.putString("tag_array", tagList == null || tagList.length() == 0 ? "No Value" : tagList);
        } else {
            bundle.putString("tag_array", "No Value");
        }
        bundle.putString("style", style != null && style.length() != 0 ? style : "No Value");
        bundle.putString("page_type", pageType.length() == 0 ? "No Value" : pageType);
        bundle.putString("webview", webview.length() == 0 ? "No Value" : webview);
        String strNormalize = UrlSanitizer.sanitize(pageLocation);
        bundle.putString("page_location", strNormalize.length() == 0 ? "No Value" : strNormalize);
        bundle.putString("lead_media", leadMedia != null && leadMedia.length() != 0 ? leadMedia : "No Value");
        bundle.putString("linked_Video", linkedVideo != null && linkedVideo.length() != 0 ? linkedVideo : "No Value");
        bundle.putString("slug", ga4Slugline.length() == 0 ? "No Value" : ga4Slugline);
        bundle.putString("inline_link_present", ga4InlineLinkPresent.length() == 0 ? "No Value" : ga4InlineLinkPresent);
        bundle.putString("primary_section", primarySection.length() == 0 ? "No Value" : primarySection);
        bundle.putString("featured", featured != null && featured.length() != 0 ? featured : "No Value");
        bundle.putString("urgency", ga4Urgency.length() == 0 ? "No Value" : ga4Urgency);
        bundle.putString("infobox_present", ga4InfoboxPresent.length() == 0 ? "No Value" : ga4InfoboxPresent);
        bundle.putString("character_count", ga4CharacterCount.length() == 0 ? "No Value" : ga4CharacterCount);
        bundle.putString("logged_in", loggedIn ? "YES" : "NO");
        bundle.putString("ad_lite", adLite ? "YES" : "NO");
        bundle.putString("reg_gate_present", regGatePresent ? "yes" : "no");
        // Unlike author and tag_array, a non-empty list of only nulls joins to an empty string and
        // is sent as "" rather than "No Value".
        if (secondarySections != null && !secondarySections.isEmpty()) {
            bundle.putString("secondary_sections",
                    CollectionsKt.joinToString((Iterable) CollectionsKt.filterNotNull((Iterable) secondarySections), ",", "", "", -1, "...", null));
        } else {
            bundle.putString("secondary_sections", "No Value");
        }
        // Logged under the same screen_view event name as launchAuth, here with the article fields
        // and without auth_entry_point.
        this.firebaseAnalytics.logEvent("screen_view", bundle);
        bundle.toString();
        net.sydalor.android.logging.LogTree.e(new Object[0]);
    }
}
