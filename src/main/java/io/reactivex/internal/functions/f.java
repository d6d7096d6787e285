package io.reactivex.internal.functions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Binder;
import android.os.Process;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.measurement.internal.zzbh;

import io.reactivex.functions.Function;
import io.reactivex.m;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import net.sydalor.android.ads.AdServices;
import net.sydalor.android.analytics2.ClientCall;
import net.sydalor.android.analytics2.ComponentChecks;
import net.sydalor.android.analytics2.NetworkUploader;
import net.sydalor.android.analytics2.SettingsHolder;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.links.LinkResolver;
import net.sydalor.android.proto2.SettingsSnapshot;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.views.ClickHandler;

/**
 * A {@link Function} that always returns the value provided at construction. As a
 * {@link Callable} it performs the task selected by {@code b} on that value.
 */
public final class f implements Callable, Function {
    public final Object c;
    public final int b;

    /**
     * kind selects the branch call() runs; values outside 0 to 7 reach the SessionController
     * branch.
     */
    public f(Object r, int kind) {
        this.b = kind;
        this.c = r;
    }


    @Override
    public Object apply(Object o) {
        // The argument is ignored; the result is always c.
        return c;
    }

    @Override
    public Object call() throws IOException {
        switch (b) {
            case 0:
                return c;

            case 1:
                return ((m)c).replay();

            case 2:
                net.sydalor.android.tasks.BackgroundTask task = (net.sydalor.android.tasks.BackgroundTask) c;
                // Marked before the work starts, so the task shows as invoked even if it fails.
                task.taskInvoked.set(true);
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    task.doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // Any failure marks the task cancelled before it is rethrown.
                    task.cancelled.set(true);
                    throw th;
                } finally {
                    // Runs on success and on failure, so a null result is always posted.
                    task.postResult(null);
                }
                return null;

            case 3:
                // Held weakly, so a pending call does not keep the view alive.
                View view = (View) ((((WeakReference) c).get()));
                String str = "";
                // A cleared reference or a zero width or height returns the empty string instead
                // of a bitmap.
                if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
                    Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(view.width,\u2026t, Bitmap.Config.RGB_565)");
                    view.draw(new Canvas(createBitmap));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 10 trades image detail for a short Base64 string.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                    Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(outputStr\u2026eArray(), Base64.NO_WRAP)");
                    return encodeToString;
                }
                return str;

            case 4:
                // Returns a new snapshot built from the holder's current settings.
                return new SettingsSnapshot(((SettingsHolder) c).settings);

            case 5:
                ClientCall clientCall = (ClientCall) c;
                zzbh service = clientCall.service;
                service.T();
                NetworkUploader uploader = service.i_2;
                ComponentChecks.requireInitialized(uploader);
                uploader.verifyState();
                // This branch never returns; if the checks above pass, it always throws.
                throw new IllegalStateException("Unexpected call on client side");

            case 6:
                AppEnvironment linkConfig = LinkResolver.config;
                LinkResolver resolver = AdServices.instance.linkResolver;
                return LinkResolver.resolve((Uri) c);

            case 7:
                return ((ClickHandler) c).getViewSignals();

            default:
                    net.sydalor.android.sessions.SessionController controller = (net.sydalor.android.sessions.SessionController) c;
                    // The stale check, reset and counter reset all happen under the controller's
                    // lock.
                    synchronized (controller) {
                        controller = (net.sydalor.android.sessions.SessionController) c;
                        // Refresh happens only when a session is current.
                        if (controller.current != null) {
                            controller.refresh();
                            if (((net.sydalor.android.sessions.SessionController) c).isStale()) {
                                ((net.sydalor.android.sessions.SessionController) c).reset();
                                ((net.sydalor.android.sessions.SessionController) c).counter = 0;
                            }
                        }
                    }
                    return null;
        }
    }

    /**
     * Fixes kind 5, so call() runs the client-side check on clientCall.
     */
    public f(ClientCall clientCall, zzbh customEvent, String str) {
        b = 5;
        c = clientCall;
    }

    /**
     * Fixes kind 3 and holds the view only weakly.
     */
    public f(View view) {
        b = 3;
        c = new WeakReference(view);
    }
}
