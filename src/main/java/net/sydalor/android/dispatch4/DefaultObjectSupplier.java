/*
 * Returns, on each get(), an object chosen by a kind code fixed at construction, using no input
 * beyond that code. Kinds 0, 3 and 4 use a constructor, so each call makes a new instance. The
 * other kinds delegate to factory methods.
 */
package net.sydalor.android.dispatch4;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.sydalor.android.analytics.SessionFactory;
import net.sydalor.android.player.DefaultLoadPolicy;

// Supplies a freshly created default object; kind selects which.
public final class DefaultObjectSupplier implements Supplier {
    public final int kind;

    public DefaultObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 4 are explicit. Every other value, such as 5 or -1, yields the session
        // manager from the default branch.
        switch (kind) {
            case 0: return new DefaultLoadPolicy();
            case 1: return SessionFactory.create();
            case 2: return Striped.b();
            case 3: return new ReentrantReadWriteLock();
            case 4: return new DefaultLoadControl();
            default: return DefaultPlaybackSessionManager.a();
        }
    }
}
