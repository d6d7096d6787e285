package net.sydalor.android.webplayer;

/**
 * Declares no methods, so implementing it requires no behavior.
 */
public interface WebPlayerListener {
}
