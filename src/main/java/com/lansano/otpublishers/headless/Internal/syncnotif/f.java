/*
 * Runnable that refreshes a sync notification's cards, texts, button and icons from the state's
 * JSON, but only once the state's b value has reached 12.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import mnn.Android.R;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

public final class f implements Runnable {
    public final d b;
    public final g c;
    public final Snackbar d_3;

    public final CardView e;
    public final CardView f;

    public final TextView g;
    public final TextView h;

    public final Button i;
    public final ImageView j;
    public final ImageView k;

    public f(d helper,
             g state,
             Snackbar callback,
             CardView cardView,
             CardView secondCardView,
             TextView titleView,
             TextView descriptionView,
             Button button,
             ImageView iconView,
             ImageView tickView) {
        this.b = helper;
        this.c = state;
        this.d_3 = callback;
        this.e = cardView;
        this.f = secondCardView;
        this.g = titleView;
        this.h = descriptionView;
        this.i = button;
        this.j = iconView;
        this.k = tickView;
    }

    @Override
    public void run() {
        int stage = c.b;
        // Below 12 it calls a(3) on the Snackbar and returns without touching any view.
        if (stage < 12) {
            d_3.a(3);
            return;
        }

        // The Snackbar's i() runs only when the helper's b_3 flag is set, and it runs before any
        // view is updated.
        if (this.b.b_3) {
            d_3.i();
        }

        JSONObject json = (JSONObject) c.e;

        // update UI elements
        d.c(e,
                f,
                g,
                h,
                i,
                j,
                k,
                json
        );

        // change icon to tick
        k.setImageResource(R.drawable.ot_notif_tick);

        // This runs after the tick drawable is set, and it is the same d.e call that mode 1 of e
        // makes on focus loss.
        d.e(c, j);
    }
}
