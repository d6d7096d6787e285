/*
 * Mutable holder of a dirty flag starting false, a Buffer built with 0, and an empty HashMap.
 */
package net.sydalor.android.render;

import java.util.HashMap;

import net.sydalor.android.collection.Buffer;

public final class RequestState {
    public boolean dirty = false;
    public final Buffer buffer = new Buffer(0);
    public final HashMap entries = new HashMap();
}
