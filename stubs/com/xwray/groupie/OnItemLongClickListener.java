package com.xwray.groupie;

import android.view.View;

/** Stand-in for Groupie's OnItemLongClickListener: told when a bound row is long-pressed. */
public interface OnItemLongClickListener {

    boolean onItemLongClick(Item item, View view);
}
