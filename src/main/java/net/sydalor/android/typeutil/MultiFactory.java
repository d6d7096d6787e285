/*
 * Implements many unrelated interfaces in one class, with the int kind fixed at construction. kind
 * picks the branch in construct, findFlacConstructor and createSpecs; the other methods ignore it.
 * construct makes empty collections, findFlacConstructor finds an extractor constructor by
 * reflection, and onComplete drains a shared queue of pending actions once. The rest forward, wrap
 * or drop their input.
 */
package net.sydalor.android.typeutil;

import android.os.Bundle;
import android.view.contentcapture.ContentCaptureSession;

import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import io.reactivex.functions.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.adlite.AdLiteSettings;
import net.sydalor.android.basefeatures.BaseFeatureSource;
import net.sydalor.android.bundling.BundleValue;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.codec.BundleCodec;
import net.sydalor.android.extractors.Extractor;
import net.sydalor.android.extrafeatures.ExtraFeatureSource;
import net.sydalor.android.features.FeatureSpec;
import net.sydalor.android.features.FlagSetter;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.loading.Loader;
import net.sydalor.android.loading.LoaderImpl;
import net.sydalor.android.loading.LoaderOptions;
import net.sydalor.android.loadrequest.RequestContext;
import net.sydalor.android.notify.Notifier;
import net.sydalor.android.option.ErrorWrapper;
import net.sydalor.android.rx.BooleanSink;
import net.sydalor.android.safety.CrashGuard;
import net.sydalor.android.scheduling.Scheduler;
import net.sydalor.android.tasks.CompletionListener;
import net.sydalor.android.tasks.ErrorListener;
import net.sydalor.android.tasks.LocationRequestTask;
import net.sydalor.android.tasks3.ToggleHolder;

public final class MultiFactory implements TypeFactory, FlagSetter, Loader.LoaderListener, BooleanSink, CompletionListener, ErrorListener, BundleValue.BundleParser, Function, Notifier {
    /**
     * Values read in the shown code: 0 to 7 in construct, 19 in findFlacConstructor, and 9 in
     * createSpecs. Any other value falls to each switch's default.
     */
    public final int kind;

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Throws ClassCastException if obj is not a ContentCaptureSession.
     */
    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        return BundleCodec.decode(bundle);
    }

    @Override
    public Object construct() {
        // For example, kind 5 yields an ArrayList. Any kind outside 0 to 7, such as 9 or 19,
        // yields an ArrayDeque.
        switch (this.kind) {
            case 0:
                return new DefaultMap(true);
            case 1:
                return new LinkedHashMap();
            case 2:
                return new TreeMap();
            case 3:
                return new ConcurrentHashMap();
            case 4:
                return new ConcurrentSkipListMap();
            case 5:
                return new ArrayList();
            case 6:
                return new LinkedHashSet();
            case 7:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    /**
     * Kind 19 returns FlacExtractor's int-argument constructor, but only when
     * FlacLibrary.isAvailable returns true; otherwise it returns null. Every other kind returns
     * MidiExtractor's no-argument constructor. A missing class throws ClassNotFoundException, and
     * asSubclass throws ClassCastException if the class is not an Extractor.
     */
    public Constructor findFlacConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int kind = this.kind;
        Constructor constructor = null;
        switch (kind) {
            case 19:
                // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return constructor;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(null);
        }
    }

    @Override
    public void onComplete(LocationRequestTask it) {
        // Runs the queued actions once across all instances. The first call, under
        // AdLiteSettings.lock, sets initialized, copies pendingActions and clears it; later calls
        // return at once. The actions run after the lock is released, so the lock is not held
        // during their code. The task is only checked for null.
        Intrinsics.checkNotNullParameter(it, "it");
        List pending;
        synchronized (AdLiteSettings.lock) {
            if (AdLiteSettings.initialized) {
                return;
            }
            AdLiteSettings.initialized = true;
            ArrayList pendingActions = AdLiteSettings.pendingActions;
            // Copying before clearing keeps the actions to run while the shared list is emptied
            // inside the same lock.
            pending = CollectionsKt.toList(pendingActions);
            pendingActions.clear();
        }
        for (Function0 action : (List<Function0>) pending) {
            action.invoke();
        }
    }


    @Override
    public void onFailure(Exception exc) {
        // Only throttled fetch exceptions are reported as non-fatal; any other exception is
        // ignored.
        if (exc instanceof FirebaseRemoteConfigFetchThrottledException) {
            Crashlytics.INSTANCE.nonFatal(exc);
        }
    }

    @Override
    public Loader createLoader(RequestContext requestContext, Scheduler scheduler, LoaderOptions loaderOptions) {
        return new LoaderImpl(requestContext, scheduler, loaderOptions);
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public FeatureSpec[] createSpecs() {
        // Kind 9 takes specs from BaseFeatureSource, and every other kind takes them from
        // ExtraFeatureSource.
        switch (this.kind) {
            case 9:
                return BaseFeatureSource.specs();
            default:
                return ExtraFeatureSource.specs();
        }
    }

    @Override
    public void logAccessToken(boolean enabled) {
        if (enabled) {
            ToggleHolder instance = ToggleHolder.INSTANCE;
            if (!CrashGuard.isDisabled(ToggleHolder.class)) {
                try {
                    ToggleHolder.enabled.set(true);
                } catch (Throwable error) {
                    CrashGuard.handleThrowable(ToggleHolder.class, error);
                }
            }
        } else {
            ToggleHolder instance = ToggleHolder.INSTANCE;
            if (!CrashGuard.isDisabled(ToggleHolder.class)) {
                try {
                    ToggleHolder.enabled.set(false);
                } catch (Throwable error) {
                    CrashGuard.handleThrowable(ToggleHolder.class, error);
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // A non-Throwable argument throws ClassCastException and a null one fails the null check.
        // Otherwise the error is wrapped in a new ErrorWrapper.
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        return new ErrorWrapper(error);
    }
}
