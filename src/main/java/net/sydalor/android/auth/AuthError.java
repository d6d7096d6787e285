package net.sydalor.android.auth;

import androidx.fragment.app.Fragment;

import net.sydalor.android.prompt.RatingsPromptInterface;

/**
 * The ratings prompt's host as VFRatingsPromptView reads it back (its fragment): the preview's
 * callbacks.RatingsPromptInterface is this class under the fragment's name.
 */
public abstract class AuthError implements RatingsPromptInterface {
    public final Fragment fragment;

    protected AuthError(Fragment fragment) {
        this.fragment = fragment;
    }
}
