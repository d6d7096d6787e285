/*
 * View binding whose root may be one of several ViewGroup types, chosen by rootIndex. The static
 * bind looks up two required child views by id and throws if one is missing, naming the first one
 * not found. On success it builds an instance over a FrameLayout root with index 4. getRoot then
 * casts rootGroup according to that index.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

public final class MultiRootBinding implements ViewBinding {
    public final int rootIndex;
    public final ViewGroup rootGroup;
    public final Object promptView;
    public final View backgroundLineView;
    public final View promptContainer;

    public MultiRootBinding(ViewGroup rootGroup, Object promptView, View backgroundLineView, View promptContainer, int rootIndex) {
        this.rootIndex = rootIndex;
        this.rootGroup = rootGroup;
        this.promptView = promptView;
        this.backgroundLineView = backgroundLineView;
        this.promptContainer = promptContainer;
    }

    public static MultiRootBinding bind(View rootView) {
        // i tracks the id being searched, so the exception names whichever lookup failed. For
        // example, if backgroundLine is found but prompt is not, i is R.id.prompt.
        int i = R.id.backgroundLine;
        View backgroundLine = ViewFinder.findChildViewById(rootView, R.id.backgroundLine);
        if (backgroundLine != null) {
            i = R.id.prompt;
            View prompt = ViewFinder.findChildViewById(rootView, R.id.prompt);
            if (prompt != null) {
                FrameLayout frameLayout = (FrameLayout) rootView;
                // Index 4 falls to getRoot's default branch, which casts rootGroup back to
                // FrameLayout.
                return new MultiRootBinding(frameLayout, backgroundLine, prompt, frameLayout, 4);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Indices 0, 1 and 3 cast to ConstraintLayout and index 2 to LinearLayout. A rootGroup of
        // any other type throws ClassCastException on these branches.
        switch (this.rootIndex) {
            case 0:
                return (ConstraintLayout) this.rootGroup;
            case 1:
                return (ConstraintLayout) this.rootGroup;
            case 2:
                return (LinearLayout) this.rootGroup;
            case 3:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }
}
