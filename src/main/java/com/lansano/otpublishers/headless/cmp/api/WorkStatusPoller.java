/*
 * Checks the state of one unit of work once and decides what comes next. Success runs the
 * callback. Unfinished work sleeps 300 ms and passes every stored field to UIProperty.d.d. A null
 * or failed state runs UIProperty.d.b before the callback. The cleanup arguments match those
 * WorkInfoObserver uses in mode 0, so polling mirrors observing.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;

import androidx.work.WorkInfo;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.xe.e0;
import kotlin.jvm.functions.Function0;

public final class WorkStatusPoller implements Runnable {

    public final net.sydalor.android.k6.m workInfoFuture;
    public final Context context;
    public final com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty;
    /**
     * retryTask, workId and executor are used here only to be passed to d for the next poll.
     */
    public final net.sydalor.android.ye.q retryTask;
    public final String profileName;
    public final UUID workId;
    public final com.lansano.otpublishers.headless.Internal.Preferences.d preferences;
    public final Lambda callback;
    public final ExecutorService executor;

    public WorkStatusPoller(net.sydalor.android.k6.m workInfoFuture, Function0 callback, com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty, Context context, String profileName, com.lansano.otpublishers.headless.Internal.Preferences.d preferences, net.sydalor.android.ye.q retryTask, UUID workId, ExecutorService executor) {
        this.workInfoFuture = workInfoFuture;
        this.callback = (Lambda) callback;
        this.uiProperty = uiProperty;
        this.context = context;
        this.profileName = profileName;
        this.preferences = preferences;
        this.retryTask = retryTask;
        this.workId = workId;
        this.executor = executor;
    }

    @Override
    public final void run() {
        net.sydalor.android.k6.m workInfoFuture = this.workInfoFuture;
        Lambda callback = this.callback;
        com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty = this.uiProperty;
        net.sydalor.android.ye.q retryTask = this.retryTask;
        UUID workId = this.workId;
        ExecutorService executor = this.executor;
        Context context = this.context;
        // A null context throws here, before the try, so the callback does not run in that case.
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            // Any Exception in this try, such as an interrupted sleep or a failure inside d, is
            // caught below and ends in the callback.
            e0 workInfo = (e0) workInfoFuture.c.get();
            WorkInfo.State state = workInfo != null ? workInfo.b : null;
            // Succeeded work ends polling with the callback only, skipping the cleanup below.
            if (state == WorkInfo.State.SUCCEEDED) {
                ((Function0) callback).invoke();
                return;
            }
            // Work not yet finished (enqueued, blocked or running) is polled again; a null work
            // info and failed or cancelled work go to the cleanup branch.
            if (state != null && !state.isFinished()) {
                // Not finished yet: wait briefly and poll again
                Thread.sleep(300L);
                // The sleep blocks the current thread, holding whatever executor thread runs this
                // poll.
                com.lansano.otpublishers.headless.UI.UIProperty.d.d(retryTask, workId, executor, (Function0) callback, uiProperty, context, this.profileName, this.preferences);
            } else {
                String profileName = this.profileName;
                com.lansano.otpublishers.headless.Internal.Preferences.d preferences = this.preferences;
                // The callback runs only after b has returned.
                com.lansano.otpublishers.headless.UI.UIProperty.d.b(context, profileName, preferences);
                ((Function0) callback).invoke();
            }
        } catch (Exception ex) {
            ((Function0) callback).invoke();
        }

    }
}
