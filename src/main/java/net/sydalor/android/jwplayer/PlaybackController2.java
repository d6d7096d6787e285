/*
 * Empty interface; TrackSelector2 casts its instances to PlayerController.
 */
package net.sydalor.android.jwplayer;

public interface PlaybackController2 {}
