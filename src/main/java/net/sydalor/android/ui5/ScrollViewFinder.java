/*
 * A Fragment subclass whose single static helper returns the nearest ScrollView ancestor of a
 * view, or null when none exists.
 */
package net.sydalor.android.ui5;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

public class ScrollViewFinder extends androidx.fragment.app.Fragment {
    // Walks up the view hierarchy to the nearest enclosing ScrollView.
    public static ScrollView findScrollParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            if (view.getParent() instanceof ScrollView) {
                return (ScrollView) parent;
            } else {
                // A parent that is a ViewParent but not a View, as at the top of the hierarchy,
                // ends the climb with null.
                if (parent instanceof View) {
                    return findScrollParent((View) parent);
                }
            }
        }
        return null;
    }
}
