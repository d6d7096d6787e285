/*
 * Turns the local news layout into a binding holding its back icon, its list and its
 * pull-to-refresh view. inflate builds the view tree and passes it to bind, which finds each
 * required child by id. An instance is returned only once all three views are found; otherwise
 * bind throws, naming the first one it could not find.
 */
package net.sydalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mnn.Android.R;

/**
 * Binding of fragment_local_news, the local news screen: the back icon, and the list under
 * pull-to-refresh.
 */
public final class FragmentLocalNewsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView navigationIcon;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;

    public FragmentLocalNewsBinding(ConstraintLayout rootView, ImageView navigationIcon, RecyclerView recycler, SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.navigationIcon = navigationIcon;
        this.recycler = recycler;
        this.refresh = refresh;
    }

    /**
     * The parent is passed to inflate only for layout params. The root is added to it here, and
     * only when attachToParent is true.
     */
    public static FragmentLocalNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_local_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in the order navigationIcon, recycler, refresh, and stops at the first one
     * absent. For example, with no recycler in the tree, id still holds R.id.recycler when the
     * exception is built, and refresh is never searched for.
     */
    public static FragmentLocalNewsBinding bind(View rootView) {
        // Holds the id being looked up, so the exception names the view that is missing.
        int id = R.id.navigationIcon;
        ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
        if (navigationIcon != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.refresh;
                SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                if (refresh != null) {
                    // The root must be a ConstraintLayout; another root type fails this cast.
                    return new FragmentLocalNewsBinding((ConstraintLayout) rootView, navigationIcon, recycler, refresh);
                }
            }
        }
        // Reached by every failed lookup, whichever of the three views is absent.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
