/*
 * Holds process-wide static state for three screens. Each screen has a slot list and two counters:
 * how many slots have had a prefetch started (the next index) and how many ads were shown. addAd
 * only appends, so the first prefetch for a screen comes from a prefetchNext or onAdShown call.
 * After that, each onAdShown lets one more prefetch through. reset returns a screen to its empty
 * starting state.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.util.InfeedAdSlotManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import net.sydalor.android.listitems.AdListItem;
import net.sydalor.android.listitems.PubmaticBannerItem;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;


/**
 * Keeps the in-feed ad slots of each screen and prefetches at most one ad ahead of the ones shown.
 */
public abstract class InfeedAdSlotTracker {
    /**
     * Only these three screens have entries. MapsKt.getValue throws NoSuchElementException for any
     * other screen, in every method here.
     */
    public static final Map<InfeedAdSlotManager.Screen, List<AdListItem>> adSlotsByScreen = MapsKt.mutableMapOf(
            new Pair(InfeedAdSlotManager.Screen.TOP_NEWS, new ArrayList()),
            new Pair(InfeedAdSlotManager.Screen.SECTION_DETAIL, new ArrayList()),
            new Pair(InfeedAdSlotManager.Screen.EXPLORE, new ArrayList())
    );
    public static final Map<InfeedAdSlotManager.Screen, Integer> nextIndexByScreen = MapsKt.mutableMapOf(
            new Pair(InfeedAdSlotManager.Screen.TOP_NEWS, 0),
            new Pair(InfeedAdSlotManager.Screen.SECTION_DETAIL, 0),
            new Pair(InfeedAdSlotManager.Screen.EXPLORE, 0)
    );
    public static final Map<InfeedAdSlotManager.Screen, Integer> shownCountByScreen = MapsKt.mutableMapOf(
            new Pair(InfeedAdSlotManager.Screen.TOP_NEWS, 0),
            new Pair(InfeedAdSlotManager.Screen.SECTION_DETAIL, 0),
            new Pair(InfeedAdSlotManager.Screen.EXPLORE, 0)
    );

    /** Number of prefetched ads not shown yet. */
    public static int pendingCount(InfeedAdSlotManager.Screen screen) {
        // Example: slots 0 and 1 prefetched gives next index 2; with one show, the result is 1.
        // That value blocks prefetchNext until another show. If shows outnumber prefetches, the
        // result is negative and prefetching proceeds.
        return ((Number) MapsKt.getValue(nextIndexByScreen, screen)).intValue() - ((Number) MapsKt.getValue(shownCountByScreen, screen)).intValue();
    }

    public static void onAdShown(InfeedAdSlotManager.Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Map shownCounts = shownCountByScreen;
        // The show count rises before prefetchNext runs, so pendingCount has already dropped and
        // the next slot can be requested.
        shownCounts.put(screen, ((Number) MapsKt.getValue(shownCounts, screen)).intValue() + 1);
        LogTree logger = LogTree.logger;
        screen.toString();
        ((Number) MapsKt.getValue(shownCounts, screen)).intValue();
        pendingCount(screen);
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
        prefetchNext(screen);
    }

    public static void prefetchNext(InfeedAdSlotManager.Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        List value = (List) MapsKt.getValue(adSlotsByScreen, screen);
        Map nextIndexes = nextIndexByScreen;
        int nextIndex = ((Number) MapsKt.getValue(nextIndexes, screen)).intValue();
        // Every added slot has been prefetched. The index is kept, so once addAd appends more
        // slots, a later call continues from the same position.
        if (nextIndex >= value.size()) {
            LogTree logger = LogTree.logger;
            screen.toString();
            value.size();
            Object[] args = new Object[0];
            logger.getClass();
            LogTree.debug(args);
            return;
        }
        // A prefetched ad is still waiting to be shown, so no second one is started. This keeps
        // prefetching one ad ahead at most.
        if (pendingCount(screen) >= 1) {
            LogTree logger = LogTree.logger;
            screen.toString();
            pendingCount(screen);
            Object[] args = new Object[0];
            logger.getClass();
            LogTree.debug(args);
            return;
        }
        AdListItem ad = (AdListItem) value.get(nextIndex);
        LogTree logger = LogTree.logger;
        screen.toString();
        value.size();
        ad.getClass();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
        ad.preFetchAd(true);
        // The index advances only after preFetchAd returns. If it throws, the same slot is tried
        // again on the next call.
        nextIndexes.put(screen, nextIndex + 1);
    }

    /**
     * The ad is not null-checked here. A null entry would fail later, when prefetchNext reaches
     * it.
     */
    public static void addAd(AdListItem ad, InfeedAdSlotManager.Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        List value = (List) MapsKt.getValue(adSlotsByScreen, screen);
        value.add(ad);
        LogTree logger = LogTree.logger;
        screen.toString();
        value.size();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
        if (ad instanceof PubmaticBannerItem) {
            screen.toString();
            value.size();
            Objects.toString(((PubmaticBannerItem) ad).adModel != null ? ((PubmaticBannerItem) ad).adModel.getAndroidPubmaticId() : null);
            LogTree.debug();
        }
    }

    /**
     * The list is cleared in place, so anyone holding it sees it empty. With both counters at
     * zero, the next prefetchNext starts from slot 0.
     */
    public static void reset(InfeedAdSlotManager.Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        ((List) MapsKt.getValue(adSlotsByScreen, screen)).clear();
        Integer zero = 0;
        nextIndexByScreen.put(screen, zero);
        shownCountByScreen.put(screen, zero);
        LogTree logger = LogTree.logger;
        screen.toString();
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.debug(args);
    }
}
