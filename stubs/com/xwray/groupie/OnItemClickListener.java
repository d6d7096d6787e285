package com.xwray.groupie;

import android.view.View;

/** Stand-in for Groupie's OnItemClickListener: told when a bound row is tapped. */
public interface OnItemClickListener {

    void onItemClick(Item item, View view);
}
