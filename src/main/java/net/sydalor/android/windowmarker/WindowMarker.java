package net.sydalor.android.windowmarker;

/**
 * Empty interface that declares no methods and carries no constants.
 */
public interface WindowMarker {
}
