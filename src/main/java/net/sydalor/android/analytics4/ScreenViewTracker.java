/*
 * Reports an article screen view to the client singleton in two steps: a pageview created from the
 * screen name and the activity, then a "screenview" event carrying article parameters that is
 * queued in the client's event store and published. Nothing is sent when the activity is null. If
 * the client is disabled, the second step reports NotEnabled to its callback and queues nothing,
 * although the pageview has already been requested.
 */
package net.sydalor.android.analytics4;

import android.app.Activity;

import com.torvalix.core.time.format.DateTimeStringToIsoKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.routing.TagChunker;

public final class ScreenViewTracker implements ArticleShareRouter, TagChunker {
    @Override
    public final void showArticleDialog(Activity activity, String screenName, String screenClass, ArrayList authors,
            String itemId, String headline, String publicationDate, List tags, String extraInfo, String extraDetail,
            String featured, String leadMedia, String linkedVideo, String style, String pageType, String webview,
            String primarySection, String pageLocation, String ga4CharacterCount, String ga4InfoboxPresent,
            String ga4InlineLinkPresent, String ga4Slugline, String ga4Urgency, List secondarySections,
            boolean loggedIn, boolean adLite, boolean regGatePresent) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(primarySection, "primarySection");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(ga4CharacterCount, "ga4CharacterCount");
        Intrinsics.checkNotNullParameter(ga4InfoboxPresent, "ga4InfoboxPresent");
        Intrinsics.checkNotNullParameter(ga4InlineLinkPresent, "ga4InlineLinkPresent");
        Intrinsics.checkNotNullParameter(ga4Slugline, "ga4Slugline");
        Intrinsics.checkNotNullParameter(ga4Urgency, "ga4Urgency");
        if (activity == null) {
            return;
        }
        String pageName;
        // Unlike FirebaseTracker, the suffix is always appended without checking for one already
        // present; an empty name becomes "No Value".
        if (screenName.length() == 0) {
            pageName = "No Value";
        } else {
            pageName = screenName.concat(" | AP News");
        }
        com.elrifen.impl.ElriFenClientImpl client = com.elrifen.impl.ElriFenClientImpl.getInstance();
        ScreenViewCallback pageViewCallback = new ScreenViewCallback(pageName);
        LinkedHashMap extraProperties = new LinkedHashMap<>();
        // The pageview map is built and handed over while holding the client's monitor;
        // extraProperties is empty, so the map holds only screenName.
        synchronized (client) {
            HashMap pageView = new HashMap<>();
            pageView.putAll(extraProperties);
            pageView.put("screenName", pageName);
            client.createPageviewEvent(pageView, activity, pageViewCallback);
        }
        String tagList;
        List nonNullTags;
        // A null tag list leaves tag as null in the parameters, whereas headline, item_id and
        // authors fall back to ""; lists are comma-joined without spaces after dropping nulls.
        if (tags != null && (nonNullTags = CollectionsKt.filterNotNull((Iterable) tags)) != null) {
            tagList = CollectionsKt.joinToString((Iterable) nonNullTags, ",", "", "", -1, "...", null);
        } else {
            tagList = null;
        }
        String authorList = null;
        List nonNullAuthors = authors != null ? CollectionsKt.filterNotNull(authors) : null;
        if (nonNullAuthors != null) {
            authorList = CollectionsKt.joinToString((Iterable) nonNullAuthors, ",", "", "", -1, "...", null);
        }
        Pair[] pairArr = new Pair[8];
        pairArr[0] = new Pair("screen_name", pageName);
        pairArr[1] = new Pair("page_type", pageType);
        pairArr[2] = new Pair("headline", headline == null ? "" : headline);
        pairArr[3] = new Pair("primary_section", primarySection);
        pairArr[4] = new Pair("tag", tagList);
        pairArr[5] = new Pair("item_id", itemId == null ? "" : itemId);
        pairArr[6] = new Pair("authors", authorList == null ? "" : authorList);
        pairArr[7] = new Pair("platform", "Android");
        Map parameters = MapsKt.mutableMapOf(pairArr);
        // publication_date is added only when the input is non-empty and converts under the
        // pattern of full month name, day, year, 12-hour time and AM/PM marker; otherwise the key
        // is absent.
        if (publicationDate != null && publicationDate.length() > 0) {
            String isoDate = DateTimeStringToIsoKt.toIsoDateTime(publicationDate, "MMMM d, yyyy hh:mm a");
            if (isoDate != null) {
                parameters.put("publication_date", isoDate);
            }
        }
        // toMap takes a copy, so later changes to parameters do not reach the queued event.
        Map properties = MapsKt.mapOf(new Pair("parameters", MapsKt.toMap(parameters)));
        com.elrifen.impl.ElriFenClientImpl eventClient = com.elrifen.impl.ElriFenClientImpl.getInstance();
        Date date = new Date();
        ScreenViewCallback eventCallback = new ScreenViewCallback(properties);
        if (!eventClient.isEnabled()) {
            eventCallback.onError(com.elrifen.Error.NotEnabled.INSTANCE);
        } else {
            HashMap event = new HashMap<>();
            String profile = eventClient.getProfileId();
            // A missing profile id is stored as an empty string; the timestamp is epoch
            // milliseconds as a decimal string.
            event.put("profile", profile == null ? "" : profile);
            event.put("data", properties);
            event.put("timestamp", String.valueOf(date.getTime()));
            com.elrifen.impl.EventStore eventStore = eventClient.getEventStore();
            // The store is locked only for the add; publishEvents runs after the lock is released.
            synchronized (eventStore) {
                eventStore.add("screenview", event);
            }
            eventClient.publishEvents();
            // Success is reported as soon as publishEvents returns, with no result from it
            // checked.
            eventCallback.onSuccess();
        }
        net.sydalor.android.logging.LogTree.e(new Object[0]);
    }
}
