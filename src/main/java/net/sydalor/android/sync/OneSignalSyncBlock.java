/*
 * Runs as a coroutine block: invoke builds a fresh instance through create, carrying the kind
 * over, then calls invokeSuspend once. invokeSuspend rethrows a failed incoming result, rejects
 * every kind but 1, and for kind 1 forwards a non-blank stored tracking id to OneSignal; it
 * returns Unit either way.
 */
package net.sydalor.android.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.push.OneSignalSdk;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.strings.StringUtils;

/**
 * The push service's start-up sync, run in the application's IO scope (kind 1): the app's stored
 * tracking id becomes this device's external id at OneSignal; with no id yet nothing is sent.
 */
public final class OneSignalSyncBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the step to run; only 1 has a body, and any other value throws on the first resume.
     */
    public final int kind;

    public OneSignalSyncBlock(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the scope and completion arguments; copying kind keeps the new block on
        // the same step.
        return new OneSignalSyncBlock(2, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OneSignalSyncBlock) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (this.kind != 1) {
            throw new IllegalStateException("no push sync step " + this.kind);
        }
        String trackingId = AdLiteConfig.getTrackingId();
        // A whitespace-only id such as "  " is skipped just like null, so OneSignal never receives
        // a blank external id.
        if (trackingId != null && !StringUtils.isBlank(trackingId)) {
            OneSignalSdk.setExternalId(trackingId);
        }
        return Unit.INSTANCE;
    }
}
