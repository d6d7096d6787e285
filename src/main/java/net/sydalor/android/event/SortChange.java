package net.sydalor.android.event;

/** A sort change as the comments sheet writes it: from the previous sort to the new one. */
public class SortChange extends EventCommentSortData {
    public SortChange(int ignored) {
        super(ignored);
    }

    public final void setFrom(String sort) {
        setPreviousSort(sort);
    }

    public final void setTo(String sort) {
        setSort(sort);
    }

    public final void setLabel(String label) {
        setDefaultSort(label);
    }
}
