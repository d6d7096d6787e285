package net.sydalor.android.coroutine2;

import com.google.firebase.perf.metrics.Trace;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.sydalor.android.adlite.AdLiteSettings;
import net.sydalor.android.callbacks5.DefaultConfig;
import net.sydalor.android.callbacks5.DefaultContent;
import net.sydalor.android.callbacks5.DefaultElement;
import net.sydalor.android.callbacks5.DefaultState;
import net.sydalor.android.callbacks5.DefaultStyle;
import net.sydalor.android.callbacks5.FilterHolder;
import net.sydalor.android.callbacks5.Locals;
import net.sydalor.android.callbacks5.OffsetState;
import net.sydalor.android.callbacks5.PrimaryFlagLocal;
import net.sydalor.android.callbacks5.SecondaryFlagLocal;
import net.sydalor.android.callbacks5.Sizes;
import net.sydalor.android.callbacks5.TertiaryFlagLocal;
import net.sydalor.android.callbacks5.ThemeColors;
import net.sydalor.android.continuations2.ContinuationHandle;
import net.sydalor.android.firebase.AppInstance;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.geometry.IntPoint;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.lang.LazyValue;
import kotlin.Unit;
import net.sydalor.android.perf.PerformanceHolder;
import net.sydalor.android.performance.PerformanceMonitor;
import net.sydalor.android.player.PlayerCommand;
import net.sydalor.android.remoteconfig.RemoteConfigRegistry;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.tokens.ColorTokens;
import net.sydalor.android.ui.LocalProvider;
import net.sydalor.android.units.IntDimension;

/**
 * Packs many small zero-argument factories into one class, with the selector fixed at construction
 * choosing which one invoke runs.
 */
public final class IndexedProvider implements Function0 {
   public final int selector;
   /**
    * The continuation is ignored; this constructor always uses selector 6, whose invoke returns
    * Unit.INSTANCE.
    */
   public IndexedProvider(ContinuationHandle continuation) {
      this.selector = 6;
   }

   public IndexedProvider(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      Unit unit = Unit.INSTANCE;
      // Each selector value picks one fixed result, and selectors above 28 fall through to a new
      // DefaultElement rather than failing.
      switch (selector) {
         case 0:
            return "PageTracker closed due to creation of a new PageTracker.\nWelredor currently only supports a single active tracker instance.";
         case 1:
            return "MediaTracker stopped due to creation of a new MediaTracker.\nWelredor currently only supports a single active tracker instance.";
         case 2:
            // Getting the lazy monitor forces its initialization before the trace is created;
            // getClass() throws a NullPointerException if the holder yields null.
            PerformanceMonitor monitor = (PerformanceMonitor)PerformanceHolder.lazyMonitor.getValue();
            monitor.getClass();
            Trace trace = Trace.create("image_download_trace");
            return trace;
         case 3:
            monitor = PerformanceMonitor.getInstance();
            return monitor;
         case 4:
            // A fresh value in [0.0, 1.0) is drawn on every invoke, so callers must not expect the
            // same number twice.
            return ThreadLocalRandom.current().nextDouble();
         case 5:
            return new IntPoint(0, 0);
         case 6:
            return unit;
         case 7:
            return Boolean.TRUE;
         case 8:
            return unit;
         case 9:
            // The read only loads PlayerCommand's static state; the value is unused and Unit is
            // returned.
            int commandCode = PlayerCommand.code;
            return unit;
         case 10:
            RemoteConfigRegistry rcInstance = (RemoteConfigRegistry)AppInstance.getInstance().getComponent(RemoteConfigRegistry.class);
            // The registry is looked up through the app instance on every call, so the instance
            // must be initialized before this selector runs.
            return rcInstance.forNamespace("firebase");
         case 11:
            // Only touches the lazy holder, which triggers AdLiteSettings class loading; nothing
            // is resolved and Unit is returned.
            LazyValue settings = AdLiteSettings.lazyInstance;
            return unit;
         case 12:
            // Parses offsets like "+01:00" or "Z"; case-insensitive parsing also accepts "z".
            DateTimeFormatter offsetIdFormatter = (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffsetId().toFormatter();
            return offsetIdFormatter;
         case 13:
            // Pattern "+HHmmss" prints minutes and seconds only when non-zero, e.g. "+0130" or
            // "+013045", and a zero offset as "Z".
            DateTimeFormatter secondsOffsetFormatter = (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            return secondsOffsetFormatter;
         case 14:
            // Always four digits, e.g. "+0530", and a zero offset is written "+0000" rather than
            // "Z".
            DateTimeFormatter minutesOffsetFormatter = (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            return minutesOffsetFormatter;
         case 15:
            // Year width 4 to 10 with EXCEEDS_PAD: "2024-03" prints without a sign, while year
            // 12345 prints "+12345-03".
            DateTimeFormatter yearMonthFormatter = (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            return yearMonthFormatter;
         case 16:
            // The read only loads Sizes' static state; DefaultContent.INSTANCE is returned
            // regardless of its value.
            float baseSize = Sizes.base;
            return DefaultContent.INSTANCE;
         case 17:
            // The first argument is -Float.MAX_VALUE, the most negative finite float, while the
            // other two start at zero.
            OffsetState offsetState = new OffsetState(-3.4028235E38F, 0.0F, 0.0F);
            return offsetState;
         case 18:
            // The local is read only to load Locals; the shared default singleton is returned.
            ProvidableCompositionLocal stateLocal = Locals.current;
            return DefaultState.INSTANCE;
         case 19:
            ProvidableCompositionLocal configLocal = Locals.current;
            return DefaultConfig.INSTANCE;
         case 20:
            // Tokens are read into locals in the same order they are later passed, except that the
            // ThemeColors argument order differs for the surface group; keep the call order
            // matched to the constructor, not to this list.
            long primary = ColorTokens.primary;
            long onPrimary = ColorTokens.onPrimary;
            long primaryContainer = ColorTokens.primaryContainer;
            long onPrimaryContainer = ColorTokens.onPrimaryContainer;
            long inversePrimary = ColorTokens.inversePrimary;
            long secondary = ColorTokens.secondary;
            long onSecondary = ColorTokens.onSecondary;
            long secondaryContainer = ColorTokens.secondaryContainer;
            long onSecondaryContainer = ColorTokens.onSecondaryContainer;
            long tertiary = ColorTokens.tertiary;
            long onTertiary = ColorTokens.onTertiary;
            long tertiaryContainer = ColorTokens.tertiaryContainer;
            long onTertiaryContainer = ColorTokens.onTertiaryContainer;
            long background = ColorTokens.background;
            long onBackground = ColorTokens.onBackground;
            long surface = ColorTokens.surface;
            long onSurface = ColorTokens.onSurface;
            long surfaceVariant = ColorTokens.surfaceVariant;
            long onSurfaceVariant = ColorTokens.onSurfaceVariant;
            long inverseSurface = ColorTokens.inverseSurface;
            long inverseOnSurface = ColorTokens.inverseOnSurface;
            long error = ColorTokens.error;
            long onError = ColorTokens.onError;
            long errorContainer = ColorTokens.errorContainer;
            long onErrorContainer = ColorTokens.onErrorContainer;
            long outline = ColorTokens.outline;
            long outlineVariant = ColorTokens.outlineVariant;
            long scrim = ColorTokens.scrim;
            long surfaceBright = ColorTokens.surfaceBright;
            long surfaceContainer = ColorTokens.surfaceContainer;
            long surfaceContainerHigh = ColorTokens.surfaceContainerHigh;
            long surfaceContainerHighest = ColorTokens.surfaceContainerHighest;
            long surfaceContainerLow = ColorTokens.surfaceContainerLow;
            long surfaceContainerLowest = ColorTokens.surfaceContainerLowest;
            long surfaceDim = ColorTokens.surfaceDim;
            long primaryFixed = ColorTokens.primaryFixed;
            long primaryFixedDim = ColorTokens.primaryFixedDim;
            long onPrimaryFixed = ColorTokens.onPrimaryFixed;
            long onPrimaryFixedVariant = ColorTokens.onPrimaryFixedVariant;
            long secondaryFixed = ColorTokens.secondaryFixed;
            long secondaryFixedDim = ColorTokens.secondaryFixedDim;
            long onSecondaryFixed = ColorTokens.onSecondaryFixed;
            long onSecondaryFixedVariant = ColorTokens.onSecondaryFixedVariant;
            long tertiaryFixed = ColorTokens.tertiaryFixed;
            long tertiaryFixedDim = ColorTokens.tertiaryFixedDim;
            long onTertiaryFixed = ColorTokens.onTertiaryFixed;
            long onTertiaryFixedVariant = ColorTokens.onTertiaryFixedVariant;
            // the primary color is passed a second time as the surface tint
            ThemeColors themeColors = new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
            return themeColors;
         case 21:
            // The composition local is only loaded; the default value supplied here is true.
            CompositionLocal primaryFlag = PrimaryFlagLocal.local;
            return Boolean.TRUE;
         case 22:
            return 1.0F;
         case 23:
            LocalProvider secondaryFlag = SecondaryFlagLocal.local;
            return Boolean.TRUE;
         case 24:
            // A default of 48 units.
            IntDimension dimension = new IntDimension(48);
            return dimension;
         case 25:
            CompositionLocal tertiaryFlag = TertiaryFlagLocal.local;
            // Unlike the primary and secondary flags, this one defaults to false.
            return Boolean.FALSE;
         case 26:
            return DefaultStyle.INSTANCE;
         case 27:
            // A new random UUID each time, so every invoke yields a distinct identifier.
            UUID uuid = UUID.randomUUID();
            return uuid;
         case 28:
            // No color filter and a null second field form the default holder.
            FilterHolder filterHolder = new FilterHolder(ColorFilter2.NONE, null);
            return filterHolder;
         default:
            return new DefaultElement();
      }
   }
}
