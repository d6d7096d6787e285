/*
 * Keeps items in a list and maps each item's view holder id to a view type number lazily, the
 * first time RecyclerView asks for the type of a position. The type number is the index of the
 * creator kept for that id, so onCreateViewHolder looks it up directly, and binding is left to the
 * item at the position. The add, remove and move methods only change the list and call overridable
 * hooks; they send no change notifications themselves.
 */
package si.garratia.inuit.android.ui.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a list of RecyclerViewItems. Each distinct view holder id gets its own view type,
 * whose holders are made by the creator of the first item with that id.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RecyclerViewItem> items = new ArrayList<>();
    /**
     * Id to type; together with creators it only grows, so a type number stays valid for the
     * adapter's lifetime, even across clear.
     */
    private final Map<String, Integer> viewTypes = new HashMap<>();
    private final List<RecyclerViewItemHolderCreator<? extends RecyclerView.ViewHolder>> creators = new ArrayList<>();

    public void add(RecyclerViewItem item) {
        items.add(item);
        onItemAdded(items.size() - 1);
    }

    public void add(int position, RecyclerViewItem item) {
        items.add(position, item);
        onItemAdded(position);
    }

    public void remove(int position) {
        items.remove(position);
        onItemRemoved(position);
    }

    /**
     * Removes first and inserts into the shortened list: in [A, B, C], move(0, 2) gives [B, C, A].
     */
    public void move(int from, int to) {
        RecyclerViewItem item = items.remove(from);
        items.add(to, item);
        onItemMoved(from, to);
    }

    /**
     * No hook is called here, unlike the other list changes.
     */
    public void clear() {
        items.clear();
    }

    public int getAddedItemsCount() {
        return items.size();
    }

    public RecyclerViewItem getItem(int position) {
        return items.get(position);
    }

    public int getItemPosition(RecyclerViewItem item) {
        return items.indexOf(item);
    }

    protected void onItemAdded(int index) {
    }

    protected void onItemRemoved(int index) {
    }

    protected void onItemMoved(int from, int to) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerViewItem item = getItem(position);
        String id = item.getViewHolderId();
        Integer type = viewTypes.get(id);
        if (type == null) {
            // New types are numbered in order of first sight: ids seen as X, Y, X get types 0, 1,
            // 0, and later X items reuse the creator of the first X item.
            type = creators.size();
            creators.add(item.getViewHolderCreator());
            viewTypes.put(id, type);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return creators.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder was made by the creator of the first item with this id, so every item sharing
        // an id must accept that holder type.
        getItem(position).onBindViewHolder(holder, position);
    }
}
