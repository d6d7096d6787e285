/*
 * Keeps the last known volume and passes each new value to every active session. It also links the
 * b lifecycle tracker to the a_2 calls. A lazily built singleton owns the two sources given to its
 * constructor and a content observer that a(Context) creates with this instance as its callback.
 * c() and d() start and stop the same pieces that c's session add and remove paths handle.
 */
package com.iab.omid.library.jwplayer.d;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.iab.omid.library.jwplayer.a.r;
import com.iab.omid.library.jwplayer.i.a_2;
import com.iab.omid.library.jwplayer.i.a_2$c;

import java.util.Collections;
import java.util.Iterator;

/**
 * Passes volume changes to the active sessions.
 */
public final class i implements com.iab.omid.library.jwplayer.c.c, d.a {
    /**
     * Instance.
     */
    private static i e;

    public final com.iab.omid.library.jwplayer.c.b c_3;

    public final com.iab.omid.library.jwplayer.c.e b_3;

    /**
     * Content observer.
     */
    public com.iab.omid.library.jwplayer.c.d d;

    /**
     * The last volume passed to a(float); it stays 0 until the first value arrives.
     */
    public float a;

    private c f;

    private i(com.iab.omid.library.jwplayer.c.e mediaSource,
              com.iab.omid.library.jwplayer.c.b audioSource) {
        super();
        a = 0;
        this.b_3 = mediaSource;
        this.c_3 = audioSource;
    }

    public static i a() {
        // The first call creates the instance with new b and e sources; later calls return that
        // same instance.
        if (e == null){
            com.iab.omid.library.jwplayer.c.b audioSource = new com.iab.omid.library.jwplayer.c.b();
            com.iab.omid.library.jwplayer.c.e mediaSource = new com.iab.omid.library.jwplayer.c.e();
            e = new i(mediaSource, audioSource);
        }

        return e;
    }

    private c b() {
        if (f == null) {
            f = c.a();
        }

        return f;
    }

    /**
     * Registers for foreground changes and starts the volume observer.
     */
    private void c() {
        b.a().listener = this;
        b.a().c();
        a_2.a();
        a_2.b();

        com.iab.omid.library.jwplayer.c.d observer = d;
        // Needs a(Context) to have run first, because d is set only there.
        observer.a();
        observer.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    /**
     * Stops the foreground listener and the volume observer.
     */
    private void d() {
        a_2 walker = a_2.a();

        a_2.c();
        walker.b.clear();
        a_2.a.post(new a_2$c(walker));

        d lifecycle = b.a();
        lifecycle.a = false;
        lifecycle.listener = null;

        com.iab.omid.library.jwplayer.c.d observer = d;
        observer.a.getContentResolver().unregisterContentObserver(observer);
    }

    private float e() {
        return a;
    }

    private void a(Context context) {
        com.iab.omid.library.jwplayer.c.a audioManager = new com.iab.omid.library.jwplayer.c.a();
        // new Handler() binds to the calling thread's Looper, so a(Context) must run on a thread
        // that has one.
        Handler handler = new Handler();
        d = new com.iab.omid.library.jwplayer.c.d(handler, context, audioManager, this);
    }

    @Override
    public final void a(boolean foreground) {
        // Foreground calls a_2.b() and background calls a_2.c(); both cases call a_2.a() first.
        if (foreground) {
            a_2.a();
            a_2.b();
            return;
        }
        a_2.a();
        a_2.c();
    }

    @Override
    public final void a(float volume) {
        a = volume;
        // The same lazy lookup as b(), written inline.
        if (f == null) {
            f = c.a();
        }
        Iterator iterator = Collections.unmodifiableCollection(f.b_3).iterator();
        while (iterator.hasNext()) {
            ((r) iterator.next()).c_3.a(volume);
        }
    }
}
