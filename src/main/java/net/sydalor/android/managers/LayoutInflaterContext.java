package net.sydalor.android.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * The context an injected fragment hands to its views: it wraps the fragment's context and gives a
 * layout inflater cloned into itself, so views inflated in the fragment reach the fragment. The
 * fragment and inflater are dropped when the fragment is destroyed.
 */
public final class LayoutInflaterContext extends ContextWrapper {
    public Fragment fragment;
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public LayoutInflaterContext(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        observe(fragment);
    }

    public LayoutInflaterContext(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
        observe(fragment);
    }

    private void observe(Fragment fragment) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.fragment = null;
                this.baseInflater = null;
                this.inflater = null;
            }
        });
    }

    public Fragment getFragment() {
        if (fragment == null) {
            throw new IllegalStateException("The fragment has already been destroyed.");
        }
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
