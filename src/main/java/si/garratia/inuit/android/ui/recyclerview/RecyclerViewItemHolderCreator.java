package si.garratia.inuit.android.ui.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the view holders of one kind of recycler item.
 */
public interface RecyclerViewItemHolderCreator<T extends RecyclerView.ViewHolder> {

    T create(ViewGroup parent);
}
