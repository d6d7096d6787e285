/*
 * Shows a list of groups as one flat run of rows. A row position is found by walking the groups in
 * order and summing their item counts. Each row's layout, holder, binding, recycling and window
 * attachment go through the item at that position.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Groupie's GroupAdapter (com.xwray.groupie, not served by the registry): a
 * RecyclerView adapter over a list of groups (an Item is a group of one). Each row inflates its
 * item's layout, gets the holder the item makes, and is bound, recycled and attached through the
 * item; update() diffs the new rows against the old ones with DiffUtil.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;
    @Nullable
    private Item lastItemForViewTypeLookup;

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The payload overload below does the work.
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        Item item = holder.getItem();
        return item != null && !item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        Item item = holder.getItem();
        if (item != null) {
            item.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        Item item = holder.getItem();
        if (item != null) {
            item.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Item getItem(int position) {
        int count = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < count + size) {
                return group.getItem(position - count);
            }
            count += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + count + " items");
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    /** The adapter position of item, or -1 when the adapter does not show it. */
    public int getAdapterPosition(@NonNull Item item) {
        int count = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) {
                return count + index;
            }
            count += group.getItemCount();
        }
        return -1;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        attach(group);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        attach(group);
        groups.add(index, group);
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += groups.get(i).getItemCount();
        }
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int added = 0;
        for (Group group : newGroups) {
            attach(group);
            added += group.getItemCount();
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, added);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += groups.get(i).getItemCount();
        }
        groups.remove(index);
        detach(group);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) {
            detach(group);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces the shown groups, moving and rebinding only the rows that changed. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        final List<Item> oldItems = flatten(groups);
        final List<Item> newItems = flatten(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
            }
        });
        for (Group group : groups) {
            detach(group);
        }
        groups.clear();
        for (Group group : newGroups) {
            attach(group);
        }
        groups.addAll(newGroups);
        diff.dispatchUpdatesTo(this);
    }

    private static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    /**
     * Groupie registers the adapter as an observer of every group it adds, so that later changes
     * inside a group reach the RecyclerView. This stub only sets the adapter field of the items
     * the group holds at that moment. A group that adds, removes or changes items after it was
     * added therefore sends no notification here.
     */
    private void attach(Group group) {
        for (int i = 0; i < group.getItemCount(); i++) {
            group.getItem(i).adapter = this;
        }
    }

    private void detach(Group group) {
        for (int i = 0; i < group.getItemCount(); i++) {
            Item item = group.getItem(i);
            if (item.adapter == this) {
                item.adapter = null;
            }
        }
    }

    private Item getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }
}
