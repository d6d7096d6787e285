package com.xwray.groupie;

/**
 * Part of the Groupie stand-in (com.xwray.groupie is not served): what a GroupieViewHolder is
 * bound to, the item and the adapter's click listeners. The app's obfuscated build names it
 * items.ViewHolderState.
 */
public class ViewHolderState {

    public Item item;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void clear() {
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
    }
}
