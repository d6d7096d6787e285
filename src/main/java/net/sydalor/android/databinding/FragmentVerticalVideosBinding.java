/*
 * Turns the vertical videos layout into a binding holding its back button and its ViewPager2.
 * inflate hands the inflated tree to bind, and bind returns a binding only when both children are
 * found by id. Otherwise it throws a NullPointerException whose message names the first id it
 * failed to find.
 */
package net.sydalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import mnn.Android.R;

/**
 * Binding of fragment_vertical_videos, the vertical videos screen: the pager of full-screen videos
 * and the back button over it.
 */
public final class FragmentVerticalVideosBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final ViewPager2 viewPager;

    public FragmentVerticalVideosBinding(ConstraintLayout rootView, ImageButton backButton, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with the parent used only for layout params. The root is added to the parent here,
     * and only when attachToParent is true.
     */
    public static FragmentVerticalVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vertical_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The back button is looked up first. If it is absent, the view pager is never searched for
     * and the message names backButton.
     */
    public static FragmentVerticalVideosBinding bind(View rootView) {
        int id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // Reassigned before the second lookup so that a failure here names viewPager rather
            // than backButton.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new FragmentVerticalVideosBinding((ConstraintLayout) rootView, backButton, viewPager);
            }
        }
        // Shared by both failed lookups. The resource name comes from whichever id was last
        // assigned.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Narrows the return type to ConstraintLayout for callers.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
