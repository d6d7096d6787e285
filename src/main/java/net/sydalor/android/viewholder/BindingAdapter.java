/*
 * Adapts a Groupie Item to typed view bindings. createViewHolder wraps the binding that the
 * subclass builds in a BindingViewHolder. Groupie's bind calls cast the holder back to that type
 * and unwrap it, so the call reaches the subclass's bind(T, int).
 */
package net.sydalor.android.viewholder;

import android.view.View;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import com.xwray.groupie.Item;
import com.xwray.groupie.GroupieViewHolder;

public abstract class BindingAdapter<T extends ViewBinding> extends Item {

    public abstract T initializeViewBinding(View view);
    public abstract void bind(T ViewBinding, int i);

    @Override
    public BindingViewHolder createViewHolder(View view) {
        ViewBinding viewBinding = initializeViewBinding(view);
        return new BindingViewHolder(viewBinding);
    }

    /**
     * This overload always throws; subclasses implement bind(ViewBinding, int), which the
     * GroupieViewHolder overloads reach.
     */
    public void bind(BindingViewHolder holder, int position) {
        throw new RuntimeException("Doesn't get called");
    }

    /**
     * The holder must have come from createViewHolder; any other GroupieViewHolder type throws
     * ClassCastException here.
     */
    public void bind(GroupieViewHolder holder, int i) {
        bind((BindingViewHolder) holder, i);
    }

    public void bind(T viewBinding, int i, List<Object> list) {
        // Payloads are dropped, so each partial rebind does a full bind.
        bind(viewBinding, i);
    }

    public void bind(BindingViewHolder bindingViewHolder, int i, List<Object> list) {
        // The cast to T is unchecked, so a binding of the wrong type fails with ClassCastException
        // inside the subclass's bind override, not here.
        bind((T) bindingViewHolder.binding, i, list);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int i, List list) {
        // A holder not built by createViewHolder throws ClassCastException at this cast.
        bind((BindingViewHolder) viewHolder, i, (List<Object>) list);
    }
}
