/*
 * Ties a coroutine to a view's attachment. Each attach cancels any running job and launches a new
 * CoroutineTask on the immediate main dispatcher, and each detach cancels it and clears the
 * reference. The job field is the only link between the two callbacks.
 */
package net.sydalor.android.view;

import android.view.View;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.dispatch.DispatcherRegistry;
import net.sydalor.android.functions.FunctionBlock;
import net.sydalor.android.pageloader.CoroutineTask;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.scheduling.IoDispatcher;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public Job job;
    public final View view;
    public final FunctionBlock scope;

    public ViewAttachListener(View view, FunctionBlock scope) {
        this.view = view;
        this.scope = scope;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Job jobHandle = this.job;
        // Cancelling first keeps at most one task running if attach fires twice without a detach
        // in between.
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
        // Read only so the dispatcher holder is initialized before launching.
        IoDispatcher dispatcher = Dispatchers.dispatcher;
        // A fresh scope is built for each launch, so cancelling the returned job is the only way
        // this class stops the task.
        this.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherRegistry.mainDispatcher.immediate), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask(this, null, 11));
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Job jobHandle = this.job;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
        this.job = null;
    }
}
