/*
 * Runs one close action chosen by mode. Mode 0 treats the target as a WorkspaceSession and calls
 * b() on its disposables; every other mode treats the target as a Mapper and disposes it.
 */
package net.sydalor.android.coroutine2;

import java.io.Closeable;

import net.sydalor.android.vo0.Mapper;

public final class CloseableAction implements Closeable {
    public final int mode;
    public final Object target;

    public CloseableAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.io.Closeable
    public final void close() {
        // A target whose type does not match its mode fails with ClassCastException only when
        // close runs.
        switch (this.mode) {
            case 0:
                ((WorkspaceSession) this.target).disposables.b();
                return;
            default:
                ((Mapper) this.target).dispose();
                return;
        }
    }
}
