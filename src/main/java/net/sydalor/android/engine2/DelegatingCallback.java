/*
 * Adapts one stored receiver object to several callback interfaces, each method casting the
 * receiver to the single type it needs and forwarding the call. Only apply consults type, which
 * picks both the receiver cast and the result cast. Every other method ignores type, so an
 * instance must hold a receiver matching whichever interface it is used through, or the cast
 * throws ClassCastException.
 */
package net.sydalor.android.engine2;

import androidx.activity.result.ActivityResult;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

import io.reactivex.functions.Function;

import net.sydalor.android.basics.Observer;
import kotlin.Pair;
import net.sydalor.android.download.Listener;
import net.sydalor.android.engine.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.outcomes.Result2;
import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.requests.Request;
import net.sydalor.android.results.ActivityResultCallback;
import net.sydalor.android.state2.LegacyStateMigrationMapper;
import net.sydalor.android.tasks.ConfigTask;
import net.sydalor.android.tasks.FlowCollector;
import net.sydalor.android.tasks.FlowUtils;
import net.sydalor.android.wrappers.Function1Wrapper;

public final class DelegatingCallback implements Function, FlowCollector, RequirementsWatcher.Listener, Listener, com.facebook.login.g, net.sydalor.android.activity.Listener {
    /**
     * Case selector for apply only; 2, 3, 4 and any value outside 0 to 7 share the default branch.
     */
    public final int type;
    public final Object receiver;

    /**
     * Argument order is receiver first, then type.
     */
    public DelegatingCallback(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    /**
     * Expects the receiver to be an ActivityResultCallback and the argument an ActivityResult.
     */
    @Override
    public final void a(Object obj) {
        ((ActivityResultCallback) this.receiver).invoke((ActivityResult) obj);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Each case rejects a null argument before invoking the receiver and casting its result.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) ((QueryHandler) this.receiver).invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) ((LambdaDispatcher) this.receiver).invoke(obj);
            case 2:
            case 3:
            case 4:
            // Example: type 3 lands here, treating the receiver as a LegacyStateMigrationMapper
            // and the result as io.reactivex.d.
            default:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) ((LegacyStateMigrationMapper) this.receiver).invoke(obj);
            // Cases 5 and 6 use the same receiver type and differ only in the result cast.
            case 5:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (QueryStatesBase) ((Function1Wrapper) this.receiver).invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Result2) ((Function1Wrapper) this.receiver).invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Observer) ((LegacyStateMigrationMapper) this.receiver).invoke(obj);
        }
    }

    /**
     * Passes the receiver, cast to ProgressiveDownloader, and the three values unchanged to
     * ProgressiveDownloader.a.
     */
    @Override // net.sydalor.android.download.Listener
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.receiver, j, j2, j3);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this.receiver, requirementsWatcher, i);
    }

    /**
     * The argument is ignored; the result depends only on the Request held as receiver.
     */
    @Override // net.sydalor.android.tasks.FlowCollector
    public final ConfigTask then(Object obj) {
        Request request = (Request) this.receiver;
        return FlowUtils.forResult(request);
    }
}
