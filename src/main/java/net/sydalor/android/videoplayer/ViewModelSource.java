/*
 * Lazily supplies view-model plumbing taken from the activity that hosts a PlayerDetailsFragment.
 * View models obtained through it are therefore tied to the activity's lifetime, not the
 * fragment's.
 */
package net.sydalor.android.videoplayer;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelSource extends Lambda implements Function0 {
    /**
     * Kinds 0 and 3 return the store, 1 and 4 the creation extras, and 2 or any other value the
     * factory.
     */
    public final int kind;
    public final PlayerDetailsFragment fragment;

    public ViewModelSource(PlayerDetailsFragment playerDetailsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = playerDetailsFragment;
    }

    // Supplies the host's view-model store, creation extras or provider factory, depending on kind.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
