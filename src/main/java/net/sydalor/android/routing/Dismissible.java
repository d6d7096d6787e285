/*
 * Declares a single no-argument dismiss callback for implementers to provide.
 */
package net.sydalor.android.routing;

public interface Dismissible {
    public void dismiss();
}
