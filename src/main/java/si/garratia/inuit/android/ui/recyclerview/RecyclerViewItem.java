package si.garratia.inuit.android.ui.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a RecyclerViewAdapter: it names the creator of its view holder and binds it.
 * Items with the same view holder id share one view type.
 */
public abstract class RecyclerViewItem {

    public abstract RecyclerViewItemHolderCreator<? extends RecyclerView.ViewHolder> getViewHolderCreator();

    public String getViewHolderId() {
        return getClass().getName();
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
}
