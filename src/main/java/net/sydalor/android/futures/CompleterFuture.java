/*
 * Builds the description for the future that WeakFuture delegates to, using the tag of the
 * TaskRequest that WeakFuture holds only weakly.
 */
package net.sydalor.android.futures;

public final class CompleterFuture extends BaseFuture {
    public final WeakFuture wrapper;

    public CompleterFuture(WeakFuture wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final String describeTag() {
        TaskRequest completer = (TaskRequest)wrapper.completerRef.get();
        // Once the weak reference is cleared, no tag is left to show, so a fixed notice is
        // returned instead.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }

        final StringBuilder sb = new StringBuilder("tag=[");
        return OutlinedCalls.appendObjectAndString(sb, completer.tag, "]");

    }
}
