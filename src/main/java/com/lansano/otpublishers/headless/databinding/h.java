/*
 * Toolbar binding with two shapes chosen by the int variant. Variant 0 wraps a RelativeLayout root
 * with a switch, search view, tab layout, list and button; variant 1 wraps a ConstraintLayout
 * toolbar with menu icons, a comment counter, a navigation icon, a title and an overflow. Both
 * constructors fill the same fields with different widgets, then copy h and i into topLayout and
 * bottomLayout so callers can reach those two views by name. a(View) builds variant 1 after
 * finding twelve required children, and getRoot casts the root to match the variant.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.google.android.material.tabs.TabLayout;

import mnn.Android.R;

public final class h implements androidx.viewbinding.ViewBinding {
    // Selects which layout variant this binding wraps (see getRoot).
    public final int b;
    /**
     * Root view: a RelativeLayout in variant 0 and a ConstraintLayout in variant 1.
     */
    public final ViewGroup f;
    public final TextView e;
    /**
     * Typed View because it is the SwitchCompat in variant 0 and the comments container in variant
     * 1.
     */
    public final View j;
    public final ImageView c;
    public final ImageView d;
    public final View g;
    public final View k;
    /**
     * l and m are the SearchView and TabLayout in variant 0, and the navigation container and
     * section_overflow ComposeView in variant 1.
     */
    public final ViewGroup l;
    public final ViewGroup m;
    public final View i;
    public final TextView n;
    /**
     * Variant 0 stores the last RelativeLayout argument here; variant 1 stores menu_one.
     */
    public final ViewGroup h;
    public final View o;
    /** The share and save buttons' containers (menu_one, menu_two) as the web article's callbacks show them. */
    public final View topLayout;
    /**
     * Aliases i: menu_two in variant 1, and the second TextView argument in variant 0.
     */
    public final View bottomLayout;

    public h(RelativeLayout relativeLayout, TextView textView, SwitchCompat switchCompat, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout, TextView textView2, Button button, RelativeLayout relativeLayout3, View view) {
        this.b = 0;
        this.f = relativeLayout;
        this.e = textView;
        this.j = switchCompat;
        this.c = imageView;
        this.d = imageView2;
        this.g = relativeLayout2;
        this.k = recyclerView;
        this.l = searchView;
        this.m = tabLayout;
        this.i = textView2;
        this.n = button;
        this.h = relativeLayout3;
        this.o = view;
        // These copies must follow the assignments to h and i, because Java rejects reading a
        // blank final field through this before it is assigned.
        this.topLayout = this.h;
        this.bottomLayout = this.i;
    }

    /**
     * Binds an already inflated toolbar whose root must be a ConstraintLayout. The twelve children
     * are looked up in a fixed order, and each must be found.
     */
    public static h a(View view) {
        int i = R.id.image_menu_one;
        ImageView menuOneIcon = (ImageView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
        if (menuOneIcon != null) {
            i = R.id.image_menu_two;
            ImageView menuTwoIcon = (ImageView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
            if (menuTwoIcon != null) {
                i = R.id.imageNavIcon;
                ImageView navIcon = (ImageView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                if (navIcon != null) {
                    i = R.id.menu_one;
                    ConstraintLayout menuOne = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                    if (menuOne != null) {
                        i = R.id.menu_two;
                        ConstraintLayout menuTwo = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                        if (menuTwo != null) {
                            i = R.id.native_amount_of_comments;
                            TextView commentsCount = (TextView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                            if (commentsCount != null) {
                                i = R.id.native_comments_icon;
                                ConstraintLayout commentsContainer = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                                if (commentsContainer != null) {
                                    i = R.id.native_image_comments;
                                    ImageView commentsIcon = (ImageView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                                    if (commentsIcon != null) {
                                        i = R.id.navigation_icon;
                                        ConstraintLayout navigationContainer = (ConstraintLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                                        if (navigationContainer != null) {
                                            i = R.id.section_overflow;
                                            ComposeView sectionOverflow = (ComposeView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                                            if (sectionOverflow != null) {
                                                i = R.id.textTitle;
                                                ScaledHeadlineTextView textTitle = (ScaledHeadlineTextView) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                                                if (textTitle != null) {
                                                    i = R.id.toolbar_icons;
                                                    LinearLayout toolbarIcons = (LinearLayout) net.sydalor.android.views.ViewFinder.findChildViewById(view, i);
                                                    if (toolbarIcons != null) {
                                                        // A ConstraintLayout first argument resolves to the
                                                        // variant-1 constructor. That constructor maps
                                                        // menu_one to h and menu_two to i, which topLayout
                                                        // and bottomLayout then alias.
                                                        return new h((ConstraintLayout) view, menuOneIcon, menuTwoIcon, navIcon, menuOne, menuTwo, commentsCount, commentsContainer, commentsIcon, navigationContainer, sectionOverflow, textTitle, toolbarIcons);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup returned null, for example R.id.menu_two when only
        // that child is missing. getResourceName turns it into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The toolbar's icon row (R.id.toolbar_icons) of the variant-1 layout. */
    public final View getToolbarIcons() {
        // In variant 0, this returns the constructor's final View argument instead.
        return this.o;
    }

    @Override
    public final View getRoot() {
        // Any variant other than 0 is treated as a ConstraintLayout root.
        switch (this.b) {
            case 0:
                return (RelativeLayout) this.f;
            default:
                return (ConstraintLayout) this.f;
        }
    }

    /**
     * Variant 1 mapping: c and d are the two menu icons, g the navigation icon, e the comment
     * count, j the comments container, k the comment icon, l the navigation container, m
     * section_overflow, n the title and o the icon row.
     */
    public h(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, ConstraintLayout constraintLayout4, ImageView imageView4, ConstraintLayout constraintLayout5, ComposeView composeView, ScaledHeadlineTextView scaledHeadlineTextView, LinearLayout linearLayout) {
        this.b = 1;
        this.f = constraintLayout;
        this.c = imageView;
        this.d = imageView2;
        this.g = imageView3;
        this.h = constraintLayout2;
        this.i = constraintLayout3;
        this.e = textView;
        this.j = constraintLayout4;
        this.k = imageView4;
        this.l = constraintLayout5;
        this.m = composeView;
        this.n = scaledHeadlineTextView;
        this.o = linearLayout;
        this.topLayout = this.h;
        this.bottomLayout = this.i;
    }
}
