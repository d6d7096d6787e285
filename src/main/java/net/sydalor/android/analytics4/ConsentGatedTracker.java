/*
 * Sends Google Analytics hits only when the value stored under "targeting" in Paper's default book
 * equals "1". Each of the four callbacks repeats that read, and a failed read is logged and
 * treated as no consent, so nothing is sent. Hits also go out only while the public gaTracker
 * field holds a tracker, which stays null until a caller assigns it after construction.
 * onTrackEvent flattens author and tag lists into numbered keys, deliverResult forwards a Bundle's
 * entries, dismiss sends two build fields, and showArticleDialog sets the screen name and sends a
 * screenview hit.
 */
package net.sydalor.android.analytics4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.format.Logger2;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.routing.PageViewTracker;
import net.sydalor.android.routing.Dismissible;
import net.sydalor.android.routing.ResultListener;
import net.sydalor.android.routing.TagChunker;
import com.google.android.gms.analytics.Tracker;

public final class ConsentGatedTracker implements PageViewTracker, ArticleShareRouter, ResultListener, Dismissible, TagChunker {

    /**
     * Null until set from outside; every send path checks it and silently drops the hit while it
     * is null.
     */
    public Tracker gaTracker;

    public final Context context;

    public ConsentGatedTracker(Context context) {
        this.context = context;
    }

    @Override
    public final void dismiss() {
        String str;
        try {
            // The cast assumes a String was stored; any other type throws ClassCastException,
            // which the catch below also turns into no consent.
            str = (String) Paper.book().read("targeting");
        } catch (Exception e) {
            net.sydalor.android.logging.LogTree.a.I("OneTrustConsentBook");
            net.sydalor.android.logging.LogTree.o();
            str = null;
        }
        // Intrinsics.areEqual is null-safe, so a missing key (null) fails the check just like any
        // value other than "1".
        if (Intrinsics.areEqual(str, "1")) {
            Tracker tracker = this.gaTracker;
            if (tracker != null) {
                HashMap map = new HashMap<>();
                map.put("app_version", "6.32.1 PROD");
                map.put("app_build_version", String.valueOf(10464));
                tracker.send(map);
            }
        }
    }

    @Override
    public final void onTrackEvent(List authors, String itemId, String headline, String publicationDate, List tags,
            String source, String role, String section, String pageType, String role2, String role3) {
        String str;
        try {
            str = (String) Paper.book().read("targeting");
        } catch (Exception e) {
            net.sydalor.android.logging.LogTree.a.I("OneTrustConsentBook");
            net.sydalor.android.logging.LogTree.o();
            str = null;
        }
        if (Intrinsics.areEqual(str, "1")) {
            HashMap map = new HashMap<>();
            if (authors == null || authors.isEmpty()) {
                map.put("author", "No Value");
            } else {
                int i = 0;
                // Nulls are dropped before chunkTags, but the emptiness test above ran on the raw
                // list, so a list holding only nulls skips the "No Value" fallback and gets
                // whatever keys chunkTags yields for an empty input.
                for (Object author : (ArrayList) TagChunker.super.chunkTags(CollectionsKt.filterNotNull((Iterable) authors))) {
                    int nextIndex = i + 1;
                    // Kotlin's indexed-loop guard: it throws once the counter has wrapped past
                    // Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String authorName = (String) author;
                    StringBuilder sbAppend = new StringBuilder().append("author");
                    // The first element gets the bare key "author"; each later one appends
                    // Logger2.indexSuffix(i, "_") for its position i, starting at 1.
                    String strIndexSuffix = i == 0 ? "" : Logger2.indexSuffix(i, "_");
                    // A null or empty entry still takes its positional key, filled with "No
                    // Value", so later entries keep their position numbers.
                    if (authorName == null || authorName.length() == 0) {
                        authorName = "No Value";
                    }
                    map.put(sbAppend.append(strIndexSuffix).toString(), authorName);
                    i = nextIndex;
                }
            }
            // Each scalar field falls back to "No Value" when null or empty, so its key is always
            // present in the hit.
            map.put("item_ID", itemId == null || itemId.length() == 0 ? "No Value" : itemId);
            map.put("headline", headline == null || headline.length() == 0 ? "No Value" : headline);
            map.put("publication_date", publicationDate == null || publicationDate.length() == 0 ? "No Value" : publicationDate);
            if (tags == null || tags.isEmpty()) {
                map.put("tag_array", "No Value");
            } else {
                int i3 = 0;
                // Same flattening as the authors above, with "tag_array" as the key stem.
                for (Object tag : (ArrayList) TagChunker.super.chunkTags(CollectionsKt.filterNotNull((Iterable) tags))) {
                    int nextIndex = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String tagName = (String) tag;
                    StringBuilder sbAppend2 = new StringBuilder().append("tag_array");
                    String strIndexSuffix2 = i3 == 0 ? "" : Logger2.indexSuffix(i3, "_");
                    if (tagName == null || tagName.length() == 0) {
                        tagName = "No Value";
                    }
                    map.put(sbAppend2.append(strIndexSuffix2).toString(), tagName);
                    i3 = nextIndex;
                }
            }
            map.toString();
            net.sydalor.android.logging.LogTree.e(new Object[0]);
            // Consent was checked before the map was built, but the tracker is read only now, so a
            // null tracker discards the finished map.
            Tracker tracker = this.gaTracker;
            if (tracker != null) {
                tracker.send(map);
            }
        }
    }

    @Override
    public final void deliverResult(Bundle result, String requestKey) {
        String str;
        try {
            str = (String) Paper.book().read("targeting");
        } catch (Exception e) {
            net.sydalor.android.logging.LogTree.a.I("OneTrustConsentBook");
            net.sydalor.android.logging.LogTree.o();
            str = null;
        }
        if (Intrinsics.areEqual(str, "1")) {
            Tracker tracker = this.gaTracker;
            if (tracker != null) {
                HashMap map = new HashMap<>();
                // Bundle.getString returns null for a value that is not a String, so such entries
                // are forwarded as null; result itself must not be null because its key set is
                // read directly.
                for (String key : result.keySet()) {
                    map.put(key, result.getString(key));
                }
                tracker.send(map);
            }
        }
    }

    @Override
    public final void showArticleDialog(Activity activity, String screenName, String screenClass, ArrayList authors,
            String itemId, String headline, String publicationDate, List tags, String extraInfo, String extraDetail,
            String featured, String leadMedia, String linkedVideo, String style, String pageType, String webview,
            String primarySection, String pageLocation, String ga4CharacterCount, String ga4InfoboxPresent,
            String ga4InlineLinkPresent, String ga4Slugline, String ga4Urgency, List secondarySections,
            boolean loggedIn, boolean adLite, boolean regGatePresent) {
        // These checks run before the consent read, so a null required argument throws even when
        // nothing would be sent.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(primarySection, "primarySection");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(ga4CharacterCount, "ga4CharacterCount");
        Intrinsics.checkNotNullParameter(ga4InfoboxPresent, "ga4InfoboxPresent");
        Intrinsics.checkNotNullParameter(ga4InlineLinkPresent, "ga4InlineLinkPresent");
        Intrinsics.checkNotNullParameter(ga4Slugline, "ga4Slugline");
        Intrinsics.checkNotNullParameter(ga4Urgency, "ga4Urgency");
        String str3;
        try {
            str3 = (String) Paper.book().read("targeting");
        } catch (Exception e) {
            net.sydalor.android.logging.LogTree.a.I("OneTrustConsentBook");
            net.sydalor.android.logging.LogTree.o();
            str3 = null;
        }
        if (Intrinsics.areEqual(str3, "1")) {
            Tracker tracker = this.gaTracker;
            if (tracker != null) {
                // &cd is set on the tracker itself rather than on the hit map, so it is already in
                // place when the screenview hit is sent below.
                tracker.set("&cd", screenName);
            }
            "::screenViewed: screenName: ".concat(screenName);
            net.sydalor.android.logging.LogTree.e(new Object[0]);
            Tracker tracker2 = this.gaTracker;
            if (tracker2 != null) {
                // screen view hit built with no promotions, products or impressions
                HashMap hitParams = new HashMap<>();
                HashMap impressionLists = new HashMap<>();
                ArrayList promotions = new ArrayList<>();
                ArrayList products = new ArrayList<>();
                hitParams.put("&t", "screenview");
                // builtParams is a copy, so list names added below go only to the copy and
                // hitParams keeps just the hit type.
                HashMap builtParams = new HashMap<>(hitParams);
                Iterator promotionIterator = promotions.iterator();
                if (!promotionIterator.hasNext()) {
                    Iterator productIterator = products.iterator();
                    if (!productIterator.hasNext()) {
                        int i = 1;
                        // i numbers the impression lists from 1; with impressionLists empty, as
                        // built above, this loop does not run.
                        for (Map.Entry entry : (Set<Map.Entry>) impressionLists.entrySet()) {
                            List impressions = (List) entry.getValue();
                            String listPrefix = net.sydalor.android.tagged.StringUtils.concat(i, "&il");
                            Iterator impressionIterator = impressions.iterator();
                            if (!impressionIterator.hasNext()) {
                                if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                                    String listName = (String) entry.getKey();
                                    builtParams.put(listPrefix.concat("nm"), listName);
                                }
                                i++;
                                continue;
                            }
                            if (impressionIterator.next() == null) {
                                listPrefix.concat(net.sydalor.android.tagged.StringUtils.concat(1, "pi"));
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                        // Reached only when promotions, products and impressionLists are all
                        // empty, which they are as built above, so the hit carries just the
                        // screenview type.
                        tracker2.send(builtParams);
                        return;
                    }
                    if (productIterator.next() == null) {
                        net.sydalor.android.tagged.StringUtils.concat(1, "&pr");
                        throw null;
                    }
                    throw new ClassCastException();
                }
                if (promotionIterator.next() == null) {
                    net.sydalor.android.tagged.StringUtils.concat(1, "&promo");
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
