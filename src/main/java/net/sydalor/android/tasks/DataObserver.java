package net.sydalor.android.tasks;

/** Receives the changes of a list's items, as a RecyclerView adapter reports them. */
public interface DataObserver {
    void notifyItemRangeChanged(int positionStart, int itemCount, Object payload);

    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void notifyItemMoved(int fromPosition, int toPosition);
}
