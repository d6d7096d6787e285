/*
 * Creates view holders by inflating one fixed layout resource and passing the view to a subclass
 * hook.
 */
package si.garratia.inuit.android.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inflates one layout and hands the view to createViewHolder.
 */
public abstract class SimpleViewHolderCreator<T extends RecyclerView.ViewHolder> implements RecyclerViewItemHolderCreator<T> {

    @LayoutRes
    private final int layoutResId;

    public SimpleViewHolderCreator(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public T create(ViewGroup parent) {
        // The parent supplies layout parameters, but attachToRoot stays false because RecyclerView
        // adds the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createViewHolder(view);
    }

    protected abstract T createViewHolder(View view);
}
