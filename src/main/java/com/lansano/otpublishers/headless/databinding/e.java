/*
 * Binds a vendor list row in two shapes. Variant 0 comes from inflating ot_google_vendor_list_item
 * and has a RelativeLayout root, while the 8-argument constructor takes any variant with a
 * ConstraintLayout root. The factory checks six children by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The same fields hold different widgets
 * depending on which constructor filled them.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import mnn.Android.R;

public final class e implements androidx.viewbinding.ViewBinding {
    // Selects which layout variant this binding wraps (see getRoot).
    public final int b;
    public final ViewGroup c;
    /**
     * Holds the show-more ImageView in variant 0. The 8-argument constructor stores a
     * LottieAnimationView here, which fits because it is an ImageView subclass.
     */
    public final ImageView e;
    public final View f;
    public final View g;
    public final View i;
    public final View h;
    /**
     * Declared Object so variant 0 can store the vl_items RelativeLayout here while the other
     * constructor stores whatever object it is given.
     */
    public final Object d;

    public e(ConstraintLayout constraintLayout, Object secondView, LottieAnimationView lottieAnimationView, ViewGroup viewGroup, ViewGroup viewGroup2, ViewGroup viewGroup3, View view, int variant) {
        this.b = variant;
        this.c = constraintLayout;
        this.d = secondView;
        this.e = lottieAnimationView;
        this.f = viewGroup;
        this.g = viewGroup2;
        this.h = viewGroup3;
        this.i = view;
    }

    /**
     * Inflates without attaching to viewGroup. i is reassigned before each of the six lookups, so
     * the exception at the end names the one that returned null.
     */
    public static e a(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.ot_google_vendor_list_item, viewGroup, false);
        int i = R.id.gv_show_more;
        ImageView showMoreIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (showMoreIcon != null) {
            i = R.id.switchButton;
            SwitchCompat switchButton = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (switchButton != null) {
                i = R.id.vendor_name;
                TextView vendorName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                if (vendorName != null) {
                    i = R.id.view3;
                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                    if (divider != null) {
                        i = R.id.view_powered_by_logo;
                        TextView poweredByLogo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                        if (poweredByLogo != null) {
                            i = R.id.vl_items;
                            RelativeLayout itemsLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                            if (itemsLayout != null) {
                                // The inflated root is cast to RelativeLayout, which selects the
                                // variant-0 constructor; a layout with another root class throws
                                // ClassCastException.
                                return new e((RelativeLayout) inflate, showMoreIcon, switchButton, vendorName, divider, poweredByLogo, itemsLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Only variant 0 yields a RelativeLayout; 1 and every other value cast c to
        // ConstraintLayout.
        switch (this.b) {
            case 0:
                return (RelativeLayout) this.c;
            case 1:
                return (ConstraintLayout) this.c;
            default:
                return (ConstraintLayout) this.c;
        }
    }

    /**
     * Variant 0 mapping: e is the show-more icon, f the switch, g the vendor name, i the divider
     * (view3), h the powered-by text and d the vl_items layout.
     */
    public e(RelativeLayout relativeLayout, ImageView imageView, SwitchCompat switchCompat, TextView textView, View view, TextView textView2, RelativeLayout relativeLayout2) {
        this.b = 0;
        this.c = relativeLayout;
        this.e = imageView;
        this.f = switchCompat;
        this.g = textView;
        this.i = view;
        this.h = textView2;
        this.d = relativeLayout2;
    }
}
