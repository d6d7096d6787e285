package net.sydalor.android.viewholder;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.items.ViewHolder;
import net.sydalor.android.items.ViewHolderExtras;
import net.sydalor.android.items.ViewHolderState;

public final class BindingViewHolder extends ViewHolder {

    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        // The binding's root view becomes the holder's item view, and each holder gets its own new
        // extras and state.
        super(binding.getRoot());
        extras = new ViewHolderExtras();
        state = new ViewHolderState();
        this.binding = binding;
    }
}
