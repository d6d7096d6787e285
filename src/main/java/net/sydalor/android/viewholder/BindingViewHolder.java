/*
 * Carries a ViewBinding inside Groupie's view holder, rooted at the binding's root view, and gives
 * each holder its own new extras and state objects.
 */
package net.sydalor.android.viewholder;

import androidx.viewbinding.ViewBinding;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.ViewHolderExtras;
import com.xwray.groupie.ViewHolderState;

public final class BindingViewHolder extends GroupieViewHolder {

    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        extras = new ViewHolderExtras();
        state = new ViewHolderState();
        this.binding = binding;
    }
}
