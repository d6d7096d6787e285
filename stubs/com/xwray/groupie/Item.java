package com.xwray.groupie;

import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for Groupie's Item (com.xwray.groupie, not served by the registry): one row of a
 * GroupAdapter. It names its layout, makes its view holder and binds its data into it. The app's
 * obfuscated build names it items.Adapter, items.ListItem and listitem.Adapter.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id;
    private final Map<String, Object> extras = new ViewHolderExtras();
    @Nullable
    GroupAdapter<?> adapter;

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    protected Item(long id) {
        this.id = id;
    }

    @LayoutRes
    public abstract int getLayout();

    @NonNull
    @SuppressWarnings("unchecked")
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Called by the adapter: ties the holder to this item and its click listeners, then binds. */
    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads,
            @Nullable OnItemClickListener onItemClickListener,
            @Nullable OnItemLongClickListener onItemLongClickListener) {
        viewHolder.bind(this, onItemClickListener, onItemLongClickListener);
        bind(viewHolder, position, payloads);
    }

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    /** Called when the holder is recycled; frees what bind set on it. */
    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    public boolean isRecyclable() {
        return true;
    }

    public void onViewAttachedToWindow(@NonNull VH viewHolder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH viewHolder) {
    }

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    /** Rows with the same view type share recycled holders; by default the layout decides. */
    public int getViewType() {
        return getLayout();
    }

    public long getId() {
        return id;
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isLongClickable() {
        return true;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /** Whether other stands for the same row (list diffing keeps its holder). */
    public boolean isSameAs(@NonNull Item other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    /** Whether other shows the same content (list diffing then skips rebinding). */
    public boolean hasSameContentAs(@NonNull Item other) {
        return equals(other);
    }

    @Nullable
    public Object getChangePayload(@NonNull Item newItem) {
        return null;
    }

    /** Rebinds this row in the adapter that shows it, if any. */
    public void notifyChanged() {
        notifyChanged(null);
    }

    public void notifyChanged(@Nullable Object payload) {
        GroupAdapter<?> a = adapter;
        if (a != null) {
            int position = a.getAdapterPosition(this);
            if (position >= 0) {
                a.notifyItemChanged(position, payload);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position == 0) {
            return this;
        }
        throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return this == item ? 0 : -1;
    }
}
