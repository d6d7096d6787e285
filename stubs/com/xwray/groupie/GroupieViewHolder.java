/*
 * Row holder whose bind stores the item and, only where a listener is given and the item allows
 * it, installs a shared click or long-click handler that forwards to that listener while the row
 * has a position; unbind removes those handlers and clears the state.
 */
package com.xwray.groupie;

import android.view.View;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie, not served by the registry): the
 * RecyclerView holder of one row. It keeps the item it is bound to and forwards taps on the row to
 * the adapter's click listeners. The app's obfuscated build names it items.ViewHolder (and
 * adapter/listitem/recycler/viewholder.ViewHolder, recycler.ItemViewHolder, mo0.h).
 */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public ViewHolderExtras extras;
    public ViewHolderState state;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolderState s = state;
            if (s != null && s.onItemClickListener != null && s.item != null
                    && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                s.onItemClickListener.onItemClick(s.item, v);
            }
        }
    };

    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ViewHolderState s = state;
            if (s != null && s.onItemLongClickListener != null && s.item != null
                    && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                return s.onItemLongClickListener.onItemLongClick(s.item, v);
            }
            return false;
        }
    };

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
        extras = new ViewHolderExtras();
        state = new ViewHolderState();
    }

    public void bind(@NonNull Item item, OnItemClickListener onItemClickListener,
            OnItemLongClickListener onItemLongClickListener) {
        state.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(onClickListener);
            state.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(onLongClickListener);
            state.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public void unbind() {
        if (state.onItemClickListener != null && state.item != null && state.item.isClickable()) {
            itemView.setOnClickListener(null);
        }
        if (state.onItemLongClickListener != null && state.item != null && state.item.isLongClickable()) {
            itemView.setOnLongClickListener(null);
        }
        state.clear();
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Item getItem() {
        return state.item;
    }

    public View getRoot() {
        return itemView;
    }
}
