/*
 * Packs many unrelated single-method callbacks into one class. Each instance stores an integer
 * kind at construction, and most interface methods switch on it to choose their behaviour. A few
 * methods ignore the kind entirely. The callbacks cover restoring objects from bundles, notifying
 * executors and event dispatchers, computing text selection segments from a layout result, a
 * one-off bitmap probe, finishing a report upload task, and acquiring a platform instance for a
 * UUID. The only state an instance holds is its immutable kind.
 */
package net.sydalor.android.factories;

import android.adservices.measurement.MeasurementManager;
import android.app.ApplicationExitInfo;
import android.content.pm.ApkChecksum;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowInsets;

import androidx.compose.foundation.text.selection.CrossStatus;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import net.sydalor.android.identification.NonEmptyCheck;
import net.sydalor.android.drm.DrmSession;
import net.sydalor.android.drm.Events;
import net.sydalor.android.drm.PlatformDrm;
import net.sydalor.android.drm.Results;
import net.sydalor.android.drm.SessionManager;
import net.sydalor.android.player4.EventConsumer;
import net.sydalor.android.handlers.Handler2;
import net.sydalor.android.holders.Holder;
import net.sydalor.android.layout.Bounds;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.lookup.Lookup;
import net.sydalor.android.reporting.ContextOwner;
import net.sydalor.android.i60.Report;
import net.sydalor.android.richtext.PlayerWrapper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.selection.SelectionMangerKt;
import net.sydalor.android.source.Loaders;
import net.sydalor.android.suppliers.ResultSupplier;
import net.sydalor.android.tasks.Continuation;
import net.sydalor.android.tasks.LocationRequestTask;
import net.sydalor.android.actions.Anchor;
import net.sydalor.android.actions.Segment;
import net.sydalor.android.actions.Span;
import net.sydalor.android.tracks.Bundles;

/**
 * Shared implementation of several single-method interfaces; {@link #kind} selects the behaviour.
 */
public final class MultiAdapter implements Lookup.Creator, Holder, EventConsumer, io.reactivex.functions.p, Handler2,
        SessionManager.Reference, Results.Provider, ResultSupplier, Continuation {
    /**
     * Selects the branch in each switching method and never changes after construction.
     */
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * These static helpers only cast or return platform constants, so passing the wrong type
     * throws ClassCastException here.
     */
    public static MeasurementManager asMeasurementManager(Object value) {
        return (MeasurementManager) value;
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object value) {
        return (ApplicationExitInfo) value;
    }

    public static ApkChecksum asApkChecksum(Object value) {
        return (ApkChecksum) value;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    @Override
    public Lookup fromBundle(Bundle bundle) {
        // Kind 0 restores through the loader helper, kind 8 through the track bundle helper, and
        // every other kind through the creator constant.
        switch (this.kind) {
            case 0:
                return Loaders.fromBundle(bundle);
            case 8:
                return Bundles.fromBundle(bundle);
            default:
                return Bundles.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public void accept(Object value) {
        // Each branch casts the argument to the type its kind expects, and a mismatch throws
        // ClassCastException. Kinds other than 11, 16, 17 and 18 all clear the dispatcher.
        switch (this.kind) {
            case 11:
                ((ExecutorService) value).shutdown();
                return;
            case 16:
                DrmSession.dispatchState(3, (Events.Dispatcher) value);
                return;
            case 17:
                ((Events.Dispatcher) value).notifyRefreshed();
                return;
            case 18:
                ((Events.Dispatcher) value).notifyOpened();
                return;
            default:
                ((Events.Dispatcher) value).notifyCleared();
                return;
        }
    }

    /**
     * The layout result's first slot holds the previous segment and its second slot holds the text
     * bounds, as the casts below require.
     */
    public Segment resolveSegment(PlayerWrapper layoutResult) {
        switch (this.kind) {
            case 1: {
                Bounds bounds = (Bounds) layoutResult.second;
                // Kind 1 spans the bounds' start and end offsets and marks the segment crossed
                // when the layout reports a crossed status.
                return new Segment(bounds.anchorAt(bounds.startOffset), bounds.anchorAt(bounds.endOffset),
                        layoutResult.getCrossStatus() == CrossStatus.CROSSED);
            }
            case 2: {
                Bounds bounds = (Bounds) layoutResult.second;
                // Kind 2 builds the same segment as kind 1, then passes it through the adjustment
                // step together with the layout result.
                return SelectionMangerKt.adjustSegment(new Segment(bounds.anchorAt(bounds.startOffset),
                        bounds.anchorAt(bounds.endOffset), layoutResult.getCrossStatus() == CrossStatus.CROSSED),
                        layoutResult);
            }
            case 3:
                return SelectionMangerKt.segmentAt(layoutResult, Span.START);
            case 4:
                return SelectionMangerKt.segmentAt(layoutResult, Span.END);
            // Any other kind moves one edge of an existing segment. When there is no previous
            // segment, it falls back to the segment at the start span.
            default: {
                Segment segment = (Segment) layoutResult.first;
                if (segment == null) {
                    segment = SelectionMangerKt.segmentAt(layoutResult, Span.START);
                } else {
                    Anchor original = segment.end;
                    Anchor start = segment.start;
                    Bounds bounds = (Bounds) layoutResult.second;
                    Anchor moved;
                    Anchor end;
                    // The flag decides whether the start or the end edge is moved.
                    if (layoutResult.flag) {
                        // When the start moves, original is reassigned to the old start. The
                        // equality check below then compares the moved edge with its own former
                        // position, and the old end stays as the end.
                        moved = SelectionMangerKt.moveCursor(layoutResult, bounds, start);
                        end = original;
                        original = start;
                        start = moved;
                    } else {
                        // Otherwise the end moves and the start stays where it was.
                        end = SelectionMangerKt.moveCursor(layoutResult, bounds, original);
                        moved = end;
                    }
                    // If the moved edge lands where it already was, the previous segment is
                    // returned unadjusted.
                    if (!Intrinsics.areEqual(moved, original)) {
                        // A segment counts as crossed for an explicit crossed status, or for a
                        // collapsed status whose start offset exceeds its end. For example, start
                        // 7 and end 3 is crossed, while start 3 and end 7 is not.
                        boolean crossed = layoutResult.getCrossStatus() == CrossStatus.CROSSED
                                || layoutResult.getCrossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset;
                        segment = SelectionMangerKt.adjustSegment(new Segment(start, end, crossed), layoutResult);
                    }
                }
                return segment;
            }
        }
    }

    /**
     * On API 34, a failed hardware copy of a tiny bitmap means the gainmap decode workaround is needed.
     */
    @Override
    public Object get() {
        // The probe runs only on API level 34; every other level returns false without creating
        // any bitmap.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean needsWorkaround = false;
        if (sdkInt == 34) {
            // A 1x1 alpha-only bitmap keeps the probe cheap. It is recycled right after the copy
            // attempt, and the copy is recycled too when it exists, so neither bitmap outlives the
            // call.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            bitmap.recycle();
            if (hardwareCopy == null) {
                needsWorkaround = true;
            }
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (hardwareCopy != null) {
                hardwareCopy.recycle();
            }
        }
        return needsWorkaround;
    }

    @Override
    public void release() {
        SessionManager.Reference.noop();
    }

    @Override
    public boolean test(Object value) {
        // Ignores kind and passes every value to the shared non-empty check, unboxing its result.
        NonEmptyCheck nonEmptyCheck = NonEmptyCheck.nonEmptyCheck;
        return (Boolean) nonEmptyCheck.invoke(value);
    }

    @Override
    public Object then(LocationRequestTask task) {
        // Kind 24 handles a finished report upload task and returns whether the report was
        // enqueued. Any other kind returns the integer 403 without reading the task.
        switch (this.kind) {
            case 24: {
                boolean enqueued;
                if (task.isSuccessful()) {
                    Report report = (Report) task.getResult();
                    String message = "Crashlytics report successfully enqueued to DataTransport: " + report.id;
                    LogTree logger = LogTree.DEFAULT;
                    logger.debug(message);
                    // After a successful enqueue the local report file is deleted. A failed delete
                    // is only logged as a warning and the result stays true.
                    File file = report.file;
                    boolean deleted = file.delete();
                    enqueued = true;
                    if (deleted) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                } else {
                    // On failure the task's exception is logged, false is returned and the report
                    // file is left in place.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            default:
                return 403;
        }
    }

    /**
     * Fixes kind at 24, so this instance's continuation handles report uploads; the owner argument
     * is not stored.
     */
    public MultiAdapter(ContextOwner owner) {
        this.kind = 24;
    }

    @Override
    public Results acquire(UUID uuid) {
        // Ignores kind and delegates each UUID to the platform factory.
        return PlatformDrm.newInstance(uuid);
    }
}
