/*
 * Every callback keeps no state, so registering, attaching or updating an object leaves nothing
 * behind for a later call to find. Callers that look up an object by name after registering it
 * must therefore handle a null result.
 */
package net.sydalor.android.ads2;

import net.sydalor.android.ads4.AdCallbackBase;
import com.google.android.gms.common.api.PendingResult.StatusListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import net.sydalor.android.dynamic.WrappedObject;

/**
 * A no-op implementation of {@link AdCallbackBase}.
 */
public final class NoOpAdCallback extends AdCallbackBase {

    @Override
    public final void registerObject(WrappedObject wrappedObject, String str) {
    }

    @Override
    public final void setStatusListener(StatusListener statusListener) {
    }

    @Override
    public final void attach(WrappedObject wrappedObject) {
    }

    @Override
    public final void detach(WrappedObject wrappedObject) {
    }

    @Override
    public final void update(IObjectWrapper objectWrapper, int i) {
    }

    @Override
    public final void release(WrappedObject wrappedObject) {
    }

    /**
     * The synchronized modifier still takes this instance's lock on every call, even though the
     * body is empty.
     */
    @Override
    public final synchronized void register(WrappedObject wrappedObject) {
    }

    @Override
    public final WrappedObject lookup(String str) {
        // Nothing is ever retained, so the result is null for any name, including one that was
        // passed to registerObject.
        return null;
    }

    @Override
    public final void destroy() {
    }
}
