/*
 * One binding class for several notification and toggle layouts, told apart by the int variant.
 * Variants 0 and 1 have RelativeLayout roots, 2 a ConstraintLayout, 3 a CoordinatorLayout, 4 a
 * CardView, and any other value a ConstraintLayout. Each constructor stores its views into the
 * shared fields in its own order, so a field such as d or j holds a different widget per variant,
 * and callers must know the variant before casting. a(View) binds the notification banner layout
 * as variant 2 and fails with NullPointerException on the first missing child.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

public final class f implements androidx.viewbinding.ViewBinding {
    // Selects which layout variant this binding wraps (see getRoot).
    public final int b;
    public final ViewGroup c;
    public final View h;
    public final View e;
    public final View g;
    public final View i;
    /**
     * j and d are Object so they can carry a RecyclerView, a switch, a text view, a pager or a
     * nested h binding, depending on the variant.
     */
    public final Object j;
    public final Object d;
    public final View f;

    /**
     * Generic constructor used by a(View). The caller supplies the variant and must pass a root of
     * the class that variant's getRoot branch casts to.
     */
    public f(ViewGroup root, View view, View view2, View view3, View view4, ViewGroup viewGroup, Object secondView, View view5, int variant) {
        this.b = variant;
        this.c = root;
        this.h = view;
        this.e = view2;
        this.g = view3;
        this.i = view4;
        this.j = viewGroup;
        this.d = secondView;
        this.f = view5;
    }

    public static f a(View view) {
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.bannerContainer;
        ConstraintLayout bannerContainer = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
        if (bannerContainer != null) {
            i = R.id.ivExpandCollapseNotification;
            AppCompatImageView expandIcon = (AppCompatImageView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
            if (expandIcon != null) {
                i = R.id.notificationTopTextBackground;
                ConstraintLayout topTextBackground = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                if (topTextBackground != null) {
                    i = R.id.rvNotifications;
                    RecyclerView notificationsList = (RecyclerView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                    if (notificationsList != null) {
                        i = R.id.textTitle;
                        ScaledHeadlineTextView titleText = (ScaledHeadlineTextView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                        if (titleText != null) {
                            i = R.id.tvNotificationCounter;
                            ScaledHeadlineTextView counterText = (ScaledHeadlineTextView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                            if (counterText != null) {
                                // The root is passed twice, as c and as h. The rest map e to
                                // bannerContainer, g to the expand icon, i to the top text
                                // background, j to the RecyclerView, d to the title text and f to
                                // the counter text.
                                return new f(constraintLayout, constraintLayout, bannerContainer, expandIcon, topTextBackground, notificationsList, titleText, counterText, 2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // The variant only selects the cast applied to c; every branch returns the same object.
        switch (this.b) {
            case 0:
                return (RelativeLayout) this.c;
            case 1:
                return (RelativeLayout) this.c;
            case 2:
                return (ConstraintLayout) this.c;
            case 3:
                return (CoordinatorLayout) this.c;
            case 4:
                return (CardView) this.c;
            default:
                return (ConstraintLayout) this.c;
        }
    }

    /**
     * Variant 0: d holds the SwitchCompat, j the fourth text view and h the inner RelativeLayout.
     */
    public f(RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, SwitchCompat switchCompat, View view, TextView textView4) {
        this.b = 0;
        this.c = relativeLayout;
        this.e = textView;
        this.h = relativeLayout2;
        this.g = textView2;
        this.i = textView3;
        this.d = switchCompat;
        this.f = view;
        this.j = textView4;
    }

    /**
     * Variant 1 places views differently from variant 0: the first switch goes to d, the image to
     * i, the second switch to j and the inner RelativeLayout to h.
     */
    public f(RelativeLayout relativeLayout, SwitchCompat switchCompat, ImageView imageView, SwitchCompat switchCompat2, TextView textView, View view, TextView textView2, RelativeLayout relativeLayout2) {
        this.b = 1;
        this.c = relativeLayout;
        this.d = switchCompat;
        this.i = imageView;
        this.j = switchCompat2;
        this.e = textView;
        this.f = view;
        this.g = textView2;
        this.h = relativeLayout2;
    }

    /**
     * Variant 3: j keeps the nested h toolbar binding, d the ViewPager2, and e and i the two
     * ComposeViews.
     */
    public f(CoordinatorLayout coordinatorLayout, View view, FrameLayout frameLayout, ComposeView composeView, CoordinatorLayout coordinatorLayout2, ComposeView composeView2, h toolbarBinding, ViewPager2 viewPager2) {
        this.b = 3;
        this.c = coordinatorLayout;
        this.f = view;
        this.h = frameLayout;
        this.e = composeView;
        this.g = coordinatorLayout2;
        this.i = composeView2;
        this.j = toolbarBinding;
        this.d = viewPager2;
    }
}
