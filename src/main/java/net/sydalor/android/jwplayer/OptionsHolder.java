/*
 * Empty marker interface; it declares no methods or constants.
 */
package net.sydalor.android.jwplayer;

public interface OptionsHolder {}
