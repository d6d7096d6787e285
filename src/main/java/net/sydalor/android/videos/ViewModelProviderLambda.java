/*
 * Supplies, by kind, one of three objects from the activity that hosts a VerticalVideosFragment:
 * its view-model store, its default creation extras or its default provider factory. View models
 * obtained through these are scoped to the activity rather than the fragment.
 */
package net.sydalor.android.videos;

import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    // 0: view-model store, 1: creation extras, otherwise the provider factory
    public final int kind;
    public final VerticalVideosFragment fragment;

    public ViewModelProviderLambda(VerticalVideosFragment verticalVideosFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = verticalVideosFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                // requireActivity throws if the fragment is not attached, so invoke must run only
                // after attachment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
