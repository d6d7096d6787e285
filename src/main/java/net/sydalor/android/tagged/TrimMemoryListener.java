package net.sydalor.android.tagged;

/** Told when the system asks the app to trim its memory (the level as ComponentCallbacks2 gives it). */
public interface TrimMemoryListener {
    void onTrimMemory(int level);
}
