package com.comscore.streaming;

/**
 * Test double, on the tests' class path only, for the streaming analytics library's player
 * measurement: the library does its work in a native part built for Android devices, which cannot
 * load on the tests' JVM (and its classes cannot be instrumented by Robolectric). It measures
 * nothing; the members are those the app calls.
 */
public class StreamingAnalytics {
    public void createPlaybackSession() {
    }

    public void notifyPlay() {
    }

    public void notifyPause() {
    }

    public void notifyEnd() {
    }

    public void notifySeekStart() {
    }

    public void startFromPosition(long position) {
    }

    public void addListener(StreamingListener listener) {
    }

    public void setMediaPlayerName(String name) {
    }

    public void setMetadata(AssetMetadata metadata) {
    }
}
