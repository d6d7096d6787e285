/*
 * Checks whether requested features are allowed by the license edition and, if they are, posts a
 * task for the property to the main thread. Until f is set, checks with warn set are queued in the
 * pending list, which holds this instance as its owner. e must hold the license before any check
 * gets past the queue.
 */
package com.longtailvideo.jwplayer.h;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.longtailvideo.jwplayer.l.a.a;

import java.util.ArrayList;

import mnn.Android.R;

import net.sydalor.android.checks.PendingFeatureCheck;
import net.sydalor.android.features.LicenseFeatureTable;
import net.sydalor.android.license.License;
import net.sydalor.android.queue.PendingChecks;
import net.sydalor.android.tasks.FeatureCheckRunnable;
import net.sydalor.android.webview.GuardedWebView;

/**
 * Carries out license checks to ensure that the requested features are allowed by
 * the license edition.
 * Checks requested before it is ready are queued.
 */
public final class z {
    public License e;
    /**
     * Readiness flag: while it is false, checks with warn set are queued instead of run.
     */
    public boolean f;
    public final Context b_3;
    public final GuardedWebView c;
    public final Handler d;
    public final PendingChecks a_4;

    public z(Context context, GuardedWebView webView) {
        this.b_3 = context;
        this.c = webView;

        // Tasks are posted to the main looper, so they run later on the main thread, not inside b.
        this.d = new Handler(Looper.getMainLooper());
        PendingChecks pendingChecks = new PendingChecks();
        pendingChecks.items = new ArrayList<>();
        pendingChecks.owner = this;
        this.a_4 = pendingChecks;
    }

    public final void a(String property) { b(property, true); }

    /**
     * a calls this with warn set and no features, so before f is set its check is queued, and
     * after that it goes straight to posting.
     */
    public final void b(String property, boolean warn, com.longtailvideo.jwplayer.l.a.c... features) {
        if (!f && warn) {
            // System is not ready to proceed with checks
            ((ArrayList) a_4.items).add(new PendingFeatureCheck(property, features));
            return;
        }

        a edition = (a) this.e.edition;

        // INVALID and FREE editions skip the feature lookup entirely and go straight to posting
        // the task.
        if (edition != a.INVALID && edition != a.FREE) {
            for (com.longtailvideo.jwplayer.l.a.c feature : features) {
                // Every feature needs an entry in the table; a missing entry yields null, and the
                // loop over it throws NullPointerException.
                a[] allowedEditions = (a[]) LicenseFeatureTable.editions.get(feature);

                boolean allowed = false;

                for (a candidate : allowedEditions) {
                    if (candidate == edition) {
                        allowed = true;
                        break;
                    }
                }

                if (!allowed) {
                    Log.e("LICENSE ERROR", this.b_3.getString(R.string.invalid_key_edition,
                            edition));
                }

                // A single disallowed feature logs the error and returns without posting. For
                // example, with edition X, feature f1 allowed for X and f2 allowed only for Y, the
                // check passes f1, logs once for f2 and posts nothing.
                if(!allowed) {
                    return;
                }
            }
        }

        // Reached when all features pass, when the edition is INVALID or FREE, or when no features
        // were given.
        FeatureCheckRunnable task = new FeatureCheckRunnable(this, property);
        d.post(task);
    }


}
