/*
 * View binding for several layouts that share one class. An int variant picks the class getRoot
 * casts the root to, and fields d and e hold the two child views or nested bindings that each
 * layout needs. The static factories look up required children by id one after another, keep the
 * id being sought, and throw NullPointerException naming the first missing one. b(LayoutInflater,
 * ViewGroup) builds a variant-1 binding for the whole screen with a variant-3 binding for the
 * toolbar nested inside it, and a(View) binds an already inflated view as variant 6.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

public final class b implements androidx.viewbinding.ViewBinding {
    // Selects which layout variant this binding wraps (see getRoot).
    public final int b;
    /**
     * Root view. getRoot casts it to the class its variant expects, so a root of another class
     * throws ClassCastException there.
     */
    public final ViewGroup c;
    public final View d;
    /**
     * Declared Object so it can hold either a view or a nested binding, such as the toolbar's
     * variant-3 b or the g passed to the CoordinatorLayout constructor.
     */
    public final Object e;

    public b(ViewGroup root, View firstView, Object secondView, int variant) {
        this.b = variant;
        this.c = root;
        this.d = firstView;
        this.e = secondView;
    }

    /**
     * The root must be a ConstraintLayout, and imageNavIcon, navigation_icon and titleTextView
     * must all be found. The result keeps d = navigation_icon and e = titleTextView, and variant 6
     * falls to getRoot's default case.
     */
    public static b a(View view) {
        int i = R.id.imageNavIcon;
        if (((ImageView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i)) != null) {
            i = R.id.navigation_icon;
            ConstraintLayout navigationIcon = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
            if (navigationIcon != null) {
                i = R.id.titleTextView;
                ScaledHeadlineTextView titleTextView = (ScaledHeadlineTextView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                if (titleTextView != null) {
                    return new b((ConstraintLayout) view, navigationIcon, titleTextView, 6);
                }
            }
        }
        // i holds the id last searched for, so the message names the first missing view. For
        // example, if imageNavIcon is absent, it names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching to viewGroup, so adding the returned root is up to the caller.
     */
    public static b b(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.article_gallery_full_fragment, viewGroup, false);
        int i = R.id.carrouselVp;
        ViewPager2 viewPager2 = (ViewPager2) net.sydalor.android.views.ViewFinder.findChildViewById(inflate, i);
        if (viewPager2 != null) {
            i = R.id.toolbar;
            View toolbar = net.sydalor.android.views.ViewFinder.findChildViewById(inflate, i);
            if (toolbar != null) {
                // A separate i2 tracks the lookups inside the toolbar. This keeps i at
                // R.id.toolbar for the outer failure path, and the inner messages resolve names
                // through the toolbar's resources.
                int i2 = R.id.toolbarBackIcon;
                ImageButton imageButton = (ImageButton) net.sydalor.android.views.ViewFinder.findChildViewById(toolbar, i2);
                if (imageButton != null) {
                    // The toolbar view itself must be a LinearLayout, because it becomes the root
                    // of the nested variant-3 binding and getRoot casts it back to LinearLayout.
                    LinearLayout toolbarLayout = (LinearLayout) toolbar;
                    i2 = R.id.toolbarTextView;
                    ScaledExcerptTextView toolbarTextView = (ScaledExcerptTextView) net.sydalor.android.views.ViewFinder.findChildViewById(toolbar, i2);
                    if (toolbarTextView != null) {
                        return new b((ConstraintLayout) inflate, viewPager2, new b(toolbarLayout, imageButton, toolbarTextView, 3), 1);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(toolbar.getResources().getResourceName(i2)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(toolbar.getResources().getResourceName(i2)));
            }
        }
        // Reached when carrouselVp or toolbar is missing; i is whichever of the two was looked up
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Every branch returns the same c; the variant only chooses the cast. Shown code sets 0
        // (CoordinatorLayout constructor), 1 (b(LayoutInflater, ViewGroup)), 2 (ConstraintLayout
        // constructor), 3 (nested toolbar binding) and 6 (a(View)).
        switch (this.b) {
            case 0:
                return (CoordinatorLayout) this.c;
            case 1:
                return (ConstraintLayout) this.c;
            case 2:
                return (ConstraintLayout) this.c;
            case 3:
                return (LinearLayout) this.c;
            case 4:
                return (LinearLayout) this.c;
            case 5:
                return (ConstraintLayout) this.c;
            default:
                return (ConstraintLayout) this.c;
        }
    }

    /**
     * Variant 0: the nested g goes to e and the second CoordinatorLayout to d.
     */
    public b(CoordinatorLayout coordinatorLayout, g innerBinding, CoordinatorLayout coordinatorLayout2) {
        this.b = 0;
        this.c = coordinatorLayout;
        this.e = innerBinding;
        this.d = coordinatorLayout2;
    }

    /**
     * Variant 2: d gets the first text view and e gets the plain view argument.
     */
    public b(ConstraintLayout constraintLayout, ScaledExcerptTextView scaledExcerptTextView, View view, ScaledExcerptTextView scaledExcerptTextView2) {
        this.b = 2;
        this.c = constraintLayout;
        this.d = scaledExcerptTextView;
        this.e = view;
    }
}
