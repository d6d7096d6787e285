/*
 * Keeps two session lists in a singleton: a holds every session and b_3 holds the active ones.
 * When a session is added to an empty active list, i becomes the listener of the b lifecycle
 * tracker, the tracker starts, the a_2 start calls run and i's content observer is registered for
 * system settings. Removing the last active session undoes each of these steps.
 */
package com.iab.omid.library.jwplayer.d;

import android.provider.Settings;

import com.iab.omid.library.jwplayer.a.r;
import com.iab.omid.library.jwplayer.i.a_2;
import com.iab.omid.library.jwplayer.i.a_2$c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Keeps all sessions and the active ones; tracking starts with the first active
 * session and stops when the last one is removed.
 */
public final class c {
    /**
     * Instance.
     */
    private static c c = new c();

    private c() {
        super();
        a = new ArrayList<r>();
        b_3 = new ArrayList<r>();
    }

    public static c a() {
        return c;
    }

    public final ArrayList<r> a;

    public final ArrayList<r> b_3;

    private Collection<r> c() {
        return Collections.unmodifiableCollection(a);
    }

    private Collection<r> d() {
        return Collections.unmodifiableCollection(b_3);
    }

    public final boolean b() {
        return b_3.size() > 0;
    }

    private void a(r session) {
        a.add(session);
    }

    private void b(r session) {
        // Checked before the add, so only the change from zero active sessions starts tracking;
        // adding more sessions starts nothing.
        boolean hadActive = b();
        b_3.add(session);
        if (!hadActive) {
            i tracker = i.a();
            b.a().listener = tracker;
            b.a().c();
            a_2.a();
            a_2.b();

            com.iab.omid.library.jwplayer.c.d observer = tracker.d;
            observer.a();
            // Passing true means changes under Settings.System.CONTENT_URI are reported as well.
            observer.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }
    }

    private void c(r session) {
        boolean hadActive = b();
        a.remove(session);
        b_3.remove(session);
        // Removing an unknown session leaves both lists unchanged, and teardown runs only when
        // this call empties an active list that had sessions.
        if ((hadActive) && !(b())) {
            i tracker = i.a();
            a_2 walker = a_2.a();

            a_2.c();
            walker.b.clear();
            a_2.a.post(new a_2$c(walker));

            d lifecycle = b.a();
            lifecycle.a = false;
            lifecycle.listener = null;

            com.iab.omid.library.jwplayer.c.d observer = tracker.d;
            observer.a.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
