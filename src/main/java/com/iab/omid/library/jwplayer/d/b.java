/*
 * Extends the d lifecycle tracker in two ways. It also treats the app as foreground when any
 * active session's view has window focus. On each foreground change it sends setState with
 * foregrounded or backgrounded for each session whose publisher's d() returns true.
 */
package com.iab.omid.library.jwplayer.d;

import android.annotation.SuppressLint;
import android.view.View;

import com.iab.omid.library.jwplayer.a.r;

import java.util.Collections;
import java.util.Iterator;

/**
 * Lifecycle tracker that also counts the window focus of active session views
 * and sends the app state to the sessions.
 */
public final class b extends d {
    /**
     * Instance.
     */
    @SuppressLint(value = {"StaticFieldLeak"})
    private static b d = new b();

    private b() {
        super();
    }

    public static b a() {
        return d;
    }

    @Override
    public final boolean b() {
        Iterator iterator = Collections.unmodifiableCollection(c.a().b_3).iterator();

        while (iterator.hasNext()) {
            View view = ((r) iterator.next()).f();
            // A null view or one without window focus doesn't count; the first focused view ends
            // the scan.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void a(boolean foreground) {
        // Walks c's list of all sessions, not only the active ones.
        Iterator iterator = Collections.unmodifiableCollection(c.a().a).iterator();
        while (iterator.hasNext()) {
            com.iab.omid.library.jwplayer.g.a publisher = ((r) iterator.next()).c_3;
            if (publisher.d()) {
                String state = foreground ? "foregrounded" : "backgrounded";
                h.a().a(publisher.c(), "setState", state, publisher.a_4);
            }
        }
    }
}
