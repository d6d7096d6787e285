/*
 * Groups unrelated helpers behind one class whose int mode is fixed at construction and picks the
 * branch taken in createCipher, accepts and queryFrom. The shared DEFAULT instance uses mode 28,
 * which matches none of the special cases. Static helpers work out a tab indicator rectangle from
 * a tab view, build integer pairs from two lists, and check logging arguments before querying
 * AppEvents. setTabIndicatorBounds runs getTabBounds on two views and feeds both results into a
 * drawable's bounds. The remaining interface methods delegate, rethrow or do nothing.
 */
package net.sydalor.android.helpers3;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import com.facebook.LoggingBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.KeyAgreement;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.animation.InterpolationUtils;
import net.sydalor.android.appevents.AppEvents;
import net.sydalor.android.article.TabBoundsAware;
import net.sydalor.android.callback.Lookup;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.svg2.Container;
import net.sydalor.android.config.ConfigProvider;
import net.sydalor.android.contextual.ContextAware;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.hooks.ExtraHook;
import net.sydalor.android.listeners.Listener;
import net.sydalor.android.pairs.IntPair;
import net.sydalor.android.rx.RequestLogger;
import net.sydalor.android.tabs.ViewReceiver;
import net.sydalor.android.temporal.TemporalAccessor;
import net.sydalor.android.temporal.TemporalQueries;
import net.sydalor.android.temporal.TemporalQuery;
import net.sydalor.android.timeago.TimeAgoFilter;
import net.sydalor.android.tracking2.TrackerBase;
import net.sydalor.android.zones.ZoneOffsetValue;
import net.sydalor.android.zones.ZoneProvider;

import org.threeten.bp.temporal.ChronoField;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnalyticsConfig implements ConfigProvider, TimeAgoFilter, TemporalQuery, TrackerBase, Lookup, ExtraHook, ContextAware, Listener, TabBoundsAware, Callback {
    /**
     * Set once in the static initializer with mode 28. That mode reaches the default branch
     * everywhere: Signature in createCipher, the 2520 to 10079 range in accepts, and the offset
     * lookup in queryFrom.
     */
    public static final AnalyticsConfig DEFAULT;
    /**
     * A null view yields an empty RectF with all edges zero. A ViewReceiver view takes the
     * content-sized branch below only while tabLayout.F is false. Every other view gets its full
     * layout bounds.
     */
    public static RectF getTabBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.F && (view instanceof ViewReceiver)) {
            int contentWidth = ((ViewReceiver) view).getContentWidth();
            int contentHeight = ((ViewReceiver) view).getContentHeight();
            // Widens narrow content to a minimum width so the indicator never shrinks below it.
            // For example, if minWidth is 48 and the content width is 30, the content width
            // becomes 48.
            int minWidth = (int) DisplayUtils.dpToPx(24, ((ViewReceiver) view).getContext());
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = view.getLeft();
            int right = view.getRight();
            int top = view.getTop();
            int bottom = view.getBottom();
            // Integer division truncates. With left 100 and right 301, centerX is 200, and a
            // content width of 48 gives a left edge of 176 and a right edge of 224.
            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;
            int halfWidth = contentWidth / 2;
            return new RectF(centerX - halfWidth, centerY - contentHeight / 2, centerX + halfWidth, centerY + centerX / 2);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
    static {
        final AnalyticsConfig analyticsConfig = new AnalyticsConfig(28);
        DEFAULT = analyticsConfig;
    }
    /**
     * Forms the cross product of the two lists, with each first value paired with each second
     * value in order. For example, [1, 2] and [3, 4] give (1,3), (1,4), (2,3), (2,4). Every
     * element must be a Number, or the cast throws ClassCastException.
     */
    public static final void buildPairs(AnalyticsConfig analyticsConfig, List firstValues, List secondValues) {
        Iterable outer = (Iterable) firstValues;
        ArrayList pairs = new ArrayList();
        Iterator outerIterator = outer.iterator();
        while (outerIterator.hasNext()) {
            int first = ((Number) outerIterator.next()).intValue();
            Iterable inner = (Iterable) secondValues;
            // Presizes the row to the size of secondValues when it is a Collection, and to 10
            // otherwise.
            ArrayList row = new ArrayList(CollectionsKt.collectionSizeOrDefault(inner, 10));
            Iterator innerIterator = inner.iterator();
            while (innerIterator.hasNext()) {
                row.add(new IntPair(first, ((Number) innerIterator.next()).intValue()));
            }
            CollectionsKt.addAll(pairs, row);
        }
        CollectionsKt.toSet(pairs);
    }
    /**
     * Read by createCipher, accepts and queryFrom to choose their branch; it is final, so an
     * instance's behaviour never changes after construction.
     */
    public final int mode;
    public AnalyticsConfig(int mode) {
        this.mode = mode;
    }
    /**
     * Fails fast on a null behavior or tag. The format and args are not checked.
     */
    public static void logFormatted(LoggingBehavior loggingBehavior, String tag, String format, Object... args) {
        Intrinsics.checkNotNullParameter(loggingBehavior, "behavior");
        Intrinsics.checkNotNullParameter(tag, "tag");
        AppEvents.isLoggingEnabled(loggingBehavior);
    }
    public static void logInternal(LoggingBehavior loggingBehavior, String tag, String string) {
        Intrinsics.checkNotNullParameter(loggingBehavior, "behavior");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(string, "string");
        AppEvents.isLoggingEnabled(loggingBehavior);
    }
    /**
     * Checks all three arguments itself, then hands them to logInternal, which checks them again.
     */
    public static void logMessage(LoggingBehavior loggingBehavior, String tag, String string) {
        Intrinsics.checkNotNullParameter(loggingBehavior, "behavior");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(string, "string");
        logInternal(loggingBehavior, tag, string);
    }
    @Override
    public Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Mode 17 builds a KeyAgreement and every other mode builds a Signature; the switch with
        // only a default acts as an else. A null provider uses the platform's provider lookup,
        // otherwise that provider is used. An unsupported algorithm throws
        // NoSuchAlgorithmException.
        int mode = this.mode;
        if (mode != 17) {
            switch (mode) {
                default:
                    return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
            }
        }
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }
    @Override
    public Object createComponent(Container container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }
    @Override
    public boolean accepts(long value) {
        // Each mode tests a range: mode 1 is 86400 up to 525599, mode 3 is -2519 to -1440, mode 4
        // is -525599 to -86400, mode 5 is exactly 1, and any other mode is 2520 up to 10079. For
        // example, mode 28 accepts 5000 but rejects 10080.
        boolean matches = false;
        switch (this.mode) {
            case 1:
                if (86400 <= value && value < 525600) {
                    matches = true;
                }
                return matches;
            case 2:
                // The int cast keeps only the low 32 bits, so 4294967295L casts to -1 and also
                // matches, as does -1 itself.
                return ((int) value) == -1;
            case 3:
                if (value <= -1440 && value >= -2519) {
                    matches = true;
                }
                return matches;
            case 4:
                if (value <= -86400 && value >= -525599) {
                    matches = true;
                }
                return matches;
            case 5:
                return value == 1;
            default:
                if (2520 <= value && value < 10080) {
                    matches = true;
                }
                return matches;
        }
    }
    /**
     * Rejects a null token, then stores the token in RequestLogger.cache mapped to a fixed marker
     * string, replacing any earlier entry for the same token.
     */
    public synchronized void clearAccessToken(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        AppEvents.isLoggingEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        synchronized (this) {
            RequestLogger.cache.put(accessToken, "ACCESS_TOKEN_REMOVED");
        }
    }
    /**
     * Builds rectangles for both views through getTabBounds, then lerps their left and right edges
     * by slideOffset after truncating them to int. The drawable keeps its current top and bottom,
     * so only its horizontal extent changes.
     */
    public void setTabIndicatorBounds(TabLayout tabLayout, View view, View view2, float slideOffset, Drawable drawable) {
        RectF tabBounds = getTabBounds(tabLayout, view);
        RectF tabBounds2 = getTabBounds(tabLayout, view2);
        drawable.setBounds(InterpolationUtils.lerp(slideOffset, (int) tabBounds.left, (int) tabBounds2.left), drawable.getBounds().top, InterpolationUtils.lerp(slideOffset, (int) tabBounds.right, (int) tabBounds2.right), drawable.getBounds().bottom);
    }
    @Override
    public Object queryFrom(TemporalAccessor temporalAccessor) {
        // Mode 7 returns the zone from the ZONE_ID query, but only when it is non-null and not a
        // ZoneOffsetValue; otherwise it returns null. Other modes return the offset built from
        // OFFSET_SECONDS, or null when the accessor does not support that field.
        int mode = this.mode;
        if (mode != 7) {
            switch (mode) {
                default:
                    ChronoField chronoField = ChronoField.OFFSET_SECONDS;
                    if (temporalAccessor.isSupported(chronoField)) {
                        return ZoneOffsetValue.ofTotalSeconds(temporalAccessor.get(chronoField));
                    }
                    return null;
            }
        }
        ZoneProvider zoneProvider = (ZoneProvider) temporalAccessor.query(TemporalQueries.ZONE_ID);
        return (zoneProvider == null || (zoneProvider instanceof ZoneOffsetValue)) ? null : zoneProvider;
    }
    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Never returns normally: the exception escapes unchanged even though it is checked. The
        // leading throw only lets the method end without a return statement.
        throw sneakyThrow(corruptionException);
    }
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
    }
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
    }
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with its own
        // type and never wrapped.
        throw (T) thrown;
    }
}
