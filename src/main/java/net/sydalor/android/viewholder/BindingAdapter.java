package net.sydalor.android.viewholder;

import android.view.View;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.items.Adapter;
import net.sydalor.android.items.ViewHolder;

public abstract class BindingAdapter extends Adapter {

    public abstract ViewBinding initializeViewBinding(View view);
    public abstract void bind(ViewBinding ViewBinding, int i);

    @Override
    public BindingViewHolder createViewHolder(View view) {
        ViewBinding viewBinding = initializeViewBinding(view);
        return new BindingViewHolder(viewBinding);
    }

    /**
     * This overload always throws; subclasses implement bind(ViewBinding, int), which the
     * ViewHolder overloads reach.
     */
    public void bind(BindingViewHolder holder, int position) {
        throw new RuntimeException("Doesn't get called");
    }

    /**
     * The holder must have come from createViewHolder; any other ViewHolder type throws
     * ClassCastException here.
     */
    public void bind(ViewHolder holder, int i) {
        bind((BindingViewHolder) holder, i);
    }

    /**
     * The payload list is ignored by default; override this to handle partial updates.
     */
    public void bind(ViewBinding viewBinding, int i, List<Object> list) {
        bind(viewBinding, i);
    }

    public void bind(BindingViewHolder bindingViewHolder, int i, List<Object> list) {
        bind(bindingViewHolder.binding, i, list);
    }

    @Override
    public void bind(ViewHolder viewHolder, int i, List list) {
        bind((BindingViewHolder) viewHolder, i, (List<Object>) list);
    }
}
