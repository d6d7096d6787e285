/*
 * Records when the app comes back to the foreground and gives that time to each active session.
 * The singleton wraps a d tracker. After a(Context) registers it with this instance as listener,
 * each change from background to foreground calls c(), which stores the newer time and then,
 * through d(), passes a copy to the c_3 of each session in c's active list.
 */
package com.iab.omid.library.jwplayer.d;

import android.content.Context;

import com.iab.omid.library.jwplayer.a.r;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

/**
 * Records when the app last came to the foreground and passes that time to the active sessions.
 */
public final class a implements d.a {
    /**
     * Instance.
     */
    private static a e = new a(new d());

    /**
     * Lifecycle tracker.
     */
    public d c_3;

    protected com.iab.omid.library.jwplayer.h.f a = new com.iab.omid.library.jwplayer.h.f();

    private Date f;

    public boolean b;

    public boolean d;

    private a(d appLifecycleTracker) {
        this.c_3 = appLifecycleTracker;
    }

    public static a a() {
        return e;
    }

    private void d() {
        // Sends nothing until a(Context) has started tracking (b is true) and a time has been
        // stored.
        if (b && f != null) {
            Iterator iterator = Collections.unmodifiableCollection(c.a().b_3).iterator();

            while (iterator.hasNext()) {
                r session = (r) iterator.next();
                session.c_3.a(b());
            }
        }
    }

    public final Date b() {
        return f != null ? (Date) f.clone() : null;
    }

    public final void c() {
        Date now = new Date();
        // Date.after is strict, so a second call in the same millisecond keeps the old time and
        // sends nothing.
        if (f == null || now.after(f)){
            f = now;
            d();
        }
    }

    @Override
    public final void a(boolean foreground) {
        // Only a change from background (d false) to foreground counts; repeated foreground
        // reports leave the time unchanged.
        if (!d && foreground){
            c();
        }
        d = foreground;
    }

    private void a(Context context) {
        if (!b) {
            c_3.a(context);
            c_3.listener = this;
            c_3.c();
            // Reads the state that c_3.c() has just computed, so this line must come after that
            // call.
            d = c_3.d();
            b = true;
        }
    }
}
