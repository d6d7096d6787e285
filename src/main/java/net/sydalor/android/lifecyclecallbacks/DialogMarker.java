package net.sydalor.android.lifecyclecallbacks;

/**
 * Empty interface that declares no methods and carries no constants.
 */
public interface DialogMarker {
}
